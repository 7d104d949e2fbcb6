// Stand-in for Tencent COS XML SDK's GetObjectBytesResult (library not served).
package com.tencent.cos.xml.model.object;

import com.tencent.cos.xml.model.CosXmlResult;

public class GetObjectBytesResult extends CosXmlResult {
}
