// Stand-in for Tencent QCloud core's QCloudSigner (library not served).
package com.tencent.qcloud.core.auth;

public interface QCloudSigner {
}
