/*
 * Activity screen whose lifecycle callbacks, key handling, click handlers and network success
 * callback each go to OmasStub under a distinct index, with the activity first and then the
 * callback's arguments. Views are tied to layout ids with xUtils @ViewInject, and the back, code
 * and submit handlers are bound with @OnClick. The nested classes $1 to $6 supply two text
 * watchers, a click listener and Gson type tokens for ClientReq replies.
 */
package me.www.mepai.activity;

import android.app.ProgressDialog;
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

// Method bodies are dispatched through the OmasStub runtime by index.
public class BoundMobileActivity extends BaseActivity{
	private static final String TAG = "BoundMobileActivity";
	boolean isEmail;
	/**
	 * These four strings start as empty strings rather than null, so reading them before they are
	 * assigned gives an empty string and no NullPointerException.
	 */
	private String access_token = "", platform = "", platform_id = "", unionid = "";
	/**
	 * Progress dialog field with no initializer, so it stays null until it is assigned.
	 */
	private ProgressDialog loadingDialog;

	@ViewInject(R.id.title_name)
	TextView title;

	@ViewInject(R.id.et_login_username)
	EditText etLoginUserName;

	@ViewInject(R.id.et_login_password)
	EditText etLoginPassword;

	@ViewInject(R.id.btn_login_bottom_content)
	LinearLayout mAgreementTV;

	@ViewInject(R.id.tv_other_login_submit)
	TextView mLoginSubmitTV;
	@ViewInject(R.id.title_back)
	LinearLayout backBtn;
	@ViewInject(R.id.title_right_tv)
	TextView passBtn;

	@ViewInject(R.id.tv_xieyi)
	TextView tvXieyi;
	@ViewInject(R.id.pwd_1_code_tv)
	TextView tvYanzhengma;
	/**
	 * Lifecycle entry point that sends the saved-state Bundle, which is null on a fresh start, to
	 * index 9.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		OmasStub.omasVoid(9, new Object[]{this, savedInstanceState});
	}

	private void initView() {
		OmasStub.omasVoid(5, new Object[]{this});
	}

	@OnClick(R.id.title_back)
	public void back(View view) {
		OmasStub.omasVoid(6, new Object[]{this, view});
	}
	/**
	 * Click handler for the pwd_1_code_tv view, which is the same view that is injected into
	 * tvYanzhengma.
	 */
	@OnClick(R.id.pwd_1_code_tv)
	public void getCodeTv(View view){
		OmasStub.omasVoid(7, new Object[]{this, view});
	}

	@Override
	public void onBackPressed() {
		OmasStub.omasVoid(8, new Object[]{this});
	}

	/**
	 * The key code is boxed as Integer, and the return value, which tells Android whether the key
	 * was consumed, comes straight from OmasStub.omasBoolean.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return OmasStub.omasBoolean(10, new Object[]{this, keyCode, event});
	}

	@OnClick(R.id.tv_other_login_submit)
	public void submit(View view) {
		OmasStub.omasVoid(13, new Object[]{this, view});
	}

	@Override
	protected void onStop() {
		OmasStub.omasVoid(11, new Object[]{this});
	}

	/**
	 * Success callback for a NoHttp request; the int what and the Response are passed on
	 * unchanged, with what boxed as Integer.
	 */
	@Override
	public void onSucceed(int what, Response response) {
		OmasStub.omasVoid(12, new Object[]{this, what, response});
	}

}
