/*
 * COS upload result listener created for one PublishImageBean and one HomeReceiver. On success it
 * passes the request and result to OmasStub. On failure it passes the request together with both
 * the client exception and the service exception, so the stub gets whichever kind the SDK reports.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import me.www.mepai.entity.PublishImageBean;

/**
 * 上传文件结果的回调
 */
class HomeActivity$HomeReceiver$2 implements CosXmlResultListener {
    final HomeActivity.HomeReceiver this$1;
    /**
     * Final and set at construction, so each listener instance reports for exactly one bean; a
     * separate upload needs its own listener.
     */
    final PublishImageBean val$publishImageBean;

    HomeActivity$HomeReceiver$2(HomeActivity.HomeReceiver this$1, PublishImageBean publishImageBean) {
        this.this$1 = this$1;
        this.val$publishImageBean = publishImageBean;
    }

    @Override
    public void onSuccess(CosXmlRequest request, CosXmlResult result) {
        OmasStub.omasVoid(319, new Object[]{this, request, result});
    }

    @Override
    public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
        OmasStub.omasVoid(318, new Object[]{this, request, clientException, serviceException});
    }
}
