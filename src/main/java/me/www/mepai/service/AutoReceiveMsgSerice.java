/*
 * Polls a notification endpoint in the background and forwards new data to the main thread.
 * onCreate reads the cached ResUserInfo, keeps its access token as the only POST parameter and
 * calls startPolling. startPolling sleeps two seconds, waits until isNetworkConnected reports a
 * network, then queues one request. A reply with status "1" or any other status, and a Volley
 * error, all call startPolling again, so requests go out one at a time until onDestroy clears
 * polling. Parsed ResMessage.Data goes to MyApplication's main handler with what set to 101.
 */
package me.www.mepai.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.os.Message;
import android.os.SystemClock;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.www.mepai.application.MyApplication;
import me.www.mepai.http.res.ResMessage;
import me.www.mepai.http.res.ResUserInfo;
import me.www.mepai.util.DataCache;

public class AutoReceiveMsgSerice extends Service {

	/**
	 * Checked only on entry to startPolling, so after onDestroy clears it, the next callback's
	 * restart does nothing and the cycle ends.
	 */
	private boolean polling = true;
	Gson gson;
	private DataCache dataStore;
	private HashMap<String, String> params;
	private RequestQueue requestQueue;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		requestQueue = Volley.newRequestQueue(this);
		dataStore = DataCache.get(this);
		gson = new Gson();
		// The user info must already be cached under "ResUserInfo", because its token is read here
		// with no null check.
		final ResUserInfo userInfo = (ResUserInfo) dataStore.getAsObject("ResUserInfo");
		params = new HashMap<String, String>();
		params.put("access_token", userInfo.data.access_token);
		startPolling();
	}

	/**
	 * Each call builds a one-thread pool for a single task. Calling shutdown right after execute
	 * still lets that task run, and the pool ends once it finishes.
	 */
	final void startPolling() {
	
		if (polling) {
			ExecutorService pool = Executors.newFixedThreadPool(1);
			pool.execute(new Runnable() {

				final AutoReceiveMsgSerice service = AutoReceiveMsgSerice.this;

				@Override
				public final void run() {
					SystemClock.sleep(2000);
					while (true) {
						if (!isNetworkConnected(service)) {

							// 断网时等待，避免频繁调用网络请求
							SystemClock.sleep(2000);
						} else {
							break;
						}
					}
					HashMap<String, String> map = params;
					StringRequest request = new StringRequest(Request.Method.POST, "https://www.photoshare.example/index.php?app=keyiweb&mod=SjUserCenter&act=get_new_notify",
							new Response.Listener<String>() {
								@Override
								public final void onResponse(
										String response) {
									try {
										if (new JSONObject(response)
												.getString("status").equals(
														"1")) {
											// Only status "1" counts as new data; in that case the
											// whole response is parsed a second time, as
											// ResMessage.
											ResMessage.Data data = service.gson
													.fromJson(response,
															ResMessage.class).data;

											Message message = Message
													.obtain();
											message.what = 101;
											message.obj = data;
											MyApplication.getMainHandler()
													.sendMessage(message);
											service.startPolling();
										} else {
											service.startPolling();
										}
									} catch (final JSONException e) {
										e.printStackTrace();
									}
								}
							}, new Response.ErrorListener() {

								@Override
								public final void onErrorResponse(
										VolleyError error) {
									// Errors restart the cycle the same way responses do, and the
									// two-second sleep at the start of startPolling is the only
									// delay between attempts.
									service.startPolling();
								}
							}) {
						@Override
						protected final Map<String, String> getParams()
								throws AuthFailureError {
							return map;
						}
					};
					service.requestQueue.add(request);
				}
			});
			pool.shutdown();
		}

	}

	/**
	 * Returns true only when a ConnectivityManager exists, there is an active network, and that
	 * network is both connected and in state CONNECTED. AutoUpPicService also calls it.
	 */
	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager mConnectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (mConnectivityManager != null) {
			NetworkInfo mNetworkInfo = mConnectivityManager
					.getActiveNetworkInfo();
			if (mNetworkInfo != null) {
				return mNetworkInfo.isConnected()
						&& mNetworkInfo.getState() == NetworkInfo.State.CONNECTED;
			}
		}
		return false;
	}

	@Override
	public void onDestroy() {
		polling = false;
		super.onDestroy();
	}
}
