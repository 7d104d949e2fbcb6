package me.www.mepai.net.glide;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module: Glide's compiler makes GlideApp, GlideRequests, GlideRequest and
 * GlideOptions in this package from it.
 */
@GlideModule
public final class MPAppGlideModule extends AppGlideModule {
}
