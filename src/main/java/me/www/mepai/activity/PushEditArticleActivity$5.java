/*
 * Links the rich editor's image upload hooks to the activity. uploadImage forwards both the Uri
 * and the c_2.a_2 listener, while cancelUpload forwards only the Uri, each to OmasStub.omasVoid
 * under its own id.
 */
package me.www.mepai.activity;

import android.net.Uri;

import com.omes.scorpion.OmasStub;

import io.github.yedaxia.richeditor.c_2;

class PushEditArticleActivity$5 implements c_2 {
    final PushEditArticleActivity this$0;

    PushEditArticleActivity$5(PushEditArticleActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void uploadImage(Uri uri, c_2.a_2 listener) {
        OmasStub.omasVoid(937,new Object[]{this, uri, listener});
    }

    @Override
    public void cancelUpload(Uri uri) {
        OmasStub.omasVoid(936,new Object[]{this, uri});
    }
}
