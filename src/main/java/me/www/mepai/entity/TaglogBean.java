/*
 * Log entry that links a user, a target user, a tag and a work by their ids, with a type, remarks
 * and a creation time. The same links also appear expanded as the nested user, touser, work and
 * tag objects. Each nested object has its own field set, and all their values are Strings.
 */
package me.www.mepai.entity;

public class TaglogBean {

    public String id;
    public String uid;
    public String to_uid;
    public String tag_id;
    public String work_id;
    public String type;
    public String remarks;
    public String create_time;
    /**
     * user and touser have identical fields but separate types, so one cannot be assigned to the
     * other without copying.
     */
    public UserBean user;
    public TouserBean touser;
    public WorkBean work;
    public TagBean tag;

    public static class UserBean {

        public String cover;
        public String introduce;
        public String is_ident;
        public String avatar;
        public String nickname;
        public String gender;
        public String id;
        public String sn;
        public String ident_title;
    }

    public static class TouserBean {

        public String cover;
        public String introduce;
        public String is_ident;
        public String avatar;
        public String nickname;
        public String gender;
        public String id;
        public String sn;
        public String ident_title;
    }

    /**
     * Work snapshot in which every field is a String, including scores, counts, x and y.
     */
    public static class WorkBean {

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
        public String device_platform;
        public String from_device;
        public String x;
        public String y;
    }

    /**
     * Inside TaglogBean this nested class shadows the top-level TagBean. All its counters are
     * Strings, and it does not override equals, so two instances are equal only when they are the
     * same object.
     */
    public static class TagBean {

        public String id;
        public String user_used_count;
        public String child_count;
        public String parent_count;
        public String sort;
        public String text;
        public String uid;
        public String type;
        public String description;
        public String is_del;
        public String url;
        public String cover;
        public String view_count;
        public String create_time;
        public String like_count;
        public String update_time;
        public String total_count;
        public String works_used_count;
    }
}
