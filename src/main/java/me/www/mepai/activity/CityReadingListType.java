/*
 * Gson type token for ClientReq<List<CityReadingBean>>; subclassing TypeToken keeps the list's
 * element type available at runtime for CityReadingActivity.onSucceed.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.www.mepai.entity.CityReadingBean;
import me.www.mepai.net.ClientReq;

/**
 * CityReadingActivity type Type
 */
class CityReadingListType extends TypeToken<ClientReq<List<CityReadingBean>>> {

    final CityReadingActivity activity;

    CityReadingListType(CityReadingActivity activity) {
        this.activity = activity;
    }
}
