/*
 * Activity screen with phone, old password and code inputs, a password-eye checkbox, and two
 * icons. Every lifecycle, key, click and network callback goes to OmasStub under a distinct index,
 * with the activity passed first. Views are injected by xUtils from layout ids, and the back, code
 * and submit handlers are bound with @OnClick. The nested classes $1 to $4 supply a text watcher,
 * a checked-change listener and Gson type tokens for ClientReq replies.
 */
package me.www.mepai.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.omes.scorpion.OmasStub;
import com.yanzhenjie.nohttp.rest.Response;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;

// Method bodies are dispatched through the OmasStub runtime by index.
public class ChangePwdActivity1 extends BaseActivity{
	@ViewInject(R.id.title_name)
	TextView title;
	@ViewInject(R.id.pwd_1_phone)
	EditText phone;
	@ViewInject(R.id.pwd_1_pwd_old)
	EditText old;
	@ViewInject(R.id.icon_chang_pwd1_email)
	ImageView iconEmail;
	/**
	 * Despite the name, the view for icon_chang_pwd1_phone is injected as a TextView, while the
	 * email icon is an ImageView.
	 */
	@ViewInject(R.id.icon_chang_pwd1_phone)
	TextView iconPhone;
	@ViewInject(R.id.pwd_1_submit)
	TextView mPwdSubmitTV;
	/**
	 * Checkbox for the btn_register_eye_check id; no listener is attached in the shown methods.
	 */
	@ViewInject(R.id.btn_register_eye_check)
	CheckBox cbPwd;
	/**
	 * Defaults to false.
	 */
	boolean isEmail;

	@ViewInject(R.id.pwd_1_code_et)
	EditText codeEt;
	@ViewInject(R.id.pwd_1_code_tv)
	TextView codeTv;
	/**
	 * No initializer, so it is null until it is assigned.
	 */
	String mobile;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		OmasStub.omasVoid(1457, new Object[]{this, savedInstanceState});
	}

	private void initView() {
		OmasStub.omasVoid(1453, new Object[]{this});
	}

	@OnClick(R.id.title_back)
	public void back(View view) {
		OmasStub.omasVoid(1454, new Object[]{this, view});
	}

	/**
	 * Click handler for the pwd_1_code_tv view, which is the same view that is injected into
	 * codeTv.
	 */
	@OnClick(R.id.pwd_1_code_tv)
	public void getCodeTv(View view) {
		OmasStub.omasVoid(1455, new Object[]{this, view});
	}

	@Override
	public void onBackPressed() {
		OmasStub.omasVoid(1456, new Object[]{this});
	}

	/**
	 * Click handler for pwd_1_submit, the same view that is injected into mPwdSubmitTV.
	 */
	@OnClick(R.id.pwd_1_submit)
	public void submit(View view) {
		OmasStub.omasVoid(1462, new Object[]{this, view});
	}

	@Override
	protected void onResume() {
		OmasStub.omasVoid(1460, new Object[]{this});
	}

	@Override
	protected void onPause() {
		OmasStub.omasVoid(1459, new Object[]{this});
	}

	/**
	 * Success callback for a NoHttp request; the int what is boxed as Integer and passed with the
	 * Response to index 1461.
	 */
	@Override
	public void onSucceed(int what, Response response) {
		OmasStub.omasVoid(1461, new Object[]{this, what, response});
	}

	/**
	 * The consumed-or-not result comes straight from OmasStub.omasBoolean.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return OmasStub.omasBoolean(1458, new Object[]{this, keyCode, event});
	}

}
