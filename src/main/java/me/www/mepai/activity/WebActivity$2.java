/*
 * Handles WebView page events for WebActivity: page start and finish, URL overrides, SSL errors
 * and request interception. Each callback puts itself first and then its arguments, in signature
 * order, into an Object array for OmasStub under its own id. Ids do not follow declaration order,
 * so onPageStarted uses 2854 and onPageFinished uses 2853.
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

class WebActivity$2 extends WebViewClient {
    final WebActivity this$0;

    WebActivity$2(WebActivity webActivity) {
        this$0 = webActivity;
    }

    @Override // android.webkit.WebViewClient
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        OmasStub.omasVoid(2854, new Object[]{this, webView, url, favicon});
    }

    @Override // android.webkit.WebViewClient
    public void onPageFinished(WebView webView, String url) {
        OmasStub.omasVoid(2853, new Object[]{this, webView, url});
    }

    /**
     * The WebView calls this request-based overload on newer platforms and the String overload on
     * older ones, so each forwards separately, to 2857 and 2858. A true result stops the WebView
     * from loading the URL itself.
     */
    @Override // android.webkit.WebViewClient
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return OmasStub.omasBoolean(2857, new Object[]{this, view, request});
    }

    @Override // android.webkit.WebViewClient
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return OmasStub.omasBoolean(2858, new Object[]{this, view, url});
    }

    @Override // android.webkit.WebViewClient
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // SslErrorHandler expects proceed() or cancel(), and the base class cancels. Because this
        // override replaces it, the dispatcher's handling decides whether the load continues.
        OmasStub.omasVoid(2855, new Object[]{this, view, handler, error});
    }

    @Nullable
    @Override // android.webkit.WebViewClient
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // A null result lets the WebView fetch the resource normally; an object of any other type
        // would throw ClassCastException at this cast.
        return (WebResourceResponse) OmasStub.omasObject(2856, new Object[]{this, view, request});
    }
}
