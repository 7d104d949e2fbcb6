/*
 * WebViewClient for the activity's WebView. Each page event, the URL check and the SSL error
 * callback pack this and their arguments into an Object array for OmasStub under distinct keys.
 * The one boolean method returns the stub's answer unchanged.
 */
package me.www.mepai.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.omes.scorpion.OmasStub;

class ReadingDetailActivity$14 extends WebViewClient {
    final ReadingDetailActivity this$0;

    ReadingDetailActivity$14(ReadingDetailActivity activity) {
        this.this$0 = activity;
    }

    /**
     * Returning true tells the WebView not to load the URL itself, and false lets it navigate, so
     * the stub's boolean decides.
     */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return OmasStub.omasBoolean(1562, new Object[]{this, view, url});
    }

    public void onPageFinished(WebView view, String url) {
        OmasStub.omasVoid(1559, new Object[]{this, view, url});
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        OmasStub.omasVoid(1560, new Object[]{this, view, url, favicon});
    }

    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        OmasStub.omasVoid(1561, new Object[]{this, view, handler, error});
    }
}
