package me.www.mepai.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.support.v4.util.LruCache;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * Loads the big pictures of PicViewActivity's pages: from memory when already loaded, else on a
 * background thread, then tells the handler: what 100 with the bitmap (shrunk to the screen
 * width) or 101, arg1 the page position.
 */
public class ImageLoader2 {
    private static final int MSG_SUCCESS = 100;
    private static final int MSG_FAILURE = 101;
    private static ImageLoader2 instance;
    private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    public static synchronized ImageLoader2 getInstance() {
        if (instance == null) {
            instance = new ImageLoader2();
        }
        return instance;
    }

    /** The bitmap when it is in memory; otherwise null, and the handler hears when it has loaded. */
    public Bitmap loadImage(Context context, ImageView view, final String uri, final int width, final Handler handler, final int position) {
        Bitmap cached = cache.get(uri);
        if (cached != null) {
            return cached;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = download(uri, width);
                if (bitmap != null) {
                    cache.put(uri, bitmap);
                }
                handler.obtainMessage(bitmap != null ? MSG_SUCCESS : MSG_FAILURE, position, 0, bitmap).sendToTarget();
            }
        }).start();
        return null;
    }

    private static Bitmap download(String uri, int width) {
        try {
            InputStream in = new URL(uri).openStream();
            try {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap == null || bitmap.getWidth() <= width) {
                    return bitmap;
                }
                return Bitmap.createScaledBitmap(bitmap, width, width * bitmap.getHeight() / bitmap.getWidth(), true);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
