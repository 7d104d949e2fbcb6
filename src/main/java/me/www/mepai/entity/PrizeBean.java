/*
 * Holds one page of results: paging values and an items list typed as Event. The nested ItemsBean
 * describes a work entry: its activity, scores and counters, comments with their authors, image
 * details, tags, the author and share texts, each in its own nested type.
 */
package me.www.mepai.entity;

import java.io.Serializable;
import java.util.List;

public class PrizeBean implements Serializable {

    /**
     * total_rows is a string while current and per_num are ints, so it must be converted before
     * any paging arithmetic.
     */
    public String total_rows;
    public int current;
    public int per_num;
    public List<Event> items;


    public static class ItemsBean {

        public ActivityBean activity;
        public String activity_id;
        public int is_fans;
        public String is_followed;
        public int is_up;
        public String awards_name;
        public String create_time;
        public String id;
        public int in_favorites;

        /**
         * score is a string, while is_score is an int and score_count another string.
         */
        public String score;
        public int is_score;
        public String score_count;


        public String cover; // 封面
        public String count;
        public String comment_count;
        public String hit;
        public String like_count;
        public String look_count;


        public String subject;
        public SharedBean shared;


        public List<CommentsBean> comments;
        public List<DetailsBean> details;
        public List<TagsBean> tags;
        public UserBean user;
        /**
         * reward_users has a wildcard element type, so its entries must be cast to whatever type
         * the parser produced before use.
         */
        public List<?> reward_users;
        public String type;
        public String uid;
        public String x;
        public String location;
        public String y;
        public String index;



        /**
         * Only the activity's id and subject are kept.
         */
        public static class ActivityBean {
            /**
             * id : 1
             * subject : 长春
             */

            public String id;
            public String subject;
        }

        public static class CommentsBean {

            public String id;
            public String uid;
            public String works_id;
            public String is_del;
            public String content;
            public String reply;
            public String create_time;
            public UserBeanX user;


            /**
             * UserBeanX repeats most of UserBean's fields but is a separate type, so the two are
             * not interchangeable.
             */
            public static class UserBeanX {

                public String id;
                public String nickname;
                public String avatar;
                public String gender;
                public String introduce;
                public String is_ident;
                public String ident_title;
                public String sn;
            }
        }

        public static class TagsBean {
            /**
             * id : 411
             * tag_id : 120
             * works_id : 1
             * text : 生动表情
             */

            public String id;
            public String tag_id;
            public String works_id;
            public String text;
        }

        public static class DetailsBean {
            /**
             * id : 178
             * works_id : 178
             * src : /answers/yk1b8_1515578144672.jpg!720w.jpg
             * exif :
             * w : 1815
             * h : 1815
             * index : 0
             */

            public String id;
            public String works_id;
            /**
             * src may already carry a size suffix, as the sample path shows; nothing here adds or
             * strips one.
             */
            public String src;
            public String exif;
            public String w;
            public String h;
            public String index;


        }

        /**
         * other and wx hold the same four fields, so each share target can carry its own title,
         * description, icon and url.
         */
        public static class SharedBean {

            public OtherBean other;
            public WxBean wx;

            public static class OtherBean {
                public String description;
                public String icon;
                public String title;
                public String url;
            }

            public static class WxBean {
                public String description;
                public String icon;
                public String title;
                public String url;
            }
        }

        /**
         * The work's author, with identity fields kept as strings.
         */
        public static class UserBean {

            public String id;
            public String avatar;
            public String nickname;
            public String gender;
            public String introduce;
            public String sn;
            public String is_ident;
            public String ident_title;
        }
    }
}
