/*
 * Gson TypeToken subclass that fixes the full type ClientReq<Authorization> and keeps a reference
 * to its InfoActivity.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.entity.Authorization;
import me.www.mepai.net.ClientReq;

 class InfoActivity$10 extends TypeToken<ClientReq<Authorization>> {
    final InfoActivity activity;

     InfoActivity$10(InfoActivity infoActivity) {
        activity = infoActivity;
    }
}
