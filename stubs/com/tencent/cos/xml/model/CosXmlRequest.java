// Stand-in for Tencent COS XML SDK's CosXmlRequest (library not served): the parts of a request that
// the app's SimpleCosXmlService reads to build the HTTP request.
package com.tencent.cos.xml.model;

import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.qcloud.core.auth.QCloudSignSourceProvider;
import com.tencent.qcloud.core.http.RequestBodySerializer;

import java.util.List;
import java.util.Map;

public abstract class CosXmlRequest {
    public String getMethod() {
        return null;
    }

    public String getPath(CosXmlServiceConfig config) {
        return null;
    }

    public void checkParameters() throws CosXmlClientException {
    }

    public String getRequestURL() {
        return null;
    }

    public String getHost(CosXmlServiceConfig config, boolean isAccelerate) {
        return null;
    }

    public boolean isSupportAccelerate() {
        return false;
    }

    public String getQueryString() {
        return null;
    }

    public Map<String, List<String>> getRequestHeaders() {
        return null;
    }

    public boolean isNeedMD5() {
        return false;
    }

    public QCloudSignSourceProvider getSignSourceProvider() {
        return null;
    }

    public RequestBodySerializer getRequestBody() throws CosXmlClientException {
        return null;
    }
}
