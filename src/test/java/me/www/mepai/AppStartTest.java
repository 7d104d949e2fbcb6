package me.www.mepai;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.ServerSocket;

import me.www.mepai.activity.GuideActivity;
import me.www.mepai.activity.MainActivity;
import me.www.mepai.activity.SplashActivity;
import me.www.mepai.application.MyApplication;
import me.www.mepai.http.res.ResActivity;
import me.www.mepai.service.UpdateService;
import me.www.mepai.util.DataCache;
import server.LocalHosts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Rule
    public ServerRule server = new ServerRule();

    private SplashActivity splash;
    private Intent next;

    private Intent awaitNext() throws Exception {
        ServerRule.await(() -> (next = shadowOf(splash).getNextStartedActivity()) != null);
        return next;
    }

    private Dialog awaitUpdateDialog() throws Exception {
        server.store().latestVersion = "2.0";
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ServerRule.await(() -> ShadowDialog.getLatestDialog() != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void launcherCachesEventsAndOpensGuide() throws Exception {
        assertSame(RuntimeEnvironment.getApplication(), MyApplication.getInstance());
        assertSame(RuntimeEnvironment.getApplication(), MPApplication.getInstance());
        DataCache.get(RuntimeEnvironment.getApplication()).put("activity", null);
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertEquals(GuideActivity.class.getName(), awaitNext().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
        // The event list and the version are two requests; the guide may open before the list arrives.
        ServerRule.await(() -> DataCache.get(splash).getAsObject("activity") != null);
        ResActivity cached = (ResActivity) DataCache.get(splash).getAsObject("activity");
        assertEquals(server.store().events.size(), cached.data.act_list.size());
    }

    @Test
    public void theWeeklyCleanLeavesTheCacheStoring() throws Exception {
        DataCache cache = DataCache.get(RuntimeEnvironment.getApplication());
        cache.put("cache_time", "0");
        Robolectric.buildActivity(SplashActivity.class).setup();
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "DataCache");
        for (int i = 0; dir.exists() && i < 500; i++) Thread.sleep(20); // the clean runs in the background
        cache.put("cache_time", "1");
        assertEquals("1", cache.getAsString("cache_time"));
    }

    @Test
    public void loggedInUserGoesToMain() throws Exception {
        server.loginOld(2);
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), awaitNext().getComponent().getClassName());
    }

    @Test
    public void failedVersionRequestStillGoesOn() throws Exception {
        int closed;
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        LocalHosts.install(closed);
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(GuideActivity.class.getName(), awaitNext().getComponent().getClassName());
    }

    @Test
    public void newerVersionAsksAndCancelGoesOn() throws Exception {
        Dialog dialog = awaitUpdateDialog();
        assertTrue(dialog.isShowing());
        assertEquals(server.store().latestDescr, ((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString());
        assertNull(shadowOf(splash).getNextStartedActivity());

        dialog.findViewById(R.id.dialog_cancel).performClick();
        assertEquals(GuideActivity.class.getName(), awaitNext().getComponent().getClassName());
        assertNull(shadowOf(splash).getNextStartedService());
    }

    @Test
    public void upgradeStartsUpdateServiceAndGoesOn() throws Exception {
        awaitUpdateDialog().findViewById(R.id.dialog_ok).performClick();
        Intent[] service = new Intent[1];
        ServerRule.await(() -> (service[0] = shadowOf(splash).getNextStartedService()) != null);
        assertEquals(UpdateService.class.getName(), service[0].getComponent().getClassName());
        assertEquals("https://app.photoapp.example/PhotoApp.apk", service[0].getStringExtra("Key_Down_Url"));
        assertEquals(GuideActivity.class.getName(), awaitNext().getComponent().getClassName());
    }

    @Test
    public void comingToTheForegroundLogsTheUsersLogin() throws Exception {
        server.loginNew(3);
        MPApplication.getInstance().initThirdCompnents();
        Robolectric.buildActivity(BaseActivity.class).setup();
        ServerRule.await(() -> server.store().user(3).loginLogs == 1);
    }
}
