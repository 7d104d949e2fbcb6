// Stand-in for Tencent COS XML SDK's ResponseXmlS3BodySerializer (library not served): parses an
// XML response body into the result.
package com.tencent.cos.xml.transfer;

import com.tencent.qcloud.core.http.ResponseBodyConverter;

public class ResponseXmlS3BodySerializer<T> extends ResponseBodyConverter<T> {
    public ResponseXmlS3BodySerializer(T result) {
    }
}
