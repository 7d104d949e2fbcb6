/*
 * Implements the rich editor's image-loading callback. Each request to show imgUrl in imageView is
 * forwarded with this object to OmasStub.omasVoid, and nothing is returned to the editor.
 */
package me.www.mepai.activity;

import android.net.Uri;
import android.widget.ImageView;

import com.omes.scorpion.OmasStub;

import io.github.yedaxia.richeditor.a_2;

class PushEditArticleActivity$4 implements a_2 {
    final PushEditArticleActivity this$0;

    PushEditArticleActivity$4(PushEditArticleActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void loadIntoImageView(ImageView imageView, Uri imgUrl) {
        OmasStub.omasVoid(2257,new Object[]{this, imageView, imgUrl});
    }
}
