/*
 * Gson type token for the raw ClientReq type, created from the score request's response listener.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class ScanImageActvity$PreviewAdapter$15$1$2$1 extends TypeToken<ClientReq> {
    final ScanImageActvity$PreviewAdapter$15$1$2 this$4;

    ScanImageActvity$PreviewAdapter$15$1$2$1(ScanImageActvity$PreviewAdapter$15$1$2 listener) {
        this$4 = listener;
    }
}
