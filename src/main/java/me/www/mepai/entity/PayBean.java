/*
 * Mirrors a payment charge object: ids, channel, order number, int amounts, paid and refunded
 * flags, and a credential whose wx part carries the parameters for the app-side payment call.
 */
package me.www.mepai.entity;

import java.io.Serializable;

public class PayBean implements Serializable {

    public String object;
    public String id;
    public String app;
    public int created;
    public boolean livemode;
    public boolean paid;
    public boolean refunded;
    public String channel;
    public String order_no;
    public String client_ip;
    public int amount;
    public int amount_settle;
    public String currency;
    public String subject;
    public String body;
    public ExtraBean extra;
    /**
     * Fields typed Object accept whatever JSON value arrives, including null, and keep no fixed
     * structure.
     */
    public Object time_paid;
    public int time_expire;
    public Object time_settle;
    public Object transaction_no;
    public RefundsBean refunds;
    public int amount_refunded;
    public Object failure_code;
    public Object failure_msg;
    public MetadataBean metadata;
    public CredentialBean credential;
    public Object description;


    public static class CredentialBean implements Serializable {

        public String object;
        public WxBean wx;

        public static class WxBean implements Serializable {

            public String appId;
            public String partnerId;
            public String prepayId;
            public String nonceStr;
            /**
             * timeStamp is an int here, whereas PayInfoBean holds its timestamp as a string.
             */
            public int timeStamp;
            public String packageValue;
            public String sign;

        }
    }

    /**
     * MetadataBean, RefundsBean and ExtraBean are empty, so their nested objects are accepted but
     * none of their fields are kept.
     */
    public static class MetadataBean implements Serializable {
    }

    public static class RefundsBean implements Serializable {
    }

    public static class ExtraBean implements Serializable {
    }
}
