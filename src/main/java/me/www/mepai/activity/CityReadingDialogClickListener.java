/*
 * Dialog click handler bound to one CityReadingActivity: for the value 1 it opens
 * CreateReadingActivity with that activity's city name, while 0 and any other value do nothing.
 */
package me.www.mepai.activity;

import android.content.DialogInterface;
import android.text.TextUtils;

/**
 * CityReadingActivity 的提交按钮的dialog 提示点击事件
 */
class CityReadingDialogClickListener implements DialogInterface.OnClickListener {

    final CityReadingActivity activity;

    CityReadingDialogClickListener(CityReadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        switch (i){
            case 1:
                if (TextUtils.isEmpty(activity.tag_id)) {
                    CreateReadingActivity.startCreateTagActivity(activity,0,activity.city_name,0);
                    break;
                }else{
                    // Reached only when tag_id is non-empty; city_id must then hold a decimal int,
                    // since Integer.parseInt throws NumberFormatException for null, empty or
                    // non-numeric text.
                    CreateReadingActivity.startCreateTagActivity(activity,0,activity.city_name,Integer.parseInt(activity.city_id));
                }
                break;
            case 0:
                break;
            default:
                break;
        }
    }
}
