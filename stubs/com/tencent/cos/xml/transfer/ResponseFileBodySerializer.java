// Stand-in for Tencent COS XML SDK's ResponseFileBodySerializer (library not served): writes a
// response body into a local file and fills the result.
package com.tencent.cos.xml.transfer;

import com.tencent.qcloud.core.http.ResponseBodyConverter;

public class ResponseFileBodySerializer<T> extends ResponseBodyConverter<T> {
    public ResponseFileBodySerializer(T result, String filePath, long offset) {
    }
}
