/*
 * Receives the outcome of a Tencent COS XML request and passes it to OmasStub.omasVoid, using 15
 * for success and 14 for failure, with itself ahead of the SDK's arguments. The four fields are
 * fixed at construction. Whatever runs from either callback can therefore reach the activity, the
 * source path, the authorization and the COS path through this object.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import me.www.mepai.entity.Authorization;

class CosUploadListener implements CosXmlResultListener {
    private final MPSetNickNameAndHeaderActivity activity;
    private final String srcPath;
    private final Authorization authorization;
    private final String cosPath;

    CosUploadListener(MPSetNickNameAndHeaderActivity mpSetNickNameAndHeaderActivity, String srcPath, Authorization authorization, String cosPath) {
        this.activity = mpSetNickNameAndHeaderActivity;
        this.srcPath = srcPath;
        this.authorization = authorization;
        this.cosPath = cosPath;
    }

    @Override public void onSuccess(CosXmlRequest request, CosXmlResult result) {
        OmasStub.omasVoid(15, new Object[]{this, request, result});
    }

    /**
     * Client-side and service-side failures arrive as separate parameters, and both are passed on
     * unchanged.
     */
    @Override public void onFail(
            CosXmlRequest request, CosXmlClientException clientException,
            CosXmlServiceException serviceException) {
        OmasStub.omasVoid(14, new Object[]{this, request, clientException, serviceException});
    }
}
