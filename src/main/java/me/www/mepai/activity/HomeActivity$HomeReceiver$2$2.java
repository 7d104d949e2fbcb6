/*
 * Runnable carrying the COS client exception from a failed upload; run passes only itself, so the
 * stub reads the exception from val$exception.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;
import com.tencent.cos.xml.exception.CosXmlClientException;

class HomeActivity$HomeReceiver$2$2 implements Runnable {
    final HomeActivity$HomeReceiver$2 this$2;
    final CosXmlClientException val$exception;

    HomeActivity$HomeReceiver$2$2(HomeActivity$HomeReceiver$2 this$2, CosXmlClientException cosXmlClientException) {
        this.this$2 = this$2;
        this.val$exception = cosXmlClientException;
    }

    @Override
    public void run() {
        OmasStub.omasVoid(3678, new Object[]{this});
    }
}
