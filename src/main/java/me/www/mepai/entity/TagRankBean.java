/*
 * One tag's row in a ranking list. Every value, counts included, is a String except is_followed.
 */
package me.www.mepai.entity;

public class TagRankBean {

    public String id;
    public String type;
    public String text;
    public String sort;
    public String cover;
    public String view_count;
    public String user_used_count;
    public String works_used_count;
    public String parent_count;
    public String child_count;
    public String create_time;
    public String update_time;
    public String is_del;
    public String uid;
    public String like_count;

    public String description;
    public String url;
    public String total_count;

    /**
     * The ranking figures are Strings, so sorting by them needs a numeric parse; a text sort would
     * put "10" before "9".
     */
    public String rank_sort;
    public String day_view_count;
    public String up_rank;
    public int is_followed;
}
