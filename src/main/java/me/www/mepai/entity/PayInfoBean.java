/*
 * A flat set of payment request parameters, all strings, including timestamp and trade_type.
 */
package me.www.mepai.entity;

import java.io.Serializable;

public class PayInfoBean implements Serializable {
    public String appid;
    public String noncestr;
    public String partnerid;
    public String prepayid;
    public String sign;
    public String timestamp;
    public String trade_type;
}
