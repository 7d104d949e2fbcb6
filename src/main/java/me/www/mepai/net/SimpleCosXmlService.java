/*
 * A COS XML service that overrides the step turning each SDK request into an HTTP request.
 * buildHttpRequest takes the request's full URL when it has one, and otherwise assembles host,
 * scheme, path and query from the service config. It then adds headers, an optional Content-MD5, a
 * signer and the body. Finally it picks a response converter by request type: a file writer for
 * downloads, an in-memory byte holder, or XML parsing for everything else. The constructors pass
 * straight to the parent, and the signer branch depends on whether a credential provider was
 * configured.
 */
package me.www.mepai.net;

import android.content.Context;

import com.tencent.cos.xml.CosXml;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.common.ClientErrorCode;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.object.GetObjectBytesRequest;
import com.tencent.cos.xml.model.object.GetObjectBytesResult;
import com.tencent.cos.xml.model.object.GetObjectRequest;
import com.tencent.cos.xml.model.object.GetObjectResult;
import com.tencent.cos.xml.transfer.ResponseBytesConverter;
import com.tencent.cos.xml.transfer.ResponseFileBodySerializer;
import com.tencent.cos.xml.transfer.ResponseXmlS3BodySerializer;
import com.tencent.qcloud.core.auth.QCloudCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudSigner;
import com.tencent.qcloud.core.http.QCloudHttpRequest;

import java.net.MalformedURLException;
import java.net.URL;

public class SimpleCosXmlService extends CosXmlService implements CosXml {

    public SimpleCosXmlService(Context context, CosXmlServiceConfig serviceConfig, QCloudSigner signer) {
        super(context,serviceConfig,signer);
    }


    public SimpleCosXmlService(Context context, CosXmlServiceConfig serviceConfig,
                                  QCloudCredentialProvider credentialProvider) {
        super(context,serviceConfig,credentialProvider);
    }

    public SimpleCosXmlService(Context context, CosXmlServiceConfig serviceConfig){
        super(context,serviceConfig);
    }

    /**
     * 构建HTTP请求，并按请求类型选择响应的转换器
     * @param cosXmlRequest {@link CosXmlRequest}
     * @param cosXmlResult {@link CosXmlResult}
     * @param <T1> {@link CosXmlRequest}
     * @param <T2> {@link CosXmlResult}
     * @throws CosXmlClientException
     */
    @Override
    protected <T1 extends CosXmlRequest, T2 extends CosXmlResult> QCloudHttpRequest buildHttpRequest(T1 cosXmlRequest, T2 cosXmlResult) throws CosXmlClientException {
        QCloudHttpRequest.Builder<T2> requestBuilder = new QCloudHttpRequest.Builder<T2>()
                .method(cosXmlRequest.getMethod())
                .userAgent(config.getUserAgent())
                .tag(tag);

        String urlString = cosXmlRequest.getRequestURL();

        // A request that carries its own URL skips the parameter check and host/path assembly; a
        // malformed URL becomes a client exception with the bad-request code.
        if(urlString != null){
            try {
                URL url = new URL(urlString);
                requestBuilder.url(url);
            } catch (MalformedURLException e){
                throw new CosXmlClientException(ClientErrorCode.BAD_REQUEST.getCode(), e);
            }
        } else {
            // The check runs before host, path and query are built from the request's fields, and
            // only on this branch.
            cosXmlRequest.checkParameters();

            // The host can be the accelerated endpoint when the request reports support for it.
            requestBuilder.host(cosXmlRequest.getHost(config, cosXmlRequest.isSupportAccelerate()))
                    .scheme(config.getProtocol())
                    .path(cosXmlRequest.getPath(config));

            String query = cosXmlRequest.getQueryString();

            requestBuilder.query(query);
        }

        // Headers are added in both branches, once the address is settled.
        requestBuilder.addHeaders(cosXmlRequest.getRequestHeaders());

        if(cosXmlRequest.isNeedMD5()) {
            requestBuilder.contentMD5();
        }

        // With no credential provider the request is built without a signer and goes out unsigned;
        // otherwise signerType and the request's sign source provider decide the signature.
        if(credentialProvider == null){
            requestBuilder.signer(null, null);
        } else {
            requestBuilder.signer(signerType, cosXmlRequest.getSignSourceProvider());
        }

        // A request with no body leaves the builder without one.
        if(cosXmlRequest.getRequestBody() != null) {
            requestBuilder.body(cosXmlRequest.getRequestBody());
        }

        if(cosXmlRequest instanceof GetObjectRequest) {
            GetObjectRequest getObjectRequest = (GetObjectRequest) cosXmlRequest;
            String localPath = getObjectRequest.getDownloadPath();
            // The response body is written to a file at the request's download path, starting at
            // its file offset; the cast assumes the result passed in for a GetObjectRequest is a
            // GetObjectResult.
            ResponseFileBodySerializer<GetObjectResult> handler =
                    new ResponseFileBodySerializer<GetObjectResult>((GetObjectResult) cosXmlResult, localPath, getObjectRequest.getFileOffset());
            requestBuilder.converter(handler);
        } else if(cosXmlRequest instanceof GetObjectBytesRequest){
            // The body is kept in memory as bytes in the GetObjectBytesResult.
            ResponseBytesConverter<GetObjectBytesResult> handler =
                    new ResponseBytesConverter<GetObjectBytesResult>((GetObjectBytesResult) cosXmlResult);
            requestBuilder.converter(handler);
        }
         else {
            // Any other request type has its XML response parsed into the given result.
            ResponseXmlS3BodySerializer<T2> handler = new ResponseXmlS3BodySerializer<T2>(cosXmlResult);
            requestBuilder.converter(handler);
        }

        return requestBuilder.build();
    }
}
