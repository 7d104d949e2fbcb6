/*
 * WebViewClient tied to the activity that overrides URL loading, SSL errors, request interception
 * and page start and finish, forwarding itself and each callback's arguments to OmasStub under a
 * separate index per callback.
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

class YearbookWebViewClient extends WebViewClient {
    final YearbookActivity yearbookActivity;

    YearbookWebViewClient(YearbookActivity yearbookActivity) {
        super();
        this.yearbookActivity = yearbookActivity;
    }

    /**
     * Returning true tells the WebView that the URL was handled and must not be loaded by it.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return OmasStub.omasBoolean(517, new Object[]{this, view, url});
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        OmasStub.omasVoid(515, new Object[]{this, view, handler, error});
    }

    /**
     * A null return lets the WebView load the request itself, while a non-null response is used in
     * its place.
     */
    @Nullable
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return (WebResourceResponse) OmasStub.omasObject(516, new Object[]{this, view, request});
    }

    /**
     * favicon may be null when the page supplies none.
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        OmasStub.omasVoid(514, new Object[]{this, view, url, favicon});
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        OmasStub.omasVoid(513, new Object[]{this, view, url});
    }

}
