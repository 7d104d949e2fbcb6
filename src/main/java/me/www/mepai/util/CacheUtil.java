package me.www.mepai.util;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.www.mepai.R;

/**
 * Older screens' cache helpers: the emoji list (texts of R.array.emoji_txt, parallel to the
 * mipmap names of R.array.emoji_recent) and the file that UpdateService downloads an apk to.
 */
public class CacheUtil {

    /** Set by ensureDir: the apk file in the download folder. */
    public static File apkFile;

    public static List<String> getEmoList(Context context) {
        return new ArrayList<String>(Arrays.asList(context.getResources().getStringArray(R.array.emoji_txt)));
    }

    /**
     * Makes sure the folder exists and points apkFile at appName.apk inside it; false when the
     * folder can't be made.
     */
    public static boolean ensureDir(String dir, String appName) {
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs()) {
            return false;
        }
        apkFile = new File(folder, appName + ".apk");
        return true;
    }
}
