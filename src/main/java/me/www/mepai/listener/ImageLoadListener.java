package me.www.mepai.listener;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Listener of the older screens' Universal Image Loader loads; the default handling shows the
 * loaded image.
 */
public class ImageLoadListener extends SimpleImageLoadingListener {
}
