/*
 * Snapshot of a tag's view, usage and rank figures. yesterday_sort and yesterday_view_count are
 * Strings, and the other fields are ints.
 */
package me.www.mepai.entity;

public class TagDataRankBean {
    public int total_view_count;
    public int today_used_count;
    public String yesterday_sort;
    public String yesterday_view_count;
    public int yesterday_up;
    public int yesterday_total_used_count_up;
    public int realtime_sort;
}
