/*
 * Entry that links a user and a category to a related item through relate_id and type, with the
 * item's detail and the user's profile. The outer ids are strings, while DetailBean keeps its id,
 * type, counts and status as ints.
 */
package me.www.mepai.entity;

public class CLassManagerBean {

    public String id;
    public String uid;
    public String category_id;
    public String type;
    public String relate_id;
    public String is_del;
    public int is_recommend;
    public String create_time;
    public DetailBean detail;
    public UserBean user;

    /**
     * Item detail; length is a string, while the view, play and comment counts are ints.
     */
    public static class DetailBean {

        public int id;
        public String summary;
        public int type;
        public String subject;
        public String cover;
        public String length;
        public int view_count;
        public int play_count;
        public int comment_count;
        public int status ;
    }

    public static class UserBean {

        public String id;
        public String nickname;
        public String is_ident;
        public String ident_title;
        public String gender;
        public String introduce;
        public String cover;
        public String sn;
        public String avatar;
    }
}
