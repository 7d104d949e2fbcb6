/*
 * Result listener for a Tencent COS XML request made from the answer activity. It keeps the
 * activity and a local source path, and hands success (request and result) or failure (request
 * plus client and service exceptions) to OmasStub under separate ids.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

class QuestionAnswerActivity$14 implements CosXmlResultListener {
    final QuestionAnswerActivity activity;
    /**
     * Local file path this listener was created for; fixed at construction and readable by the
     * nested runnables through parent.
     */
    final String srcPath;
    QuestionAnswerActivity$14(QuestionAnswerActivity activity, String srcPath) {
        this.activity = activity;
        this.srcPath = srcPath;
    }
    @Override
    public void onSuccess(CosXmlRequest request, CosXmlResult result) {
        OmasStub.omasVoid(1124, new Object[]{this,  request,  result});
    }
    @Override
    public void onFail(CosXmlRequest request, CosXmlClientException clientException,
                       CosXmlServiceException serviceException) {
        OmasStub.omasVoid(1123, new Object[]{this,  request,  clientException,  serviceException});
    }
}
