/*
 * Detail view of one question: text, counts, the is_followed flag as an int, the author and share
 * info. UserBean keeps the avatar raw, with no host or size applied.
 */
package me.www.mepai.entity;

import java.io.Serializable;

public class QuestionDetailBean implements Serializable {

    public String id;
    public String uid;
    public String title;
    public String content;
    public String create_time;
    public int follow_count;
    public int hot_count;
    public int answer_count;
    public int is_followed; //是否收藏
    public UserBean user;
    public ShareBean shared;


    public static class UserBean implements Serializable {

        public String id;
        public String nickname;
        public String avatar;
        public int ident_type;
        public int is_ident;
    }
}
