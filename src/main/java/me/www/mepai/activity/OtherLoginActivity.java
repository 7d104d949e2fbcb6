/*
 * Login screen with user name and password fields, a verification-code trigger, a submit button,
 * an MPOtherLoginView and a progress dialog. Each method, from lifecycle steps and clicks to
 * activity results, key presses and network success or failure, forwards itself and its arguments
 * to OmasStub under a fixed id. The helper classes in this package (two text watchers, a dialog
 * listener, two verify click callbacks and two Gson tokens) each keep a reference to this
 * activity, so their own forwarded calls can reach its views and state.
 */
package me.www.mepai.activity;

import android.annotation.SuppressLint;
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
import com.yanzhenjie.nohttp.rest.Response;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;
import me.www.mepai.view.MPOtherLoginView;

public class OtherLoginActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Log tag whose text is LoginActivity, not this class's name, so log filters must match that
     * string.
     */
    public final static String TAG = "LoginActivity";
    @ViewInject(R.id.title_back)
    LinearLayout backBtn;
    @ViewInject(R.id.title_name)
    TextView title;
    @ViewInject(R.id.pwd_1_code_tv)
    TextView tvYanzhengma;
    @ViewInject(R.id.title_right_tv)
    TextView passBtn;

    @ViewInject(R.id.tv_other_login_submit)
    TextView mLoginSubmitTV;

    @ViewInject(R.id.et_login_password)
    EditText etLoginPassword;

    @ViewInject(R.id.et_login_username)
    EditText etLoginUserName;


    /**
     * Progress dialog with no initializer; it stays null until assigned.
     */
    private ProgressDialog loadingDialog;

    @ViewInject(R.id.other_login_view)
    MPOtherLoginView otherLoginView;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        OmasStub.omasVoid(3657, new Object[]{this, savedInstanceState});
    }

    private void initView() {
        OmasStub.omasVoid(3650, new Object[]{this});
    }

    @Override
    protected void onPause() {
        OmasStub.omasVoid(3662, new Object[]{this});
    }

    @Override
    protected void onResume() {
        OmasStub.omasVoid(3663, new Object[]{this});
    }

    @Override
    protected void onStop() {
        OmasStub.omasVoid(3664, new Object[]{this});
    }

    @Override
    protected void onDestroy() {
        OmasStub.omasVoid(3658, new Object[]{this});
    }

    /**
     * The annotation suppresses Android lint's ResourceAsColor check for this method.
     */
    @SuppressLint("ResourceAsColor")
    private void customJiGuangUI() {
        OmasStub.omasVoid(3649, new Object[]{this});
    }

    @OnClick(R.id.title_back)
    public void back(View view) {
        OmasStub.omasVoid(3651, new Object[]{this, view});
    }

    /**
     * Returns the int OmasStub computes from the dp value; being public, it can be called from
     * other classes.
     */
    public int dp2px(float dpValue) {
        return OmasStub.omasInt(3652, new Object[]{this, dpValue});
    }

    @OnClick(R.id.pwd_1_code_tv)
    public void getCodeTv(View v) {
        OmasStub.omasVoid(3653, new Object[]{this, v});
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        OmasStub.omasVoid(3654, new Object[]{this, requestCode, resultCode, data});
    }

    @Override
    public void onBackPressed() {
        OmasStub.omasVoid(3655, new Object[]{this});
    }

    @OnClick(R.id.tv_other_login_submit)
    @Override
    public void onClick(View v) {
        OmasStub.omasVoid(3656, new Object[]{this, v});
    }


    @Override
    public void onDetachedFromWindow() {
        OmasStub.omasVoid(3659, new Object[]{this});
    }

    @Override
    public void onSucceed(int what, Response response) {
        OmasStub.omasVoid(3665, new Object[]{this, what, response});
    }

    @Override
    public void onFailed(int what, Response response) {
        OmasStub.omasVoid(3660, new Object[]{this, what, response});
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A true result from OmasStub tells Android the key event was consumed.
        return OmasStub.omasBoolean(3661, new Object[]{this, keyCode, event});
    }
}
