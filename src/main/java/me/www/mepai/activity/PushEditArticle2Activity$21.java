/*
 * COS upload result listener that holds the activity and one source path; unlike $20 it carries no
 * COS path.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

class PushEditArticle2Activity$21 implements CosXmlResultListener {
    final PushEditArticle2Activity this$0;
    final String val$srcPath;

    PushEditArticle2Activity$21(PushEditArticle2Activity activity, String srcPath) {
        this.this$0 = activity;
        this.val$srcPath = srcPath;
    }

    @Override
    public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
        // Failure receives both the client-side and the service-side exception from the SDK, and
        // both go on in the array, either of which may be null.
        OmasStub.omasVoid(1887, new Object[]{this, request, exception, serviceException});
    }

    @Override
    public void onSuccess(CosXmlRequest request, CosXmlResult result) {
        OmasStub.omasVoid(1888, new Object[]{this, request, result});
    }
}
