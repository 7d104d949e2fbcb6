/*
 * Holds one picture as Base64 text with its suffix, name and attach_ids.
 */
package me.www.mepai.bean;

/**
 * 用于上传服务器的图片bean
 */
public class PicInfoBean {
    public String photosBase64;
    public String photosSuffix;
    public String photosName;
    public String attach_ids;
}
