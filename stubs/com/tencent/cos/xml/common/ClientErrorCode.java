// Stand-in for Tencent COS XML SDK's ClientErrorCode (library not served).
package com.tencent.cos.xml.common;

public enum ClientErrorCode {
    BAD_REQUEST(10000);

    private final int code;

    ClientErrorCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
