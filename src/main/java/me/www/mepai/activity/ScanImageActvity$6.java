/*
 * Gson type token for the raw ClientReq type, readable at runtime through getType().
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class ScanImageActvity$6 extends TypeToken<ClientReq> {
    final ScanImageActvity this$0;

    ScanImageActvity$6(ScanImageActvity activity) {
        this$0 = activity;
    }
}
