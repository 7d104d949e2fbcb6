// Stand-in for Tencent QCloud core's QCloudLifecycleCredentials (library not served): credentials
// that hold for a time span.
package com.tencent.qcloud.core.auth;

public interface QCloudLifecycleCredentials {
}
