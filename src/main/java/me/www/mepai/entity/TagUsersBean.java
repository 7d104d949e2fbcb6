/*
 * Groups the people tied to a tag into three lists: daka, user and master. Each list has its own
 * entry type with overlapping profile fields whose Java types differ. For example, id is a String
 * in DakaBean and UserBean but an int in MasterBean, so code that merges the lists must convert
 * values rather than cast.
 */
package me.www.mepai.entity;

import java.util.List;

public class TagUsersBean {

    /**
     * None of the three lists is initialised, so each stays null until assigned; check for null
     * before iterating.
     */
    public List<DakaBean> daka;
    public List<UserBean> user;
    public List<MasterBean> master;

    public static class DakaBean {

        public String id;
        public String cover;
        public String introduce;
        public String is_ident;
        public String avatar;
        public String nickname;
        public String gender;
        public String sn;
        public String ident_title;
        public int ident_type;

        /**
         * Untyped list: elements come back as Object and need a cast, unlike UserBean.works, which
         * is typed.
         */
        public List<?> works;
    }

    public static class UserBean {

        public String id;
        public String cover;
        public String introduce;
        public String is_ident;
        public String avatar;
        public String nickname;
        public String gender;
        public String ident_title;
        public int ident_type;
        public String tag_id;
        /**
         * is_master, is_followed and is_daka are ints here, while TagInfoBean.UsersBean keeps
         * is_master as a String.
         */
        public int is_master;
        public String sn;
        public int is_followed;
        public int is_daka;
        public List<WorksBean> works;

        /**
         * Has the same all-String field list as the other works beans in this package, but it is a
         * distinct class, so instances are not interchangeable with them.
         */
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

    /**
     * Has the TagMasterBean fields plus is_followed and resume. Here id, gender, is_ident and the
     * counters are ints.
     */
    public static class MasterBean {

        public int id;
        public String sn;
        public String email;
        public String nickname;
        public String avatar;
        public String cover;
        public int gender;
        public String introduce;
        public int is_ident;
        public int ident_type;
        public String ident_title;
        public int shutup;
        public int forbid;
        public int addr;
        public String from;
        public int fans_count;
        public int follow_count;
        public int works_count;
        public int like_works_count;
        public int is_del;
        public String create_time;
        public int put_reward_count;
        public int put_reward_amount;
        public int get_reward_count;
        public int get_reward_amount;
        public int put_score_count;
        public int get_score_count;
        public String country_code;
        public int is_followed;
        public String resume;
    }
}
