/*
 * One page of users listed under a tag, each with a list of their works. Paging fields sit at the
 * top level. Every field of a work, including scores and counts, is a String, so callers must
 * parse values before doing arithmetic.
 */
package me.www.mepai.entity;

import java.util.List;

public class TagDakaBean {
    /**
     * total_rows is a String while per_num and current are ints, so comparing the current page
     * with the total needs a parse first.
     */
    public String total_rows;
    public int per_num;
    public int current;
    public List<ItemsBean> items;

    public static class ItemsBean {
        public String id;
        public String cover;
        public String avatar;
        public String nickname;
        public String introduce;
        public String gender;
        public String is_ident;
        public String is;
        public int ident_type;
        public String sn;
        public int is_followed;
        public String ident_title;
        /**
         * The works list is not initialised here, so it stays null unless assigned.
         */
        public List<WorksBean> works;
    }

    public static class WorksBean {
        public String id;
        public String type;
        public String location;
        public String h;
        public String w;
        public String count;
        public String uid;
        public String score;
        public String hidden_score;
        public String total_score;

        public String subject;
        public String create_time;
        public String is_del;
        public String up_count;
        public String reward_amount;
        public String reward_count;
        public String score_count;

        public String cover;
        public String like_count;
        public String look_count;

        public String comment_count;
        public String activity_id;
        public String is_recommend;
        public String x;
        public String y;
    }
}
