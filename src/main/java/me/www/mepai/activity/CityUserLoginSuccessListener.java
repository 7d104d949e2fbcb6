/*
 * Login-success callback bound to a CityUserActivity that re-reads the stored user: if none is
 * stored or its uid is 0 or less it calls the login check again and ignores the result, otherwise
 * it calls GoHomeUtil.goHome.
 */
package me.www.mepai.activity;

import me.www.mepai.broadcasttest.MPLoginSuccessReceiver;
import me.www.mepai.entity.UserInfoBean;
import me.www.mepai.util.GoHomeUtil;
import me.www.mepai.util.KeyConst;
import me.www.mepai.util.PermissionsUtil;
import me.www.mepai.util.SPTool;

/**
 * CityUserActivity 登陆成功之后广播处理
 */
class CityUserLoginSuccessListener implements MPLoginSuccessReceiver.MPLoginSuccessInterface {

    final CityUserActivity activity;

    CityUserLoginSuccessListener(CityUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loginSuccess() {
        UserInfoBean userInfo = new SPTool<UserInfoBean>().getObject(activity, UserInfoBean.class, KeyConst.USER_INFO);
        if (userInfo == null || userInfo.getUid() <= 0) {
            PermissionsUtil.checkLoginPermissions(activity);
        } else {
            GoHomeUtil.goHome(activity);
        }
    }
}
