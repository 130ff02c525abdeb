/*
 * Keeps an in-memory map from patient id strings to avatar bitmaps, loaded from the files in the
 * app's avatar directory. On creation and on reset, each file there is decoded at a reduced size.
 * It is keyed by the part of its name before "_avatar", and a built-in default image sits under a
 * fixed key. getAvatar reads with a fallback to the default, putAvatar adds entries, and
 * resetAvatars reloads from disk.
 */
package com.belmerix.pmd.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.belmerix.pmd.R;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;

public class Avatars
{
    private final String TAG = Avatars.class.getSimpleName();
    private static Avatars mInstance;
    private Context context;
    private final int AVATAR_REQUIRED_SIZE = 200;
    private HashMap<String, Bitmap> avatars;
    private final String DEFAULT = "default";

    private Avatars(Context context)
    {
        this.context = context;
        avatars = getAvatars();
    }

    /**
     * The first caller's context is kept. Later calls return the same instance and ignore their
     * argument.
     */
    public static Avatars getInstance(Context context)
    {
        if (mInstance == null)
        {
            mInstance = new Avatars(context);
        }

        return mInstance;
    }

    private HashMap<String, Bitmap> getAvatars()
    {
        HashMap<String, Bitmap> hashMap = new HashMap<>();
        File[] avatarFiles = getAvatarFiles();

        // listFiles returns null if the directory cannot be listed. The map then stays empty,
        // without even the default entry, so getAvatar returns null.
        if (avatarFiles == null)
        {
            return hashMap;
        }

        Bitmap defaultBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.default_avatar_no_gender);

        hashMap.put(DEFAULT, defaultBitmap);

        for (int i = 0; i < avatarFiles.length; i++)
        {
            // A file named 42_avatar.png gives the key 42; a name without "_avatar" is used whole.
            String id = getAvatarId(avatarFiles[i].getName());

            hashMap.put(id, decodeFile(avatarFiles[i]));
        }

        return hashMap;
    }

    private File[] getAvatarFiles()
    {
        String path = new FilePath(context).getAvatarDirectory();

        Log.d(TAG, "avatars dir = " + path);

        File directory = new File(path);

        if (!directory.exists())
        {
            directory.mkdirs();
        }

        return directory.listFiles();
    }

    private String getAvatarId(String fileName)
    {
        return fileName.split("_avatar")[0];
    }

    private Bitmap decodeFile(File file)
    {
        try
        {
            // Decode image size
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            FileInputStream boundsStream = new FileInputStream(file);
            try
            {
                BitmapFactory.decodeStream(boundsStream, null, options);
            }
            finally
            {
                boundsStream.close();
            }
            int scale = 1;

            // Doubles the sample size while halving again would still leave both sides at least
            // 200 pixels. A 1000×800 image goes to scale 2 (500×400), then 4 (250×200), then stops
            // because 125 is below 200. It decodes at about 250×200.
            while (options.outWidth / scale / 2 >= AVATAR_REQUIRED_SIZE && options.outHeight / scale / 2 >= AVATAR_REQUIRED_SIZE)
            {
                scale *= 2;
            }

            // Decode with inSampleSize
            BitmapFactory.Options option2 = new BitmapFactory.Options();
            option2.inSampleSize = scale;

            FileInputStream bitmapStream = new FileInputStream(file);
            try
            {
                return BitmapFactory.decodeStream(bitmapStream, null, option2);
            }
            finally
            {
                bitmapStream.close();
            }
        }
        catch (Exception e)
        {
            Log.e(TAG, "decodeFile ERROR, " + e.getMessage());
        }

        // A file that fails to decode is stored as null, so getAvatar serves the default for that
        // id.
        return null;
    }

    public void putAvatar(long patientId, Bitmap bitmap)
    {
        String key = String.valueOf(patientId);

        if (avatars.containsKey("uid"))
        {
            avatars.remove("uid");
        }

        avatars.put(key, bitmap);
    }

    public Bitmap getAvatar(long patientId)
    {
        String key = String.valueOf(patientId);

        Bitmap bitmap = avatars.get(key);

        return (bitmap != null) ? avatars.get(key) : avatars.get(DEFAULT);
    }

    public boolean containsKey(int patientId)
    {
        String key = String.valueOf(patientId);

        return avatars.containsKey(key);
    }

    public void resetAvatars()
    {
        avatars.clear();
        avatars = getAvatars();
    }
}
