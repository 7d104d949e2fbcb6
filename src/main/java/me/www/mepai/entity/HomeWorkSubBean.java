/*
 * Holds a works feed with its tags: a list of tags and feed items typed as
 * HomeWorkRecommendBean.ItemsBeanX, whose works slot is an Event. The nested WorksBean and its
 * user, details, activity, shared and tag classes describe one work through public fields. Most
 * counts and flags are strings; is_score, is_up, in_favorites and is_followed are ints. Code doing
 * arithmetic on the string counts must parse them first.
 */
package me.www.mepai.entity;

import java.util.List;

public class HomeWorkSubBean {


    public List<TagsBeanX> tags;
    /**
     * Items reuse the recommend feed's item type, so any change to
     * HomeWorkRecommendBean.ItemsBeanX applies here too.
     */
    public List<HomeWorkRecommendBean.ItemsBeanX> items;


    public static class TagsBeanX {

        public String id;
        public String uid;
        public String text;
        public String cover;
        public String description;
        public String create_time;
        public String view_count;
        public String like_count;
        public String works_used_count;
        public String user_used_count;
        /**
         * Usage counts are split into works, user, lesson and question counts plus a total. All of
         * them are strings, so summing or comparing them needs a parse first.
         */
        public String total_used_count;
        public String lesson_used_count;
        public String question_used_count;
        public String parent_count;
        public String type;
        public String is_del;
        public String url;
        public String update_time;
        public String total_count;
        public String child_count;
        public String sort;

    }

    public static class WorksBean {

        public String id;
        public String subject;
        public String cover;
        public String uid;
        public String type;
        public String count;
        public String location;
        public String like_count;
        public String comment_count;
        public String create_time;
        public String is_recommend;
        public String is_recommend_home;
        public UserBean user;
        /**
         * One DetailsBean for each image in the work, carrying its index, src, size and exif as
         * strings.
         */
        public List<DetailsBean> details;
        /**
         * title is typed Object, unlike the String title in FragmentCityBean.WorksBean, so a
         * caller must check its runtime type before casting.
         */
        public Object title;
        public ActivityBean activity;
        public String reward_count;
        public String reward_amount;
        public String up_count;
        public String score_count;
        public String total_score;
        public String score;
        public String is_del;
        public String activity_id;
        public String x;
        public String y;
        public String w;
        public String h;
        public String hidden_score;
        /**
         * activity_list, reward_users and comments are unbounded lists; each element must be
         * checked and cast before use.
         */
        public List<?> activity_list;
        public String activity_count;
        public int is_score;
        public int is_up;
        public String timeline;
        public String recommend_time;
        public SharedBean shared;
        public String presenter_re;
        public String sn;
        public String device_platform;
        public String from_device;
        public List<TagsBean> tags;
        public int in_favorites;
        public int is_followed;
        /**
         * look_count is a String here but an int in FragmentCityBean.WorksBean.
         */
        public String look_count;
        public List<?> reward_users;
        public List<?> comments;

        public static class UserBean {

            public String id;
            public String sn;
            public String nickname;
            public String gender;
            public String avatar;
            public String introduce;
            public String ident_title;
            public String is_ident;

        }

        public static class DetailsBean {

            public String id;
            public String works_id;
            public String index;
            public String src;
            public String w;
            public String h;
            public String exif;

        }

        public static class ActivityBean {

            public String id;
            public String subject;
            public String cover;

        }

        public static class SharedBean {

            public OtherBean other;
            public WxBean wx;

            public static class OtherBean {

                public String url;
                public String title;
                public String description;
                public String icon;
            }
            public static class WxBean {

                public String url;
                public String title;
                public String description;
                public String icon;
            }
        }

        /**
         * This tag type has no is_master field, unlike FragmentCityBean.WorksBean.TagsBean.
         */
        public static class TagsBean {

            public String id;
            public String tag_id;
            public String works_id;
            public String text;
            public int is_recommend;

        }
    }
}
