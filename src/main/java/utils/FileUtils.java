package utils;

import com.bradavan.lazycat.MusicApp;

import java.io.File;

/**
 * Files of the app's cache directory, and local audio files.
 */
public class FileUtils {

    public static String getCachePath() {
        return MusicApp.getContext().getCacheDir().getAbsolutePath();
    }

    /**
     * Bytes of every file under the folder, sub-folders included; 0 when it does not exist.
     */
    public static long getFolderSize(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.isFile() ? file.length() : 0;
        }
        long size = 0;
        for (File child : children) {
            size += getFolderSize(child);
        }
        return size;
    }

    /**
     * Deletes the folder with everything in it. Android makes the cache directory again the next
     * time it is asked for.
     */
    public static void deleteDir(String path) {
        delete(new File(path));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    /**
     * True when the address names a file that exists on this device.
     */
    public static boolean isLocalFile(String path) {
        return path != null && new File(path).isFile();
    }
}
