/*
 * Finds the activity currently in the foreground by reading Android's internal ActivityThread
 * through reflection. getActivity asks the static currentActivityThread method for the process's
 * thread object, reads its mActivities map, and returns the activity held by the first record
 * whose paused flag is false. A missing class, method or field, or a failed reflective access, is
 * printed and gives null, as does a map with no unpaused record.
 */
package com.belmerix.bionimeutils;

import android.app.Activity;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public class ContextUtility {

    private static final String TAG = "ContextUtility";

    /**
     * 獲取運行中的activity
     */
    public static Activity getActivity(){

        try {
            Class activityThreadClass = Class.forName("android.app.ActivityThread");
            Method currentActivityThread = activityThreadClass.getMethod("currentActivityThread");

            // currentActivityThread is static, so it is invoked with a null receiver.
            Object activityThread = currentActivityThread.invoke(null);

            Field activitiesField = activityThreadClass.getDeclaredField("mActivities");

            // getDeclaredField also finds non-public fields, but reading one fails unless
            // setAccessible is called first.
            activitiesField.setAccessible(true);

            Map<Object, Object> activities = (Map<Object, Object>) activitiesField.get(activityThread);

            if(activities==null)
                return null;

            // If several records are unpaused, whichever one the map yields first is returned.
            for(Map.Entry ac : activities.entrySet()){

                Object value = ac.getValue();

                Class activityRecordClass = value.getClass();
                Field pausedField = activityRecordClass.getDeclaredField("paused");

                pausedField.setAccessible(true);
                if (!pausedField.getBoolean(value)) {

                    Field activityField = activityRecordClass.getDeclaredField("activity");
                    activityField.setAccessible(true);
                    Activity activity = (Activity) activityField.get(value);

                    return activity;
                }
            }

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return null;

    }
}
