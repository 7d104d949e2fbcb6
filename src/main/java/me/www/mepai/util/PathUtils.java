package me.www.mepai.util;

/**
 * File path helpers.
 */
public class PathUtils {

    /** The file's name, e.g. "/sdcard/DCIM/a.jpg" -> "a.jpg". */
    public static String getFileName(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
