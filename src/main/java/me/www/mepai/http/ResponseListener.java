package me.www.mepai.http;

import com.android.volley.VolleyError;

/**
 * Result of an older screen's request (base.BaseActivity.requestNet): the body, or the error,
 * with the request's url.
 */
public interface ResponseListener {
    void onResponse(String url, String response);

    void onErrorResponse(String url, VolleyError error);
}
