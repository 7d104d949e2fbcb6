/*
 * Click listener that finishes the CityReadingActivity handed to its constructor whenever its view
 * is tapped.
 */
package me.www.mepai.activity;

import android.view.View;

/**
 * 返回按钮
 */
class CityReadingBackClickListener implements View.OnClickListener {

    final CityReadingActivity activity;

    CityReadingBackClickListener(CityReadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
            activity.finish();
    }
}
