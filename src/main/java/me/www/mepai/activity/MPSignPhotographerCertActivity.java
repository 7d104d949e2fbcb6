/*
 * Certificate screen in which a WebView shows the page, a bottom layout holds share buttons and a
 * back image closes the screen. None of the lifecycle, key, click, cookie or share methods holds
 * logic of its own: each forwards the activity and its arguments to OmasStub under a fixed integer
 * key, casting any result. The static helpers at the end give the listener classes a way back in
 * through OmasStub. The last selected view, progress dialog, login flags and share bitmap sit in
 * private fields that the shown Java never touches directly.
 */
package me.www.mepai.activity;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.omes.scorpion.OmasStub;
import com.umeng.socialize.bean.SHARE_MEDIA;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;
import me.www.mepai.entity.User;

/**
 * 签约摄影师证书
 */
public class MPSignPhotographerCertActivity extends BaseActivity {
    private static final String TAG = MPSignPhotographerCertActivity.class.getSimpleName();
    /**
     * Bound by xUtils to the view with id wv_content, so it stays null until injection runs.
     */
    @ViewInject(R.id.wv_content)
    WebView webView;
    @ViewInject(R.id.mp_cert_back)
    ImageView ivBack;
    @ViewInject(R.id.share_bottom_ll)
    LinearLayout shareLL;
    private View lastSelectView;
    private ProgressDialog mProgressDialog;
    public static final String IS_APP_LOGIN = "is_app_login";
    public static final String TITLE_NAME = "title_name";
    public static final String URL_NAME = "url_name";
    private boolean isAppLogin, isGoHome;
    private Bitmap shareImage;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The primitive keyCode is boxed so it fits the Object array; a true result tells Android
        // the key was consumed.
        return OmasStub.omasBoolean(3489, new Object[]{this, new Integer(keyCode), event});
    }

    private String getDomain(String url) {
        return (String) OmasStub.omasObject(3481, new Object[]{this, url});
    }

    /**
     * 同步 cookie 信息
     */
    private boolean syncCookie(String webPageUrl,User user) {
        return OmasStub.omasBoolean(3485, new Object[]{this, webPageUrl, user});
    }

    /**
     * 清空 cookie 信息
     */
    private void removeCookie() {
        OmasStub.omasVoid(3483, new Object[]{this});
    }

    @Override
    public void onBackPressed() {
        OmasStub.omasVoid(3486, new Object[]{this});
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        OmasStub.omasVoid(3487, new Object[]{this, savedInstanceState});
    }

    private void getImageBase64() {
        OmasStub.omasVoid(3482, new Object[]{this});
    }

    @Override
    protected void onPause() {
        OmasStub.omasVoid(3490, new Object[]{this});
    }

    @Override
    protected void onDestroy() {
        OmasStub.omasVoid(3488, new Object[]{this});
    }

    /**
     * xUtils routes clicks from all seven listed ids into this one method, which passes the view
     * so OmasStub can tell them apart.
     */
    @OnClick({R.id.rl_share_qq, R.id.rl_share_wx, R.id.rl_share_wb,R.id.rl_share_qzone, R.id.rl_share_wx_friend,R.id.iv_share,R.id.mp_cert_back})
    public void onclick(View view) {
        OmasStub.omasVoid(3491, new Object[]{this, view});
    }

    /**
     * 分享到指定平台
     */
    private void shareWithMedia(SHARE_MEDIA share_media) {
        OmasStub.omasVoid(3484, new Object[]{this, share_media});
    }

    static boolean access$000(MPSignPhotographerCertActivity activity) {
        return OmasStub.omasBoolean(3475, new Object[]{activity});
    }

    static ProgressDialog access$100(MPSignPhotographerCertActivity activity) {
        return (ProgressDialog) OmasStub.omasObject(3476, new Object[]{activity});
    }

    static String access$200() {
        return (String) OmasStub.omasObject(3477, new Object[0]);
    }

    /**
     * Takes the activity and a Bitmap and returns a Bitmap, all through OmasStub; nothing here
     * writes the shareImage field directly.
     */
    static Bitmap access$302(MPSignPhotographerCertActivity activity, Bitmap bitmap) {
        return (Bitmap) OmasStub.omasObject(3478, new Object[]{activity, bitmap});
    }

    static View access$400(MPSignPhotographerCertActivity activity) {
        return (View) OmasStub.omasObject(3479, new Object[]{activity});
    }

    static View access$402(MPSignPhotographerCertActivity activity, View view) {
        return (View) OmasStub.omasObject(3480, new Object[]{activity, view});
    }
}
