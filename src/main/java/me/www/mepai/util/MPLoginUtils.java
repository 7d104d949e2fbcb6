/*
 * Drives sign-in through three routes: one-key carrier login with the JIGUANG verification SDK,
 * QQ, WeChat and Weibo authorization through UMShareAPI, and the ordinary login screen the caller
 * passes in as a fallback. startLoginActivity stores the caller's context and intent, registers a
 * local login-success receiver and then starts pre-login. On a supported phone the auth page is
 * customised and shown; otherwise the fallback intent is launched. One-key tokens and third-party
 * credentials are posted to the server under request ids 15006 and 101003, and onSucceed parses
 * the reply, saves the user, signs in to IM, sends refresh and success broadcasts and routes new
 * users onward. All state lives in one shared instance, and one progress dialog, with an optional
 * auto-close timer, is shown and dismissed around each step.
 */
package me.www.mepai.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.PreLoginListener;
import cn.jiguang.verifysdk.api.PrivacyBean;
import cn.jiguang.verifysdk.api.RequestCallback;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.www.mepai.MPApplication;
import me.www.mepai.R;
import me.www.mepai.activity.BoundMobileActivity;
import me.www.mepai.activity.InterestSelectActivity;
import me.www.mepai.activity.LoginActivity;
import me.www.mepai.activity.MPBlankActivity;
import me.www.mepai.activity.MPSetNickNameAndHeaderActivity;
import me.www.mepai.broadcasttest.MPLoginSuccessReceiver;
import me.www.mepai.chat.utils.LoginUtils;
import me.www.mepai.entity.MPGuideBean;
import me.www.mepai.entity.User;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.task.MPTimerTask;
import me.www.mepai.view.MPLoginTitleView;
import me.www.mepai.view.MPOtherLoginView;

/**
 *  OneKeyLogin+ 登录
 */
public class MPLoginUtils implements OnResponseListener, MPOtherLoginView.MPOtherLoginInterface, View.OnClickListener {

    private static final String TAG = "MPLoginUtils";
    // 实例化 MPLoginUtils
    private static MPLoginUtils sharedLoginUtils = null;

    // ProgressDialog
    private ProgressDialog loadingDialog;

    /**
     * Context captured by startLoginActivity. Views, dp2px, shared preferences and most activity
     * launches use it, so startLoginActivity must run before anything else here.
     */
    private Context appContext;
    /**
     * Fallback screen, launched when the phone cannot use one-key login or when pre-login returns
     * any code other than 7000.
     */
    private Intent appIntent;

    /**
     * Cleared at the start of every startLoginActivity call and on unsupported phones. Set true
     * only when the auth page reports event cmd 2.
     */
    public boolean oneKeyLoginActitiyCanShow;  // 本功能是否可以显示（distribute status）
    /**
     * Config last passed to setCustomUIWithConfig, rebuilt on every successful pre-login.
     */
    private JVerifyUIConfig jiguangUiConfig;  // jiguang ui config

    private MPOtherLoginView oneKeyOtherLoginView;

    // 注册一键登录成功的广播
    LocalBroadcastManager loginSuccessBroadcostManager;
    /**
     * Created once by registerLoginSuccessBroadCoast and reused by every later flow.
     */
    MPLoginSuccessReceiver loginSuccessReceiver;


    // 第三方登录的 PLATFORM 和 ID 等信息
    private String platform;
    /**
     * These third-party fields are filled in umAuthListener.onComplete and read again in
     * onSucceed. platform tags the profile sign-in, and on code 200022 all four become extras for
     * BoundMobileActivity.
     */
    private String platformId;
    private String accessToken;
    private String unionid;

    /**
     * Assigned in each startLoginActivity call. The QQ, WeChat and Weibo paths dereference it, so
     * one of those calls must come first.
     */
    private UMShareAPI umShareAPI;

    /**
     * Only one auto-close timer is kept at a time; autoDissmissLoading cancels any earlier one
     * before starting another.
     */
    private MPTimerTask timerTask;
    /**
     * Schedules dismissLoading through an MPTimerTask built with 10, so a dialog shown with
     * autoDismiss true closes even if no callback ever arrives. Each call restarts the countdown.
     */
    private void autoDissmissLoading(){

        if(timerTask != null){
            timerTask.cancelTimer();
            timerTask = null;
        }
        timerTask = new MPTimerTask(10);
        timerTask.startTimer(new MPTimerTask.MPTimerInterface() {
            @Override
            public void timerShouldDoSomething() {
                // Closes whatever loadingDialog refers to when the timer fires. That may be a
                // dialog opened after this timer started.
                dismissLoading();
                timerTask.cancelTimer();
            }
        });
    }

