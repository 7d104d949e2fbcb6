/*
 * Gson TypeToken for a raw ClientReq, kept with a reference to InfoActivity.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

 class InfoActivity$7 extends TypeToken<ClientReq> {
    final InfoActivity activity;

     InfoActivity$7(InfoActivity infoActivity) {
        activity = infoActivity;
    }
}
