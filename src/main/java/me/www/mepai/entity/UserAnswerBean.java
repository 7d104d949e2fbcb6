/*
 * One page of a user's answers. Each item is a question with its author and one answer, and the
 * answer wraps its content in a DataBean. Paging uses a String total_rows with int per_num and
 * current.
 */
package me.www.mepai.entity;

import java.util.List;

public class UserAnswerBean {

    public String total_rows;
    public int per_num;
    public int current;
    public List<ItemsBean> items;

    public static class ItemsBean {

        public String id;
        public String uid;
        public String title;
        public String content;
        public String view_count;
        public String answer_count;
        public String follow_count;
        public String create_time;
        public String last_reply_time;
        public String is_random;
        public String status;
        public String is_del;
        public UserBean user;
        /**
         * A single answer, not a list, so each item pairs one question with one answer.
         */
        public AnswerBean answer;
        /**
         * is_recommend is an int here, while the item's other flags are Strings.
         */
        public int is_recommend;

        public static class AnswerBean {

            public String id;
            public String uid;
            public String question_id;
            public String view_count;
            public String up;
            public String recommend;
            public String recommend_time;
            public String comment_count;
            public String status;
            public String create_time;
            public String update_time;
            public String is_del;
            /**
             * is_hot is the only int in AnswerBean; counts such as up and comment_count are
             * Strings.
             */
            public int is_hot;
            /**
             * data repeats answer_id and question_id next to the content, so both ids appear here
             * as well as on the enclosing beans.
             */
            public DataBean data;

            public static class DataBean {

                public String id;
                public String uid;
                public String answer_id;
                public String question_id;
                public String content;
            }
        }

        /**
         * Short author record with only id, nickname, avatar, is_ident and sn.
         */
        public static class UserBean {
            public String id;
            public String nickname;
            public String avatar;
            public String is_ident;
            public String sn;
        }
    }
}
