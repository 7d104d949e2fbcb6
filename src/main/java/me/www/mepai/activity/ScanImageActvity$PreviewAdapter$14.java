/*
 * Glide request listener for one image load in the preview adapter. Each callback passes this
 * listener and its arguments to OmasStub.omasBoolean and returns the result unchanged; true tells
 * Glide that the listener has dealt with the target itself.
 */
package me.www.mepai.activity;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.omes.scorpion.OmasStub;

class ScanImageActvity$PreviewAdapter$14 implements RequestListener {
    final ScanImageActvity.PreviewAdapter this$1;

    ScanImageActvity$PreviewAdapter$14(ScanImageActvity.PreviewAdapter adapter) {
        this$1 = adapter;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
        return OmasStub.omasBoolean(2473, new Object[]{this, e, model, target, isFirstResource});
    }

    /**
     * Not the interface method: because RequestListener is used raw, Glide calls the Object
     * overload below, and this Drawable version runs only when it is called directly.
     */
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        return OmasStub.omasBoolean(2474, new Object[]{this, resource, model, target, dataSource, isFirstResource});
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        return OmasStub.omasBoolean(2475, new Object[]{this, resource, model, target, dataSource, isFirstResource});
    }
}
