/*
 * Gson TypeToken for a raw ClientReq, holding its InfoActivity reference.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

 class InfoActivity$9 extends TypeToken<ClientReq> {
    final InfoActivity activity;

     InfoActivity$9(InfoActivity infoActivity) {
        activity = infoActivity;
    }
}
