/*
 * COS upload result listener for one transfer, created with the activity and two paths that stay
 * fixed for its lifetime.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

class PushEditArticle2Activity$20 implements CosXmlResultListener {
    final PushEditArticle2Activity this$0;
    /**
     * Source and COS paths are final and set once in the constructor, so each upload needs its own
     * listener.
     */
    final String val$srcPath;
    final String val$cosPath;

    PushEditArticle2Activity$20(PushEditArticle2Activity activity, String srcPath, String cosPath) {
        this.this$0 = activity;
        this.val$srcPath = srcPath;
        this.val$cosPath = cosPath;
    }

    @Override
    public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
        // Failure receives both the client-side and the service-side exception from the SDK, and
        // both go on in the array, either of which may be null.
        OmasStub.omasVoid(2162, new Object[]{this, request, exception, serviceException});
    }

    @Override
    public void onSuccess(CosXmlRequest request, CosXmlResult result) {
        OmasStub.omasVoid(2163, new Object[]{this, request, result});
    }
}
