/*
 * Gson type token for raw ClientReq, declared as an inner class of WalletActivity.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class WalletActivity$5 extends TypeToken<ClientReq> {
    final WalletActivity this$0;

    WalletActivity$5(WalletActivity walletactivity) {
        super();
        this$0 = walletactivity;
    }
}
