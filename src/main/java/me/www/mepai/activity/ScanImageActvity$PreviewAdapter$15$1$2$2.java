/*
 * Gson type token that keeps ClientReq<MPScoreResult> readable at runtime through getType(), for
 * parsing a score response.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.entity.MPScoreResult;
import me.www.mepai.net.ClientReq;

class ScanImageActvity$PreviewAdapter$15$1$2$2 extends TypeToken<ClientReq<MPScoreResult>> {
    final ScanImageActvity$PreviewAdapter$15$1$2 this$4;

    ScanImageActvity$PreviewAdapter$15$1$2$2(ScanImageActvity$PreviewAdapter$15$1$2 listener) {
        this$4 = listener;
    }
}
