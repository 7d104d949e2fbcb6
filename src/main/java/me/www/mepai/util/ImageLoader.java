package me.www.mepai.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Display;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Image helpers of the older screens.
 */
public class ImageLoader {

    /** Loads the url into the view (Glide). */
    public static void display(Context context, String url, ImageView view) {
        Glide.with(context).load(url).into(view);
    }

    /** Decodes a picture file, shrunk by powers of two until it fits the display's width. */
    public static Bitmap decodeBitmap(String path, Display display) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= display.getWidth()) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
