/*
 * Gson type token for ClientReq<List<CityTagBean>>, letting CityTagActivity.onSucceed parse rows
 * with their element type kept at runtime.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.www.mepai.entity.CityTagBean;
import me.www.mepai.net.ClientReq;

/**
 * CityTagActivity type Type
 */
class CityTagListType extends TypeToken<ClientReq<List<CityTagBean>>> {

    final CityTagActivity activity;

    CityTagListType(CityTagActivity activity) {
        this.activity = activity;
    }
}
