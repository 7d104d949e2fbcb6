// Stand-in for nohttp's Request (library not served): url, method, headers and form params of one
// request; subclasses turn the response body into T. The connection is opened with
// java.net.URL.openConnection(), so an installed URL handler can redirect hosts.
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.InitializationConfig;
import com.yanzhenjie.nohttp.Logger;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class Request<T> {
    private final String url;
    private final RequestMethod method;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final List<String[]> params = new ArrayList<>();

    public Request(String url, RequestMethod method) {
        this.url = url;
        this.method = method;
    }

    public String url() {
        return url;
    }

    public RequestMethod getRequestMethod() {
        return method;
    }

    public Request<T> addHeader(String key, String value) {
        headers.put(key, value);
        return this;
    }

    public Request<T> add(String key, String value) {
        params.add(new String[]{key, value});
        return this;
    }

    public Request<T> set(String key, String value) {
        for (int i = params.size() - 1; i >= 0; i--) {
            if (params.get(i)[0].equals(key)) params.remove(i);
        }
        return add(key, value);
    }

    protected abstract T parseResponse(byte[] body) throws Exception;

    /** Runs the request on the calling thread, retrying on I/O failure as configured. */
    T execute() throws Exception {
        InitializationConfig config = NoHttp.getInitializeConfig();
        for (int attempt = 0; ; attempt++) {
            try {
                return parseResponse(connect(config));
            } catch (IOException e) {
                if (attempt >= config.getRetry()) throw e;
            }
        }
    }

    private byte[] connect(InitializationConfig config) throws IOException {
        String query = encodeParams();
        boolean post = method == RequestMethod.POST;
        String target = post || query.isEmpty() ? url : url + (url.contains("?") ? "&" : "?") + query;
        Logger.d(method + " " + target);
        URLConnection connection = new URL(target).openConnection();
        connection.setConnectTimeout(config.getConnectionTimeout());
        connection.setReadTimeout(config.getReadTimeout());
        if (connection instanceof HttpURLConnection) {
            ((HttpURLConnection) connection).setRequestMethod(method.name());
        }
        for (Map.Entry<String, String> header : headers.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        if (post) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
            OutputStream out = connection.getOutputStream();
            out.write(query.getBytes("UTF-8"));
            out.close();
        }
        InputStream in = connection.getInputStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) body.write(buffer, 0, n);
        in.close();
        return body.toByteArray();
    }

    private String encodeParams() throws IOException {
        StringBuilder query = new StringBuilder();
        for (String[] param : params) {
            if (query.length() > 0) query.append('&');
            query.append(URLEncoder.encode(param[0], "UTF-8")).append('=')
                    .append(URLEncoder.encode(param[1] == null ? "" : param[1], "UTF-8"));
        }
        return query.toString();
    }
}
