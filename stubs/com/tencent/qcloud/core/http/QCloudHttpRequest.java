// Stand-in for Tencent QCloud core's QCloudHttpRequest (library not served): the HTTP request that
// CosXmlService sends, with the builder that SimpleCosXmlService fills.
package com.tencent.qcloud.core.http;

import com.tencent.qcloud.core.auth.QCloudSignSourceProvider;

import java.net.URL;
import java.util.List;
import java.util.Map;

public class QCloudHttpRequest<T> {
    private QCloudHttpRequest() {
    }

    public static class Builder<T> {
        public Builder<T> method(String method) {
            return this;
        }

        public Builder<T> userAgent(String userAgent) {
            return this;
        }

        public Builder<T> tag(Object tag) {
            return this;
        }

        public Builder<T> url(URL url) {
            return this;
        }

        public Builder<T> host(String host) {
            return this;
        }

        public Builder<T> scheme(String scheme) {
            return this;
        }

        public Builder<T> path(String path) {
            return this;
        }

        public Builder<T> query(String query) {
            return this;
        }

        public Builder<T> addHeaders(Map<String, List<String>> headers) {
            return this;
        }

        public Builder<T> contentMD5() {
            return this;
        }

        public Builder<T> signer(String signerType, QCloudSignSourceProvider signSourceProvider) {
            return this;
        }

        public Builder<T> body(RequestBodySerializer body) {
            return this;
        }

        public Builder<T> converter(ResponseBodyConverter<?> converter) {
            return this;
        }

        public QCloudHttpRequest<T> build() {
            return new QCloudHttpRequest<T>();
        }
    }
}
