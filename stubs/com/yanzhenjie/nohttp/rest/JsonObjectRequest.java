// Stand-in for nohttp's JsonObjectRequest (library not served): the body parsed as a JSONObject.
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.RequestMethod;

import org.json.JSONObject;

public class JsonObjectRequest extends Request<JSONObject> {
    public JsonObjectRequest(String url, RequestMethod method) {
        super(url, method);
    }

    @Override
    protected JSONObject parseResponse(byte[] body) throws Exception {
        return new JSONObject(new String(body, "UTF-8"));
    }
}
