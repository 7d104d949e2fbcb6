// Stand-in for Tencent COS XML SDK's CosXmlServiceException (library not served): an error answered
// by the COS service.
package com.tencent.cos.xml.exception;

public class CosXmlServiceException extends Exception {
}
