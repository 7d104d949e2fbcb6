/*
 * One entry per selected media item; verticalVideo and cover default to false, so nothing is
 * marked until set.
 */
package me.www.mepai.entity;

import java.io.Serializable;

/**
 * 发布作品图片bean
 */

public class PublishImageBean implements Serializable {
    public String localPath;//图片的本地地址
    public String url;//图片上传后的url
    public int w;
    public int h;
    public String exif;
    public boolean verticalVideo;//针对视频,比例是竖的
    public boolean cover;//是否是封面
}