    /**
     * Lazily creates the shared instance on the first call and returns the same object afterwards.
     * Every flow therefore shares the fields above, and a new flow overwrites the previous flow's
     * context, intent and credentials.
     */
    public static MPLoginUtils getInstance() {

        if (sharedLoginUtils == null) {
            sharedLoginUtils = new MPLoginUtils();
        }
        return sharedLoginUtils;
    }


    /**
     *   startLoginActivity
     *      开始一键登录流程；当前手机不支持一键登录时，使用 appContext 打开 appIntent。
     */
    public void startLoginActivity(Context appContext, Intent appIntent) {
        // Writes through sharedLoginUtils, not this. The two are the same object only when this
        // method is called on the instance from getInstance.
        sharedLoginUtils.oneKeyLoginActitiyCanShow = false;

        // Kept for later callbacks: pre-login, the custom UI, dp2px and the server replies all
        // read appContext, and appIntent is the fallback screen.
        this.appContext = appContext;
        this.appIntent = appIntent;

        // 第三方登陆体系配置承接
        umShareAPI = UMShareAPI.get(getUMContext());

        // 登录成功后关闭一键登录授权页面
        registerLoginSuccessBroadCoast(new MPLoginSuccessReceiver.MPLoginSuccessInterface() {
            @Override
            public void loginSuccess() {
                // Runs for any sender of the login-success action, including onSucceed below. It
                // closes the one-key auth page and, once the SDK answers, the loading dialog.
                JVerificationInterface.dismissLoginAuthActivity(false, new RequestCallback<String>() {
                    @Override
                    public void onResult(int i, String s) {
                        dismissLoading();
                    }
                });
            }
        });
        // Pre-login runs last, because its callbacks read the appContext and appIntent stored
        // above.
        jiguangPreLogin();
    }

