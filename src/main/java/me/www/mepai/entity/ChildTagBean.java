/*
 * Paged list of tags: the current page, the per-page size, the total row count as a string, and
 * the tag items. Each item carries its follow status as an int and its usage counts mostly as
 * strings, except total_used_count, which is an int.
 */
package me.www.mepai.entity;

import java.util.List;

/**
 * 标签模型
 */
public class ChildTagBean {

    public int current;
    public int per_num;
    public String total_rows;
    public List<ItemsBean> items;

    public static class ItemsBean {

        public String id;
        public String uid;
        public String type;
        public String text;
        public String parent_count;
        public String child_count;
        public String view_count;
        public int is_followed;
        public String total_count;
        public String sort;
        public String cover;
        public String url;
        public String description;
        public String works_used_count;
        public String user_used_count;
        public int total_used_count;
    }
}
