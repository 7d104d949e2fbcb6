/*
 * Holds one comment on a work: author, text, time and a reply string, with a trimmed author
 * profile.
 */
package me.www.mepai.entity;

import java.io.Serializable;

/**
 * 评论
 */
public class CommentsBean implements Serializable{

    public String id;
    public String uid;
    public String works_id;
    public String content;
    public String create_time;
    public UserBean user;
    public String reply;

    public static class UserBean implements Serializable{
        public String id;
        public String nickname;
        public String avatar;
        public String gender;
        /**
         * is_ident is an int in this author, while the other user beans in these files keep it as
         * a String.
         */
        public int is_ident;
        public String ident_title;
    }
}
