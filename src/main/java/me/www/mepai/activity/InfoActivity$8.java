/*
 * Gson TypeToken that fixes ClientReq<List<InfoLevelsBean>>, so a level list can be parsed with
 * its element type kept.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.www.mepai.entity.InfoLevelsBean;
import me.www.mepai.net.ClientReq;

 class InfoActivity$8 extends TypeToken<ClientReq<List<InfoLevelsBean>>> {
    final InfoActivity activity;

     InfoActivity$8(InfoActivity infoActivity) {
        activity = infoActivity;
    }
}
