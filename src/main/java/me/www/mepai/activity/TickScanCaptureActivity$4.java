/*
 * HMS Scan Kit result callback that holds the activity; onResult passes the whole HmsScan array to
 * OmasStub, so several codes can arrive at once.
 */
package me.www.mepai.activity;

import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.ml.scan.HmsScan;
import com.omes.scorpion.OmasStub;

//扫码结果回调。
class TickScanCaptureActivity$4 implements OnResultCallback {
    final TickScanCaptureActivity this$0;

    TickScanCaptureActivity$4(TickScanCaptureActivity activity) {
        this$0 = activity;
    }

    @Override
    public void onResult(HmsScan[] result) {
        OmasStub.omasVoid(2578, new Object[]{this, result});
    }
}
