// Stand-in for Tencent QCloud core's BasicLifecycleCredentialProvider (library not served): a
// provider whose subclass fetches new credentials.
package com.tencent.qcloud.core.auth;

public abstract class BasicLifecycleCredentialProvider implements QCloudCredentialProvider {
    protected abstract QCloudLifecycleCredentials fetchNewCredentials();
}
