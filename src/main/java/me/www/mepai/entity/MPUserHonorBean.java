package me.www.mepai.entity;

import java.io.Serializable;

public class MPUserHonorBean implements Serializable {
    public String uid;//用户id
    public String name;//名称
    public String ios;//ios头像
    /**
     * One icon field per platform: ios and android are separate values.
     */
    public String android;//安卓头像
    public String link;//跳转链接
}
