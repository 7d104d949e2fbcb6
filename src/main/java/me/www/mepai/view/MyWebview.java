package me.www.mepai.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that tells a listener its new height whenever its size changes (the class page sizes its
 * content area from it).
 */
public class MyWebview extends WebView {
    public interface MyWebViewHeightListener {
        void onMyWebViewHeightListener(int webViewHeight);
    }

    private MyWebViewHeightListener heightListener;

    public MyWebview(Context context) {
        super(context);
    }

    public MyWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMyWebViewHeightListener(MyWebViewHeightListener listener) {
        heightListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int ow, int oh) {
        super.onSizeChanged(w, h, ow, oh);
        if (heightListener != null) heightListener.onMyWebViewHeightListener(h);
    }
}
