/*
 * Turns an incoming push intent into a custom notification. This happens only when
 * b.a(context).a(intent) returns false. The "body" extra is parsed as JSON into an a object. A
 * non-empty style value picks SplashActivity when the user is not marked as logged in and
 * MainActivity otherwise, and style is passed along. The notification uses the notification_view
 * layout with a fixed title, the message text and the current HH:mm time, and it opens that
 * activity when tapped.
 */
package me.www.mepai.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.umeng.fb.h.b;
import com.umeng.message.UmengBaseIntentService;
import com.umeng.message.a.a;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.www.mepai.R;
import me.www.mepai.activity.MainActivity;
import me.www.mepai.activity.SplashActivity;
import me.www.mepai.util.PrefsHelper;

import org.json.JSONObject;

public class MyPushIntentService extends UmengBaseIntentService {

	/**
	 * Kept across calls, so when a message has no style, the intent built for an earlier message
	 * becomes this notification's target.
	 */
	private Intent targetIntent;
	private static final String TAG = MyPushIntentService.class.getName();

	@Override
	protected final void a(Context context, Intent intent) {
		super.a(context, intent);
		if (!b.a(context).a(intent)) {
			try {
				String message = intent.getStringExtra("body");
				JSONObject jSONObject = new JSONObject(message);
				a msg = new a(jSONObject);
				String style = msg.u.get("style");
				if (!(TextUtils.isEmpty(style))) {

					// =====判断,如果没有登录跳相对应的Activity==
					PrefsHelper prefs = new PrefsHelper(this);
					if (!prefs.getBoolean("isLogin", false)) {
						targetIntent = new Intent(context, SplashActivity.class);
					} else {
						targetIntent = new Intent(context, MainActivity.class);
					}
					targetIntent.putExtra("style", style);
					targetIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				}
				Intent entry = targetIntent;
				NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

				NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
				builder.setAutoCancel(true);
				Notification notification = builder.build();
				String title = "影集";
				String description = msg.h;
				notification.icon = R.drawable.icon_push_title;
				notification.defaults |= Notification.DEFAULT_SOUND;
				notification.defaults |= Notification.DEFAULT_VIBRATE;
				Date date = new Date();
				String time = new SimpleDateFormat("HH:mm").format(date);
				RemoteViews view = new RemoteViews(getPackageName(),
						R.layout.notification_view);
				view.setImageViewResource(R.id.notification_large_icon,
						R.drawable.icon_push_title);
				view.setTextViewText(R.id.notification_title, title);
				view.setTextViewText(R.id.notification_text, description);
				view.setTextViewText(R.id.notification_time, time);
				notification.contentView = view;
				// Request code 0 with FLAG_UPDATE_CURRENT keeps one pending intent and replaces
				// its extras with the latest style.
				PendingIntent pendingIntent = PendingIntent.getActivity(
						context, 0, entry, PendingIntent.FLAG_UPDATE_CURRENT);
				notification.flags = Notification.FLAG_AUTO_CANCEL;
				notification.contentIntent = pendingIntent;
				// The fixed id 103 makes each new push replace the previous notification instead
				// of adding another.
				notificationManager.notify(103, notification);
			} catch (Exception e) {
				// Any failure, from JSON parsing to building the notification, is caught here. No
				// notification is shown for that message, and the error text is passed on with
				// TAG.
				com.umeng.a.a.a.d(TAG, e.getMessage());
			}
		}
	}
}
