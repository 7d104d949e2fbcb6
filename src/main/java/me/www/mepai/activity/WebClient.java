/*
 * WebViewClient bound to one activity that forwards URL loading decisions, page-finished events
 * and SSL errors to OmasStub, each under its own index.
 */
package me.www.mepai.activity;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.omes.scorpion.OmasStub;

class WebClient extends WebViewClient {
	final ClassDetailActivity activity;

	WebClient(ClassDetailActivity activity) {
		this.activity = activity;
	}

	/**
	 * A true result tells the WebView not to load the URL itself, while false lets it load as
	 * usual.
	 */
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		return OmasStub.omasBoolean(1710, new Object[]{this, view, url});
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		OmasStub.omasVoid(1708, new Object[]{this, view, url});
	}

	/**
	 * The handler, which decides whether loading goes on, is passed along with the error; the base
	 * class method is not called here.
	 */
	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		OmasStub.omasVoid(1709, new Object[]{this, view, handler, error});
	}
}
