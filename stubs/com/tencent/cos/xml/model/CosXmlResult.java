// Stand-in for Tencent COS XML SDK's CosXmlResult (library not served).
package com.tencent.cos.xml.model;

public abstract class CosXmlResult {
}
