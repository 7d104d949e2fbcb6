/*
 * Login screen activity whose fields and handlers are tied to layout ids through xUtils
 * @ViewInject and @OnClick annotations. It is also the MPOtherLoginView callback and its own
 * View.OnClickListener. Every method body, whether lifecycle, click, auth or network callback,
 * only passes the receiver and its arguments as an Object array to an OmasStub entry point with a
 * fixed integer selector, returning that call's result where a value is needed. The static access$
 * methods let the numbered inner classes reach activity state through the same entry points.
 * Shared state is the injected views, the loading dialog, the UMShareAPI handle and the
 * third-party login strings.
 */
package me.www.mepai.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.omes.scorpion.OmasStub;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.Map;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;
import me.www.mepai.view.MPOtherLoginView;

public class LoginActivity extends BaseActivity implements MPOtherLoginView.MPOtherLoginInterface, View.OnClickListener {

    /**
     * TAG
     */
    public static final String TAG = "LoginActivity";

    @ViewInject(R.id.tv_other_login_submit)
    TextView mLoginSubmitTV;
    @ViewInject(R.id.one_key_login_tv)
    TextView oneKeyLoginTv;
    @ViewInject(R.id.title_name)
    TextView title;
    @ViewInject(R.id.title_right_tv)
    TextView passBtn;
    @ViewInject(R.id.title_back)
    LinearLayout backBtn;
    @ViewInject(R.id.et_login_username)
    EditText etLoginUserName;
    @ViewInject(R.id.et_login_password)
    EditText etLoginPassword;
    @ViewInject(R.id.pwd_1_code_tv)
    TextView tvYanzhengma;
    @ViewInject(R.id.other_login_view)
    MPOtherLoginView otherLoginView;

    private boolean isLater = false;
    /**
     * Null until a dialog is created; the inner classes reach it through access$000.
     */
    private ProgressDialog loadingDialog;
    /**
     * Package-private and null until assigned.
     */
    UMShareAPI umShareAPI;
    /**
     * Third-party login strings; all four start null, so any reader must handle the case where
     * none has been set.
     */
    private String accessToken, unionid, platform, platformId;

    // Accessors called by the inner classes; looked up by name
    static ProgressDialog access$000(LoginActivity activity) {
        // Returns whatever OmasStub.omasObject gives for this activity, cast to ProgressDialog; a
        // result of any other type throws ClassCastException at this cast.
        return (ProgressDialog) OmasStub.omasObject(3246, new Object[]{activity});
    }

    static String access$100(LoginActivity activity) {
        return (String) OmasStub.omasObject(3247, new Object[]{activity});
    }

    /**
     * Takes the activity and a new value and returns the String that OmasStub.omasObject yields;
     * the cast throws ClassCastException if that result is not a String. The 202, 302 and 402
     * methods follow the same shape.
     */
    static String access$102(LoginActivity activity, String value) {
        return (String) OmasStub.omasObject(3248, new Object[]{activity, value});
    }

    static String access$200(LoginActivity activity) {
        return (String) OmasStub.omasObject(3249, new Object[]{activity});
    }

    static String access$202(LoginActivity activity, String value) {
        return (String) OmasStub.omasObject(3250, new Object[]{activity, value});
    }

    static String access$300(LoginActivity activity) {
        return (String) OmasStub.omasObject(3251, new Object[]{activity});
    }

    static String access$302(LoginActivity activity, String value) {
        return (String) OmasStub.omasObject(3252, new Object[]{activity, value});
    }

    static String access$400(LoginActivity activity) {
        return (String) OmasStub.omasObject(3253, new Object[]{activity});
    }

    static String access$402(LoginActivity activity, String value) {
        return (String) OmasStub.omasObject(3254, new Object[]{activity, value});
    }

    /**
     * The only accessor here with no result; it passes just the activity.
     */
    static void access$500(LoginActivity activity) {
        OmasStub.omasVoid(3255, new Object[]{activity});
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The Bundle goes through unchanged and is null on a first launch, so whatever reads it
        // must allow null.
        OmasStub.omasVoid(3270, new Object[]{this, savedInstanceState});
    }

    @Override
    protected void full(boolean enable) {
        // Overrides the BaseActivity hook; the flag is passed as the second array element.
        OmasStub.omasVoid(3262, new Object[]{this, enable});
    }

