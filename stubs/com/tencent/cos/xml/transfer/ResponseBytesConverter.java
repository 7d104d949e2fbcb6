// Stand-in for Tencent COS XML SDK's ResponseBytesConverter (library not served): keeps a response
// body as bytes in the result.
package com.tencent.cos.xml.transfer;

import com.tencent.qcloud.core.http.ResponseBodyConverter;

public class ResponseBytesConverter<T> extends ResponseBodyConverter<T> {
    public ResponseBytesConverter(T result) {
    }
}
