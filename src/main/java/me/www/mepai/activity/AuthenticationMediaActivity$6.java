/*
 * Receives the outcome of a Tencent COS XML request and forwards onSuccess or onFail to OmasStub,
 * together with the request, the result or both exception arguments. Both the activity and the COS
 * path are fixed when the listener is built. The Runnables AuthenticationMediaActivity$6$1 and
 * $6$2 hold this listener, so code they run later can reach both values.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

class AuthenticationMediaActivity$6 implements CosXmlResultListener {

    final AuthenticationMediaActivity this$0;
    final String val$cosPath;

    AuthenticationMediaActivity$6(AuthenticationMediaActivity activity, String cosPath) {
        this.this$0 = activity;
        this.val$cosPath = cosPath;
    }

    public void onSuccess(CosXmlRequest cosXmlRequest, CosXmlResult cosXmlResult) {
        OmasStub.omasVoid(2986, new Object[]{this, cosXmlRequest, cosXmlResult});
    }

    public void onFail(CosXmlRequest cosXmlRequest, CosXmlClientException clientException, CosXmlServiceException serviceException) {
        OmasStub.omasVoid(2985, new Object[]{this, cosXmlRequest, clientException, serviceException});
    }
}
