// Stand-in for Tencent COS XML SDK's GetObjectRequest (library not served): downloads an object to
// a local path.
package com.tencent.cos.xml.model.object;

import com.tencent.cos.xml.model.CosXmlRequest;

public class GetObjectRequest extends CosXmlRequest {
    public String getDownloadPath() {
        return null;
    }

    public long getFileOffset() {
        return 0;
    }
}
