/*
 * Holds one question with its author and a featured answer. The answer nests its own author and a
 * RecommendAnswerBean carrying the text. UserBean builds the avatar address for both authors.
 */
package me.www.mepai.entity;

import java.io.Serializable;

public class QuestionBean implements Serializable {

    public String id;
    public String uid;
    public String title;
    public String type;
    public String content;
    public String create_time;
    public int follow_count;
    public int answer_count;
    public UserBean user;
    public AnswerBean answer;

    //******internal class ****//
    public static class UserBean implements Serializable {

        public String id;
        public String nickname;
        public int ident_type;
        public String avatar;
        public String ident_title;
        public int is_ident;


        /**
         * A null avatar gives "". Absolute addresses get "!170x170.jpg" only when they contain no
         * "!". Relative paths always get the host in front and that suffix after, so "/user/a.jpg"
         * becomes the host followed by "/user/a.jpg!170x170.jpg".
         */
        public String getAvatarStr() {
            if (avatar != null) {
                final String replace;
                if ((avatar.startsWith("http")) || (avatar.startsWith("https"))) {
                    if (!avatar.contains("!")) {
                        replace = avatar + "!170x170.jpg";
                    } else {
                        replace = avatar;
                    }
                } else {
                    replace = "https://images.photo-host.example" + avatar + "!170x170.jpg";
                }
                return replace;
            }
            return "";
        }
    }

    /**
     * AnswerBean keeps its flags and counts as ints, while its times stay strings.
     */
    public static class AnswerBean implements Serializable {

        public String id;
        public String question_id;
        public String uid; // -> 回答的评论人id
        public int is_hot;
        public int is_del;
        public int status;
        public int is_up;
        public int up;
        public int recommend;
        public int comment_count;
        public String recommend_time;
        public String create_time;
        public String update_time;
        /**
         * data holds the answer text and links back through answer_id and question_id.
         */
        public RecommendAnswerBean data;
        public UserBean user;
    }

    public static class RecommendAnswerBean implements Serializable {
        /**
         * id : 6
         * answer_id : 45
         * question_id : 45
         * content : vgvhbjnh
         */

        public String id;
        public String answer_id;
        public String question_id;
        public String uid;
        public String content;
        public String create_time;

    }
}
