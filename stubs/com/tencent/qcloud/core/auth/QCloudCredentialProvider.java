// Stand-in for Tencent QCloud core's QCloudCredentialProvider (library not served).
package com.tencent.qcloud.core.auth;

public interface QCloudCredentialProvider {
}
