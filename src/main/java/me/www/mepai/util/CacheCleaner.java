package me.www.mepai.util;

import java.io.File;

/**
 * Empties a cache folder (the folder itself stays).
 */
public class CacheCleaner {
    public static void clean(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                clean(file);
            }
            file.delete();
        }
    }
}
