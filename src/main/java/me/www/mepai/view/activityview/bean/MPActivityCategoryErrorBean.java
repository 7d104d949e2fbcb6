/*
 * Holds one row of the category error popup: its row type, message and validity flag, and an icon
 * picked at construction, the good icon when valid and the error icon otherwise.
 */
package me.www.mepai.view.activityview.bean;

import android.content.Context;
import android.graphics.drawable.Drawable;

import me.www.mepai.R;

public class MPActivityCategoryErrorBean {
    public MPActivityCategoryType type;
    public Drawable icon;
    public String msg;
    public boolean isValid;//是否是正确的

    public MPActivityCategoryErrorBean(Context context, MPActivityCategoryType mtype, boolean misValid, String errorMsg){
        this.type = mtype;
        this.icon = context.getResources().getDrawable(misValid?R.mipmap.icon_notice_good:R.mipmap.icon_notice_error);
        this.msg = errorMsg;
        this.isValid = misValid;
    }
}
