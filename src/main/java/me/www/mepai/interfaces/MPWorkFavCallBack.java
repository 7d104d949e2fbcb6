package me.www.mepai.interfaces;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives "me.mepai.me.work.fav.intent.action.receiver" (extras "work_id" and "in_favorites")
 * and hands the work's new favourite state to the listener.
 */
public class MPWorkFavCallBack extends BroadcastReceiver {
    private final MPWorkFavListener listener;

    public MPWorkFavCallBack(MPWorkFavListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) {
            listener.workFavCallBack(intent.getStringExtra("work_id"), intent.getStringExtra("in_favorites"));
        }
    }
}
