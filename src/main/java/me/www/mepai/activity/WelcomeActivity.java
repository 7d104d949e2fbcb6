/*
 * Declares the welcome screen's lifecycle, countdown, permission, data-loading and navigation
 * entry points. Each method, including those of the nested AsyncTask, packs its receiver and
 * arguments into an Object array for OmasStub under a fixed id and casts any result. Threads meet
 * here: the Timer task and doInBackground run off the UI thread, while handler, onPreExecute and
 * onPostExecute run on it. The static access$ methods let the nested listeners call into the
 * activity through the same dispatcher.
 */
package me.www.mepai.activity;

import android.annotation.TargetApi;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.omes.scorpion.OmasStub;

import java.util.Timer;
import java.util.TimerTask;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;
import me.www.mepai.entity.User;
import me.www.mepai.entity.WelcomeLogoBean;

/**
 * 欢迎页面
 */
public class WelcomeActivity extends BaseActivity {

	/**
	 * Format pattern for one integer, so String.format(SKIP_TEXT, 3) gives "3".
	 */
	private static final String SKIP_TEXT = "%d";
	private static final String SHOW_PROTOCOL ="SHOW_PROTOCOL" ;
	public static final String TAG = "WelcomeActivity";
	public static final String SHOW_MP_AD = "SHOW_MP_AD";

	/**
	 * xUtils injects these views by id; they stay null until injection runs.
	 */
	@ViewInject(R.id.iv_default_logo)
	ImageView ivDefaultLogo;
	/**
	 * 背景图片
	 */
	@ViewInject(R.id.iv_welcome_top)
	ImageView ivPic;
	@ViewInject(R.id.tv_welcome_time)
	TextView tvTime;
	@ViewInject(R.id.ll_next)
	LinearLayout llNext;
	@ViewInject(R.id.wel_text)
	TextView welText;

	@ViewInject(R.id.rl_welcome_panel)
	RelativeLayout rlWelcomePanel;

	@ViewInject(R.id.rl_welcome_time)
	RelativeLayout llWelcomeTimePanel;

	@ViewInject(R.id.ad_container)
	RelativeLayout adContainer;

	@ViewInject(R.id.skip_tv)
	TextView skipView;

	/**
	 * Bound to the same id as mSplashContainer, so both fields refer to one view, seen here as a
	 * ViewGroup.
	 */
	@ViewInject(R.id.bu_ad_rl)
	ViewGroup container;

	User user;
	boolean isLogin = true;
	boolean isGO = true;
	boolean isColse = false;
	int mTime = 3;//倒计时秒数

	public boolean canJump = false;
	private boolean needStartDemoList = true;
	/**
	 * Built on the main looper, so anything posted through it runs on the UI thread, whatever
	 * thread posts it.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());
	private Timer mTimer; //倒计时器
	private TimerTask mTimerTask;
	/**
	 * Its FrameLayout type must match the view behind bu_ad_rl, or injection cannot assign it.
	 */
	@ViewInject(R.id.bu_ad_rl)
	FrameLayout mSplashContainer;//开屏广告视图容器，注意是FrameLayout

	private ImageView splashHolder; //广告占位图

	private String mCodeId = "YOUR_AD_CODE_ID";//广告位ID

	private LoadDataAsyncTask loadDataAsyncTask; // 异步加载欢迎页面数据

	// 供 WelcomeActivity$2 等外部类访问私有成员
	static void access$000(WelcomeActivity activity) {
		OmasStub.omasVoid(3111, new Object[]{activity});
	}

	static void access$100(WelcomeActivity activity) {
		OmasStub.omasVoid(3112, new Object[]{activity});
	}

	static void access$200(WelcomeActivity activity, WelcomeLogoBean bean) {
		OmasStub.omasVoid(3113, new Object[]{activity, bean});
	}

	static void access$300(WelcomeActivity activity) {
		OmasStub.omasVoid(3114, new Object[]{activity});
	}

	static void access$400(WelcomeActivity activity) {
		OmasStub.omasVoid(3115, new Object[]{activity});
	}

	static WelcomeLogoBean access$500(WelcomeActivity activity) {
		// Returns the dispatcher's object cast to WelcomeLogoBean; a null result passes through.
		return (WelcomeLogoBean) OmasStub.omasObject(3116, new Object[]{activity});
	}

	static void access$600(WelcomeActivity activity) {
		OmasStub.omasVoid(3117, new Object[]{activity});
	}

	static void access$700(WelcomeActivity activity) {
		OmasStub.omasVoid(3118, new Object[]{activity});
	}

