/*
 * Storage-client result listener holding the activity and one source path given at construction.
 * Success forwards itself, the request and the result to OmasStub; failure forwards itself, the
 * request and both exception objects as received, each under its own key. Unlike the two-path
 * listener, it captures no destination path.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

class PushArticle2Activity$20 implements CosXmlResultListener {
    final PushArticle2Activity this$0;
    final String val$srcPath;

    PushArticle2Activity$20(PushArticle2Activity activity, String srcPath) {
        this$0 = activity;
        val$srcPath = srcPath;
    }

    @Override
    public void onSuccess(CosXmlRequest request, CosXmlResult result) {
        OmasStub.omasVoid(1, new Object[]{this, request, result});
    }

    @Override
    public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
        OmasStub.omasVoid(0, new Object[]{this, request, clientException, serviceException});
    }
}
