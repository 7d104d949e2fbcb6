/*
 * Links a work to a category_id and activity_id, with award name and time, counts and flags, and
 * embeds the poster and the work as nested records. Unlike Event it is not Serializable. Its
 * nested types carry only data, with no URL or flag helper methods.
 */
package me.www.mepai.entity;

import java.util.List;

public class EventPerprizedWorkBean {


    public String id;
    public String works_id;
    public String category_id;
    /**
     * An int, while the related preprized_up and preprized_up_count are kept as strings.
     */
    public int is_show_up;
    public String preprized_up;
    public String admin_id;
    public String create_time;
    public String hit;
    public String comment;
    public String preprized_up_count;
    public String awards_time;
    public String awards_name;
    public String is_del;
    public String activity_id;
    public UserBean user;
    public WorkBean work;


    /**
     * A type separate from Event.UserBean. Every field, counts and flags included, is a String,
     * and it does not implement the icon interface, so isModel, isHost and isSignPhotographer are
     * not available on it.
     */
    public static class UserBean {

        public String is_ident;
        public String ident_type;
        public String id;
        public String nickname;
        public String mobile;
        public String email;
        public String gender;
        public String avatar;
        public String cover;
        public String resume;
        public String level;
        public String country_code;
        public String addr;
        public String ident_title;
        public String is_master;
        public String follow_count;
        public String fans_count;
        public String works_count;
        public String activity_count;
        public String put_score_count;
        public String get_score_count;
        public String checkin_count;
        public String get_coupon_count;
        public String get_reward_amount;
        public String get_reward_count;
        public String put_reward_amount;
        public String put_reward_count;
        public String favorite_count;
        public String is_del;
        public String from;
        public String shutup;
        public String password;
        public String random;
        public String forbid;
        public String like_works_count;
        public String sn;
        public String last_post_time;
        public String create_time;
        public String introduce;
    }

    public static class WorkBean {

        public String type;
        /**
         * An int here, unlike Event.source_type, which is a String that Event.isWorkModel compares
         * with "0" and "1".
         */
        public int source_type;
        public String title;
        public String subject;
        public String score;
        public String cover;
        public String activity_id;
        public String ai_score;
        public String count;
        /**
         * Reuses Event.DetailsBean, so each detail can resolve its image address through
         * getSrcUrl.
         */
        public List<Event.DetailsBean> details;
        public String device_platform;
        public String from_device;
        public String h;
        public String hidden_score;
        public String id;
        public String is_del;
        public String is_recommend;
        public String is_recommend_home;
        public String like_count;
        public String location;
        public String look_count;
        public String reward_amount;
        public String reward_count;
        public String score_count;
        public String sn;
        public String timeline;
        public String total_score;
        public String uid;
        public String up_count;
        public String w;
        public String x;
        public String y;
        public String create_time;
        public String comment_count;
    }


}
