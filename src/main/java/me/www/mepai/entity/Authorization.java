/*
 * Serializable upload grant with bucket names, a works serial, and one entry per file. Each
 * entry's signature holds expiry and start times as longs, together with temporary credentials.
 */
package me.www.mepai.entity;

import java.io.Serializable;
import java.util.List;

public class Authorization implements Serializable {

    public String bucket;
    public String vbucket;
    public String works_sn;

    public List<AuthorizationBean> authorization;

    public static class AuthorizationBean implements Serializable {
        public String file;

        public SignBean sign;

        public static class SignBean implements Serializable {
            public long expiredTime;
            public long start_time;
            public CredentialsBean credentials;

            public static class CredentialsBean implements Serializable {
                public String tmpSecretId;
                public String tmpSecretKey;
                public String sessionToken;
            }
        }
    }
}
