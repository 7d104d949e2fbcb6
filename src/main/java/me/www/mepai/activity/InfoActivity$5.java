/*
 * Gson TypeToken for a raw ClientReq, holding a reference to its InfoActivity.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

 class InfoActivity$5 extends TypeToken<ClientReq> {
    final InfoActivity activity;

     InfoActivity$5(InfoActivity infoActivity) {
        activity = infoActivity;
    }
}
