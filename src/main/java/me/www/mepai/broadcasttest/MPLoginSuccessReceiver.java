package me.www.mepai.broadcasttest;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives "me.mepai.me.user.login.success.intent.action.receiver", sent by MPLoginUtils after a
 * login, and tells the listener.
 */
public class MPLoginSuccessReceiver extends BroadcastReceiver {

    public interface MPLoginSuccessInterface {
        void loginSuccess();
    }

    private final MPLoginSuccessInterface listener;

    public MPLoginSuccessReceiver(MPLoginSuccessInterface listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) {
            listener.loginSuccess();
        }
    }
}
