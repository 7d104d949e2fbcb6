/*
 * Comment on an answer, linked by answer, question and reply ids. It holds a small author record
 * whose is_ident and ident_type are ints.
 */
package me.www.mepai.entity;

public class AnswerCommentBean {

    public String id;
    public String answer_id;
    public String content;
    public String uid;
    public String create_time;
    public String question_id;
    public String is_del;
    public String reply_id;
    public UserBean user;

    public static class UserBean{

        public String id;
        public String nickname;
        public String avatar;
        public int is_ident;
        public int ident_type;
    }
}
