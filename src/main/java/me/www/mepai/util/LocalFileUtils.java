/*
 * Reads bundled app resources: a bitmap decoded from an asset file, and text from an asset file or
 * a raw resource. On an I/O failure each helper prints the stack trace and returns its fallback
 * value (a null bitmap or an empty string) instead of throwing. Each helper also closes its stream
 * in a finally block.
 */
package me.www.mepai.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class LocalFileUtils {


    /**
     * 功能：从assets目录读取图片并返回
     *
     * @param context
     * @param path
     * @return
     */
    public static Bitmap getImageFromAssetsFile(Context context, String path) {
        // Stays null when the asset cannot be opened, and decodeStream also returns null for data
        // it cannot decode.
        Bitmap image = null;
        AssetManager am = context.getAssets();
        InputStream is = null;
        try {
            is = am.open(path);
            image = BitmapFactory.decodeStream(is);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return image;
    }

    /**
     * 功能：读取assets目录下文件
     *
     * @param context
     * @param path
     * @return
     */
    public static final String getStringFormAsset(Context context, String path) {
        BufferedReader bufReader = null;
        String content = "";
        try {
            // No charset is given, so the bytes are decoded with the platform default charset.
            bufReader = new BufferedReader(new InputStreamReader(context.getAssets().open(path)));
            String line = "";
            StringBuilder Result = new StringBuilder();
            // readLine strips line endings, so each line is re-terminated with '\n'. For example,
            // "a\r\nb" yields "a\nb\n", which ends with a newline even though the file does not,
            // and an empty file yields "".
            while ((line = bufReader.readLine()) != null)
                Result.append(line).append('\n');
            content = Result.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bufReader != null) {
                try {
                    bufReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return content;

    }

    /**
     * 功能：读取raw目录下文件
     *
     * @param context
     * @param resId
     * @return
     */
    public static final String getStringFormRaw(Context context, int resId) {
        InputStream is = context.getResources().openRawResource(resId);
        ByteArrayOutputStream outputStream = null;
        String resultStr = "";

        try {
            outputStream = new ByteArrayOutputStream();
            // Copies in 1024-byte chunks. read returns -1 at end of stream and may return fewer
            // bytes on the last chunk, so only len bytes are written.
            byte[] buffer = new byte[1024];
            int len = 0;
            while ((len = is.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }
            // Closing a ByteArrayOutputStream has no effect, so toString still works afterwards.
            outputStream.close();
            // Decodes the collected bytes with the platform default charset.
            resultStr = outputStream.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return resultStr;
    }
}
