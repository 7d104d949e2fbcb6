// Stand-in for Tencent COS XML SDK's CosXmlProgressListener (library not served).
package com.tencent.cos.xml.listener;

public interface CosXmlProgressListener {
    void onProgress(long complete, long target);
}
