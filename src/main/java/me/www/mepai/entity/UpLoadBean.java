/*
 * Serializable payload for publishing works. It carries the tags, text, images with a cover,
 * source images, device details, location and activity ids.
 */
package me.www.mepai.entity;

import java.io.Serializable;
import java.util.List;

public class UpLoadBean implements Serializable {
    public int[] tags;
    public String text;
    public String title;
    public int type;
    /**
     * project_id is an Object array, so its elements need casting when read.
     */
    public Object[] project_id;
    public String upload_time;
    public String request_id;
    public String works_sn;
    public String bucket;
    public List<PublishImageBean> images;

    public PublishImageBean cover;
    public List<ImageFolderBean> sourceImages;
    public ImageFolderBean coverIfb;

    public String device_model;
    /**
     * vlog starts false, from_device starts as "android" and v starts as "0", so these hold values
     * even when never assigned.
     */
    public boolean vlog = false;
    public String from_device = "android";
    public String v = "0";

    public String location;
    public String x;
    public String y;
    public String city_id;
    public PublishCategoryEventBean[] activity_ids;
}
