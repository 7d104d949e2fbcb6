package me.www.mepai.util;

import android.text.TextUtils;

import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;

import me.www.mepai.MPApplication;
import me.www.mepai.entity.ReqCityAll;
import me.www.mepai.entity.ReqMySelf;
import me.www.mepai.entity.User;

/**
 * Requests of the city and coupon lists on the api host, with the same headers as net.PostServer
 * (token, app version, device). Their bodies come back as text.
 */
public class NoHttpUtils {
    private static final String HOST = "https://api.photoapp.example";

    public static Request<ReqCityAll> getReadingRequest(String cityId, int pageSize, int page) {
        return cityRequest("readings", cityId, pageSize, page);
    }

    public static Request<ReqCityAll> getTagListRequest(String cityId, int pageSize, int page) {
        return cityRequest("tags", cityId, pageSize, page);
    }

    public static Request<ReqCityAll> getUserListRequest(String cityId, int pageSize, int page) {
        return cityRequest("users", cityId, pageSize, page);
    }

    public static Request<ReqMySelf> getCouponRequest(int uid, int pageSize, int page) {
        Request<ReqMySelf> request = create("/v2/coupon");
        request.add("uid", String.valueOf(uid));
        request.add("per_num", String.valueOf(pageSize));
        request.add("page", String.valueOf(page));
        return request;
    }

    private static Request<ReqCityAll> cityRequest(String what, String cityId, int pageSize, int page) {
        Request<ReqCityAll> request = create("/v5/discover/city/" + what);
        request.add("city_id", cityId);
        request.add("per_num", String.valueOf(pageSize));
        request.add("page", String.valueOf(page));
        return request;
    }

    @SuppressWarnings("unchecked")
    private static <T> Request<T> create(String path) {
        Request request = NoHttp.createStringRequest(HOST + path, RequestMethod.GET);
        User user = MPApplication.getInstance().getUser_2();
        if (user != null && !TextUtils.isEmpty(user.access_token)) {
            request.addHeader("accesstoken", user.access_token.trim());
        }
        request.addHeader("app-version", Tools.getVersionName(MPApplication.getInstance().getmContext()));
        request.addHeader("app-device", "android");
        return request;
    }
}
