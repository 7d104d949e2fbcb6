/*
 * One page of works listed under a tag, with a String total_rows and int paging fields. items
 * holds Event objects. The nested ItemsBean describes a work entry that carries its own tag link.
 */
package me.www.mepai.entity;

import java.util.List;

public class TagWorkListBean {

    public String total_rows;
    public int per_num;
    public int current;
    /**
     * Elements are Event, not the nested ItemsBean, so code reading items works with Event's
     * fields.
     */
    public List<Event> items;

    public static class ItemsBean {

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
        public String timeline;
        public String sn;
        public String is_recommend_home;
        public String tag_id;
        public String device_platform;
        public String from_device;
        public String x;
        public String y;
        public TagBean tag;
        /**
         * index is a String like the rest of this entry, so any numeric use needs a parse.
         */
        public String index;

        /**
         * Tag attached to the work, holding both id and tag_id together with text and works_id.
         */
        public static class TagBean {

            public String id;
            public String text;
            public String tag_id;
            public String works_id;
        }
    }
}
