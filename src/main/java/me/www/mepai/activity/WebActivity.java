/*
 * Declares the WebView screen's lifecycle, key, menu, JavaScript-bridge, activity-result and
 * launch entry points. Each of them packs its receiver and arguments into an Object array, passes
 * it with a fixed id to OmasStub and casts any result to the declared type. Primitive arguments
 * such as requestCode or isAppLogin are boxed to Integer or Boolean on the way. The static access$
 * methods give the nested client, chrome-client and menu-listener classes a route into the
 * activity through the same dispatcher.
 */
package me.www.mepai.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.omes.scorpion.OmasStub;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;
import me.www.mepai.entity.User;

/**
 * webview及加载页面
 */
public class WebActivity extends BaseActivity {
	private static final String TAG = "WebActivity";
	private static final int PHOTO_COMPILE = 0x12f;

	// 标题名称
	public static final String TITLE_NAME = "title_name";

	// 网址
	public static final String URL_NAME = "url_name";

	//是否是App 登录
	public static final String IS_APP_LOGIN = "is_app_login";

	@ViewInject(R.id.wv_content)
	WebView webView;
	@ViewInject(R.id.title_name)
	TextView tvTitle;
	private ProgressDialog mProgressDialog;
	private boolean isLowerCallBack = false;

	private String webUrl;

	private boolean isAppLogin;

	/**
	 * Declared as a raw ValueCallback, so it can hold a callback of any value type without a
	 * compile-time check.
	 */
	private ValueCallback webSelectImageCallBack;

	private boolean isGoHome;

	// 供 WebActivity$1 等外部类访问私有成员
	static ValueCallback access$002(WebActivity activity, ValueCallback callback) {
		// Sends the activity and the callback under id 472 and returns the dispatcher's object
		// cast to ValueCallback; a null result passes through the cast.
		return (ValueCallback) OmasStub.omasObject(472, new Object[]{activity, callback});
	}

	static boolean access$102(WebActivity activity, boolean value) {
		return OmasStub.omasBoolean(473, new Object[]{activity, value});
	}

	static void access$200(WebActivity activity) {
		OmasStub.omasVoid(474, new Object[]{activity});
	}

	static void access$300(WebActivity activity, String value) {
		OmasStub.omasVoid(475, new Object[]{activity, value});
	}

	static void access$400(WebActivity activity) {
		OmasStub.omasVoid(476, new Object[]{activity});
	}

	static ProgressDialog access$500(WebActivity activity) {
		return (ProgressDialog) OmasStub.omasObject(477, new Object[]{activity});
	}

	static String access$600(WebActivity activity) {
		return (String) OmasStub.omasObject(478, new Object[]{activity});
	}

	static String access$700() {
		// The only accessor without an activity argument, so it sends an empty array.
		return (String) OmasStub.omasObject(479, new Object[0]);
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		OmasStub.omasVoid(496, new Object[]{this, savedInstanceState});
	}

	private boolean syncCookie(String url,User user) {
		return OmasStub.omasBoolean(487, new Object[]{this, url, user});
	}

	private void reSetCookie(){
		OmasStub.omasVoid(483, new Object[]{this});
	}

	private String getDomain(String url){
		return (String) OmasStub.omasObject(481, new Object[]{this, url});
	}

	private void removeCookie() {
		OmasStub.omasVoid(484, new Object[]{this});
	}

	private void viewPdfWithString(String path) {
		OmasStub.omasVoid(488, new Object[]{this, path});
	}

	@JavascriptInterface
	public void becomewriteoffaccount() {
		OmasStub.omasVoid(490, new Object[]{this});
	}

	@JavascriptInterface
	public void successwriteoffaccount() {
		OmasStub.omasVoid(502, new Object[]{this});
	}

	@JavascriptInterface
	public void failedwriteoffaccount() {
		OmasStub.omasVoid(492, new Object[]{this});
	}

	/**
	 * xUtils binds this method to clicks on the title_back view once events are injected.
	 */
	@OnClick(R.id.title_back)
	public void onclick(View v) {
		OmasStub.omasVoid(501, new Object[]{this, v});
	}

	/**
	 * js交互入口
	 *
	 * @param data
	 *            js 传入的数据
	 */
	@JavascriptInterface
	public void callappfunc(String data) {
		// data arrives as the page passed it, possibly null, and goes to the dispatcher unchanged
		// under id 491.
		OmasStub.omasVoid(491, new Object[]{this, data});
	}

	/**
	 * 弹出相册选择选项
	 */
	private void webOpenAblum() {
		OmasStub.omasVoid(489, new Object[]{this});
	}

	/**
	 * The four-argument form uses id 485 and the five-argument form uses 486, so passing isGoHome
	 * selects a separate dispatch entry rather than defaulting a flag here.
	 */
	public static void startWebActivity(Context context, String title, String url, boolean isAppLogin) {
		OmasStub.omasVoid(485, new Object[]{context, title, url, isAppLogin});
	}

	public static void startWebActivity(Context context, String title, String url, boolean isAppLogin, boolean isGoHome) {
		OmasStub.omasVoid(486, new Object[]{context, title, url, isAppLogin, isGoHome});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// data can be null when the started activity returns without a result, and it is forwarded
		// as received.
		OmasStub.omasVoid(494, new Object[]{this, requestCode, resultCode, data});
	}


	/**
	 * 根据uri获取图片路径
	 *
	 * @param uri
	 */
	protected String getAbsoluteImagePath(Uri uri) {
		return (String) OmasStub.omasObject(493, new Object[]{this, uri});
	}


	@Override
	public void onBackPressed() {
		OmasStub.omasVoid(495, new Object[]{this});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A true result consumes the key event; false lets the framework run its default handling.
		return OmasStub.omasBoolean(499, new Object[]{this, keyCode, event});
	}

	/**
	 * 根据路径来进行压缩
	 *
	 * @param path
	 * @return
	 */
	private Bitmap getimage(String path) {
		return (Bitmap) OmasStub.omasObject(482, new Object[]{this, path});
	}

	/**
	 * 压缩图片至指定大小内
	 *
	 * @param image
	 * @return
	 */
	private Bitmap compressImage(Bitmap image) {
		return (Bitmap) OmasStub.omasObject(480, new Object[]{this, image});
	}


	@Override
	protected void onPause() {
		OmasStub.omasVoid(500, new Object[]{this});
	}

	@Override
	protected void onDestroy() {
		OmasStub.omasVoid(498, new Object[]{this});
	}

	@Override  //创建长按菜单
	public void onCreateContextMenu(ContextMenu menu, View v,
	                                ContextMenu.ContextMenuInfo menuInfo) {
		// Runs on long press of a view registered for a context menu; menu, view and menuInfo
		// reach the dispatcher in that order.
		OmasStub.omasVoid(497, new Object[]{this, menu, v, menuInfo});
	}
}
