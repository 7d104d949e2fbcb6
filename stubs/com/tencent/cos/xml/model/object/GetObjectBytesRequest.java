// Stand-in for Tencent COS XML SDK's GetObjectBytesRequest (library not served): downloads an object
// into memory.
package com.tencent.cos.xml.model.object;

import com.tencent.cos.xml.model.CosXmlRequest;

public class GetObjectBytesRequest extends CosXmlRequest {
}
