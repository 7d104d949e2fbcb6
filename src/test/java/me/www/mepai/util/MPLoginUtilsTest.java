package me.www.mepai.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.www.mepai.BaseActivity;
import me.www.mepai.MPApplication;
import me.www.mepai.ServerRule;
import me.www.mepai.activity.BoundMobileActivity;
import me.www.mepai.activity.LoginActivity;
import me.www.mepai.entity.User;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.PostServer;
import server.LocalHosts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MPLoginUtilsTest {
    @Rule
    public ServerRule server = new ServerRule();

    /** The app's full start (top-activity tracking), which nothing in the plain code runs yet. */
    @Before
    public void start() {
        MPApplication.getInstance().initThirdCompnents();
    }

    /** What MPLoginUtils sends once JiGuang has verified the phone (its one-key login, request 15006). */
    private static void oneKeyLogin(Context context, String verifiedMobile) {
        ClientRes req = new ClientRes();
        req.code = verifiedMobile;
        req.device_token = " ";
        req.device_type = "one_click_mobile";
        req.type = "1";
        PostServer.getInstance(context).netPost(15006, req, "/v5/mobile/login", MPLoginUtils.getInstance());
    }

    @Test
    public void withoutOneKeyLoginTheLoginPageOpens() {
        BaseActivity a = Robolectric.buildActivity(BaseActivity.class).setup().get();
        MPLoginUtils.getInstance().startLoginActivity(a, new Intent(a, LoginActivity.class));
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void mobileLoginStoresTheUserAndBroadcasts() throws Exception {
        BaseActivity a = Robolectric.buildActivity(BaseActivity.class).setup().get();
        SharedSaveUtils.getInstance(a).setBoolean("app_relogin", true);
        final List<String> heard = new ArrayList<String>();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent.getAction() + (intent.getBooleanExtra("app_relogin", false) ? " relogin" : ""));
            }
        };
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(a);
        manager.registerReceiver(receiver, new IntentFilter("me.mepai.me.user.login.success.intent.action.receiver"));
        manager.registerReceiver(receiver, new IntentFilter("me.mepai.me.update.user.checkin.intent.action.receiver"));
        manager.registerReceiver(receiver, new IntentFilter("me.mepai.me.update.myprofile.intent.action.receiver"));

        oneKeyLogin(a, "13800000003");
        ServerRule.await(() -> heard.contains("me.mepai.me.user.login.success.intent.action.receiver"));
        User user = MPApplication.getInstance().getUser_2();
        assertEquals(3, user.id);
        assertEquals(Integer.valueOf(3), server.store().tokens.get(user.access_token));
        assertEquals("阿杰", SharedSaveUtils.getInstance(a).getString("user_name", ""));
        assertTrue(heard.contains("me.mepai.me.update.myprofile.intent.action.receiver relogin"));
        assertTrue(heard.contains("me.mepai.me.update.user.checkin.intent.action.receiver"));
        assertFalse(SharedSaveUtils.getInstance(a).getBoolean("app_relogin", true));
        ServerRule.await(() -> SharedSaveUtils.getInstance(a).getString(SharedSaveUtils.USER_LOGIN_INFO, "").contains(user.access_token));
    }

    @Test
    public void unregisteredMobileIsAskedToRegister() throws Exception {
        BaseActivity a = Robolectric.buildActivity(BaseActivity.class).setup().get();
        oneKeyLogin(a, "13900000000");
        ServerRule.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("亲，你的手机尚未注册，请先注册账号", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(MPApplication.getInstance().getUser_2());
    }

    /** What the share SDK hands MPLoginUtils after a WeChat sign-in (its stand-in never signs in). */
    private static void weChatSignedIn(String openid) throws Exception {
        Field f = MPLoginUtils.class.getDeclaredField("umAuthListener");
        f.setAccessible(true);
        Map<String, String> data = new HashMap<String, String>();
        data.put("openid", openid);
        data.put("access_token", "wx-" + openid);
        data.put("unionid", "union-" + openid);
        ((UMAuthListener) f.get(MPLoginUtils.getInstance())).onComplete(SHARE_MEDIA.WEIXIN, 0, data);
    }

    @Test
    public void weChatLoginStoresABoundUserAndSendsAnUnboundOneToBindAMobile() throws Exception {
        BaseActivity a = Robolectric.buildActivity(BaseActivity.class).setup().get();
        MPLoginUtils.getInstance().startLoginActivity(a, new Intent(a, LoginActivity.class));
        shadowOf(a).getNextStartedActivity();

        weChatSignedIn("openid-9");
        Intent[] next = new Intent[1];
        ServerRule.await(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(BoundMobileActivity.class.getName(), next[0].getComponent().getClassName());
        Bundle extras = next[0].getBundleExtra(BaseActivity.INTENT_KEY);
        assertEquals("WX", extras.getString("platform"));
        assertEquals("openid-9", extras.getString("platform_id"));
        assertEquals("wx-openid-9", extras.getString("access_token"));
        assertEquals("union-openid-9", extras.getString("unionid"));
        assertNull(MPApplication.getInstance().getUser_2());

        weChatSignedIn("openid-1");
        ServerRule.await(() -> MPApplication.getInstance().getUser_2() != null);
        assertEquals(1, MPApplication.getInstance().getUser_2().id);
    }

    @Test
    public void failedLoginRequestShowsTheToast() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            LocalHosts.install(socket.getLocalPort());
        }
        BaseActivity a = Robolectric.buildActivity(BaseActivity.class).setup().get();
        oneKeyLogin(a, "13800000003");
        ServerRule.await(() -> "访问服务器失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(MPApplication.getInstance().getUser_2());
    }
}