    /****************************************** Custom JIGUANG UI ***************************************/
    @SuppressLint("ResourceAsColor")
    private void customJiGuangUI(){


        //利用各类 View 的 OnClick 事件，添加跳转逻辑等
        final TextView mBtn = new TextView(appContext);
        // Builds a centred link text that the SDK places on the auth page. Its click callback
        // below opens LoginActivity.
        mBtn.setText(Html.fromHtml("<font color='#FCB90E'>使用其他登录方式</font>"));
        mBtn.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        // setFlags replaces every paint flag with the underline flag alone, which clears
        // anti-aliasing. The next line turns anti-aliasing back on.
        mBtn.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线样式
        mBtn.getPaint().setAntiAlias(true);

        mBtn.setBackgroundColor(0xFFFFFFFF); //背景颜色
        RelativeLayout.LayoutParams mBtnAbsParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The top margin goes through dp2px. On a 3.0-density screen, 380 dp becomes 1140 px.
        mBtnAbsParams.setMargins(0, dp2px(380), 0, 0); //设置 margin
        mBtn.setLayoutParams(mBtnAbsParams); //一定要设置 params

        // Back button handed to setPrivacyNavReturnBtn for the privacy page, sized 20x20 dp. Its
        // left margin of 20 is in raw pixels, while the top margin is converted. On a 3.0-density
        // screen that gives 20 px left and 60 px top.
        Button button = new Button(appContext);
        button.setBackgroundResource(R.mipmap.signin_icon_return);  //返回按钮图片资源
        RelativeLayout.LayoutParams btnAbsParams = new RelativeLayout.LayoutParams(dp2px(20), dp2px(20));
        btnAbsParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        btnAbsParams.setMargins(20, dp2px(20), 0, 0);
        button.setLayoutParams(btnAbsParams);

        // 自定义标题栏
        final MPLoginTitleView mpLoginTitleView = new MPLoginTitleView(appContext);
        RelativeLayout.LayoutParams mpLoginTitleViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mpLoginTitleViewParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        mpLoginTitleViewParams.setMargins(0, 0, 0, 0);
        mpLoginTitleView.setLayoutParams(mpLoginTitleViewParams);

        // The toast is created with empty text and then given the agreement reminder. It is passed
        // to enableHintToast, alongside a privacy checkbox that starts unchecked.
        Toast toast = Toast.makeText(appContext, "", Toast.LENGTH_SHORT);
        toast.setText("请阅读并同意使用协议");
        // Two agreement entries, each with a display name, a page address and a trailing text,
        // shown in the privacy row of the auth page.
        List<PrivacyBean> privacyBeenList = new ArrayList<>();
        privacyBeenList.add(new PrivacyBean("《使用协议》", "https://www.app.example/mp/service.html", "、"));
        privacyBeenList.add(new PrivacyBean("《隐私政策》", "https://www.app.example/mp/privacy.html", ""));

        // Layout of the auth page: nav bar, logo, number, slogan, login button and privacy row,
        // each with its own offset. Image paths are given as drawable resource names, not ids, so
        // they must match resources that exist in the app.
        final JVerifyUIConfig builder = new JVerifyUIConfig.Builder()
                .setNavColor(0x00ffffff)                     						// 导航栏颜色
                .setNavText("")	// 导航栏标题
                .setNavTextColor(0xffffffff)            								// 导航栏标题文字颜色
                .setNavReturnImgPath("mp_signin_icon_return")                            // 导航栏返回按钮图标资源

                .setLogoWidth(80)  //logo宽度
                .setLogoHeight(80)  //logo高度
                .setLogoOffsetY(100) //logo相对于标题栏下边缘y偏移
                .setLogoHidden(false)  //是否隐藏logo

                // 号码 布局
                .setNumberColor(0xff333333)
                // 登录按钮属性

                .setLogBtnText("本机号码一键登录")
                .setLogBtnTextColor(0xffffffff)
                .setLogBtnImgPath("mp_login_nomarl")

                // 协议
                .setAppPrivacyColor(0xff666666,  0xfff8c950)
                .setSloganTextColor(0xff999999)

                // 号码、slogan 和登录按钮的 y 偏移
                .setNumFieldOffsetY(200)
                .setSloganOffsetY(230)
                .setLogBtnOffsetY(254)

                .setNumberSize(18)
                .setPrivacyState(false) //设置隐私条款默认选择状态

                .setNavTransparent(false)  //导航栏透明
                .setPrivacyNameAndUrlBeanList(privacyBeenList)  //设置协议名称
                .setPrivacyText("我已阅读并同意", "")		//设置隐私条款前后文字
                .setPrivacyCheckboxSize(15)							//设置隐私条款复选框大小dp
                .setPrivacyNavReturnBtn(button)
                .setPrivacyNavColor(0xffffffff)//设置隐私条款页面导航栏颜色
                .setPrivacyStatusBarTransparent(true)
                .setPrivacyNavTitleTextColor(0xff333333)			//设置隐私条款页面导航栏标题颜色
                .setPrivacyOffsetX(30)
                .setPrivacyOffsetY(100)
                .setUncheckedImgPath("mp_agreement_unselected")
                .setCheckedImgPath("mp_agreement_selected")
                .enableHintToast(true, toast)

                //多个自定义View属性
                .addCustomView(mpLoginTitleView,true,new JVerifyUIClickCallback() {
                    @Override
                    public void onClicked(Context context, View view) {

                    }
                })
                .addCustomView(mBtn, true, new JVerifyUIClickCallback() {
                    @Override
                    public void onClicked(Context ctx, View view) {
                        // Opens the ordinary LoginActivity from the current top activity. The auth
                        // page is not closed here; the login-success receiver or onSucceed closes
                        // it later.
                        if(Tools.NotNull(view)) {
                            // Identity check, so only taps on this exact link view open the login
                            // screen.
                            if (mBtn == view) {

                                Intent intent = new Intent(MPApplication.getInstance().getAppTopActivity(), LoginActivity.class);
                                MPApplication.getInstance().getAppTopActivity().startActivity(intent);
                            }
                        }
                    }
                })
                .build();

        // Must be installed before loginAuth so the auth page opens with these views.
        // jiguangPreLogin calls customJiGuangUI first for this reason, and each call builds fresh
        // views.
        JVerificationInterface.setCustomUIWithConfig(builder);
        this.jiguangUiConfig = builder;
    }

