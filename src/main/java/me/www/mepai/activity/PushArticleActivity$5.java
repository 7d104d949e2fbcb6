/*
 * Implements the rich editor's a_2 interface for a PushArticleActivity; loadIntoImageView passes
 * this, the target ImageView and the content Uri to OmasStub.omasVoid without touching the view
 * itself.
 */
package me.www.mepai.activity;

import android.net.Uri;
import android.widget.ImageView;

import com.omes.scorpion.OmasStub;

import io.github.yedaxia.richeditor.a_2;

class PushArticleActivity$5 implements a_2 {
    final PushArticleActivity activity;

    PushArticleActivity$5(PushArticleActivity pushArticleActivity) {
        activity = pushArticleActivity;
    }

    public void loadIntoImageView(ImageView imageView, Uri contentUri) {
        OmasStub.omasVoid(1228, new Object[]{this, imageView, contentUri});
    }
}
