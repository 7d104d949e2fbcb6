package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

 /**
  * Raw ClientReq token, so its payload is not given a specific type.
  */
 class InfoReadActivity$3 extends TypeToken<ClientReq> {
    final InfoReadActivity activity;

     InfoReadActivity$3(InfoReadActivity infoReadActivity) {
        activity = infoReadActivity;
    }
}
