/*
 * Serializable detail record for a single tag. It holds the tag itself with its category, share
 * payloads, child tags, and lists of masters, daka, users and works, plus row totals. Every nested
 * class also implements Serializable. The whole tree can therefore go through Java serialization,
 * provided the field values, including the elements of the untyped lists, are serializable as
 * well.
 */
package me.www.mepai.entity;

import java.io.Serializable;
import java.util.List;

public class TagInfoBean implements Serializable {
    public String apply_protocal;
    public int sort;
    /**
     * The three *_total_rows values are Strings while works_recommend_count and works_total_rows
     * are ints. Parse the Strings before comparing them with each other or with list sizes.
     */
    public String children_total_rows;
    public String users_total_rows;
    public String daka_total_rows;
    public int works_recommend_count;
    public int works_total_rows;
    public String server_time;
    public String master;
    /**
     * Inside this class the name TagBean refers to the nested TagInfoBean.TagBean declared below,
     * not the top-level TagBean of this package, because the nested name shadows it.
     */
    public TagBean tag;
    public ActivityBean activity;
    public SharedBean shared;
    public List<ChildrenBean> children;
    public List<MastersBean> masters;
    public List<DakaBean> daka;
    public List<UsersBean> users;
    /**
     * The element type is left open as List<?>. Readers get each item as Object and must cast it
     * to a concrete bean, and only null can be added through this reference.
     */
    public List<?> works;

    /**
     * Counts are mixed here: view, user and child counts are Strings, while works_used_count,
     * is_followed and the question, reading and lesson counts are ints.
     */
    public static class TagBean implements Serializable {
        public String id;
        public String uid;
        public String text;
        public String sort;
        public String description;
        public String url;
        public String cover;
        public String view_count;
        public String user_used_count;
        public String parent_count;
        public String child_count;
        public String total_count;
        public String type;
        public int works_used_count;
        public int is_followed;
        public int question_used_count;
        public int reading_used_count;
        public int lesson_used_count;

        public TagCategory category;
    }

    /**
     * is_del and sort are boxed Integers, so they can be null. Unboxing a null into an int throws
     * NullPointerException, unlike the int fields of TagCategoryBean.
     */
    public static class TagCategory implements Serializable {
        public String id;
        public String name;
        public String pid;
        public String create_time;
        public Integer is_del;
        public Integer sort;
    }

    public static class SharedBean implements Serializable {
        public WxBean wx;
        public OtherBean other;

        public static class WxBean implements Serializable {
            public String title;
            public String description;
            public String icon;
            public String url;
        }

        public static class OtherBean implements Serializable {
            public String title;
            public String description;
            public String icon;
            public String url;
        }
    }

    /**
     * Has the same fields as the nested TagBean, except that works_used_count is a String here. It
     * lacks the extra int counters and the category.
     */
    public static class ChildrenBean implements Serializable {
        public String id;
        public String uid;
        public String text;
        public String sort;
        public String description;
        public String url;
        public String cover;
        public String view_count;
        public String user_used_count;
        public String parent_count;
        public String child_count;
        public String total_count;
        public String type;
        public String works_used_count;
        public int is_followed;
    }

    /**
     * id and all the flags and counters are ints, so they hold 0 rather than null unless assigned.
     */
    public static class MastersBean implements Serializable {
        public int id;
        public String sn;
        public String email;
        public int fans_count;
        public String avatar;
        public String cover;
        public String nickname;
        public int gender;
        public String introduce;
        public int is_ident;
        public String ident_title;
        public int ident_type;
        public int forbid;
        public int shutup;
        public int addr;
        public int follow_count;
        public int is_del;
        public int works_count;
        public int like_works_count;
        public String create_time;
        public String country_code;
        public int get_reward_count;
        public int put_reward_count;
        public int get_reward_amount;
        public int put_reward_amount;
        public int get_score_count;
        public int put_score_count;
        public String from;
    }

    /**
     * works is untyped here, unlike UsersBean, whose works use the concrete WorksBean type.
     */
    public static class DakaBean implements Serializable {
        public String id;
        public String cover;
        public String avatar;
        public String nickname;
        public String introduce;
        public String gender;
        public String is_ident;
        public String sn;
        public String ident_title;
        public int ident_type;

        public List<?> works;
    }

    /**
     * is_master is a String here, whereas is_followed, is_daka and ident_type are ints.
     */
    public static class UsersBean implements Serializable {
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
        public String is_master;
        public int is_followed;
        public int is_daka;
        public int ident_type;

        public List<WorksBean> works;

        /**
         * Has the same fields as TagDakaBean.WorksBean, all Strings including x, y, h and w. It is
         * a distinct type, so converting between the two means copying field by field.
         */
        public static class WorksBean implements Serializable {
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


}
