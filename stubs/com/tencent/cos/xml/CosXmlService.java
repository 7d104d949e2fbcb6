// Stand-in for Tencent COS XML SDK's CosXmlService (library not served): holds the config and the
// credentials; the object storage service can't be had here, so it sends nothing.
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.qcloud.core.auth.QCloudCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudSigner;
import com.tencent.qcloud.core.http.QCloudHttpRequest;

public class CosXmlService implements CosXml {
    protected CosXmlServiceConfig config;
    protected QCloudCredentialProvider credentialProvider;
    protected String signerType;
    protected String tag = "CosXml";

    public CosXmlService(Context context, CosXmlServiceConfig configuration, QCloudSigner signer) {
        this(context, configuration);
    }

    public CosXmlService(Context context, CosXmlServiceConfig configuration, QCloudCredentialProvider qCloudCredentialProvider) {
        this(context, configuration);
        credentialProvider = qCloudCredentialProvider;
    }

    public CosXmlService(Context context, CosXmlServiceConfig configuration) {
        config = configuration;
    }

    protected <T1 extends CosXmlRequest, T2 extends CosXmlResult> QCloudHttpRequest buildHttpRequest(T1 cosXmlRequest, T2 cosXmlResult) throws CosXmlClientException {
        return null;
    }
}
