/*
 * Activity whose lifecycle, click, text-watching, editor-action, key and network callbacks, and
 * every helper, pass the instance (or, for static methods, only the arguments) to OmasStub with a
 * fixed numeric id, so the work of each step happens in those calls. It holds views filled by
 * xUtils @ViewInject, a progress dialog, and username, file path and share URL strings for those
 * calls to share. Static access$ methods give the nested listener classes a way to read and change
 * that state. Apart from those calls, the Java here builds only TAG and a username pattern of 4 to
 * 15 ASCII letters or digits that is not all digits.
 */
package me.www.mepai.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.joooonho.SelectableRoundedImageView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.omes.scorpion.OmasStub;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.regex.Pattern;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;

/**
 * the class for domain reg activity
 */
public class RegDomainActivity extends BaseActivity implements View.OnClickListener, TextWatcher, TextView.OnEditorActionListener {
	
	/**
	 * Public int constant; 0x431A is 17178 in decimal.
	 */
	public static final int REG_DOMAIN_CODE = 0x431A;
	public static final String REG_DOMAIN_REQ = "reg_domain_req";
	public static final String REG_DOMAIN_SHARE_URL = "reg_domain_req_share_url";
	
	/**
	 * Simple class name, so it stays correct if the class is renamed.
	 */
	private static final String TAG = RegDomainActivity.class.getSimpleName();
	private String currentUsername;
	@ViewInject(R.id.space_img)
	SelectableRoundedImageView avatarImageView;
	@ViewInject(R.id.level_img)
	SelectableRoundedImageView levelImageView;
	@ViewInject(R.id.et_domain_reg_input)
	EditText etDomainInput;
	@ViewInject(R.id.tv_domain_reg)
	TextView tvDomainRegButton;
	@ViewInject(R.id.iv_domain_title)
	ImageView ivDomainTitle;
	@ViewInject(R.id.tv_domain_nickname)
	TextView tvNickname;
	
	@ViewInject(R.id.rl_domain_reg_panel)
	RelativeLayout rlDomainRegPanel;
	@ViewInject(R.id.rl_domain_show_panel)
	RelativeLayout rlDomainPanel;
	@ViewInject(R.id.rl_domain_share_panel)
	RelativeLayout rlDomainSuccessPanel;
	@ViewInject(R.id.tv_domain_share_content)
	TextView tvSuccessDomain;
	@ViewInject(R.id.iv_domain_share_qr)
	ImageView ivDomainQr;
	
	private ProgressDialog mPDialog;
	
	//username reg
	private static int USERNAME_MIN_LENGTH = 4;
	/**
	 * Must stay declared above USERNAME_REGULAR, which reads both lengths by simple name during
	 * class initialization.
	 */
	private static int USERNAME_MAX_LENGTH = 15;
	/**
	 * Built once at class load. With 4 and 15 it becomes ^(?![0-9]+$)[0-9A-Za-z]{4,15}$: "abc12"
	 * matches, "1234" fails the all-digits lookahead, "abc" is too short and "ab_cd" has a
	 * character outside the class. Later changes to the length fields do not rebuild it.
	 */
	private static String USERNAME_REGULAR = "^(?![0-9]+$)[0-9A-Za-z]{" + USERNAME_MIN_LENGTH + "," + USERNAME_MAX_LENGTH + "}$";
	/**
	 * Public and not final, so other classes can read or reassign it. Because the regex is
	 * anchored at both ends, a match must cover the whole input.
	 */
	public static Pattern USERNAME_PATTERN = Pattern.compile(USERNAME_REGULAR);
	
	private String filePath;
	private String shareUrl;
	
	// accessors used by the inner classes
	static String access$000(RegDomainActivity activity) {
		// The object OmasStub returns for id 1467 is cast to String, so any other type throws
		// ClassCastException here.
		return (String) OmasStub.omasObject(1467, new Object[] { activity });
	}
	
	/**
	 * Sends both the activity and the new string, and returns the String that id 1468 yields.
	 */
	static String access$002(RegDomainActivity activity, String value) {
		return (String) OmasStub.omasObject(1468, new Object[] { activity, value });
	}
	
	/**
	 * Passes the activity and a string under id 1469 and returns nothing.
	 */
	static void access$100(RegDomainActivity activity, String value) {
		OmasStub.omasVoid(1469, new Object[] { activity, value });
	}
	
	static void access$200(RegDomainActivity activity) {
		OmasStub.omasVoid(1470, new Object[] { activity });
	}
	
	static String access$300(RegDomainActivity activity) {
		return (String) OmasStub.omasObject(1471, new Object[] { activity });
	}
	
