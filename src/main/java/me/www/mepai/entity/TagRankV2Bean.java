/*
 * Serializable ranking response holding the total tag count as a String and the ranked tags, each
 * with its masters as User objects.
 */
package me.www.mepai.entity;

import java.io.Serializable;
import java.util.List;

public class TagRankV2Bean implements Serializable {
    public String tags_total_count;
    public List<TagRankBean> tags;

    /**
     * Inside this class the name refers to this nested type, not the top-level TagRankBean. This
     * type adds is_master and the masters list.
     */
    public static class TagRankBean implements Serializable {
        public String id;
        public String uid;
        public String type;
        public String text;
        public String sort;
        public String description;
        public String url;
        public String cover;
        public String view_count;
        public String user_used_count;
        public String works_used_count;
        public String parent_count;
        public String child_count;
        public String create_time;
        public String update_time;
        public String total_count;
        public String is_del;
        public String rank_sort;
        public String day_view_count;
        public String up_rank;
        public String like_count;//点赞数
        public int is_followed;
        public int is_master;
        /**
         * Elements are the package's User class, which implements Serializable.
         */
        public List<User> masters;
    }
}
