/*
 * WebViewClient for the activity's WebView that overrides only SSL-error and page-finished events.
 * Each override passes its arguments to OmasStub.omasVoid.
 */
package me.www.mepai.activity;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.omes.scorpion.OmasStub;

class QuestionDetailActivity$5 extends WebViewClient {
    final /* synthetic */ QuestionDetailActivity this$0;

    QuestionDetailActivity$5(QuestionDetailActivity this$0) {
        super();
        this.this$0 = this$0;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // There is no call to super here, so the base class's default cancel is skipped. Whether
        // the load goes on depends on whether handler.proceed or handler.cancel runs inside the
        // stub.
        OmasStub.omasVoid(1715, new Object[]{this, view, handler, error});
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        OmasStub.omasVoid(1714, new Object[]{this, view, url});
    }
}
