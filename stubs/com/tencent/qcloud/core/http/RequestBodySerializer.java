// Stand-in for Tencent QCloud core's RequestBodySerializer (library not served): a request body.
package com.tencent.qcloud.core.http;

public abstract class RequestBodySerializer {
}
