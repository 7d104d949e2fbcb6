/*
 * Result listener for a storage-client request, holding the activity and two path strings fixed at
 * construction. Each of the two callbacks passes itself plus the request, and either the result or
 * both exception objects as received, to OmasStub under its own key. The nested Runnables keep a
 * reference to this listener, so they can reach the activity and both paths through it.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

class PushArticle2Activity$19 implements CosXmlResultListener {
    final PushArticle2Activity this$0;
    /**
     * Both paths are final, so one listener serves exactly one source/destination pair.
     */
    final String val$srcPath;
    final String val$cosPath;

    PushArticle2Activity$19(PushArticle2Activity activity, String srcPath, String cosPath) {
        this$0 = activity;
        val$srcPath = srcPath;
        val$cosPath = cosPath;
    }

    @Override
    public void onSuccess(CosXmlRequest request, CosXmlResult result) {
        OmasStub.omasVoid(445, new Object[]{this, request, result});
    }

    @Override
    public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
        OmasStub.omasVoid(444, new Object[]{this, request, clientException, serviceException});
    }
}
