/*
 * Handles taps on pushed notifications. On launch it reads the message type and parameter from the
 * push extras, hands them to PushTypeTask to be saved, and then lets the default handler open the
 * app; the other overrides only delegate.
 */
package me.www.mepai.notification;

import android.content.Context;

import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import me.www.mepai.util.Tools;

/**
 * 友盟推送点击消息回调，这个类可以用重写，也可以不重写
 */
public class CustomUMNotificationHandler extends UmengNotificationClickHandler{
  private static final String TAG = "CustomUMNotificationHandler";

  @Override
  public void launchApp(Context context, UMessage msg) {
    String msgType = msg.extra.get("t");
    String typeParam = msg.extra.get("param");
    // A missing or empty "t" becomes -1, which is MsgTypeDefault, and a missing param becomes an
    // empty string.
    PushTypeTask typeTask = new PushTypeTask(context,Tools.isEmpty(msgType) ? -1 : Integer.valueOf(msgType),
        Tools.isEmpty(typeParam) ? "" : typeParam);
    typeTask.execute();
    super.launchApp(context, msg);
  }


  @Override
  public void dealWithCustomAction(Context context, UMessage msg) {
    super.dealWithCustomAction(context, msg);

  }

  @Override
  public void dismissNotification(Context context, UMessage msg) {
    super.dismissNotification(context, msg);
  }

  @Override
  public void openActivity(Context context, UMessage msg) {
    super.openActivity(context, msg);
  }

  @Override
  public void openUrl(Context context, UMessage msg) {
    super.openUrl(context, msg);
  }
}
