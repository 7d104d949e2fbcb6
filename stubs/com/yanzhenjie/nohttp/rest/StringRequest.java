// Stand-in for nohttp's StringRequest (library not served): the body as a UTF-8 string.
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.RequestMethod;

public class StringRequest extends Request<String> {
    public StringRequest(String url, RequestMethod method) {
        super(url, method);
    }

    @Override
    protected String parseResponse(byte[] body) throws Exception {
        return new String(body, "UTF-8");
    }
}