    /**
     * applyDimension multiplies dp by the display density, and the cast truncates. For example, at
     * density 2.75, dp2px(20) is 55.0, giving 55, and dp2px(380) is 1045.
     */
    public int dp2px(float dpValue){
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, appContext.getResources().getDisplayMetrics());
    }

    /****************************************** Official OneKeyLogin ****************************************/
    private void jiguangPreLogin(){

        // Sequence: show an auto-closing dialog, check device support, then pre-fetch with timeout
        // argument 5000. On 7000 the customised auth page opens; any other code opens appIntent.
        // An exception thrown while starting this is caught and dropped.
        try{
            // autoDismiss true arms the timer, so the dialog also closes if preLogin never calls
            // back.
            showLoadingProgress(true);
            // 开始进行当前手机是否支持 极光 条件判断
            if(JVerificationInterface.checkVerifyEnable(appContext)){ // 当前如果手机符合极光条件就进行一键登录操作
                JVerificationInterface.preLogin(appContext, 5000, new PreLoginListener() {
                    @Override
                    public void onResult(int code, String content) {
                        // The dialog closes on every pre-login result, before the code is checked.
                        dismissLoading();

                        if(code == 7000){
                            customJiGuangUI();  // 要设置成自定义模式才可以设置一些自定义view

                            JVerificationInterface.loginAuth(appContext, false, new VerifyListener() {
                                    @Override
                                    public void onResult(int code, String content, String operator) {
                                        // Only code 6000 goes on to the server, with content used
                                        // as the token. 6002 passes the outer test but leads to no
                                        // action, and other codes are ignored.
                                        if (code == 6000 || code == 6002) {
                                            if(code == 6000){
                                                oneKeyLoginWithToken(content);
                                            }
                                        }
                                    }
                                }, new AuthPageEventListener() {
                                    @Override
                                    public void onEvent(int cmd, String msg) {
                                       // On page event 2 the shared flag is raised and the
                                       // punch-card guide value is reset for appContext.
                                       if(cmd == 2){
                                           sharedLoginUtils.oneKeyLoginActitiyCanShow = true;
                                           MPGuideBean.resetGuideValueByTypeString(appContext,MPGuideBean.GuidePunchCard);
                                       }
                                    }
                                }
                            );
                        } else {
                            // 预取号失败，打开普通登录页面
                            appContext.startActivity(appIntent);
                        }
                    }
                });
            } else{
                // Unsupported phone: close the dialog just shown, clear the flag and fall back to
                // the ordinary login intent.
                dismissLoading();
                sharedLoginUtils.oneKeyLoginActitiyCanShow = false;
                appContext.startActivity(appIntent); // 不支持一键登录，打开普通登录页面
            }
        } catch (Exception e) {

        }
    }

    /****************************************** Login With QQ and WeChat and WeiBo ***************************/
    @Override
    public void mpOtherLoginQQLogin(MPOtherLoginView view) {

        // Inside the one-key view, a third-party button requires the agreement checkbox to be
        // ticked. Outside one-key mode no check is made. The WeChat and Weibo handlers repeat the
        // same gate.
        if( view.isOneKeyLogin){
            if( !view.isCheckAgreement()){  // 一键登录的状态下检测是否 同意协议
                ToastUtil.showToast(MPApplication.getInstance().getAppTopActivity(), "请阅读并同意使用协议");
                return;
            }
        }
        loginWithQQ();
    }
    @Override
    public void mpOtherLoginWechatLogin(MPOtherLoginView view) {
        if( view.isOneKeyLogin){
            if( !view.isCheckAgreement()){  // 一键登录的状态下检测是否 同意协议
                ToastUtil.showToast(MPApplication.getInstance().getAppTopActivity(), "请阅读并同意使用协议");
                return;
            }
        }
        loginWithWeChat();
    }
    @Override
    public void mpOtherLoginWeiboLogin(MPOtherLoginView view) {
        if( view.isOneKeyLogin){
            if( !view.isCheckAgreement()){  // 一键登录的状态下检测是否 同意协议
                ToastUtil.showToast(MPApplication.getInstance().getAppTopActivity(), "请阅读并同意使用协议");
                return;
            }
        }
        loginWithWeiBo();
    }

    /**
     * Checks that the QQ client is installed, logs a statistics event and shows an auto-closing
     * dialog. It then asks UMShareAPI for QQ user info, and the answer arrives in umAuthListener.
     */
    private void loginWithQQ() {

        // umeng qq
        if(umShareAPI.isInstall(MPApplication.getInstance().getAppTopActivity(), SHARE_MEDIA.QQ)){
            MobclickAgent.onEvent(MPApplication.getInstance().getAppTopActivity(),"LoginQQ");
            showLoadingProgress(true);
            // Only the QQ path starts MPBlankActivity before the authorization call.
            Intent intent = new Intent(getUMContext(), MPBlankActivity.class);
            MPApplication.getInstance().getAppTopActivity().startActivity(intent);
            umShareAPI.getPlatformInfo(MPApplication.getInstance().getAppTopActivity(), SHARE_MEDIA.QQ, umAuthListener);
        }else{
            ToastUtil.showToast(MPApplication.getInstance().getAppTopActivity(), "请先安装QQ客户端");
        }
    }
    /**
     * Same as the QQ path, without the blank page. getUMContext is cast to Activity, so either the
     * home activity must exist or appContext must itself be an Activity; otherwise the cast throws
     * ClassCastException.
     */
    private void loginWithWeChat() {

        if(umShareAPI.isInstall(MPApplication.getInstance().getAppTopActivity(), SHARE_MEDIA.WEIXIN)){
            MobclickAgent.onEvent(MPApplication.getInstance().getAppTopActivity(),"LoginWeixin");
            showLoadingProgress(true);
            umShareAPI.getPlatformInfo((Activity) getUMContext(), SHARE_MEDIA.WEIXIN, umAuthListener);

        }else{
            ToastUtil.showToast(MPApplication.getInstance().getAppTopActivity(), "请先安装微信客户端");
        }
    }
    /**
     * Weibo follows the WeChat path and has the same Activity cast requirement.
     */
    private void loginWithWeiBo() {
        if(umShareAPI.isInstall(MPApplication.getInstance().getAppTopActivity(), SHARE_MEDIA.SINA)){
            MobclickAgent.onEvent(MPApplication.getInstance().getAppTopActivity(),"LoginWeibo");
            showLoadingProgress(true);
            umShareAPI.getPlatformInfo((Activity) getUMContext(), SHARE_MEDIA.SINA, umAuthListener);
        }else{
            ToastUtil.showToast(MPApplication.getInstance().getAppTopActivity(), "请先安装微博客户端");
        }
    }
    /***
     *  upload to SERVER
     */
    private void oneKeyLoginWithToken(String token) {

        // Posts the one-key token as code, with device type one_click_mobile and type 1, under
        // request id 15006. The reply reaches onSucceed case 15006 or onFailed.
        showLoadingProgress(true);
        ClientRes req = new ClientRes();
        req.code = token;
        // Device token from shared preferences, defaulting to a single space when none is stored.
        req.device_token = SharedSaveUtils.getInstance(appContext).getString("device_token_um"," ");
        req.device_type = "one_click_mobile";
        req.type = String.valueOf(1);

        PostServer.getInstance(appContext).netPost(15006, req, "/v5/mobile/login", this);
    }
    /***
     * UMShareAPI Login
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }
        @Override
        public void onComplete(SHARE_MEDIA media, int action, Map<String, String> data) {

            // The timer dialog is closed here; a new one without a timer is opened after the
            // fields are set.
            dismissLoading();

            // Maps each platform's result keys into the shared fields. Weibo uses uid and
            // accessToken, while WeChat and QQ use openid and access_token; all three read
            // unionid. Any media other than SINA and WEIXIN is treated as QQ.
            if(media == SHARE_MEDIA.SINA) {

                platform = "WB";
                platformId = data.get("uid");
                unionid = data.get("unionid");
                accessToken = data.get("accessToken");

            }else if(media == SHARE_MEDIA.WEIXIN) {

                platform = "WX";
                unionid = data.get("unionid");
                platformId = data.get("openid");
                accessToken = data.get("access_token");

            }else{

                platform = "QQ";
                platformId = data.get("openid");
                accessToken = data.get("access_token");
                unionid = data.get("unionid");
            }

            // Shown without a timer while the server call runs; onSucceed or onFailed closes it.
            showLoadingProgress(false);

            ClientRes req = new ClientRes();
            req.access_token = accessToken;
            req.platform = platform;
            req.platform_id = platformId;
            req.device_type = "android";
            req.unionid = unionid;
            req.device_token = SharedSaveUtils.getInstance(appContext).getString("device_token_um",
                    " ");

            // Request id 101003 routes the reply to the third-party case in onSucceed.
            PostServer.getInstance(appContext).netPost(101003, req,
                    "/v3/ologin", MPLoginUtils.this);

        }
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Authorization error and cancel only close the dialog and show a toast. The fields
            // from any earlier result stay as they were.
            dismissLoading();
            Toast.makeText( MPApplication.getInstance().getAppTopActivity(), "授权失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            dismissLoading();
            Toast.makeText( MPApplication.getInstance().getAppTopActivity(), "取消授权", Toast.LENGTH_SHORT).show();
        }
    };

    /****************************************** Net ServerResp Data ******************************************/
    @Override
    public void onStart(int what) {

    }
    @Override
    public void onFinish(int what) {
    }

    @Override
    public void onSucceed(int what, Response response) {
        // Closes the dialog first for every reply, then branches on the request id that was passed
        // to netPost.
        dismissLoading();
        ClientReq req = null;
        switch (what) {
            // 第三方登录
            case 101003:{
                try {
                    // The body is parsed twice. The first pass, as a raw ClientReq, reads code; on
                    // 100001 the second pass, as ClientReq<User>, types data as User for the casts
                    // below.
                    req = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                    }.getType());

                    // A null code or data throws here or below. The catch only prints the stack
                    // trace, so the flow stops silently.
                    if(req.code.equals("100001")) {

                        req = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq<User>>(){
                        }.getType());
                        MobclickAgent.onProfileSignIn("" + ((User)req.data).id);
                        MobclickAgent.onProfileSignIn(platform, "" + ((User)req.data).id);

                        // Saves the user and clears GONGLUE_STATE; only the third-party case does
                        // the second step.
                        SharedSaveUtils.getInstance(appContext).saveLoginUserInfo(appContext, ((User)req.data));
                        SharedSaveUtils.getInstance(appContext).setBoolean("GONGLUE_STATE", false);

                        // Signs in to IM with the user id as text and im_sign.
                        LoginUtils.Login("" + ((User)req.data).id, ((User)req.data).im_sign);

                        // 关闭所有的 登录授权界面
                        JVerificationInterface.dismissLoginAuthActivity(false, new RequestCallback<String>() {
                            @Override
                            public void onResult(int i, String s) {
                                dismissLoading();
                            }
                        });

                        // 重新登录后通知更新个人资料
                        if (SharedSaveUtils.getInstance(appContext).getBoolean("app_relogin", false)) {
                            // The app_relogin flag is consumed once. It is cleared before the
                            // profile-refresh broadcast, so a later login does not send it again.
                            SharedSaveUtils.getInstance(appContext).setBoolean("app_relogin", false);
                            Intent intentRefreshName = new Intent("me.mepai.me.update.myprofile.intent.action.receiver");
                            intentRefreshName.putExtra("app_relogin", true);
                            LocalBroadcastManager mLocalBroadcastManager = LocalBroadcastManager.getInstance(appContext);  // 获取实例
                            mLocalBroadcastManager.sendBroadcast(intentRefreshName);   // 发送本地广播
                        }


                        // 通知刷新签到状态
                        Intent intentRefreshMyProfile = new Intent("me.mepai.me.update.user.checkin.intent.action.receiver");
                        LocalBroadcastManager mLocalBroadcastManager = LocalBroadcastManager.getInstance(appContext);  // 获取实例
                        mLocalBroadcastManager.sendBroadcast(intentRefreshMyProfile);   // 发送本地广播

                        // 通知登录成功
                        Intent intentPlayerIcon = new Intent("me.mepai.me.user.login.success.intent.action.receiver");
                        // This is the action registerLoginSuccessBroadCoast listens for, so
                        // sending it also triggers that receiver's auth-page dismissal.
                        LocalBroadcastManager mLocalBroadcastManagerPlayer = LocalBroadcastManager.getInstance(appContext);  // 获取实例
                        mLocalBroadcastManagerPlayer.sendBroadcast(intentPlayerIcon);   // 发送本地广播



                        // Only new users, with is_newuser 1, are routed onward. edit_info 0 opens
                        // MPSetNickNameAndHeaderActivity; any other value, or a null edit_info,
                        // opens InterestSelectActivity. For example, is_newuser 1 with edit_info 1
                        // opens InterestSelectActivity, and existing users stay where they are.
                        if(Tools.NotNull(((User)req.data).is_newuser)){
                            //1  is a new user ，0 is a old user
                            if( ((User)req.data).is_newuser == 1){

                                Intent intent = null;

                                if(Tools.NotNull(((User)req.data).edit_info)){
                                    // 是否是 第三方输入昵称 修改过头像，edit_info： 1 是修改过 0是没有修改过，如果没有去到 昵称输入
                                    if(((User) req.data).edit_info == 0){
                                        intent = new Intent(appContext, MPSetNickNameAndHeaderActivity.class);
                                    }else{
                                        intent = new Intent(appContext, InterestSelectActivity.class);
                                    }
                                }else{
                                    intent = new Intent(appContext, InterestSelectActivity.class);
                                }
                                appContext.startActivity(intent);
                            }
                        }
                    }else if(req.code.equals("200022")) {
                        // On 200022 the stored third-party credentials go to BoundMobileActivity
                        // through openActivity. unionid is added only when it is present.
                        Bundle extras = new Bundle();
                        extras.putString("platform", platform);
                        extras.putString("platform_id", platformId);
                        extras.putString("access_token",accessToken);
                        if(Tools.NotNull(unionid)){
                            extras.putString("unionid",unionid);
                        }
                        openActivity(BoundMobileActivity.class, extras);
                    }else{
                        // Any other code shows the server's message as a toast.
                        ToastUtil.showToast( MPApplication.getInstance().getAppTopActivity(), req.message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // 一键登录Event ONKEY LOGIN
            case 15006:{
                try {
                    req = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                    }.getType());
                    // Same two-pass parse as the third-party case. Here the success branch also
                    // stores the nickname under user_name and writes through the top activity
                    // instead of appContext.
                    if(req.code.equals("100001")){

                        req = (ClientReq) GsonHelp.getJsonData(response.get().toString(),
                                new TypeToken<ClientReq<User>>(){
                                }.getType());

                        // 成功登陆后 需要统计用户id
                        MobclickAgent.onProfileSignIn("" + ((User)req.data).id);

                        // 设置当前用户名
                        SharedSaveUtils.getInstance(MPApplication.getInstance().getAppTopActivity()).setString("user_name", ((User)req.data).nickname);
                        // 保存当前用户信息 用于UI展示
                        SharedSaveUtils.getInstance(MPApplication.getInstance().getAppTopActivity()).saveLoginUserInfo(MPApplication.getInstance().getAppTopActivity(),((User)req.data));
                        // IM登录 --> id 和 im_sign
                        LoginUtils.Login("" + ((User)req.data).id, ((User)req.data).im_sign);

                        // 重新登录后通知更新个人资料
                        if (SharedSaveUtils.getInstance(MPApplication.getInstance().getAppTopActivity()).getBoolean("app_relogin", false)) {
                            // Same one-time consumption of app_relogin as in the third-party case.
                            SharedSaveUtils.getInstance(MPApplication.getInstance().getAppTopActivity()).setBoolean("app_relogin", false);
                            Intent intentRefreshName = new Intent("me.mepai.me.update.myprofile.intent.action.receiver");
                            intentRefreshName.putExtra("app_relogin", true);
                            LocalBroadcastManager mLocalBroadcastManager = LocalBroadcastManager.getInstance(MPApplication.getInstance().getAppTopActivity());  // 获取实例
                            mLocalBroadcastManager.sendBroadcast(intentRefreshName);   // 发送本地广播
                        }
                        // 关闭所有的 登录授权界面
                        JVerificationInterface.dismissLoginAuthActivity(false, new RequestCallback<String>() {
                            @Override
                            public void onResult(int i, String s) {
                                dismissLoading();
                            }
                        });

                        // 通知刷新签到状态
                        Intent intentRefreshMyProfile = new Intent("me.mepai.me.update.user.checkin.intent.action.receiver");
                        LocalBroadcastManager mLocalBroadcastManager = LocalBroadcastManager.getInstance(MPApplication.getInstance().getAppTopActivity());  // 获取实例
                        mLocalBroadcastManager.sendBroadcast(intentRefreshMyProfile);   // 发送本地广播


                        // 通知登录成功
                        Intent intentPlayerIcon = new Intent("me.mepai.me.user.login.success.intent.action.receiver");
                        LocalBroadcastManager mLocalBroadcastManagerPlayer = LocalBroadcastManager.getInstance(MPApplication.getInstance().getAppTopActivity());  // 获取实例
                        mLocalBroadcastManagerPlayer.sendBroadcast(intentPlayerIcon);   // 发送本地广播



                        //is_newuser               1:新用户    0：老用户
                        if(Tools.NotNull(((User)req.data).is_newuser)){
                           // Same routing as the third-party case, except the intent starts as
                           // InterestSelectActivity and is replaced only when edit_info is 0. It
                           // is launched from the top activity.
                           if( ((User)req.data).is_newuser == 1){

                               Intent intent = new Intent(appContext, InterestSelectActivity.class);

                               if(Tools.NotNull(((User)req.data).edit_info)){
                                   // 是否是 第三方输入昵称 修改过头像，edit_info： 1 是修改过 0是没有修改过，如果没有去到 昵称输入
                                   if(((User) req.data).edit_info == 0){
                                       intent = new Intent(appContext, MPSetNickNameAndHeaderActivity.class);
                                   }
                                 }

                               MPApplication.getInstance().getAppTopActivity().startActivity(intent);

                            }
                        }
                    }else if(req.code.equals("200002")) {
                        // 提示手机尚未注册
                        AlertDialog.Builder builder = new AlertDialog.Builder(MPApplication.getInstance().getAppTopActivity());
                        // On 200002 a dialog is shown whose positive button has an empty handler,
                        // so pressing it only closes the dialog.
                        builder.setMessage("亲，你的手机尚未注册，请先注册账号");
                        builder.setPositiveButton("去注册", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                        builder.show();
                    }else{
                        // Any other code shows the server's message.
                        ToastUtil.showToast(MPApplication.getInstance().getAppTopActivity(), req.message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }

            default:
                break;
        }
    }
    @Override
    public void onFailed(int what, Response response) {
        // Any failed request, under either id, closes the dialog and shows one generic toast. The
        // stored context and credentials are left as they were.
        dismissLoading();
        ToastUtil.showToast(MPApplication.getInstance().getAppTopActivity(),"访问服务器失败");
    }

    /****************************************** Other Data ******************************************/
    /**
     * showLoadingProgress 显示加载进度窗口，防止用户点击多次
     *     @param autoDismiss 为 true 时由定时器自动关闭窗口
     */
    private void showLoadingProgress(boolean autoDismiss) {
        // With no top activity no dialog is created, but the timer still starts when asked. Each
        // call replaces loadingDialog without closing the earlier dialog, so dismissLoading
        // reaches only the latest one.
        Activity activity = MPApplication.getInstance().getAppTopActivity();
        if (activity != null) {
            loadingDialog = ProgressDialog.show(activity, "", "请稍候...");
            Tools.showCustomProgressDialogColor(activity, loadingDialog);
        }
        if(autoDismiss){
            autoDissmissLoading();
        }
    }
    /**
     * The reference is kept after dismiss, so a later call dismisses that same dialog again.
     */
    private void dismissLoading() { // 关闭进度窗口
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
    /**
     * A bundle is stored as one extra under BaseActivity.INTENT_KEY rather than merged into the
     * intent, so the target must read it from that key.
     */
    private void openActivity(Class pClass, Bundle bundle) { // 打开新的页面
        Intent intent = new Intent(appContext, pClass);
        if (bundle == null) {
            appContext.startActivity(intent);
        } else {
            intent.putExtra(me.www.mepai.BaseActivity.INTENT_KEY, bundle);
            appContext.startActivity(intent);
        }
    }

    /**
     * The manager is bound to appContext at its first creation. The receiver keeps the callback
     * from the first call, and later callbacks are ignored, while registerReceiver runs on every
     * call. Exceptions are caught and dropped.
     */
    public void registerLoginSuccessBroadCoast(MPLoginSuccessReceiver.MPLoginSuccessInterface at){
        try{
          if(loginSuccessBroadcostManager == null){
              loginSuccessBroadcostManager =  LocalBroadcastManager.getInstance(appContext);
          }
          if(loginSuccessReceiver == null){
              loginSuccessReceiver = new MPLoginSuccessReceiver(at);
          }
          IntentFilter intent = new IntentFilter("me.mepai.me.user.login.success.intent.action.receiver");
          loginSuccessBroadcostManager.registerReceiver(loginSuccessReceiver, intent);

        }catch (Exception e){
        }
    }
    /**
     * Prefers the home activity and falls back to appContext. Its result seeds UMShareAPI and is
     * cast to Activity on the WeChat and Weibo paths.
     */
    private Context getUMContext(){

        Activity activity = MPApplication.getInstance().getHomeActivity();
        if(activity != null){
            return activity;
        }
        return  appContext;
    }

    @Override
    public void onClick(View v) {

    }
}