    /**
     * Takes no arguments, so the array carries only the activity.
     */
    private void initView() {
        OmasStub.omasVoid(3256, new Object[]{this});
    }

    private void showLoadingProgress() {
        OmasStub.omasVoid(3260, new Object[]{this});
    }

    /**
     * Each of the three platform login helpers passes only the activity, with a separate selector
     * per helper.
     */
    private void loginWithWeChat() {
        OmasStub.omasVoid(3258, new Object[]{this});
    }

    private void loginWithQQ() {
        OmasStub.omasVoid(3257, new Object[]{this});
    }

    private void loginWithWeiBo() {
        OmasStub.omasVoid(3259, new Object[]{this});
    }

    @Override
    public void mpOtherLoginWechatLogin(MPOtherLoginView otherView) {
        // Callbacks from MPOtherLoginView; the view that fired is passed on as the second array
        // element.
        OmasStub.omasVoid(3265, new Object[]{this, otherView});
    }

    @Override
    public void mpOtherLoginQQLogin(MPOtherLoginView otherView) {
        OmasStub.omasVoid(3264, new Object[]{this, otherView});
    }

    @Override
    public void mpOtherLoginWeiboLogin(MPOtherLoginView otherView) {
        OmasStub.omasVoid(3266, new Object[]{this, otherView});
    }

    @Override
    protected void onDestroy() {
        OmasStub.omasVoid(3271, new Object[]{this});
    }




    /**
     * Anonymous listener created along with the activity; inside its methods this is the listener,
     * not LoginActivity, so each OmasStub call gets the listener as its first element.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            OmasStub.omasVoid(2101, new Object[]{this, share_media});
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int i, Map<String, String> map) {
            // The platform, the int code and the whole string map returned by the auth SDK are
            // passed on together, in that order.
            OmasStub.omasVoid(2099, new Object[]{this, platform, i, map});
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            // The Throwable goes along with the platform and code.
            OmasStub.omasVoid(2100, new Object[]{this, share_media, i, throwable});
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            // The cancel case carries no data beyond the platform and the int code.
            OmasStub.omasVoid(2098, new Object[]{this, share_media, i});
        }
    };

    @OnClick(R.id.title_back)
    public void back(View v) {
        // Bound to the title_back view by the xUtils annotation.
        OmasStub.omasVoid(3261, new Object[]{this, v});
    }

    @Override
    public void onBackPressed() {
        // Overrides the default without calling super here, so the activity finishes only if the
        // OmasStub call makes it do so.
        OmasStub.omasVoid(3268, new Object[]{this});
    }

    @Override
    @OnClick({2131298400, 2131297428})
    public void onClick(View v) {
        // Serves both as the View.OnClickListener method and as the xUtils target for the two
        // listed ids; the clicked view goes through unchanged.
        OmasStub.omasVoid(3269, new Object[]{this, v});
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Android treats a true result as the key being consumed, which stops the default handling
        // such as back navigation.
        return OmasStub.omasBoolean(3273, new Object[]{this, keyCode, event});
    }

    @OnClick({R.id.pwd_1_code_tv})
    public void getCodeTv(View v) {
        // Bound to the pwd_1_code_tv view.
        OmasStub.omasVoid(3263, new Object[]{this, v});
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards both codes and the Intent, which can be null when the finished activity
        // returned no data.
        OmasStub.omasVoid(3267, new Object[]{this, requestCode, resultCode, data});
    }

    @Override
    public void onSucceed(int what, Response response) {
        // The what value is the code given when the request was queued, so it tells which request
        // this response belongs to.
        OmasStub.omasVoid(3277, new Object[]{this, what, response});
    }

    @Override
    public void onFailed(int what, Response response) {
        // Same what matching as onSucceed, for failed requests.
        OmasStub.omasVoid(3272, new Object[]{this, what, response});
    }

    @Override
    protected void onResume() {
        // Lifecycle overrides; each passes only the activity.
        OmasStub.omasVoid(3275, new Object[]{this});
    }

    @Override
    protected void onPause() {
        OmasStub.omasVoid(3274, new Object[]{this});
    }

    @Override
    protected void onStop() {
        OmasStub.omasVoid(3276, new Object[]{this});
    }

}
