/*
 * Receives the outcome of a Tencent COS upload made for AuthenticationDataActivity and keeps the
 * object path that upload used. On success the request and result go to OmasStub, and on failure
 * the request and both exception objects go there, each with its own number. The two Runnables
 * hold this listener as this$1.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

class AuthenticationDataActivity$9 implements CosXmlResultListener {
    final AuthenticationDataActivity this$0;
    /**
     * Object path captured at construction; it is final, so reporting a different path needs a new
     * listener instance.
     */
    final String val$cosPath;

    AuthenticationDataActivity$9(AuthenticationDataActivity activity, String cosPath) {
        this$0 = activity;
        val$cosPath = cosPath;
    }

    @Override
    public void onFail(CosXmlRequest cosXmlRequest, CosXmlClientException clientException, CosXmlServiceException serviceException) {
        // Both exception arguments are passed on unchanged in their given order, client-side first
        // and then the service's.
        OmasStub.omasVoid(2312, new Object[]{this, cosXmlRequest, clientException, serviceException});
    }

    @Override
    public void onSuccess(CosXmlRequest cosXmlRequest, CosXmlResult cosXmlResult) {
        OmasStub.omasVoid(2313, new Object[]{this, cosXmlRequest, cosXmlResult});
    }
}
