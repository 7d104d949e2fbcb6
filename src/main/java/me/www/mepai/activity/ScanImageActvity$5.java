/*
 * Gson type token that keeps ClientReq<PayInfoBean> readable at runtime through getType(), which
 * erasure would otherwise lose.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.entity.PayInfoBean;
import me.www.mepai.net.ClientReq;

class ScanImageActvity$5 extends TypeToken<ClientReq<PayInfoBean>> {
    final ScanImageActvity this$0;

    ScanImageActvity$5(ScanImageActvity activity) {
        this$0 = activity;
    }
}
