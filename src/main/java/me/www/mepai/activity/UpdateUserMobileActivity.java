/*
 * Activity whose lifecycle, key, click and network-result methods each forward the activity and
 * their arguments, in an Object array with a fixed integer, to OmasStub. Only onKeyDown hands a
 * value back, the stub's boolean. xUtils fills the @ViewInject fields from layout ids and binds
 * back, getCodeTv and submit to their views through @OnClick once its injector has run on this
 * activity. The two public string constants are bundle keys for code that opens this screen.
 */
package me.www.mepai.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.omes.scorpion.OmasStub;
import com.yanzhenjie.nohttp.rest.Response;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;

/**
 * 描述：修改用户的手机号码
 */
public class UpdateUserMobileActivity extends BaseActivity {

    private static final String TAG = "UpdateUserMobileActivity";

    @ViewInject(R.id.title_back)
    LinearLayout backBtn;
    @ViewInject(R.id.title_name)
    TextView title;
    @ViewInject(R.id.title_right_tv)
    TextView passBtn;
    @ViewInject(R.id.old_account_bound_zh)
    EditText account;
    @ViewInject(R.id.old_account_bound_yzm)
    EditText yzm;
    @ViewInject(R.id.old_account_bound_code)
    TextView pushYzm;
    @ViewInject(R.id.old_account_bound_submit)
    TextView boundBtn;
    @ViewInject(R.id.bind_mobile_notice)
    TextView bindMobileNotice;
    /**
     * Package-private flag with no initializer, so it reads false until something assigns it.
     */
    boolean isEmail;
    private ProgressDialog loadingDialog;
    /**
     * A compile-time String constant, so classes that use it copy the literal into their own code
     * and need rebuilding if it changes.
     */
    public static final String BUNDLE_UPDATE_USER_MOBILE_TITLE_KEY = "title";
    //是否显示提示的参数键
    public static final String BUNDLE_UPDATE_USER_MOBILE_SHOW_NOTICE_KEY = "showNotice";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        OmasStub.omasVoid(2605, new Object[]{this, savedInstanceState});
    }

    private void initView() {
        OmasStub.omasVoid(2600, new Object[]{this});
    }

    @OnClick(R.id.title_back)
    public void back(View v) {
        OmasStub.omasVoid(2602, new Object[]{this, v});
    }

    @OnClick(R.id.old_account_bound_code)
    public void getCodeTv(View v) {
        OmasStub.omasVoid(2603, new Object[]{this, v});
    }

    @OnClick(R.id.old_account_bound_submit)
    public void submit(View v) {
        OmasStub.omasVoid(2609, new Object[]{this, v});
    }

    @Override
    public void onSucceed(int what, Response response) {
        OmasStub.omasVoid(2608, new Object[]{this, what, response});
    }

    @Override
    protected void onStop() {
        OmasStub.omasVoid(2607, new Object[]{this});
    }

    @Override
    public void onBackPressed() {
        OmasStub.omasVoid(2604, new Object[]{this});
    }

    /**
     * Static, so the array carries only the given Context and title, with no activity instance in
     * it.
     */
    public static void startUpdateMobileActivity(Context context, String title) {
        OmasStub.omasVoid(2601, new Object[]{context, title});
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns the stub's boolean unchanged; Android treats true as the key event being
        // consumed, which skips default handling such as back.
        return OmasStub.omasBoolean(2606, new Object[]{this, keyCode, event});
    }
}
