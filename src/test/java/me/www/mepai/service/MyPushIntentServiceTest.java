package me.www.mepai.service;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.umeng.message.entity.UMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import me.www.mepai.R;
import me.www.mepai.ServerRule;
import me.www.mepai.activity.MainActivity;
import me.www.mepai.activity.SplashActivity;
import me.www.mepai.notification.CustomUMNotificationHandler;
import me.www.mepai.util.PrefsHelper;
import me.www.mepai.util.SharedSaveUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyPushIntentServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    /** Hands a push message to the service the way the push SDK does: its JSON under "body". */
    private Notification push(String body) {
        Intent intent = new Intent(app, MyPushIntentService.class).putExtra("body", body);
        Robolectric.buildIntentService(MyPushIntentService.class, intent).create().handleIntent();
        return shadowOf(nm).getNotification(103);
    }

    private static final String MESSAGE = "{\"body\":{\"text\":\"lily 评论了你的作品\"},\"extra\":{\"style\":\"2\"}}";

    @Test
    public void aPushMessageBecomesANotificationThatOpensTheHomeAtItsTab() {
        new PrefsHelper(app).putBoolean("isLogin", true);
        Notification notification = push(MESSAGE);

        View view = notification.contentView.apply(app, new FrameLayout(app));
        assertEquals("影集", ((TextView) view.findViewById(R.id.notification_title)).getText().toString());
        assertEquals("lily 评论了你的作品", ((TextView) view.findViewById(R.id.notification_text)).getText().toString());
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        Intent target = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), target.getComponent().getClassName());
        assertEquals("2", target.getStringExtra("style"));
    }

    @Test
    public void withoutALoginTheNotificationOpensTheSplash() {
        Notification notification = push(MESSAGE);

        Intent target = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), target.getComponent().getClassName());
        assertEquals("2", target.getStringExtra("style"));
    }

    @Test
    public void aMalformedMessageIsDropped() {
        assertEquals(null, push("not json"));
    }

    @Test
    public void aClickStoresTheTypeAndParameterAndLaunchesTheApp() throws Exception {
        UMessage msg = new UMessage();
        msg.extra.put("t", "3");
        msg.extra.put("param", "1024");
        new CustomUMNotificationHandler().launchApp(app, msg);

        ServerRule.await(() -> SharedSaveUtils.getInstance(app).getInteger(SharedSaveUtils.PUSH_OPEN_MSGTYPE, -1) == 3
                && "1024".equals(SharedSaveUtils.getInstance(app).getString(SharedSaveUtils.PUSH_OPEN_MSGTYPE_PARAM, "")));
        Intent launch = shadowOf(app).getNextStartedActivity();
        assertNotNull(launch);
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
    }

    @Test
    public void aClickWithoutTypeClearsTheStoredOne() throws Exception {
        SharedSaveUtils.getInstance(app).setInt(SharedSaveUtils.PUSH_OPEN_MSGTYPE, 3);
        SharedSaveUtils.getInstance(app).setString(SharedSaveUtils.PUSH_OPEN_MSGTYPE_PARAM, "1024");
        new CustomUMNotificationHandler().launchApp(app, new UMessage());

        assertNotNull(shadowOf(app).getNextStartedActivity());
        ServerRule.settle(100);
        assertEquals(-1, SharedSaveUtils.getInstance(app).getInteger(SharedSaveUtils.PUSH_OPEN_MSGTYPE, 0));
        assertEquals("", SharedSaveUtils.getInstance(app).getString(SharedSaveUtils.PUSH_OPEN_MSGTYPE_PARAM, "x"));
    }
}
