/*
 * Handles server response codes shared by several screens, returning true when a code was handled
 * here.
 */
package me.www.mepai.util;

import android.content.Context;

import me.www.mepai.activity.UpdateMobileActivity;

public class CommentHandlerUtil {
    /**
     * Code "200044" opens the mobile-binding screen and "100500" shows the server message;
     * otherwise the message is shown only if showToast is set, and false is returned.
     */
    public static boolean handleResponse(Context context, String code, String message, boolean showToast) {
        if (code != null) {
            if (code.equals("200044")) {
                UpdateMobileActivity.startUpdateMobileActivity(context, "输入手机");
                ToastUtil.showToast(context, "请绑定手机号码");
                return true;
            } else if (code.equals("100500")) {
                ToastUtil.showToast(context, message);
                return true;
            }
        }
        if (showToast && message != null) {
            ToastUtil.showToast(context, message);
        }
        return false;
    }
}
