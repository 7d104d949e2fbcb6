/*
 * Opens the user reading view for a tapped row of CityReadingActivity, fetching the bean through
 * the activity's list view.
 */
package me.www.mepai.activity;

import android.view.View;
import android.widget.AdapterView;

import me.www.mepai.entity.CityReadingBean;
import me.www.mepai.enums.ExploreVPFragTabType;
import me.www.mepai.util.JtForwardUtils;

/**
 * CityReadingActivity 的item点击事件
 */
class CityReadingItemClickListener implements AdapterView.OnItemClickListener {

    final CityReadingActivity activity;

    CityReadingItemClickListener(CityReadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        CityReadingBean item = (CityReadingBean) activity.lv.getItemAtPosition(position);
        // Rows whose bean is null or has an empty-string id are skipped; the false flag here
        // differs from the true passed by CityTagItemClickListener.
        if (item != null && !"".equals(item.getId())) {
            JtForwardUtils.goToUserReadingView(activity, ExploreVPFragTabType.CITY_TAB,item.getId(),false);
        }
    }
}
