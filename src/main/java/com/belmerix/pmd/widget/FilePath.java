/*
 * Builds the app's storage paths as strings. The old image, avatar and icon folders and the backup
 * folder sit under pmd on external storage. The current images, avatars, icons and logs sit under
 * pmd in the app's internal files directory. No directory is created here.
 */
package com.belmerix.pmd.widget;

import android.content.Context;
import android.os.Environment;

public class FilePath
{
    private String SD;
    private String APP_DIRECTORY;
    private String IMAGES;
    private String AVATAR;
    private String ICONS;
    private String LOG;
    private String API_LOG;
    private String innerDir;

    public FilePath(Context context)
    {
        SD = Environment.getExternalStorageDirectory().getPath();
        APP_DIRECTORY = "/pmd";
        IMAGES = "/images";
        AVATAR = "/avatar";
        ICONS = "/icon";
        LOG = "/Log";
        API_LOG = "/ApiLog";

        // Both roots are read once here, so each getter only joins strings. For example,
        // getAvatarDirectory is the files directory followed by /pmd/avatar.
        this.innerDir = context.getFilesDir().getAbsolutePath();
    }

    public String getOldImageDirectory()
    {
        return SD + APP_DIRECTORY + IMAGES;
    }

    public String getOldAvatarDirectory()
    {
        return SD + APP_DIRECTORY + AVATAR;
    }

    public String getOldIconsDirectory()
    {
        return SD + APP_DIRECTORY + ICONS;
    }

    public String getImagesDirectory()
    {
        return innerDir + APP_DIRECTORY + IMAGES;
    }

    public String getAvatarDirectory()
    {
        return innerDir + APP_DIRECTORY + AVATAR;
    }

    public String getIconsDirectory()
    {
        return innerDir + APP_DIRECTORY + ICONS;
    }

    public String getLogDirectory()
    {
        return innerDir + APP_DIRECTORY + LOG;
    }

    public String getApiLogDirectory() {
        return innerDir + APP_DIRECTORY + API_LOG;
    }

    public String getBackupDirectory()
    {
        return SD + APP_DIRECTORY;
    }
}
