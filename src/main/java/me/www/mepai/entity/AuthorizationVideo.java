/*
 * Same layout as Authorization, but not Serializable. It adds server_time and keeps the
 * signature's expiredTime and start_time as int instead of long, so those values must fit in 32
 * bits.
 */
package me.www.mepai.entity;

import java.util.List;

public class AuthorizationVideo {

    public String bucket;
    public String vbucket;
    public String works_sn;
    public int server_time;

    public List<AuthorizationBean> authorization;

    public static class AuthorizationBean {
        public String file;

        public SignBean sign;

        public static class SignBean {
            public int expiredTime;
            public int start_time;
            public CredentialsBean credentials;

            public static class CredentialsBean {
                public String tmpSecretId;
                public String tmpSecretKey;
                public String sessionToken;
            }
        }
    }
}
