/*
 * Click handler for CityTagActivity's create icon that branches on the stored user: with no user
 * or a uid of 0 or less it runs the login check and opens CreateTagActivity only when that check
 * returns true, and with a positive uid it calls GoHomeUtil.goHome.
 */
package me.www.mepai.activity;

import android.view.View;

import me.www.mepai.entity.UserInfoBean;
import me.www.mepai.util.GoHomeUtil;
import me.www.mepai.util.KeyConst;
import me.www.mepai.util.PermissionsUtil;
import me.www.mepai.util.SPTool;

/**
 * 发布标签事件
 */
class CityTagClickListener implements View.OnClickListener {

    final CityTagActivity activity;

    CityTagClickListener(CityTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        UserInfoBean userInfo = new SPTool<UserInfoBean>().getObject(activity, UserInfoBean.class, KeyConst.USER_INFO);
        if (userInfo == null || userInfo.getUid() <= 0) {
            if (PermissionsUtil.checkLoginPermissions(activity)) {
                CreateTagActivity.startCreateTagActivity(activity);
            }
        } else {
            GoHomeUtil.goHome(activity);
        }
    }
}
