/*
 * Keeps a short history of used locations in shared preferences, loaded once per instance, and can
 * reorder it by straight-line distance from a given point. saveAddress appends and persists the
 * list. getSwapAddressList sorts only the in-memory list, so the new order is stored only if
 * saveAddress is called afterwards.
 */
package me.www.mepai.util;

import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;

import java.util.Arrays;
import java.util.List;

import me.www.mepai.MPApplication;
import me.www.mepai.entity.LocationBean;
import me.www.mepai.interfaces.MPBroadCastAction;

public class SaveLocation implements MPBroadCastAction {
    private List<LocationBean> locationBeanList;

    public SaveLocation() {
        this.locationBeanList = SharedSaveUtils.getInstance(MPApplication.getInstance().getmContext()).getList("me.www.mepai.tag_address");
    }

    /**
     * Bubble-sorts the entries by distance to point, truncated to an int; the strict > keeps equal
     * distances in their old order. E.g. distances 300, 120 and 450 become 120, 300 and 450.
     */
    private void addressSwap(LocationBean point) {
        int tempDis[] = new int[locationBeanList.size()];
        LocationBean temp[] = new LocationBean[locationBeanList.size()];
        for (int i = 0; i < locationBeanList.size(); i++) {
            LocationBean locationBean = locationBeanList.get(i);
            float distance = AMapUtils.calculateLineDistance(new LatLng(locationBean.latitude, locationBean.longitude), new LatLng(point.latitude, point.longitude));
            tempDis[i] = (int) distance;
            temp[i] = locationBeanList.get(i);
        }
        // 按与当前位置的距离由近到远排序
        for (int i = 0; i < tempDis.length - 1; i++) {
            for (int j = 0; j < tempDis.length - 1 - i; j++) {
                if (tempDis[j] > tempDis[j + 1]) {
                    LocationBean t = temp[j];
                    temp[j] = temp[j + 1];
                    temp[j + 1] = t;
                    int d = tempDis[j];
                    tempDis[j] = tempDis[j + 1];
                    tempDis[j + 1] = d;
                }
            }
        }
        locationBeanList.clear();
        locationBeanList.addAll(Arrays.asList(temp));
    }

    public List<LocationBean> getSwapAddressList(LocationBean point) {
        // Sorting is skipped for an empty list, or when point or its street fails Tools.NotNull,
        // which leaves the saved order.
        if (locationBeanList.size() > 0 && Tools.NotNull(point) && Tools.NotNull(point.street)) {
            addressSwap(point);
        }
        return locationBeanList;
    }

    public void saveAddress(LocationBean point) {
        // Drops the oldest entry once five are stored, so the list holds at most five. The drop
        // happens even when point is already present according to LocationBean's equals.
        if (locationBeanList.size() > 4) {
            locationBeanList.remove(0);
        }
        if (!locationBeanList.contains(point)) {
            locationBeanList.add(point);
        }
        SharedSaveUtils.getInstance(MPApplication.getInstance().getmContext()).setList("me.www.mepai.tag_address", locationBeanList);
    }
}
