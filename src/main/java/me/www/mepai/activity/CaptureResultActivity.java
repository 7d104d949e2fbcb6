/*
 * Activity screen whose onCreate, lifecycle, key, click, activity-result and network-success
 * callbacks each go to OmasStub under a distinct index. It holds a weblogin_key string and an
 * isLogin flag alongside views that xUtils injects by id. A single onClick handler serves three
 * view ids, and scan and reloadLoginBtn go through the same dispatch. The nested classes $1 and $2
 * supply Gson type tokens for ClientReq replies.
 */
package me.www.mepai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.omes.scorpion.OmasStub;
import com.yanzhenjie.nohttp.rest.Response;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;

// Method bodies are dispatched through the OmasStub runtime by index.
public class CaptureResultActivity extends BaseActivity  {
	private static final String TAG = "CaptureResultActivity";
	@ViewInject(R.id.title_name)
	TextView title;
	@ViewInject(R.id.web_login_tip_tv)
	TextView webLoginTipTV;

	@ViewInject(R.id.btn_weblogin_ok)
	TextView webLoginOKTV;

	/**
	 * Key string with no initializer, so it is null until it is assigned.
	 */
	private String weblogin_key;

	/**
	 * Starts as true, so any check made before it is changed sees the logged-in case.
	 */
	private boolean isLogin = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		OmasStub.omasVoid(1336, new Object[]{this, savedInstanceState});
	}

	/**
	 * Private helper with no arguments beyond the activity itself, sent to index 1332.
	 */
	private void reloadLoginBtn() {
		OmasStub.omasVoid(1332, new Object[]{this});
	}
	
	/**
	 * One handler bound to the title_back, btn_login and btn_weblogin_ok ids; the clicked view is
	 * passed on so the receiver can tell the three apart by id.
	 */
	@OnClick({R.id.title_back,R.id.btn_login,R.id.btn_weblogin_ok})
	public void onClick(View v){
		OmasStub.omasVoid(1335, new Object[]{this, v});
	}

	/**
	 * Public method, so code outside this class can also call it; it takes no input and is sent to
	 * index 1342.
	 */
	public void scan(){
		OmasStub.omasVoid(1342, new Object[]{this});
	}

	/**
	 * The request code and result code are boxed as Integer, and the data Intent may be null when
	 * the started activity returns none.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		OmasStub.omasVoid(1333, new Object[]{this, requestCode, resultCode, data});
	}

	@Override
	public void onBackPressed() {
		OmasStub.omasVoid(1334, new Object[]{this});
	}

	@Override
	public void onSucceed(int what, Response response) {
		OmasStub.omasVoid(1341, new Object[]{this, what, response});
	}

	@Override
	protected void onResume() {
		OmasStub.omasVoid(1340, new Object[]{this});
	}

	@Override
	protected void onPause() {
		OmasStub.omasVoid(1339, new Object[]{this});
	}

	@Override
	protected void onDestroy() {
		OmasStub.omasVoid(1337, new Object[]{this});
	}

	/**
	 * Whether Android treats the key as consumed depends only on the boolean that
	 * OmasStub.omasBoolean returns.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return OmasStub.omasBoolean(1338, new Object[]{this, keyCode, event});
	}

	
}
