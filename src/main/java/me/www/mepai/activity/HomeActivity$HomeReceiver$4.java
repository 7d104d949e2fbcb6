/*
 * COS upload result listener kept by a HomeReceiver and holding no bean. Success passes the
 * request and result, and failure passes the request with both the client and the service
 * exception, each to OmasStub under its own key. Unlike HomeActivity$HomeReceiver$2, it has no
 * PublishImageBean, so nothing ties an instance to one particular upload item.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

/**
 * 上传文件结果的回调
 */
class HomeActivity$HomeReceiver$4 implements CosXmlResultListener {
    final HomeActivity.HomeReceiver this$1;

    HomeActivity$HomeReceiver$4(HomeActivity.HomeReceiver this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onSuccess(CosXmlRequest request, CosXmlResult result) {
        OmasStub.omasVoid(2622, new Object[]{this, request, result});
    }

    @Override
    public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
        OmasStub.omasVoid(2621, new Object[]{this, request, clientException, serviceException});
    }
}
