package me.www.mepai.broadcasttest;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import me.www.mepai.entity.MPUpdateRanZhiBean;

/**
 * Receives "me.mepai.me.user.update.ranzhi.intent.action.receiver", sent by
 * MPUpdateRanZhiBean.getLastedRanzhi with extras "workID" and "ranzhi", and hands them on as a bean.
 */
public class MPUpdateRanZhiReceiver extends BroadcastReceiver {

    public interface MPUpdateRanZhiReceiverInterface {
        void updateRanZhi(MPUpdateRanZhiBean bean);
    }

    private final MPUpdateRanZhiReceiverInterface listener;

    public MPUpdateRanZhiReceiver(MPUpdateRanZhiReceiverInterface listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) {
            MPUpdateRanZhiBean bean = new MPUpdateRanZhiBean();
            bean.workID = intent.getStringExtra("workID");
            bean.ranzhiStr = intent.getStringExtra("ranzhi");
            listener.updateRanZhi(bean);
        }
    }
}
