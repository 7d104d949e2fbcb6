/*
 * Handles a click on a long-press menu item and keeps the WebView hit-test result, captured when
 * the listener was built, in val$hitTestResult; the click goes to OmasStub under id 2833.
 */
package me.www.mepai.activity;

import android.view.MenuItem;
import android.webkit.WebView;

import com.omes.scorpion.OmasStub;

class WebActivity$3 implements MenuItem.OnMenuItemClickListener {
    final WebActivity this$0;
    final WebView.HitTestResult val$hitTestResult;

    WebActivity$3(WebActivity webActivity, WebView.HitTestResult hitTestResult) {
        this$0 = webActivity;
        val$hitTestResult = hitTestResult;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public boolean onMenuItemClick(MenuItem item) {
        // Returning true tells the menu that the click was consumed.
        return OmasStub.omasBoolean(2833, new Object[]{this, item});
    }
}
