package me.www.mepai.service;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import me.www.mepai.ServerRule;
import me.www.mepai.util.SharedSaveUtils;
import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpdateDeviceTokenServiceTest {
    @Rule
    public ServerRule server = new ServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    private UpdateDeviceTokenService start() {
        Intent intent = new Intent(app, UpdateDeviceTokenService.class);
        return Robolectric.buildService(UpdateDeviceTokenService.class, intent).create().startCommand(0, 1).get();
    }

    private String sentToken() {
        Store store = server.store();
        synchronized (store) {
            return store.user(1).deviceToken;
        }
    }

    @Test
    public void sendsTheStoredDeviceTokenForTheUser() throws Exception {
        server.loginNew(1);
        SharedSaveUtils.getInstance(app).setString(SharedSaveUtils.DEVICE_TOKEN, "um-device-42");
        UpdateDeviceTokenService service = start();

        assertTrue(shadowOf(service).isStoppedBySelf());
        ServerRule.await(() -> "um-device-42".equals(sentToken()));
    }

    @Test
    public void withoutADeviceTokenNothingIsSent() throws Exception {
        server.loginNew(1);
        SharedSaveUtils.getInstance(app).delete(SharedSaveUtils.DEVICE_TOKEN);
        UpdateDeviceTokenService service = start();

        assertTrue(shadowOf(service).isStoppedBySelf());
        ServerRule.settle(300);
        assertNull(sentToken());
    }

    @Test
    public void offlineNothingIsSent() throws Exception {
        server.loginNew(1);
        SharedSaveUtils.getInstance(app).setString(SharedSaveUtils.DEVICE_TOKEN, "um-device-42");
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        UpdateDeviceTokenService service = start();

        assertTrue(shadowOf(service).isStoppedBySelf());
        assertEquals(null, shadowOf(service).getLastForegroundNotification());
        ServerRule.settle(300);
        assertNull(sentToken());
    }
}
