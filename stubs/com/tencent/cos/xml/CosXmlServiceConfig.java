// Stand-in for Tencent COS XML SDK's CosXmlServiceConfig (library not served).
package com.tencent.cos.xml;

public class CosXmlServiceConfig {
    public String getUserAgent() {
        return "cos-android-sdk";
    }

    public String getProtocol() {
        return "https";
    }
}
