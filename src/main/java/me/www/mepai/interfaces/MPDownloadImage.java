package me.www.mepai.interfaces;

import android.content.Context;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;

/**
 * Downloads an image to Glide's cache as a file and tells the listener how it went.
 */
public class MPDownloadImage {

    public interface MPDownloadImageInterface {
        void finishDownloadImage(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource);

        void failedDownloadImage();
    }

    private final Context context;
    private final String url;
    private final MPDownloadImageInterface listener;

    public MPDownloadImage(Context context, String url, MPDownloadImageInterface listener) {
        this.context = context;
        this.url = url;
        this.listener = listener;
    }

    public void download() {
        Glide.with(context).downloadOnly().load(url).listener(new RequestListener<File>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                listener.failedDownloadImage();
                return false;
            }

            @Override
            public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                listener.finishDownloadImage(resource, model, target, dataSource, isFirstResource);
                return false;
            }
        }).submit();
    }
}
