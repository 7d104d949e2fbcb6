/*
 * COS upload progress listener kept by a HomeReceiver; each progress report boxes the completed
 * and target counts and adds two trailing null slots for OmasStub.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;
import com.tencent.cos.xml.listener.CosXmlProgressListener;

/**
 * 上传进度的回调
 */
class HomeActivity$HomeReceiver$1 implements CosXmlProgressListener {
    final HomeActivity.HomeReceiver this$1;

    HomeActivity$HomeReceiver$1(HomeActivity.HomeReceiver this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onProgress(long complete, long target) {
        OmasStub.omasVoid(3474, new Object[]{this, Long.valueOf(complete), Long.valueOf(target), null, null});
    }
}
