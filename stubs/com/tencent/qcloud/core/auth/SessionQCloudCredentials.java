// Stand-in for Tencent QCloud core's SessionQCloudCredentials (library not served): temporary keys
// with their session token, valid from startTime to expiredTime (seconds). Nothing reads them here.
package com.tencent.qcloud.core.auth;

public class SessionQCloudCredentials implements QCloudLifecycleCredentials {
    public SessionQCloudCredentials(String secretId, String secretKey, String token, long startTime, long expiredTime) {
    }
}
