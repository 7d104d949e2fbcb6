/*
 * Runs AMap input-tip searches and passes the results to a caller's Handler. searchAddress stores
 * the handler and message code in the shared singleton and starts an async query. onGetInputtips
 * later converts each Tip to a LocationBean and sends the list as one Message. Because the handler
 * and code are shared fields, a new search started before the previous reply arrives sends that
 * reply to the newer handler.
 */
package me.www.mepai.util;

import android.os.Handler;
import android.os.Message;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;

import java.util.ArrayList;
import java.util.List;

import me.www.mepai.MPApplication;
import me.www.mepai.entity.LocationBean;

public class SearchLocationUtil implements Inputtips.InputtipsListener {
    private static SearchLocationUtil searchLocationUtil;
    private int what;
    private Handler handler;

    public static synchronized SearchLocationUtil getSearchLocationUtil() {
        if (searchLocationUtil == null) {
            searchLocationUtil = new SearchLocationUtil();
        }
        return searchLocationUtil;
    }


    @Override
    public void onGetInputtips(List<Tip> list, int rCode) {
        // Only code 1000 produces a message; on any other code the caller receives nothing.
        if (rCode == 1000) {// 正确返回
            List<LocationBean> listString = new ArrayList<LocationBean>();
            // An exception partway through the loop still sends the entries built so far.
            try {
                for (Tip tip : list) {
                    LocationBean point = new LocationBean();
                    // Tips without a point get 0.0, 0.0 coordinates, and the tip name goes into
                    // street.
                    if (tip.getPoint() != null) {
                        point.latitude = tip.getPoint().getLatitude();
                        point.longitude = tip.getPoint().getLongitude();
                    } else {
                        point.latitude = 0.0;
                        point.longitude = 0.0;
                    }
                    point.address = tip.getAddress();
                    point.district = tip.getDistrict();
                    point.street = tip.getName();
                    point.adCode = tip.getAdcode();
                    listString.add(point);
                }
            } catch (Exception e) {
            }
            Message message = new Message();
            message.what = what;
            message.obj = listString;
            handler.sendMessage(message);
        }
    }

    public void searchAddress(Handler handler, int what, String address) {
        this.what = what;
        this.handler = handler;
        InputtipsQuery inputquery = new InputtipsQuery(address, null);
        // City limiting is switched on, while the query's city is passed as null.
        inputquery.setCityLimit(true);
        Inputtips inputTips = new Inputtips(MPApplication.getInstance().getmContext(), inputquery);
        inputTips.setInputtipsListener(this);
        inputTips.requestInputtipsAsyn();
    }
}
