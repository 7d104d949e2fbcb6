/*
 * Models the study Q&A page: a UserBean of three int fields, recommended questions, a question
 * list and an answer rank. The nested user types are distinct classes with overlapping profile
 * fields, so one cannot be assigned to another.
 */
package me.www.mepai.entity;

import java.util.List;

/***
 * 学习问答
 */

public class StudyQuestionBean {

    /**
     * user holds the int fields question, follow and answer, not a profile.
     */
    public UserBean user;
    public List<RecommendBean> recommend;
    /**
     * list holds QuestionBean elements from this package, while the nested ListBean below
     * describes a question together with its answer.
     */
    public List<QuestionBean> list;
    /**
     * Inside this class, RankBean names the nested StudyQuestionBean.RankBean, which shadows the
     * top-level RankBean of the same package.
     */
    public List<RankBean> rank;


    public static class UserBean {

        public int question;
        public int follow;
        public int answer;
    }

    /**
     * A recommended question: counts and flags as strings, plus its user in UserBeanXX.
     */
    public static class RecommendBean {

        public String id;
        public String uid;
        public String title;
        public String content;
        public String answer_count;
        public String status;
        public String follow_count;
        public String is_del;
        public String create_time;
        public String is_random;
        public String view_count;
        public UserBeanXX user;

        public static class UserBeanXX {

            public String sn;
            public String avatar;
            public String is_ident;
            public String cover;
            public String id;
            public String gender;
            public String ident_title;
            public String introduce;
            public String nickname;
        }
    }

    /**
     * A question with its answer: the question fields match RecommendBean, and answer holds an
     * AnswerBean with its own user and content.
     */
    public static class ListBean {

        public String id;
        public String uid;
        public String title;
        public String content;
        public String answer_count;
        public String status;
        public String follow_count;
        public String is_del;
        public String create_time;
        public String is_random;
        public String view_count;
        public UserBeanXXX user;
        public AnswerBean answer;

        public static class UserBeanXXX {

            public String sn;
            public String avatar;
            public String is_ident;
            public String id;
            public String nickname;
        }

        /**
         * Answer metadata with int flags is_up and is_hot, string counts, a UserBeanXXXX user and
         * a DataBean holding the content text and ids.
         */
        public static class AnswerBean {

            public int is_up;
            public int is_hot;
            public String id;
            public String uid;
            public String recommend_time;
            public String question_id;
            public String create_time;
            public String status;
            public String is_del;
            public String recommend;
            public String update_time;
            public String comment_count;
            public String view_count;
            public String up;
            public UserBeanXXXX user;
            public DataBean data;

            public static class UserBeanXXXX {

                public String sn;
                public String avatar;
                public String is_ident;
                public String id;
                public String nickname;
            }

            public static class DataBean {

                public String content;
                public String answer_id;
                public String id;
                public String question_id;
                public String create_time;
                public String uid;
            }
        }
    }

    /**
     * Rank row with the same field names as QuestionRankBean, with rank_sort and rank_time kept as
     * strings and a UserBeanX profile.
     */
    public static class RankBean {

        public String id;
        public String uid;
        public String status;
        public String create_time;
        public String answer_count;
        public int is_followed;
        public String rank_sort;
        public String rank_time;
        public UserBeanX user;

        public static class UserBeanX {

            public String ident_title;
            public String avatar;
            public String cover;
            public String is_ident;
            public String gender;
            public String id;
            public String sn;
            public String nickname;
            public String introduce;
        }
    }
}
