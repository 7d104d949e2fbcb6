/*
 * Sends the saved push device token to the server once per start. onStartCommand goes on only when
 * a network is connected; otherwise it stops at once. updateDeviceToken reads the token from
 * SharedSaveUtils, posts it with the platform set to "android" to the profile token endpoint, and
 * then stops the service.
 */
package me.www.mepai.service;

import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import me.www.mepai.net.ClientRes;
import me.www.mepai.net.PostServer;
import me.www.mepai.util.SharedSaveUtils;
import me.www.mepai.util.Tools;

/**
 * 更新device token的服务
 */
public class UpdateDeviceTokenService extends BaseService {


    private static final String TAG = UpdateDeviceTokenService.class.getSimpleName();

    /**
     * 更新device token
     */
    private void updateDeviceToken() {
        SharedSaveUtils sharedSaveUtils = SharedSaveUtils.getInstance(UpdateDeviceTokenService.this);
        String device_token = sharedSaveUtils.getString("device_token_um", " ");
        if (Tools.isEmpty(device_token)) {
            // With no token there is nothing to send, so the service stops without making a
            // request.
            stopSelfService();
            return;
        }

        ClientRes clientRes = new ClientRes();
        clientRes.device_token = device_token;
        clientRes.platform = "android";

        // The last argument is null, so nothing in this service reads the reply, and
        // stopSelfService runs as soon as the request is issued.
        PostServer.getInstance(UpdateDeviceTokenService.this)
                .netPost(102000, clientRes, "/v2/profile/token", null);

        //关闭当前服务
        stopSelfService();
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        boolean isNetworkConnected = Tools.isNetworkConnected(UpdateDeviceTokenService.this);
        if (isNetworkConnected) {
            // The service goes to the foreground only on the path that does network work.
            startServiceForeground();
            updateDeviceToken();
        } else {
            stopSelfService();
        }

        // The restart policy is whatever BaseService returns.
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported, so the service can only be started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }
}
