package me.www.mepai.http.client;

import android.content.Context;

/**
 * The older screens' http client, made for each screen (base.BaseActivity.client); the requests
 * themselves go through base.BaseActivity.requestNet and the volley queue.
 */
public class HttpClient {
    private final Context context;

    public HttpClient(Context context) {
        this.context = context;
    }
}
