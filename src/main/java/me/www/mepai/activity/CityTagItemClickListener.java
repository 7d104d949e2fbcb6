/*
 * Opens the user reading view for a tapped row of CityTagActivity, fetching the CityTagBean
 * through the activity's list view.
 */
package me.www.mepai.activity;

import android.view.View;
import android.widget.AdapterView;

import me.www.mepai.entity.CityTagBean;
import me.www.mepai.enums.ExploreVPFragTabType;
import me.www.mepai.util.JtForwardUtils;

/**
 * CityTagActivity 的item点击事件
 */
class CityTagItemClickListener implements AdapterView.OnItemClickListener {

    final CityTagActivity activity;

    CityTagItemClickListener(CityTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
         CityTagBean item = (CityTagBean) activity.lv.getItemAtPosition(position);
        // The position must map to a bean, since getId is called on it directly; only ids above 0
        // open the view, with the flag set to true.
        if(item.getId()>0){
            JtForwardUtils.goToUserReadingView(activity, ExploreVPFragTabType.CITY_TAB,item.getId(),true);
        }
    }
}
