/*
 * WebViewClient for the certificate activity's WebView. Each of its five callbacks packs itself
 * and the callback arguments into an Object array and hands them to OmasStub under its own key.
 * URL routing, request interception, page start and finish, and SSL errors are therefore all
 * handled there.
 */
package me.www.mepai.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.support.annotation.Nullable;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.omes.scorpion.OmasStub;

class MPSignPhotographerCertActivity$2 extends WebViewClient {
    final /* synthetic */ MPSignPhotographerCertActivity activity;

    MPSignPhotographerCertActivity$2(MPSignPhotographerCertActivity mPSignPhotographerCertActivity) {
        this.activity = mPSignPhotographerCertActivity;
    }

    /**
     * A true result tells the WebView not to load the URL itself; the boolean comes straight from
     * OmasStub.
     */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return OmasStub.omasBoolean(3618, new Object[]{this, view, url});
    }

    @Nullable
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return (WebResourceResponse) OmasStub.omasObject(3617, new Object[]{this, view, request});
    }

    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        OmasStub.omasVoid(3615, new Object[]{this, webView, url, favicon});
    }

    public void onPageFinished(WebView view, String url) {
        OmasStub.omasVoid(3614, new Object[]{this, view, url});
    }

    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        OmasStub.omasVoid(3616, new Object[]{this, view, handler, error});
    }
}
