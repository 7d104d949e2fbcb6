package me.www.mepai.util;

import java.text.DecimalFormat;

/**
 * File sizes as text for people.
 */
public class FileSizeUtil {

    /** e.g. 512 -> "512B", 2048 -> "2.00KB", 3145728 -> "3.00MB". */
    public static String FormetFileSize(long size) {
        DecimalFormat format = new DecimalFormat("#.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1048576) {
            return format.format((double) size / 1024) + "KB";
        } else if (size < 1073741824) {
            return format.format((double) size / 1048576) + "MB";
        }
        return format.format((double) size / 1073741824) + "GB";
    }
}
