/*
 * Gson type token for the raw ClientReq type, created from the collect button's second response
 * listener.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class ScanImageActvity$PreviewAdapter$8$2$1 extends TypeToken<ClientReq> {
    final ScanImageActvity$PreviewAdapter$8$2 this$3;

    ScanImageActvity$PreviewAdapter$8$2$1(ScanImageActvity$PreviewAdapter$8$2 listener) {
        this$3 = listener;
    }
}
