package me.www.mepai.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.support.v4.content.LocalBroadcastManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

import me.www.mepai.BaseActivity;
import me.www.mepai.MPApplication;
import me.www.mepai.ServerRule;
import me.www.mepai.util.SharedSaveUtils;
import server.LocalHosts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PostServerTest {
    @Rule
    public ServerRule server = new ServerRule();

    private static ClientRes deviceToken(String token) {
        ClientRes res = new ClientRes();
        res.device_token = token;
        return res;
    }

    @Test
    public void requestCarriesTheUsersTokenAndFields() throws Exception {
        server.loginNew(3);
        BaseActivity a = Robolectric.buildActivity(BaseActivity.class).setup().get();
        PostServer.getInstance(a).netPost(1, deviceToken("device-3"), "/v2/profile/token", a);
        ServerRule.await(() -> "device-3".equals(server.store().user(3).deviceToken));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void expiredTokenLogsTheUserOut() throws Exception {
        String token = server.loginNew(3).access_token;
        SharedSaveUtils.getInstance(RuntimeEnvironment.getApplication()).setString("user_login_info", "{\"access_token\":\"t\"}");
        server.store().expire(token);
        BaseActivity a = Robolectric.buildActivity(BaseActivity.class).setup().get();
        PostServer.getInstance(a).netPost(1, deviceToken("device-3"), "/v2/profile/token", a);
        ServerRule.await(() -> MPApplication.getInstance().getUser_2() == null);
        assertEquals("", SharedSaveUtils.getInstance(a).getString("user_login_info", ""));
    }

    @Test
    public void failedRequestShowsTheToast() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            LocalHosts.install(socket.getLocalPort());
        }
        BaseActivity a = Robolectric.buildActivity(BaseActivity.class).setup().get();
        PostServer.getInstance(a).netGet(1, new ClientRes(), "/system/forbid-domain", a);
        ServerRule.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("无法链接到服务器，请稍后再试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutNetworkItWarnsAndStillSends() throws Exception {
        server.loginNew(2);
        BaseActivity a = Robolectric.buildActivity(BaseActivity.class).setup().get();
        shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        PostServer.getInstance(a).netPost(1, deviceToken("device-2"), "/v2/profile/token", a);
        assertEquals("手机无网络，请检查网络连接!", ShadowToast.getTextOfLatestToast());
        ServerRule.await(() -> "device-2".equals(server.store().user(2).deviceToken));
    }

    @Test
    public void aCommentOnAWorkBroadcastsItsNewFlame() throws Exception {
        server.loginNew(2);
        BaseActivity a = Robolectric.buildActivity(BaseActivity.class).setup().get();
        final Intent[] heard = new Intent[1];
        LocalBroadcastManager.getInstance(a).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard[0] = intent;
            }
        }, new IntentFilter("me.mepai.me.user.update.ranzhi.intent.action.receiver"));
        int before = server.store().flame(server.store().work(1));
        ClientRes res = new ClientRes();
        res.works_id = "1";
        res.content = "光影真好";
        PostServer.getInstance(a).netPost(105003, res, "/v1/works/comment", a);

        ServerRule.await(() -> heard[0] != null);
        assertEquals("1", heard[0].getStringExtra("workID"));
        assertEquals("" + (before + 1), heard[0].getStringExtra("ranzhi"));
    }
}
