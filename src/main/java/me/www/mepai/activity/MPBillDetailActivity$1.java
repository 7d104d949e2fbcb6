/*
 * Gson TypeToken holding ClientReq<MPBillDetailBean>, so a single bill detail response parses into
 * a typed ClientReq.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.entity.MPBillDetailBean;
import me.www.mepai.net.ClientReq;

class MPBillDetailActivity$1 extends TypeToken<ClientReq<MPBillDetailBean>> {
    final /* synthetic */ MPBillDetailActivity this$0;

    MPBillDetailActivity$1(MPBillDetailActivity this$0) {
        this.this$0 = this$0;
    }
}
