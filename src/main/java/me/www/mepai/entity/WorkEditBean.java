/*
 * Carries the editable fields of a work as Serializable public fields, mixing plain strings with
 * arrays of linked activities, projects and numeric tag ids.
 */
package me.www.mepai.entity;

import java.io.Serializable;

public class WorkEditBean implements Serializable {

    public String works_id;
    public String title;
    public String text;
    public String city_id;
    public String location;
    public PublishCategoryEventBean[] activity_ids;//活动
    public Object[] project_id;
    /**
     * Cover reuses Event.DetailsBean rather than a type of its own.
     */
    public Event.DetailsBean cover;
    public String x;
    public String y;
    /**
     * Tags are held as numeric ids, not tag objects.
     */
    public int[] tags;
}
