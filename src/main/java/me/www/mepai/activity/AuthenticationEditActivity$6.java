/*
 * Reports the result of a Tencent COS upload for AuthenticationEditActivity and keeps the object
 * path given at construction. Success forwards the request and result, and failure forwards the
 * request and both exceptions, each to OmasStub under its own number. The two Runnables refer back
 * to this listener through this$1.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

class AuthenticationEditActivity$6 implements CosXmlResultListener {
    final AuthenticationEditActivity this$0;
    /**
     * Final path field, so each upload path needs its own listener instance.
     */
    final String val$cosPath;

    AuthenticationEditActivity$6(AuthenticationEditActivity activity, String cosPath) {
        this$0 = activity;
        val$cosPath = cosPath;
    }

    @Override
    public void onFail(CosXmlRequest cosXmlRequest, CosXmlClientException clientException, CosXmlServiceException serviceException) {
        // Client and service exceptions are passed on unchanged, in that order.
        OmasStub.omasVoid(2882, new Object[]{this, cosXmlRequest, clientException, serviceException});
    }

    @Override
    public void onSuccess(CosXmlRequest cosXmlRequest, CosXmlResult cosXmlResult) {
        OmasStub.omasVoid(2883, new Object[]{this, cosXmlRequest, cosXmlResult});
    }
}
