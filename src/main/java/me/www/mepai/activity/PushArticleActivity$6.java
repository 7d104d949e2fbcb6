/*
 * Implements the rich editor's c_2 interface for a PushArticleActivity; uploadImage passes this,
 * the image Uri and the c_2.a_2 editor to OmasStub.omasVoid, and cancelUpload passes this and its
 * Uri under a separate selector.
 */
package me.www.mepai.activity;

import android.net.Uri;

import com.omes.scorpion.OmasStub;

import io.github.yedaxia.richeditor.c_2;

class PushArticleActivity$6 implements c_2 {
    final PushArticleActivity activity;

    PushArticleActivity$6(PushArticleActivity pushArticleActivity) {
        activity = pushArticleActivity;
    }

    public void uploadImage(Uri uri, c_2.a_2 editor) {
        OmasStub.omasVoid(2394, new Object[]{this, uri, editor});
    }

    public void cancelUpload(Uri serverUploadImagePath) {
        OmasStub.omasVoid(2393, new Object[]{this, serverUploadImagePath});
    }
}
