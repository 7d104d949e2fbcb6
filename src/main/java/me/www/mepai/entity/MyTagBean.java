/*
 * Groups the user's tags into two lists, followed and managed. Each entry links a tag_id to a
 * nested tag object with its text, cover and works count. FollowListBean.TagBeanX and
 * ManageListBean.TagBean have the same fields but are distinct types, so a tag from one list
 * cannot be assigned to the other's field without copying.
 */
package me.www.mepai.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 我的标签
 */
public class MyTagBean implements Serializable {

    public List<FollowListBean> follow_list;
    public List<ManageListBean> manage_list;


    public static class FollowListBean implements Serializable {
        /**
         * id : 7
         * tag_id : 1
         * create_time : 1503067072
         * is_del : 0
         * tag : {"id":"1","works_used_count":"2","text":"摄影1","cover":"/commons/mars_1503022988055.jpg"}
         */

        public String id;
        public String uid;
        /**
         * tag_id repeats the nested tag's id; the sample shows both as 1.
         */
        public String tag_id;
        public String create_time;
        /**
         * is_del is kept as a string, so checks on it compare text rather than numbers.
         */
        public String is_del;
        public TagBeanX tag;


        public static class TagBeanX implements Serializable {
            /**
             * id : 1
             * works_used_count : 2
             * text : 摄影1
             * cover : /commons/mars_1503022988055.jpg
             */

            public String id;
            /**
             * works_used_count arrives as a string in the sample and is stored without conversion.
             */
            public String works_used_count;
            public String text;
            public String cover;
        }
    }

    public static class ManageListBean implements Serializable {
        /**
         * id : 4
         * tag_id : 1
         * create_time : 1504431504
         * is_del : 0
         * tag : {"id":"1","works_used_count":"2","text":"摄影1","cover":"/commons/mars_1503022988055.jpg"}
         */

        public String id;
        public String uid;
        public String tag_id;
        public String create_time;
        public String is_del;
        public TagBean tag;


        public static class TagBean implements Serializable {
            /**
             * id : 1
             * works_used_count : 2
             * text : 摄影1
             * cover : /commons/mars_1503022988055.jpg
             */

            public String id;
            public String works_used_count;
            public String text;
            public String cover;
        }
    }
}
