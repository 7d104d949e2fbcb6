/*
 * Builds the app's storage paths under the external storage root, and each constant is computed
 * once when the class loads.
 */
package me.www.mepai.util;

import android.os.Environment;

public class SDCardStoragePath {

    /**
     * Read at class initialisation, so later changes to the external storage directory are not
     * reflected in any of these paths.
     */
    private static final String DEFAULT_ROOT = Environment.getExternalStorageDirectory().getAbsolutePath();

    public static final String FOLDER_BASE_PATH ="MiPaiV2";

    //程序缓存文件目录
    public static final String DEFAULT_FOLDER_PATH = DEFAULT_ROOT + "/"+FOLDER_BASE_PATH;

    public static final String DEFAULT_OLD_FOLDER_PATH = DEFAULT_ROOT + "/MeiPai";


    //程序文件缓存目录
    public static final String DEFAULT_FILE_CACHE_PATH = DEFAULT_FOLDER_PATH + "/file";

    //程序图片缓存目录
    public static final String DEFAULT_IMAGE_CACHE_PATH = DEFAULT_FOLDER_PATH + "/ImgCache";

    //头像缓存目录
    public static final String HEAD_FILE_PATH = DEFAULT_FOLDER_PATH + "/img/";

    //视频第一帧图像缓存地址
    public static final String VIDEO_FRAME_IMAGE_PATH =
            DEFAULT_IMAGE_CACHE_PATH + "/.VideoCover/";
}
