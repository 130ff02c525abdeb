/*
 * Keeps three login flags (medical, operator, CT) in shared preferences through PreferenceHelper,
 * each under a fixed string key. It is a single eagerly created instance reached through
 * getInstance, and clearAll hands off to PreferenceHelper.clear.
 */
package com.belmerix.pmd.data.source;

import com.belmerix.pmd.helper.PreferenceHelper;

public class PreferenceRepository implements IPreferenceRepository {
    /**
     * Created when the class loads; the private constructor stops any other instance being made.
     */
    private static final PreferenceRepository ourInstance = new PreferenceRepository();

    public static PreferenceRepository getInstance() {
        return ourInstance;
    }

    private PreferenceRepository() {
    }

    @Override
    public void saveMedicalLogin(boolean isLogin) {
        PreferenceHelper.set("IsLoginMedical", isLogin);
    }

    @Override
    public boolean isMedicalLogin() {
        return PreferenceHelper.getBoolean("IsLoginMedical");
    }

    @Override
    public void saveOperatorLogin(boolean isLogin) {
        // The operator flag is stored under "IsLoginMedicalUser", not a key named after
        // "operator"; the save and read methods of each pair must use the same key, or the value
        // written is never read back.
        PreferenceHelper.set("IsLoginMedicalUser", isLogin);
    }

    @Override
    public boolean isOperatorLogin() {
        return PreferenceHelper.getBoolean("IsLoginMedicalUser");
    }

    @Override
    public void saveCtLogin(boolean isLogin) {
        PreferenceHelper.set("IsLoginCtUser", isLogin);

    }

    @Override
    public boolean isCtLogin() {
        return PreferenceHelper.getBoolean("IsLoginCtUser");
    }

    @Override
    public void clearAll() {
        PreferenceHelper.clear();
    }
}
