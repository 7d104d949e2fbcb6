/*
 * Opens the personal home page for a tapped user row of CityUserActivity, building a UserBean from
 * the row's bean.
 */
package me.www.mepai.activity;

import android.view.View;
import android.widget.AdapterView;

import me.www.mepai.entity.FragmentCityBean;
import me.www.mepai.entity.UserBean;
import me.www.mepai.util.BOOL;
import me.www.mepai.util.JtForwardUtils;

/**
 * CityUserActivity 的item点击事件
 */
class CityUserItemClickListener implements AdapterView.OnItemClickListener {

    final CityUserActivity activity;

    CityUserItemClickListener(CityUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            FragmentCityBean.UsersBean item = (FragmentCityBean.UsersBean) activity.lv.getItemAtPosition(position);
            // Only a non-null bean with uid above 0 whose is_specile value equals BOOL.FALSE is
            // opened; other rows do nothing.
            if (item != null && item.getUid() > 0 && BOOL.FALSE.equals(item.getIs_specile())) {
                // A fresh UserBean gets five fields copied from the row: uid, gender, nickname,
                // avatar and the followed-by-me value, and it is what goToPersonalHome receives.
                UserBean itemUser = new UserBean();
                itemUser.setUid(item.getUid());
                itemUser.setGender(item.getGender());
                itemUser.setNickname(item.getNickname());
                itemUser.setAvatar(item.getAvatar());
                itemUser.setIsFollowedByMe(item.getIs_followed_by_me());
                JtForwardUtils.goToPersonalHome(activity, itemUser);

            }
    }
}
