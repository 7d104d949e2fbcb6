/*
 * Maps one page of users found by shaking. Each group_list entry holds a profile, follow flags,
 * cover images and nested counters.
 */
package me.www.mepai.http.res;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：摇一摇搜索到的用户
 */
public class ResMatchFriend extends ResBase implements Serializable {


    public Data data;

    public  class Data implements Serializable {

        /**
         * All paging fields are ints here, unlike the string counts in most other list replies.
         */
        public int total_count;
        public int cur_page;
        public int limit;
        public int total_page;
        public List<Group_list> group_list;

        public class Group_list implements Serializable{

            public String user_id;//唯一的ID
            public String user_name;//昵称
            public String user_avatar;//头像url
            public String descr;//描述
            public int is_follow;//是否可以关注搜索到的用户
            public int is_followed;//是否能收藏搜索到的用户

            public List<Cover_list> cover_list;

            public class Cover_list implements Serializable{

                public String cover_url;//封面图片地址
                /**
                 * Named groupId in camel case, while ResMeFans covers use group_id.
                 */
                public String groupId;

            }
            public User_data user_data;
            /**
             * Mixed types: photo_count and followed_count are strings while following_count and
             * activity_count are ints.
             */
            public   class User_data implements Serializable{
                public String photo_count;//拍片数
                public String followed_count;//粉丝数
                public int following_count;//关注数
                public int activity_count;//活动数

            }
        }

    }

}
