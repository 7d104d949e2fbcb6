/*
 * Gson type token for ClientReq parameterized by WalletInfoBean, so Gson builds the generic part
 * as that bean rather than as a generic map.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.entity.WalletInfoBean;
import me.www.mepai.net.ClientReq;

class WalletActivity$6 extends TypeToken<ClientReq<WalletInfoBean>> {
    final WalletActivity this$0;

    WalletActivity$6(WalletActivity walletactivity) {
        super();
        this$0 = walletactivity;
    }
}