	private void applyUsernameReg(String domain) {
		OmasStub.omasVoid(1472, new Object[] { this, domain });
	}
	
	/**
	 * The flag is boxed to Boolean because OmasStub takes only an Object array.
	 */
	private void changeDomainPanelStatus(boolean applyOrReg) {
		OmasStub.omasVoid(1473, new Object[] { this, Boolean.valueOf(applyOrReg) });
	}
	
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		OmasStub.omasVoid(1488, new Object[] { this, savedInstanceState });
	}
	
	private void createDomainShareImage() {
		OmasStub.omasVoid(1474, new Object[] { this });
	}
	
	/**
	 * Both domain builders pass the username and cast the result to String: this one uses id 1475
	 * and the https variant uses 1476.
	 */
	private String currentShareDomain(String username) {
		return (String) OmasStub.omasObject(1475, new Object[] { this, username });
	}
	
	private String currentShareHttpsDomain(String username) {
		return (String) OmasStub.omasObject(1476, new Object[] { this, username });
	}
	
	private void initListener() {
		OmasStub.omasVoid(1477, new Object[] { this });
	}
	
	private void initView() {
		OmasStub.omasVoid(1478, new Object[] { this });
	}
	
	/**
	 * Static, so the array holds only the content. The boolean comes straight from omasBoolean;
	 * this method does not use USERNAME_PATTERN itself.
	 */
	public static boolean isValidForUsername(String content) {
		return OmasStub.omasBoolean(1479, new Object[] { content });
	}
	
	/**
	 * @param isShow 要显示还是关闭
	 * @param cancelable 是否可拦截
	 */
	private void showOrHideProgressDialog(boolean isShow, boolean cancelable) {
		// Both flags are boxed in parameter order, isShow first and cancelable second.
		OmasStub.omasVoid(1480, new Object[] { this, Boolean.valueOf(isShow), Boolean.valueOf(cancelable) });
	}
	
	private void showShareDialog() {
		OmasStub.omasVoid(1481, new Object[] { this });
	}
	
	/**
	 * Two static overloads with different parameters: this one sends a user id (id 1482), the next
	 * sends a domain and a request code (id 1483). Neither array holds an activity.
	 */
	public static void startRegDomainActivityForResult(Context mContext, int userId) {
		OmasStub.omasVoid(1482, new Object[] { mContext, Integer.valueOf(userId) });
	}
	
	public static void startRegDomainActivityForResult(Context mContext, String domain, int requestCode) {
		OmasStub.omasVoid(1483, new Object[] { mContext, domain, Integer.valueOf(requestCode) });
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		OmasStub.omasVoid(1484, new Object[] { this, s });
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		OmasStub.omasVoid(1485, new Object[] { this, s, Integer.valueOf(start), Integer.valueOf(count), Integer.valueOf(after) });
	}
	
	@Override
	public void onBackPressed() {
		OmasStub.omasVoid(1486, new Object[] { this });
	}
	
	@Override
	@OnClick({R.id.tv_domain_reg, R.id.tv_domain_reg_Btn, R.id.space_img})
	public void onClick(View v) {
		OmasStub.omasVoid(1487, new Object[] { this, v });
	}
	
	@Override
	protected void onDestroy() {
		OmasStub.omasVoid(1489, new Object[] { this });
	}
	
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Android reads a true return as the editor action being consumed. The value is whatever
		// omasBoolean returns.
		return OmasStub.omasBoolean(1490, new Object[] { this, v, Integer.valueOf(actionId), event });
	}
	
	@Override
	public void onFailed(int what, Response response) {
		OmasStub.omasVoid(1491, new Object[] { this, Integer.valueOf(what), response });
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return OmasStub.omasBoolean(1492, new Object[] { this, Integer.valueOf(keyCode), event });
	}
	
	@Override
	protected void onResume() {
		OmasStub.omasVoid(1493, new Object[] { this });
	}
	
	@Override
	protected void onStop() {
		OmasStub.omasVoid(1494, new Object[] { this });
	}
	
	@Override
	public void onSucceed(int what, Response response) {
		OmasStub.omasVoid(1495, new Object[] { this, Integer.valueOf(what), response });
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		OmasStub.omasVoid(1496, new Object[] { this, s, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(count) });
	}
	
	/**
	 * The parameter shadows the shareUrl field, so the value passed in, not the field, is what
	 * goes into the array.
	 */
	public void showRegDomainTipsDialog(String shareUrl) {
		OmasStub.omasVoid(1497, new Object[] { this, shareUrl });
	}
}
