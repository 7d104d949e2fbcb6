/*
 * Sends the app's HTTP requests through one shared NoHttp request queue. netGet and netPost build
 * a JSON-object request on a fixed base URL, add token, version and device headers, copy the
 * request object's fields in as parameters, then hand off to net. net warns when there is no
 * network. For listed what codes that come with a works id, it wraps the listener so that a
 * successful reply also calls MPUpdateRanZhiBean.getLastedRanzhi for that id. getInstance keeps
 * one instance and replaces its context on each call, and worksId is instance state that each
 * request writes before net reads it.
 */
package me.www.mepai.net;

import android.content.Context;
import android.text.TextUtils;

import com.yanzhenjie.nohttp.Logger;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.Map;

import me.www.mepai.MPApplication;
import me.www.mepai.entity.MPUpdateRanZhiBean;
import me.www.mepai.entity.User;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;

import org.json.JSONObject;

public class PostServer {

    /**
     * Created on the first getInstance call and never replaced after that.
     */
    private static PostServer postServer = null;
    private Context context;
    /**
     * Static, so instance requests and wxLogin all share this one queue.
     */
    private final static RequestQueue queue = NoHttp.newRequestQueue();

    public static PostServer getInstance(Context context) {
        if (postServer == null) {
            postServer = new PostServer();
        }
        // Each call overwrites the stored context, so net's network check and toast use the
        // context of the most recent caller.
        postServer.setContext(context);
        return postServer;
    }

    /**
     * netGet and netPost set this field; net copies it into requestWorksId, so a later request
     * that changes it does not alter an earlier request's success callback.
     */
    private String worksId = "";

    /**
     * Request codes whose success triggers getLastedRanzhi when a works id is present.
     */
    private int[] updateRanzhiWhats = {105004, 105003, 120000,104000,104001};

    private void net(final int what, final Request request, final OnResponseListener onResponseListener) throws Exception {
        try {
            if (context == null) {
                // Falls back to the application's context when none was set.
                context = MPApplication.getInstance().getmContext();
            }
            if (!Tools.isNetworkConnected(context)) {
                // Only a warning: the request is queued either way, and a failure in this check is
                // printed and ignored.
                ToastUtil.showToast(context, "手机无网络，请检查网络连接!");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        if (onResponseListener != null) {

            boolean isUpdate = false;
            final String requestWorksId = worksId;

            for (int i = 0; i < updateRanzhiWhats.length; i++) {
                // Tools.NotNull decides whether worksId counts as present; if it does not,
                // isUpdate stays false and the caller's listener is used as it is.
                if (what == updateRanzhiWhats[i] && Tools.NotNull(worksId)) {
                    isUpdate = true;
                    break;
                }
            }

            // The wrapper forwards all four callbacks unchanged and adds the extra call only after
            // the caller's onSucceed returns. For example, what 105004 with works id "12" calls
            // getLastedRanzhi("12") after the caller has handled the reply.
            OnResponseListener listener = !isUpdate ? onResponseListener : new OnResponseListener() {
                @Override
                public void onStart(int what) {
                    onResponseListener.onStart(what);
                }

                @Override
                public void onSucceed(int what, Response response) {
                    onResponseListener.onSucceed(what, response);

                    for (int i = 0; i < updateRanzhiWhats.length; i++) {
                        if (what == updateRanzhiWhats[i] && Tools.NotNull(requestWorksId)) {
                            MPUpdateRanZhiBean.getLastedRanzhi(requestWorksId);
                            break;
                        }
                    }
                }

                @Override
                public void onFailed(int what, Response response) {
                    onResponseListener.onFailed(what, response);
                }

                @Override
                public void onFinish(int what) {
                    onResponseListener.onFinish(what);
                }
            };

            queue.add(what, request, listener);

        } else
            queue.add(what, request, new OnResponseListener() {
                @Override
                public void onStart(int what) {
                }

                @Override
                public void onSucceed(int what, Response response) {
                }

                @Override
                public void onFailed(int what, Response response) {

                }

                @Override
                public void onFinish(int what) {

                }
            });
        // These logger settings are applied again after every enqueue.
        Logger.setDebug(false);
        Logger.setTag("NoHttpSample");
    }


    /**
     * Exchanges a WeChat OAuth code for an access token with a GET to the weixin API. The request
     * is queued with what 0 and the caller's listener directly, so net's network check and
     * wrapping are skipped.
     */
    public static void wxLogin(String code, OnResponseListener<JSONObject> onResponseListener) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET&code="
                + code + "&grant_type=authorization_code", RequestMethod.GET);
        queue.add(0, request, onResponseListener);
        Logger.setDebug(false);
        Logger.setTag("NoHttpSample");
    }


    /**
     * get请求
     *
     * @param what
     * @param clientRes
     * @param url
     * @param onResponseListener
     */
    public void netGet(final int what, final ClientRes clientRes, String url, final OnResponseListener onResponseListener) {


        try {
            // url is appended to the base as it is, so it has to start with the path separator.
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.photoapp.example" + url, RequestMethod.GET);

            User user = MPApplication.getInstance().getUser_2();

            // The token header is added only for a signed-in user with a non-empty token, and the
            // token is trimmed.
            if (user != null && !TextUtils.isEmpty(user.access_token)) {
                request.addHeader("accesstoken", user.access_token.trim());
            }

            // A null clientRes throws here; like any failure in this method, it is only printed,
            // and the listener is never called.
            worksId = clientRes.works_id;


            request.addHeader("app-version", Tools.getVersionName(MPApplication.getInstance().getmContext()));
            request.addHeader("app-device", "android");

            Map<String, String> nvpsr = Tools.getClassFinal(clientRes, false, true);


            for (Map.Entry<String, String> entry : nvpsr.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                // Every pair from Tools.getClassFinal becomes a request parameter; String.valueOf
                // turns a null key or value into the text "null".
                request.add(String.valueOf(key), String.valueOf(value));
            }

            net(what, request, onResponseListener);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * post请求
     *
     * @param what
     * @param clientRes
     * @param url
     * @param onResponseListener
     */
    public void netPost(final int what, final ClientRes clientRes, String url, final OnResponseListener onResponseListener) {
        try {
            // Apart from using POST, this builds the same request as netGet, but it sets worksId
            // before the request is created.
            worksId = clientRes.works_id;

            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.photoapp.example" + url, RequestMethod.POST);

            User user = MPApplication.getInstance().getUser_2();

            if (user != null && !TextUtils.isEmpty(user.access_token)) {
                request.addHeader("accesstoken", user.access_token.trim());
            }

            request.addHeader("app-version", Tools.getVersionName(MPApplication.getInstance().getmContext()));
            request.addHeader("app-device", "android");

            Map<String, String> nvpsr = Tools.getClassFinal(clientRes, false, true);


            for (Map.Entry<String, String> entry : nvpsr.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                request.add(String.valueOf(key), String.valueOf(value));
            }


            net(what, request, onResponseListener);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void setContext(Context context) {
        this.context = context;
    }


}
