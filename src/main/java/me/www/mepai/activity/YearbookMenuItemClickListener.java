/*
 * Menu item listener that keeps the activity and the web view hit-test result given at
 * construction, then passes itself and the clicked item to OmasStub and returns that boolean as
 * the consumed flag.
 */
package me.www.mepai.activity;

import android.view.MenuItem;
import android.webkit.WebView;

import com.omes.scorpion.OmasStub;

class YearbookMenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    final YearbookActivity yearbookActivity;
    final WebView.HitTestResult hitTestResult;

    YearbookMenuItemClickListener(YearbookActivity yearbookActivity, WebView.HitTestResult hitTestResult) {
        this.yearbookActivity = yearbookActivity;
        this.hitTestResult = hitTestResult;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return OmasStub.omasBoolean(18, new Object[]{this, item});
    }

}
