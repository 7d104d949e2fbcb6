package me.www.mepai.util.helper;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

/**
 * Local broadcasts sent from several screens.
 */
public class SendBroadcaseHelper {

    /** Asks the personal center (MySpaceNewFragment) to update its unread message badges. */
    public static void sendUnreadMsgBroadcase(Context context) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("me.mepai.me.update.myprofile.msg.count.badge.intent.action.receiver"));
    }
}
