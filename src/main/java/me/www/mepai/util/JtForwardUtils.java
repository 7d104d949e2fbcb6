package me.www.mepai.util;

import android.app.Activity;

import me.www.mepai.activity.ClassDetailActivity;
import me.www.mepai.activity.ReadingDetailActivity;
import me.www.mepai.activity.SomeoneSpaceNewActivity;
import me.www.mepai.activity.SuperTagActivity;
import me.www.mepai.entity.UserBean;
import me.www.mepai.enums.ExploreVPFragTabType;

/**
 * Opens the screens that the city and coupon lists lead to.
 */
public class JtForwardUtils {

    /** A user's space. */
    public static void goToPersonalHome(Activity activity, UserBean user) {
        SomeoneSpaceNewActivity.startSomeoneSpaceNewActivity(activity, String.valueOf(user.getUid()), user.getNickname(), "");
    }

    /** A tag's page (isTag) or a reading's detail, opened from the tab of the given type. */
    public static void goToUserReadingView(Activity activity, ExploreVPFragTabType from, String id, boolean isTag) {
        if (isTag) {
            SuperTagActivity.startSuperTagActivity(activity, id, "");
        } else {
            ReadingDetailActivity.startReadingDetailActivity(activity, id);
        }
    }

    public static void goToUserReadingView(Activity activity, ExploreVPFragTabType from, int id, boolean isTag) {
        goToUserReadingView(activity, from, String.valueOf(id), isTag);
    }

    /** The class a coupon is for. */
    public static void goToCoupon(Activity activity, String courseId, String code) {
        ClassDetailActivity.startClassDetail(activity, courseId);
    }
}
