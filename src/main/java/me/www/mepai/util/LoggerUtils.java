/*
 * Writes app log lines to disk through the Logger library's DiskLogAdapter, and can read back or
 * clear the "logger" folder on external storage. initLogger must run first. It resets Logger's
 * adapters, adds the disk adapter only when storage permission is held, and builds the device
 * prefix that log prepends to each entry.
 */
package me.www.mepai.util;

import android.os.Build;
import android.os.Environment;

import com.orhanobut.logger.DiskLogAdapter;
import com.orhanobut.logger.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.nio.charset.StandardCharsets;

public class LoggerUtils {

    public static LoggerUtils shared = new LoggerUtils();

    String device = "";
    String model = Build.MODEL; // 手机型号
    String factory = Build.MANUFACTURER;// 手机厂商
    String brand = Build.BRAND;// 手机品牌
    String version = Build.VERSION.RELEASE; // 系统版本

    private DiskLogAdapter fileLogAdapter;

    /**
     * Deletes each entry listed directly in the logger folder. Any exception is swallowed, so the
     * call never fails.
     */
    public void clearAllLog() {
        try {
            String root = Environment.getExternalStorageDirectory().getAbsolutePath();
            String filename = root + File.separatorChar + "logger";
            File file = new File(filename);
            if (file.exists()) {
                File[] tempList = file.listFiles();
                for (int i = 0; i < tempList.length; i++) {
                    File deleteFile = tempList[i];
                    deleteFile.delete();
                }
            }
        } catch (Exception e) {
        }
    }


    public String getLogInfo() {
        String all = "";
        try {
            String root = Environment.getExternalStorageDirectory().getAbsolutePath();
            String filename = root + File.separatorChar + "logger";
            File file = new File(filename);
            if (file.exists()) {
                File[] tempList = file.listFiles();
                for (int i = 0; i < tempList.length; i++) {
                    File lastFile = tempList[i];
                    String path = lastFile.getAbsolutePath();
                    BufferedReader fileReader = new BufferedReader(new FileReader(path));
                    String line;
                    while ((line = fileReader.readLine()) != null) {
                        all += line;
                    }
                }
            }
            // Lines from all files are joined with no separator, in the order listFiles returns
            // the files. Any exception yields an empty string.
            return new String(all.getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    public void initLogger() {
        Logger.clearLogAdapters();
        // 有存储权限时才写入文件日志
        if (Util.hasStoragePermission()) {
            fileLogAdapter = new DiskLogAdapter();
            Logger.addLogAdapter(fileLogAdapter);
        }
        // For example, model "M1", manufacturer "F1", brand "B1" and release "9" give "Android
        // ,M1,F1,B1,9".
        device = "Android ";

        if (model != null) device += "," + model;
        if (factory != null) device += "," + factory;
        if (brand != null) device += "," + brand;
        if (version != null)device += "," + version;

    }

    public void log(String content) {
        if (Tools.NotNull(content)) {
            // fileLogAdapter stays null until initLogger runs with storage permission, and entries
            // are dropped until then. The device prefix is joined to content with no separator.
            if (Tools.NotNull(fileLogAdapter)) {
                fileLogAdapter.log(0, "mepai", device + content);
            }
        }
    }
}
