/*
 * A user's lesson link whose detail holds the lesson's counts and text. The outer ids and type are
 * Strings.
 */
package me.www.mepai.entity;

public class UserLessonBean {

    public String id;
    public String is_del;
    public String relate_id;
    public String type;
    public String uid;
    public String create_time;
    public DetailBean detail;
    public int is_recommend;

    /**
     * In the detail, the counts, id, type and status are ints, while the outer record keeps its
     * ids as Strings.
     */
    public static class DetailBean {

        public int comment_count;
        public String cover;
        public int id;
        public int play_count;
        public String subject;
        public String summary;
        public String length;
        public int type;
        public int view_count;
        public int status;
    }
}
