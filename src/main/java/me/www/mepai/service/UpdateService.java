/*
 * Downloads an update package while showing its progress in a notification, then opens the
 * installer. onStartCommand takes the app name and URL from the intent extras, shows an ongoing
 * notification at 0% and starts DownloadThread. That thread calls downloadFile to write into
 * CacheUtil.apkFile and reports the outcome to handler. On handler, what 1 marks completion and
 * launches the install screen, and what 0 marks failure; both stop the service. Every notification
 * update uses the id R.layout.test_notification_item, so they all replace one notification.
 */
package me.www.mepai.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.widget.RemoteViews;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import me.www.mepai.R;
import me.www.mepai.util.CacheUtil;

public class UpdateService extends Service {

	private String downloadUrl; // 下载路径
	private String appName; // 应用名字
	/**
	 * Static, and built from the external storage root when the class loads. The failure branch
	 * deletes downloadDir/appName.apk.
	 */
	public static String downloadDir = Environment.getExternalStorageDirectory() + "/MyDemo"; //下载存放目录
	private NotificationManager notificationManager;
	private Notification notification;
	private RemoteViews notificationView;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent, which the system can pass when it restarts the service, has no URL to
		// fetch, so this start ends at once.
		if (intent == null) {
			stopSelf(startId);
			return START_NOT_STICKY;
		}
		appName = intent.getStringExtra("Key_App_Name");
		downloadUrl = intent.getStringExtra("Key_Down_Url");
		// When CacheUtil.ensureDir returns false, no notification is shown and the service stops.
		if (CacheUtil.ensureDir(downloadDir, appName)) {
			notification = new Notification(R.drawable.ic_launcher, appName
					+ "正在下载", System.currentTimeMillis());
			// 设置通知为一直存在，点击也不会消失
			notification.flags = Notification.FLAG_ONGOING_EVENT;
			// 自定义通知栏布局
			notificationView = new RemoteViews(getPackageName(),
					R.layout.test_notification_item);
			notificationView.setTextViewText(R.id.notificationTitle, appName
					+ "正在下载");
			notificationView.setTextViewText(R.id.notificationPercent, "0%");
			notificationView.setProgressBar(R.id.notificationProgress, 100, 0,
					false);
			notification.contentView = notificationView;
			
			notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
			notificationManager.notify(R.layout.test_notification_item,
					notification);
			new DownloadThread().start();
		} else {
			stopSelf();
		}
		return super.onStartCommand(intent, flags, startId);
	}

	private final class DownloadThread extends Thread {
		@Override
		public final void run() {
			Message message = new Message();
			try {
				long downloadSize = downloadFile(downloadUrl, CacheUtil.apkFile.toString());
				// Only a positive byte count sends what 1. An exception, including the one thrown
				// for a 404, sends what 0.
				if (downloadSize > 0) { // 下载成功
					message.what = 1;
					handler.sendMessage(message);
				}
			} catch (Exception e) {
				e.printStackTrace();
				message.what = 0;
				handler.sendMessage(message);
			}
		}
	}

	// 按照指定的URL下载文件
	public final long downloadFile(String downloadUrl, String targetFile)
			throws Exception {
		long fileSize = 0;
		URL url = new URL(downloadUrl);
		HttpURLConnection httpConnection = (HttpURLConnection) url
				.openConnection();
		url.openConnection();
		httpConnection.setConnectTimeout(10000);
		httpConnection.setReadTimeout(10000);
		// Read before the response code is checked. The value is the Content-Length header, or -1
		// when the server sends none.
		fileSize = httpConnection.getContentLength();
		if (httpConnection.getResponseCode() == 404) {
			throw new Exception("fail!");
		}

		InputStream inputStream = httpConnection.getInputStream();
		FileOutputStream fileOutputStream = new FileOutputStream(targetFile, false);
		byte[] buffer = new byte[1024];
		int length;
		long downloadSize = 0;
		int percent = 1;
		while ((length = inputStream.read(buffer)) != -1) {
			fileOutputStream.write(buffer, 0, length);
			downloadSize += length;
			// Refreshes the notification only when the whole percent rises above the last one
			// shown or the file is complete. For example, with fileSize 200,000 and full 1024-byte
			// reads, 2048 bytes gives 204800/200000 = 1, which is not above 1. The first update
			// comes at 4096 bytes and shows 2%.
			if (downloadSize * 100 / fileSize > percent || fileSize == downloadSize) {
				percent = (int) (downloadSize * 100 / fileSize);
				notificationView.setTextViewText(R.id.notificationPercent, percent + "%");
				notificationView.setProgressBar(R.id.notificationProgress, 100, percent, false);
				notification.contentView = notificationView;
				notificationManager.notify(R.layout.test_notification_item, notification);
			}
		}
		if (httpConnection != null) {
			httpConnection.disconnect();
		}
		inputStream.close();
		fileOutputStream.close();
		return downloadSize;
	}

	/**
	 * A no-argument Handler binds to the looper of the thread that creates it, here the service's
	 * main thread. So these notification and startActivity calls run there rather than on
	 * DownloadThread.
	 */
	private final Handler handler = new Handler() {
		@Override
		public final void handleMessage(final Message msg) {
			switch (msg.what) {
			case 0:
				String apkFile = downloadDir + "/" + appName + ".apk";
				File file = new File(apkFile);
				if (file.exists()) {
					file.delete(); // 删除失败的文件
				}
				notificationView.setTextViewText(R.id.notificationTitle, appName + "下载失败");
				notification.contentView = notificationView;
				notificationManager.notify(R.layout.test_notification_item,
						notification);
				UpdateService.this.stopSelf();
				break;
			case 1:
				notificationView.setTextViewText(R.id.notificationTitle, appName + "下载完成");
				notification.contentView = notificationView;
				notificationManager.notify(R.layout.test_notification_item,
						notification);
				// 下载完成后启动安装
				Uri uri = Uri.fromFile(CacheUtil.apkFile);
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// ACTION_VIEW with the package-archive MIME type has the system installer open the
				// file. NEW_TASK is needed because the activity is started from a service context.
				intent.setDataAndType(uri, "application/vnd.android.package-archive");
				UpdateService.this.startActivity(intent);
				UpdateService.this.stopSelf();
				break;
			}
		}
	};
}
