/*
 * Maps one page of messages that mention the user. Each at_me_list entry holds the comment text
 * and times, plus two profiles, user_info and source_user_info, with location and counters. It
 * also holds source, which bundles the mentioned work's content and its photos. The nested
 * profile, location and counter types are declared twice with identical fields, so a value from
 * one branch can't be assigned to a field of the other. Apart from the ints, all counts and times
 * are strings.
 */
package me.www.mepai.http.res;

import java.io.Serializable;
import java.util.List;

/**
 * desc:@我的消息列表
 */
public class ResMessageAtMe extends ResBase implements Serializable{
    public Data  data;

    public class Data implements Serializable{
        /**
         * Paging counts are strings, except total_page, which is an int.
         */
        public String total_count;
        public String cur_page;
        public String limit;
        public int total_page;
        public List<At_me_list>at_me_list;

        public class At_me_list implements Serializable{
            public String comment_id;
            public String  content;
            public String  create_time;
            public String create_format_time;
            /**
             * app_row_id and app_row_table appear both here and inside Source_content, so each
             * level carries its own copy.
             */
            public String app_row_id;
            public String app_row_table;

            public User_info user_info;
            public class User_info implements Serializable{
                public String user_id;
                public String user_name;
                public String user_avatar;
                public String descr;
                public int is_follow;
                public int is_followed;
                public User_location user_location;
                public class User_location implements Serializable{
                    public String province;
                    public String city;
                    public String area;
                }
                public User_data user_data;
                public  class User_data implements Serializable{
                    public String photo_count;
                    public String followed_count;
                    public String following_count;
                    public int activity_count;
                }
            }

            /**
             * Same fields as User_info but with its own nested User_location and User_data types.
             */
            public Source_user_info source_user_info;
            public class Source_user_info implements Serializable{
                public String user_id;
                public String user_name;
                public String user_avatar;
                public String descr;
                public int is_follow;
                public int is_followed;
                public User_location user_location;
                public class User_location implements Serializable{
                    public String province;
                    public String city;
                    public String area;
                }
                public User_data user_data;
                public  class User_data implements Serializable{
                    public String photo_count;
                    public String followed_count;
                    public String following_count;
                    public int activity_count;
                }
            }

            public Source  source;
            /**
             * source_content holds the work's text, type and counters; photo_list holds its
             * pictures.
             */
            public class Source implements Serializable{
                public Source_content source_content;
                public class Source_content implements Serializable{
                    public String app_row_id;
                    public  String app_row_table;
                    // 原创1 拍客2 活动3 超级约 照一张
                    public String post_type;
                    public String create_time;
                    public String content;
                    public String group_name;//作品标题
                    public String source_table;
                    public String poster;
                    public String source_id;
                    public String group_descr;//作品描述
                    public String group_count;

                    public  Group_data  group_data;
                    /**
                     * This counter block has no is_digged flag, unlike Photo_data below, so like
                     * state is only available per photo.
                     */
                    public class Group_data  implements Serializable{
                        public String comment_count;
                        public String digg_count;
                        public String repost_count;
                        public int is_commented;
                        public int is_reposted;
                    }
                }
                public List<Photo_list> photo_list;
                public class Photo_list implements Serializable{
                    /**
                     * feed_id is an int while photo_id is a string.
                     */
                    public int feed_id;
                    public String photo_id;
                    public String photo_url;
                    public String photo_descr;
                    public String source_table;
                    public String app_row_table;
                    public Photo_data photo_data;
                    /**
                     * Counts are strings and the is_ flags ints, matching Photo_data in
                     * ResAtMeContent.
                     */
                    public class Photo_data implements Serializable{
                        public String comment_count;//评论总数
                        public String digg_count;//点赞总数
                        public String repost_count;//转发总数
                        public int is_commented;//是否可评论
                        public int is_digged;//是否可赞
                        public int is_reposted;//是否可转
                    }
                }
            }
        }
    }

}
