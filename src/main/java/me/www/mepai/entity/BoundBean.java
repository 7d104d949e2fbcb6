/*
 * Serializable link from a user id to a platform account, with platform_id and unionid.
 */
package me.www.mepai.entity;

import java.io.Serializable;

public class BoundBean implements Serializable{
    public String uid;
    public String platform_id;
    public String platform;
    public String unionid;
}
