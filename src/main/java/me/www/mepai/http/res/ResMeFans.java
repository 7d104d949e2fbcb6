/*
 * Maps one page of the user's fans. Each group_list entry holds a nested UserInfo with counters
 * and a list of covers.
 */
package me.www.mepai.http.res;

import java.io.Serializable;
import java.util.List;

/**
 * desc: 我的粉丝列表
 */
public class ResMeFans extends  ResBase implements Serializable{

    public Data data;
    public class Data implements Serializable{
        /**
         * The count field is named total here, not total_count as in the other pages.
         */
        public String total;
        public String cur_page;
        public String limit;
        public int total_page;
        public List<Group_list> group_list;

        public class Group_list implements Serializable{

            public UserInfo userInfo;
            public class UserInfo implements Serializable{
                public String user_id;
                public String user_name;
                public String user_avatar;
                public String descr;
                public int is_follow;
                public int is_followed;
                public User_data user_data;
                public  class User_data implements Serializable{
                    public String photo_count;
                    public String followed_count;
                    public String following_count;
                    public int activity_count;
                }
            }
            public List<Cover_list> cover_list;

            /**
             * Each cover carries its table name with group_id, which ResMatchFriend's cover
             * entries lack.
             */
            public class Cover_list implements Serializable{
                public String cover_url;
                public String group_id;
                public String table;
            }
        }
    }

}
