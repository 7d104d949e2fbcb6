// Stand-in for Tencent COS XML SDK's CosXmlClientException (library not served): a failure on the
// device side, with its error code.
package com.tencent.cos.xml.exception;

public class CosXmlClientException extends Exception {
    public CosXmlClientException(int errorCode, Throwable cause) {
        super("error " + errorCode, cause);
    }
}
