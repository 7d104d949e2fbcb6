/*
 * One category within an activity; counts are strings except user_up_count and
 * max_recommend_count, which are ints.
 */
package me.www.mepai.entity;

public class EventPreprizedCaterotyBean {

    public String id;
    public String name;
    public String sort;
    public String activity_id;
    public String user_ident;
    public String is_del;
    public String create_time;
    public String total;
    public int user_up_count;
    public int max_recommend_count;
}
