/*
 * Gson TypeToken for ClientReq with no type argument set, tied to its InfoActivity.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

 class InfoActivity$6 extends TypeToken<ClientReq> {
    final InfoActivity activity;

     InfoActivity$6(InfoActivity infoActivity) {
        activity = infoActivity;
    }
}
