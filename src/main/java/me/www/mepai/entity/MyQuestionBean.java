/*
 * Models a paged list of questions. The outer bean carries the paging values and items. Each item
 * holds a question's counts and flags, an answer whose nested DataBean holds its text, and the
 * asking user. Numbers are split between int and String fields as the response delivers them, so
 * parsing depends on those types matching.
 */
package me.www.mepai.entity;

import java.util.List;

public class MyQuestionBean {


    /**
     * current : 1
     * per_num : 10
     * total_rows : 4
     */

    public int current;
    public int per_num;
    /**
     * total_rows is a String while current and per_num are ints, so it must be converted before
     * any arithmetic with them.
     */
    public String total_rows;
    public List<ItemsBean> items;


    public static class ItemsBean {
        /**
         * answer_count : 0
         * content : wangzherongyao
         * create_time : 1509422443
         * follow_count : 0
         * id : 112
         * is_del : 0
         * is_recommend : 0
         * last_reply_time : 1509422443
         * status : 0
         * title :
         * view_count : 6
         */

        public String answer_count;
        public String content;
        public String create_time;
        public String follow_count;
        public String id;
        /**
         * is_del, is_recommend and status are ints, unlike the string counters around them.
         */
        public int is_del;
        public int is_recommend;
        public String last_reply_time;
        public int status;
        public String title;
        public String uid;
        public String view_count;
        /**
         * The answer body is reached through answer.data.content, not through a field of
         * AnswerBean itself.
         */
        public AnswerBean answer;
        public UserBean user;


        public static class AnswerBean {
            /**
             * id : 0
             * question_id : 0
             * uid : 0
             * is_hot : 0
             * is_del : 0
             * status : 0
             * up : 0
             * view_count : 0
             * recommend : 0
             * recommend_time : -28800
             * create_time : 0
             * update_time : 0
             */

            public String id;
            public String question_id;
            public String uid;
            public String is_hot;
            public String is_del;
            public String status;
            public String up;
            public String view_count;
            public String recommend;
            /**
             * recommend_time and the other times are strings, so a negative value such as the one
             * in the sample passes through unchanged.
             */
            public String recommend_time;
            public String create_time;
            public String update_time;
            public String comment_count;
            public DataBean data;


            /**
             * Links back to its answer and question by id strings; content holds the text shown in
             * the sample.
             */
            public static class DataBean {
                /**
                 * id : 112
                 * answer_id : 0
                 * question_id : 112
                 * content : wangzherongyao
                 */

                public String id;
                public String answer_id;
                public String question_id;
                public String uid;
                public String content;
                public String create_time;
            }
        }

        /**
         * Keeps only id, nickname and avatar; the avatar is stored raw, with no host or size
         * applied.
         */
        public static class UserBean {

            public String id;
            public String nickname;
            public String avatar;
        }
    }
}
