package me.www.mepai.broadcasttest;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import me.www.mepai.interfaces.MPLaHeiListener;

/**
 * Receives "me.mepai.me.user.block.intent.action.receiver", sent by MPReportView with extras "uid"
 * and "isBlock", and tells the listener which user was blocked or unblocked.
 */
public class MPLaHeiReceiver extends BroadcastReceiver {
    private final MPLaHeiListener listener;

    public MPLaHeiReceiver(MPLaHeiListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) {
            listener.userBlockOrUnBlock(intent.getStringExtra("uid"), intent.getBooleanExtra("isBlock", false));
        }
    }
}
