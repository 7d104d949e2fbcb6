/*
 * Uploads a queued post in the background: first the pictures, one request each, then the post
 * itself. onCreate loads the UpPicBean cached under "UpPicBean" and runs uploadNext on
 * TaskExecutor. While picList has entries, uploadNext sends the first one, encoded by
 * buildPicInfo. On success it saves the returned attach_id, drops that entry and schedules itself
 * again. Once the list is empty it sends buildPostParams to the activity or regular post endpoint.
 * sendBroadcastMessage reports progress and the final result, and failures stop the service.
 */
package me.www.mepai.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.SystemClock;
import android.util.Base64;
import android.view.Display;
import android.view.WindowManager;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.www.mepai.bean.PicInfoBean;
import me.www.mepai.bean.UpPicBean;
import me.www.mepai.http.res.ResUpPic;
import me.www.mepai.util.DataCache;
import me.www.mepai.util.ImageLoader;
import me.www.mepai.util.PathUtils;
import me.www.mepai.util.PrefsHelper;
import me.www.mepai.util.TaskExecutor;

public class AutoUpPicService extends Service {

	private Display display;
	private DataCache dataStore;
	/**
	 * Filled in upload order, with one id for each picture that succeeded; buildPostParams later
	 * joins them into attach_ids.
	 */
	List<String> attachIds = new ArrayList<String>();
	UpPicBean upPicBean;
	Gson gson;
	RequestQueue requestQueue;
	PrefsHelper prefs;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		dataStore = DataCache.get(this);
		prefs = new PrefsHelper(this);
		display = ((WindowManager) this.getSystemService(WINDOW_SERVICE))
				.getDefaultDisplay();
		upPicBean = (UpPicBean) dataStore.getAsObject("UpPicBean");
		gson = new Gson();
		requestQueue = Volley.newRequestQueue(this);
		sendBroadcastMessage("正在上传");
		TaskExecutor.getInstance().execute(new Runnable() {

			@Override
			public final void run() {
				uploadNext();
			}
		});
		super.onCreate();
	}

	private void uploadNext() {
		// 断网重连先上传图片
		while (true) {
			if (!AutoReceiveMsgSerice.isNetworkConnected(this)) {
				SystemClock.sleep(2000);
			} else {
				break;
			}
		}
		// 已上传完成则不再继续
		if (!prefs.getBoolean("isUpFinish", false)) {
			Map<String, String> map;
			String url;
			if (upPicBean.picList.size() != 0) {
				PicInfoBean info = buildPicInfo();
				map = new HashMap<String, String>();
				// Only index 0 is used, because each request carries a single picture.
				map.put("photos[0][file_code]", info.photosBase64);
				map.put("photos[0][file_extention]", info.photosSuffix);
				map.put("photos[0][old_name]", info.photosName);
				map.put("access_token", upPicBean.access_token);
				url = "https://www.photoshare.example/index.php?app=keyiweb&mod=SjSecUserCenter&act=uploadImg";
			} else {
				map = buildPostParams();
				if (upPicBean.isActivity) {
					url = "https://www.photoshare.example/index.php?app=keyiweb&mod=SjActivity&act=postAct";
				} else {
					url = "https://www.photoshare.example/index.php?app=keyiweb&mod=SjSecUserCenter&act=submitPost";
				}
			}
			StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
				@Override
				public final void onResponse(String response) {
					try {
						ResUpPic res = gson.fromJson(response, ResUpPic.class);
						if (res.status == 1) {
							attachIds.add(res.data.get(0).attach_id + "");
							// 传了一张就移除，表示剩几张没上传
							upPicBean.picList.remove(0);
						} else {
							sendBroadcastMessage("上传失败");
							stopSelf();
							return;
						}
						// The next step goes to TaskExecutor rather than running here. uploadNext
						// can block in its network wait, and Volley delivers this callback on the
						// main thread by default.
						TaskExecutor.getInstance().execute(new Runnable() {

							@Override
							public final void run() {
								uploadNext();
							}
						});
					} catch (Exception e) {
						// While pictures remain, any exception, such as malformed JSON or a
						// missing data list, counts as a failed upload. Once none remain, this was
						// the post request. For a standard List, a status of 1 still ends up here,
						// because remove(0) on the empty list throws, and a reply without data
						// throws earlier at get(0).
						if (upPicBean.picList.size() != 0) {
							sendBroadcastMessage("上传失败");
							stopSelf();
							return;
						}
						// 图片已传完时，异常按上传完成处理
						prefs.putBoolean("isUpFinish", true);
						sendBroadcastMessage("上传成功");
						stopSelf();
					}
				}
			}, new Response.ErrorListener() {
				@Override
				public final void onErrorResponse(VolleyError error) {
					sendBroadcastMessage("上传失败");
					stopSelf();
				}
			}) {
				@Override
				protected final Map<String, String> getParams()
						throws AuthFailureError {
					return map;
				}
			};
			requestQueue.add(request);
		}
	}

	/**
	 * Encodes the first entry of picList. The suffix is the text after the last dot, so "/a/b.png"
	 * gives ".png". The bitmap from ImageLoader.decodeBitmap is encoded as JPEG and then as
	 * Base64, and the file name comes from PathUtils.
	 */
	final PicInfoBean buildPicInfo() {
		PicInfoBean info = new PicInfoBean();
		String imgPath = upPicBean.picList.get(0);
		String realSuffix = imgPath.substring(imgPath.lastIndexOf(".") + 1,
				imgPath.length());
		Bitmap bitmap = ImageLoader.decodeBitmap(imgPath, display);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
		int options = 100;
		// Sizes are compared in whole kilobytes after integer division, so 410,000 bytes counts as
		// 400 KB and already passes. Otherwise each pass re-encodes at quality 100, 90, 80 and so
		// on until the result passes.
		while (baos.toByteArray().length / 1024 > 400) {
			baos.reset();
			bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
			options -= 10;
		}
		byte[] b = null;
		try {
			b = baos.toByteArray();
			baos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		info.photosBase64 = Base64.encodeToString(b, Base64.DEFAULT);
		info.photosSuffix = "." + realSuffix;
		try {
			info.photosName = PathUtils.getFileName(imgPath);
			bitmap.recycle();
			System.gc();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return info;
	}

	/**
	 * Joins the ids with commas, so ["12","34"] gives "12,34" and no ids give an empty string.
	 * Activity posts send actID where regular posts send title.
	 */
	final Map<String, String> buildPostParams() {
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < attachIds.size(); i++) {
			if (i != attachIds.size() - 1) {
				buffer.append(attachIds.get(i) + ",");
			} else {
				buffer.append(attachIds.get(i));
			}
		}
		Map<String, String> postParams = new HashMap<String, String>();
		if (upPicBean.isActivity) {
			postParams.put("actID", upPicBean.activity_id);
		} else {
			postParams.put("title", upPicBean.title);
		}
		postParams.put("content", upPicBean.content);
		postParams.put("access_token", upPicBean.access_token);
		postParams.put("attach_ids", buffer.toString());
		return postParams;
	}

	/**
	 * Every broadcast uses action "upPic" and carries the current UpPicBean, whose picList shows
	 * how many pictures are still left to upload.
	 */
	public final void sendBroadcastMessage(String message) {
		Intent intent = new Intent();
		intent.putExtra("message", message);
		intent.setAction("upPic");
		intent.putExtra("upPicBean", upPicBean);
		sendBroadcast(intent);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		dataStore = null;
		upPicBean = null;
		requestQueue = null;
		attachIds = null;
		gson = null;
		prefs = null;
		display = null;
		System.gc();
	}
}
