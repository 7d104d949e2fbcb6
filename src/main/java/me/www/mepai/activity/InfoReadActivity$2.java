package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.www.mepai.entity.ReadingItemBean;
import me.www.mepai.net.ClientReq;

 /**
  * Token for a list of ReadingItemBean, the element type held in list.
  */
 class InfoReadActivity$2 extends TypeToken<ClientReq<List<ReadingItemBean>>> {
    final InfoReadActivity activity;

     InfoReadActivity$2(InfoReadActivity infoReadActivity) {
        activity = infoReadActivity;
    }
}
