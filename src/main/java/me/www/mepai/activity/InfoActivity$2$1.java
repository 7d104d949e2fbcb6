/*
 * Gson TypeToken for a raw ClientReq, holding the InfoActivity$2 listener that creates it.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

 class InfoActivity$2$1 extends TypeToken<ClientReq> {
    final InfoActivity$2 parent;

     InfoActivity$2$1(InfoActivity$2 infoActivity_2) {
        parent = infoActivity_2;
    }
}
