/*
 * Glide target that receives a loaded resource and forwards it, with the transition, to OmasStub.
 * Because SimpleTarget is used raw, Glide invokes the Object overload.
 */
package me.www.mepai.activity;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.omes.scorpion.OmasStub;

class ReadingDetailActivity$15 extends SimpleTarget {
    final ReadingDetailActivity this$0;

    ReadingDetailActivity$15(ReadingDetailActivity activity) {
        this.this$0 = activity;
    }

    /**
     * Reached only by a direct call on a reference typed as this class with a Bitmap, not by
     * Glide's generic dispatch.
     */
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> dataSource) {
        OmasStub.omasVoid(1398, new Object[]{this, resource, dataSource});
    }

    public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
        OmasStub.omasVoid(1399, new Object[]{this, resource, transition});
    }
}
