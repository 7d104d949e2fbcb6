/*
 * Receives the outcome of a COS XML request for one local file, whose path is stored as
 * val$srcPath next to the enclosing activity. onSuccess and onFail each pass the listener, the
 * request and either the result or the errors to OmasStub, so the source path travels with the
 * listener rather than as an argument.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

class PostQuestionTagActivity$15 implements CosXmlResultListener {
    final /* synthetic */ PostQuestionTagActivity this$0;
    final /* synthetic */ String val$srcPath;

    PostQuestionTagActivity$15(PostQuestionTagActivity activity, String srcPath) {
        this.this$0 = activity;
        this.val$srcPath = srcPath;
    }

    @Override
    public void onSuccess(CosXmlRequest cosXmlRequest, CosXmlResult cosXmlResult) {
        OmasStub.omasVoid(3018, new Object[]{this, cosXmlRequest, cosXmlResult});
    }

    /**
     * Both exception kinds arrive in one call and are forwarded in client-then-service order.
     */
    @Override
    public void onFail(CosXmlRequest cosXmlRequest, CosXmlClientException e, CosXmlServiceException e1) {
        OmasStub.omasVoid(3017, new Object[]{this, cosXmlRequest, e, e1});
    }
}
