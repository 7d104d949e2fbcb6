/*
 * Mirrors a response envelope holding a status code, a message, an integer time and a list of
 * question-ranking rows, each pairing a nested UserBean with rank fields.
 */
package me.www.mepai.entity;

import java.util.List;

public class QuestionRanItemBean {

    public String code;
    public String message;
    public int time;
    public List<DataBean> data;

    public static class DataBean {

        public UserBean user;
        public String id;
        public String uid;
        /**
         * Rank position is kept as text, so parse it before any numeric ordering.
         */
        public String rank_sort;
        public String rank_time;
        public String status;
        public String create_time;
        public String answer_count;
        public int is_followed;

        public static class UserBean {

            public String id;
            public String sn;
            public String introduce;
            public String nickname;
            public String ident_title;
            public String avatar;
            public String cover;
            public String gender;
            public String is_ident;
        }
    }
}
