/*
 * Routes the WebView's file-picker requests for WebActivity: each callback packs itself and its
 * arguments into an Object array and passes it to OmasStub under a fixed id, and any boolean
 * result goes straight back to the WebView.
 */
package me.www.mepai.activity;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.omes.scorpion.OmasStub;

class WebActivity$1 extends WebChromeClient {
    final WebActivity this$0;

    WebActivity$1(WebActivity webActivity) {
        this$0 = webActivity;
    }

    @Override // android.webkit.WebChromeClient
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // Under the WebChromeClient contract, returning true means filePathCallback must later get
        // a value, or null to cancel, or the page's picker stays pending.
        return OmasStub.omasBoolean(1908, new Object[]{this, webView, filePathCallback, fileChooserParams});
    }

    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
        OmasStub.omasVoid(1909, new Object[]{this, valueCallback, acceptType, capture});
    }
}
