/*
 * One page of users tied to a tag, each carrying their works. Paging fields match TagDakaBean. The
 * work entries here add tag and device fields such as tag_id, text, works_id and from_device. No
 * class in this file implements Serializable.
 */
package me.www.mepai.entity;

import java.util.List;

public class TagUserBean {

    /**
     * total_rows is a String while per_num and current are ints.
     */
    public String total_rows;
    public int per_num;
    public int current;
    public List<ItemsBean> items;

    public static class ItemsBean {

        public String id;
        public String sn;
        public String nickname;
        public String avatar;
        public String cover;
        public String gender;
        public String introduce;
        public String is_ident;
        public String ident_title;
        public String tag_id;
        /**
         * is_followed is the only int in the user entry; every other scalar field is a String.
         */
        public int is_followed;
        public List<WorksBean> works;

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

            /**
             * The fields from here down add a tag link, device details and a timeline, none of
             * which TagDakaBean.WorksBean has. Like the fields above, they are all Strings.
             */
            public String device_platform;
            public String is_recommend_home;
            public String sn;
            public String tag_id;
            public String text;
            public String timeline;
            public String from_device;
            public String works_id;
        }
    }
}
