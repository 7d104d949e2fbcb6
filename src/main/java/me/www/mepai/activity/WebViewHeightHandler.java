/*
 * MyWebview height listener for one activity; each reported height is boxed to Integer and
 * forwarded to OmasStub index 3675.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.view.MyWebview;

class WebViewHeightHandler implements MyWebview.MyWebViewHeightListener {
	final ClassDetailActivity activity;

	WebViewHeightHandler(ClassDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onMyWebViewHeightListener(int webViewHeight) {
		OmasStub.omasVoid(3675, new Object[]{this, webViewHeight});
	}
}
