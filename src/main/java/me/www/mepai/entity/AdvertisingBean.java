/*
 * Serializable ad record with a numeric type, a cover and content.
 */
package me.www.mepai.entity;

import java.io.Serializable;

public class AdvertisingBean implements Serializable {
    public int type;
    public String cover;
    public String content;
}
