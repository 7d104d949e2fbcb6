/*
 * Gson type token for ClientReq<List<FragmentCityBean.UsersBean>>, keeping the element type at
 * runtime for CityUserActivity.onSucceed.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.www.mepai.entity.FragmentCityBean;
import me.www.mepai.net.ClientReq;

/**
 * CityUserActivity type Type
 */
class CityUserListType extends TypeToken<ClientReq<List<FragmentCityBean.UsersBean>>> {

    final CityUserActivity activity;

    CityUserListType(CityUserActivity activity) {
        this.activity = activity;
    }
}
