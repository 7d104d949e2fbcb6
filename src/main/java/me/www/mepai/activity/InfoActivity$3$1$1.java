/*
 * Gson TypeToken for a raw ClientReq, kept by the InfoActivity$3$1 listener that creates it.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

 class InfoActivity$3$1$1 extends TypeToken<ClientReq> {
    final InfoActivity$3$1 parent;

     InfoActivity$3$1$1(InfoActivity$3$1 infoActivity_3_1) {
        parent = infoActivity_3_1;
    }
}
