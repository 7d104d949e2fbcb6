package me.www.mepai.util;

import java.io.File;

/**
 * File helpers.
 */
public class FileUtils {

    /** Bytes of all files under the folder. */
    public static long getFolderSize(File dir) {
        long size = 0;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                size += file.isDirectory() ? getFolderSize(file) : file.length();
            }
        }
        return size;
    }
}
