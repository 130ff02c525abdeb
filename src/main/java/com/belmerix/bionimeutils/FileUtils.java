/*
 * Builds path strings for the app's folders under external storage and under the app's private
 * files directory, and offers small helpers to copy, write, read and list a file. One shared
 * instance, made on the first getInstance call, fixes both roots; the getters only join a root
 * with fixed segments and never create a directory.
 */
package com.belmerix.bionimeutils;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

public class FileUtils {

    /**
     * Created once and reused; later calls ignore their Context, so both roots come from the first
     * caller.
     */
    private static FileUtils mInstance;

    private String SD;
    private String APP_DIRECTORY;
    private String IMAGES;
    private String LOG;
    private String AVATAR;
    private String ICONS;
    private String ZENDESK;
    private String innerDir;

    private FileUtils(Context context) {

        // Read once at construction; the "old" getters and getBackupDirectory build on this root.
        SD = Environment.getExternalStorageDirectory().getPath();
        APP_DIRECTORY = "/pmd";
        IMAGES = "/images";
        AVATAR = "/avatar";
        ICONS = "/icon";
        ZENDESK = "/zendesk";
        LOG = "/Log";

        // Private files directory of the given context; every getter not built on the external
        // root starts here.
        innerDir = context.getFilesDir().getAbsolutePath();

    }

    public static FileUtils getInstance(Context context) {

        if(mInstance == null) {
            mInstance = new FileUtils(context);
        }

        return mInstance;
    }

    /**
     *
     * @return (old) sdcard/pmd/images
     */
    public String getOldImageDirectory() {
        return SD + APP_DIRECTORY + IMAGES;
    }

    /**
     *
     * @return (old) sdcard/pmd/avatar
     */
    public String getOldAvatarDirectory() {
        return SD + APP_DIRECTORY + AVATAR;
    }

    /**
     *
     * @return (old) sdcard/pmd/icon
     */
    public String getOldIconsDirectory() {
        return SD + APP_DIRECTORY + ICONS;
    }

    /**
     *
     * @return app/files/pmd/images
     */
    public String getImagesDirectory() {
        return innerDir + APP_DIRECTORY + IMAGES;
    }

    /**
     *
     * @return app/files/pmd/avatar
     */
    public String getAvatarDirectory() {
        return innerDir + APP_DIRECTORY + AVATAR;
    }

    /**
     *
     * @return app/files/pmd/icon
     */
    public String getIconsDirectory() {
        return innerDir + APP_DIRECTORY + ICONS;
    }

    /**
     *
     * @return app/files/zendesk
     */
    public String getZendeskInnerImageDirectory() {
        return innerDir + ZENDESK;
    }

    /**
     *
     * @return sdcard/pmd
     */
    public String getBackupDirectory() {
        return SD + APP_DIRECTORY;
    }

    /**
     *
     * @return app/files/pmd/Log
     */
    public String getLogDirectory() {
        return innerDir + APP_DIRECTORY + LOG;
    }

    /**
     * Copies a file; returns false if the source does not exist.
     */
    public boolean fileCopy(String from, String to) throws IOException {

        // A missing source returns false before any stream opens, so the destination is left
        // untouched.
        if(!fileExists(from)) return false;

        InputStream in = null;
        OutputStream out = null;

        try {

            in = new FileInputStream(new File(from));
            // Opening the destination creates it or truncates an existing file.
            out = new FileOutputStream(new File(to));

            byte[] buffer = new byte[1024];
            int count;

            // read returns -1 at end of stream; copying 2500 bytes takes chunks of 1024, 1024 and
            // 452.
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);

            }

            return true;

        } finally {

            // Both streams are closed even when copying throws, and the IOException still reaches
            // the caller.
            if(in != null) {
                in.close();
            }
            if(out != null) {
                out.close();
            }

        }

    }

    public boolean fileExists(String path) {
        File file = new File(path);

        return file.exists();
    }

    public void writeToFile(File file, String data) {

        FileOutputStream fileOutputStream = null;

        try {
            fileOutputStream = new FileOutputStream(file);
            // getBytes uses the platform default charset, while readFromFile decodes as UTF-8.
            fileOutputStream.write(data.getBytes());
            fileOutputStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if(fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public String readFromFile(File file) {
        StringBuilder logsBuilder = new StringBuilder();
        BufferedReader bufferedReader = null;

        try {
            bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "utf-8"));
            String line;
            while((line = bufferedReader.readLine()) != null) {
                // readLine strips line terminators and nothing is added back, so "a\nb" comes back
                // as "ab".
                logsBuilder.append(line);
            }
        } catch (Exception e) {
            // A missing or unreadable file yields whatever was read so far, possibly an empty
            // string.
            e.printStackTrace();
        } finally {
            try {
                if(bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return logsBuilder.toString();
    }

    public static String getFileOwner(File file) {

        String owner = "/n";

        Process process = null;
        BufferedReader bufferedReader = null;

        try {
            // Runs the ls command on the device with the absolute path and reads its standard
            // output.
            process = Runtime.getRuntime().exec(new String[]{"ls", "-al", file.getAbsolutePath()});

            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));

            String line;

            while ((line = bufferedReader.readLine()) != null) {
                // Each output line is appended followed by the two characters "/n", after that
                // same starting prefix.
                owner += line + "/n";
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if(bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if(process != null) {
                process.destroy();
            }
        }

        // The combined text is split on single spaces and the second token is returned, or an
        // empty string when there is none, as when ls prints nothing.
        String[] arr = owner.split(" ");
        if(arr.length < 2) {
            return "";
        }
        return arr[1];
    }

}
