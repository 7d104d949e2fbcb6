// Stand-in for Tencent COS XML SDK's CosXml service interface (library not served).
package com.tencent.cos.xml;

public interface CosXml {
}
