package me.www.mepai.broadcasttest;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import me.www.mepai.interfaces.MPWorkSettingListener;

/**
 * Receives "me.mepai.me.edit.work.score.tag.intent.action.receiver" (extras "work_id" and
 * "is_hidden": the work's score is hidden) and tells the listener.
 */
public class MPWorkScoreSettingReceiver extends BroadcastReceiver {
    private final MPWorkSettingListener listener;

    public MPWorkScoreSettingReceiver(MPWorkSettingListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) {
            listener.workSettingSuccess(intent.getStringExtra("work_id"), intent.getBooleanExtra("is_hidden", false));
        }
    }
}
