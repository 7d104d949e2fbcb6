// Stand-in for Tencent QCloud core's QCloudSignSourceProvider (library not served): what a request
// gives the signer.
package com.tencent.qcloud.core.auth;

public interface QCloudSignSourceProvider {
}