	static Handler access$800(WelcomeActivity activity) {
		return (Handler) OmasStub.omasObject(3119, new Object[]{activity});
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		OmasStub.omasVoid(3136, new Object[]{this, savedInstanceState});
	}

	private void initData() {
		OmasStub.omasVoid(3128, new Object[]{this});
	}


	private void initWC(final WelcomeLogoBean data) {
		OmasStub.omasVoid(3129, new Object[]{this, data});
	}

	private WelcomeLogoBean loadSaveWelcome() {
		return (WelcomeLogoBean) OmasStub.omasObject(3130, new Object[]{this});
	}

	/**
	 * The no-argument Handler binds to the looper of the thread that constructs the activity,
	 * because this field initializer runs in the constructor.
	 */
	private Handler diffTime = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			OmasStub.omasVoid(3496, new Object[]{this, msg});
		}
	};

	/**
	 * 启动倒计时
	 */
	private void time() {
		OmasStub.omasVoid(3134, new Object[]{this});
	}

	@Override
	protected void onDestroy() {
		OmasStub.omasVoid(3137, new Object[]{this});
	}

	/**
	 * 取消定时器
	 */
	private void cleanTime() {
		OmasStub.omasVoid(3121, new Object[]{this});
	}
	/**
	 * 关闭定时器
	 */
	private void closeTimeDefault() {
		OmasStub.omasVoid(3122, new Object[]{this});
	}
	/**
	 * 关闭倒计时视图
	 */
	private void closeTimeViewDefault() {
		OmasStub.omasVoid(3123, new Object[]{this});
	}

	@Override
	protected void onResume() {
		OmasStub.omasVoid(3140, new Object[]{this});
	}

	@Override
	protected void onPause() {
		OmasStub.omasVoid(3138, new Object[]{this});
	}

	@Override
	protected void onStop() {
		OmasStub.omasVoid(3141, new Object[]{this});
	}

	@TargetApi(Build.VERSION_CODES.M)
	private void checkAndRequestPermission() {
		OmasStub.omasVoid(3120, new Object[]{this});
	}

	private boolean hasAllPermissionsGranted(@NonNull int[] grantResults) {
		// grantResults holds one PackageManager result per requested permission and is empty if
		// the user interaction was interrupted.
		return OmasStub.omasBoolean(3127, new Object[]{this, grantResults});
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		// permissions and grantResults are parallel arrays, and requestCode is boxed to Integer.
		OmasStub.omasVoid(3139, new Object[]{this, requestCode, permissions, grantResults});
	}

	@Override
	protected void initHasPermissionData() {
		OmasStub.omasVoid(3135, new Object[]{this});
	}
	private void doInitWork(){
		OmasStub.omasVoid(3124, new Object[]{this});
	}

	private void showToast(String msg) {
		OmasStub.omasVoid(3133, new Object[]{this, msg});
	}

	/**
	 * 跳转到主页面
	 */
	private void goToMainActivity() {
		OmasStub.omasVoid(3125, new Object[]{this});
	}

	private void openItemDetails() {
		OmasStub.omasVoid(3132, new Object[]{this});
	}

	/**
	 * 登录跳转
	 */
	private void gotoLogin() {
		OmasStub.omasVoid(3126, new Object[]{this});
	}

	/**
	 * 下一步
	 */
	private void next() {
		OmasStub.omasVoid(3131, new Object[]{this});
	}

	/**
	 * 异步加载欢迎页面数据
	 */
	class LoadDataAsyncTask extends AsyncTask {

		@Override
		protected void onPreExecute() {
			// Runs on the UI thread before doInBackground starts.
			OmasStub.omasVoid(2076, new Object[]{this});
		}

		@Override
		protected Object doInBackground(Object[] params) {
			// Because AsyncTask is raw here, this Object[] form is the real override, and the
			// framework calls it on a worker thread. The Void... overload below runs only if
			// called directly.
			return OmasStub.omasObject(2072, new Object[]{this, params});
		}

		protected WelcomeLogoBean doInBackground(Void... params) {
			return (WelcomeLogoBean) OmasStub.omasObject(2073, new Object[]{this, params});
		}

		@Override
		protected void onPostExecute(Object result) {
			// The framework delivers the background result here on the UI thread, reaching id
			// 2074; the WelcomeLogoBean overload gets id 2075 only through a direct call.
			OmasStub.omasVoid(2074, new Object[]{this, result});
		}

		protected void onPostExecute(final WelcomeLogoBean s) {
			OmasStub.omasVoid(2075, new Object[]{this, s});
		}
	}
}
