/*
 * Listens for the outcome of a Tencent COS request started from InfoActivity. The constructor
 * captures the activity, the authorization and two paths. Both outcomes go to OmasStub with this
 * first, followed by the library's request, result or exception objects.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import me.www.mepai.entity.Authorization;

 class InfoActivity$12 implements CosXmlResultListener {
    final InfoActivity activity;
    final Authorization authorization;
    final String cosPath;
    final String srcPath;

     /**
      * Parameter order differs from field order. The first String becomes srcPath and the last
      * becomes cosPath, so swapping them at a call site would mix the two paths up without any
      * error.
      */
     InfoActivity$12(InfoActivity infoActivity, String str, Authorization authorization, String str2) {
        activity = infoActivity;
        srcPath = str;
        this.authorization = authorization;
        cosPath = str2;
    }

    @Override
    public void onFail(CosXmlRequest cosXmlRequest, CosXmlClientException cosXmlClientException, CosXmlServiceException cosXmlServiceException) {
        OmasStub.omasVoid(3497, new Object[]{this, cosXmlRequest, cosXmlClientException, cosXmlServiceException});
    }

    @Override
    public void onSuccess(CosXmlRequest cosXmlRequest, CosXmlResult cosXmlResult) {
        OmasStub.omasVoid(3498, new Object[]{this, cosXmlRequest, cosXmlResult});
    }
}
