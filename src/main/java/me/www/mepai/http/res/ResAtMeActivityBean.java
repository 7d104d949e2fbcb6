/*
 * Maps a single mention reply whose data is one object, not a page. It carries the mentioning text
 * and time, the author's profile, the work's title and counters, the reply targets and the list of
 * competition entries.
 */
package me.www.mepai.http.res;

import java.io.Serializable;
import java.util.List;

/**
 * desc:一页作品的@列表的数据
 *
 */
public class ResAtMeActivityBean extends ResBase implements Serializable {
    public Data data;

    public class Data implements  Serializable{
        /**
         * source_id and source_table identify the record the mention belongs to.
         */
        public String source_id;
        public String content;
        public String ctime;
        public UserInfo userInfo;

        public class  UserInfo implements Serializable{
            public String user_id;
            public String user_name;
            public String user_avatar;
            public String descr;
            public int is_follow;
            public int is_followed;
            public User_data user_data;

            public class  User_data implements Serializable{
                public String photo_count;
                public String followed_count;
                public String following_count;
                public int activity_count;
            }
        }
        /**作品的主要内容*/
        public String group_name;
        public String source_table;
        public String act_title;
        /**在哪个活动下@了  活动id*/
        public String act_id;
        /**在哪个活动下@了  活动组图id*/
        public String act_group_id;
        public String share_url;
        public String title;
        public  Group_data group_data;

        /**
         * Besides the comment, like and repost counters this block has ding_count and is_dinged.
         * Counters are strings and the is_ flags ints, so each kind needs its own conversion.
         */
        public class Group_data implements Serializable{
            public String comment_count;
            public String digg_count;
            public String repost_count;
            public String ding_count;
            public int is_dinged;
            public int is_commented;
            public int is_digged;
            public int is_reposted;
        }

        public String to_uid;//要回复的人的ID
        public String to_comment_id;//要回复的人的评论ID
        public String feed_id;

        /**参赛作品列表*/
        public List<Works_list> works_list;

        /**
         * Each entry pairs rec_id with its activity id, image and work name, so one mention can
         * list several entries.
         */
        public class Works_list implements Serializable{
            public String rec_id;
            public String act_id;
            public String act_img;
            public String group_name;
        }
    }


}
