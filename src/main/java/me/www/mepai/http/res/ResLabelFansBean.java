/*
 * Maps one page of fans under a label. It holds paging counts plus dataList; each entry has a
 * profile, follow flags and nested counters.
 */
package me.www.mepai.http.res;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：标签下的粉丝信息
 */
public class ResLabelFansBean extends ResBase implements Serializable{
    public Data data;

    public class Data implements Serializable{
        public String total_count;
        public String cur_page;
        public String limit;
        public int total_page;
        /**
         * Named dataList in camel case, unlike the snake-case list names in the other replies.
         */
        public List<DataList> dataList;

        public class DataList implements Serializable{
            public String user_id;//唯一的ID
            public String user_name;//昵称
            public String user_avatar;//头像url
            public String descr;//描述
            public int is_follow;
            public int  is_followed;

            public User_data user_data;
            public class User_data implements Serializable{
                public String photo_count;//拍片数
                public String followed_count;//粉丝数
                public String following_count;//关注数
                public int activity_count;//活动数
            }
        }
    }
}
