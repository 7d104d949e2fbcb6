// Stand-in for Huawei HMS Scan Kit's OnResultCallback (library not served): codes found by the
// camera view.
package com.huawei.hms.hmsscankit;

import com.huawei.hms.ml.scan.HmsScan;

public interface OnResultCallback {
    void onResult(HmsScan[] result);
}
