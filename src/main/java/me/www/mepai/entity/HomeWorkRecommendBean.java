/*
 * Holds the recommend feed: banners, a rank block and a list of mixed items. Each ItemsBeanX pairs
 * a type string with three slots: works as an Event, reading as a ReadingItemBean and adBean as an
 * MPBuAdBean. HomeWorkFollowBean and HomeWorkSubBean reuse ItemsBeanX for their own item lists, so
 * changing it changes all three feeds.
 */
package me.www.mepai.entity;

import java.util.List;

public class HomeWorkRecommendBean {

    /**
     * Banners use HomeBean.BannerBean, with int id and counters plus getImageUrlStr, not the
     * all-String BannerBean nested below.
     */
    public List<HomeBean.BannerBean> banner;
    public RankBeans rank;
    public List<ItemsBeanX> items;


    public static class BannerBean {

        public String id;
        public String type;
        public String url;
        public String image_url;
        public String status;
        public String create_time;
        public String show_count;
        public String click_count;
        public String position;

    }

    public static class RankBeans {

        public String title;
        public List<RankBean> items;

        public static class ItemsBean {

            public String id;
            public String works_id;
            public String uid;
            public String nickname;
            public String cover;
            public String score;
            public int score_count;
            public String total_score;
            public String create_time;
            public int sort;
            public int like_count;
            public int comment_count;
            public String w;
            public String h;
            public String rank_time;
            public UserBean user;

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
        }
    }

    public static class ItemsBeanX {

        public String id;
        /**
         * type is a String carried alongside the three slots below. No code here links its value
         * to which slot is filled.
         */
        public String type;
        public Event works;
        public ReadingItemBean reading;
        public MPBuAdBean adBean;

        /**
         * The works and reading slots are typed Event and ReadingItemBean, so they do not hold
         * this WorksBean or the ReadingBean below. ReadingBean only groups nested classes and has
         * no fields of its own.
         */
        public static class WorksBean {
        }

        public static class ReadingBean {

            public static class UserBeanX {

                public String id;
                public String sn;
                public String nickname;
                public String gender;
                public String avatar;
                public String cover;
                public String introduce;
                public String resume;
                public String level;
                public String is_ident;
                public String ident_title;
                public int is_followed;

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

            public static class TagsBean {
            }



        }
    }
}
