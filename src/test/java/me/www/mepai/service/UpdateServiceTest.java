package me.www.mepai.service;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;

import me.www.mepai.R;
import me.www.mepai.ServerRule;
import me.www.mepai.util.CacheUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpdateServiceTest {
    @Rule
    public ServerRule server = new ServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the service as SplashActivity's update dialog does, and waits until it stops itself. */
    private UpdateService download(String url) throws Exception {
        Intent intent = new Intent(app, UpdateService.class);
        intent.putExtra("Key_App_Name", "PhotoApp");
        intent.putExtra("Key_Down_Url", url);
        final ServiceController<UpdateService> controller = Robolectric.buildService(UpdateService.class, intent);
        controller.create().startCommand(0, 1);
        ServerRule.await(() -> shadowOf(controller.get()).isStoppedBySelf());
        return controller.get();
    }

    private View notificationView() {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getNotification(R.layout.test_notification_item);
        return n.contentView.apply(app, new FrameLayout(app));
    }

    private String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void downloadsTheApkShowsProgressAndOpensTheInstaller() throws Exception {
        UpdateService service = download("http://app.photoapp.example/PhotoApp.apk");

        File apk = new File(UpdateService.downloadDir, "PhotoApp.apk");
        assertEquals(apk, CacheUtil.apkFile);
        assertEquals(64 * 1024, apk.length());
        View view = notificationView();
        assertEquals("PhotoApp下载完成", text(view, R.id.notificationTitle));
        assertEquals("100%", text(view, R.id.notificationPercent));
        assertEquals(100, ((ProgressBar) view.findViewById(R.id.notificationProgress)).getProgress());
        Intent install = shadowOf(service).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(apk.getPath(), install.getData().getPath());
    }

    @Test
    public void aFailedDownloadDropsTheFileAndSaysSo() throws Exception {
        UpdateService service = download("http://app.photoapp.example/v1/missing");

        assertFalse(new File(UpdateService.downloadDir, "PhotoApp.apk").exists());
        assertEquals("PhotoApp下载失败", text(notificationView(), R.id.notificationTitle));
        assertNull(shadowOf(service).getNextStartedActivity());
    }

    @Test
    public void aRestartWithoutItsIntentStopsTheService() throws Exception {
        UpdateService service = Robolectric.buildService(UpdateService.class).create().get();
        service.onStartCommand(null, 0, 2);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
