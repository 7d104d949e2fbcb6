/*
 * Shows a web page about the ranzhi value inside a full-screen popup, with a close icon and a
 * background that both dismiss it. showRanZhiIntro builds a new view, wraps it in a PopupWindow
 * kept in a static field, and anchors it to the application's top activity. dissmissDialog
 * dismisses that stored popup and clears the field. The page loads with JavaScript and DOM storage
 * on, and a progress bar stays visible until the page-finished callback hides it.
 */
package me.www.mepai.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import me.www.mepai.MPApplication;
import me.www.mepai.R;
import me.www.mepai.util.Tools;

/**
 * 燃值介绍界面
 */

public class MPRanZhiIntroView extends RelativeLayout {

    private WebView      web;
    private ProgressBar progressBar;
    private RelativeLayout bgRl;
    private ImageView    ivClose;
    /**
     * Static, so it holds only the most recently created popup across all instances, and
     * dissmissDialog acts on that one alone.
     */
    private static PopupWindow ppw ;

    public MPRanZhiIntroView(Context context) {
        super(context);
        init(null, 0);
    }


    public MPRanZhiIntroView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public MPRanZhiIntroView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Inflates into this view, so the lookups below find its children.
        RelativeLayout.inflate(getContext(), R.layout.sample_m_p_ran_zhi_intro_view, this);
        web = findViewById(R.id.web_intro_view);
        progressBar = findViewById(R.id.pb_web);
        bgRl = findViewById(R.id.mp_earn_bg);
        ivClose = findViewById(R.id.iv_close);
        // The close icon goes through the static dissmissDialog, so it closes whichever popup is
        // currently stored in ppw.
        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view)
            {
                dissmissDialog();
            }
        });

        WebSettings webSettings = web.getSettings();

        webSettings.setJavaScriptEnabled(true);

        webSettings.setDefaultTextEncodingName("utf-8");//设置编码

        webSettings.setUseWideViewPort(true);//设置此属性，可任意比例缩放。大视图模式

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//支持内容重新布局

        webSettings.setLoadWithOverviewMode(true);

        webSettings.setSupportZoom(false);

        webSettings.setDomStorageEnabled(true);

        web.setWebChromeClient(new WebChromeClient());
        web.loadUrl("https://www.photoapp.example/mp/ranzhi.html");
        Tools.showCustomProgressBarColor(getContext(), progressBar);
        Animation animation = new Animation()
        {
        };
        progressBar.startAnimation(animation);

        web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // INVISIBLE hides the bar but keeps its space in the layout; nothing here shows it
                // again for later loads.
                progressBar.setVisibility(View.INVISIBLE);
            }
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                view.getSettings().setMixedContentMode(0);
                // Cancelling stops the load of the page that raised the certificate error instead
                // of proceeding with it.
                handler.cancel();
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }

            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
                return super.shouldInterceptRequest(webView, webResourceRequest);
            }

        });

    }

    /**
     * The context is used only to construct the view; the popup is anchored to MPApplication's top
     * activity. If there is none, nothing is shown, but ppw stays assigned until dissmissDialog
     * clears it.
     */
    public static void showRanZhiIntro(Context context)
    {
        MPRanZhiIntroView introView = new MPRanZhiIntroView(context);
        // The background click is wired here, not in init, so instances created from layout XML
        // close only through the icon.
        introView.bgRl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dissmissDialog();
            }
        });
        ppw = new PopupWindow(introView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ppw.setFocusable(true);
        ppw.setOutsideTouchable(true);
        Activity activity = MPApplication.getInstance().getAppTopActivity();
        if (activity != null) {
            ppw.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER,0,0);
        }
    }

    /**
     * The null check makes repeated calls harmless, and clearing ppw drops the static reference to
     * the view and its WebView.
     */
    public static void dissmissDialog()
    {
        if(ppw != null)
        {
            ppw.dismiss();
            ppw = null;
        }
    }
}
