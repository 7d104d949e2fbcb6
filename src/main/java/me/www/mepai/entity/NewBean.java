/*
 * Holds one post with its title, HTML content, status flags, counters and last-reply fields, all
 * as strings, plus the poster's profile in UserBeanX.
 */
package me.www.mepai.entity;

public class NewBean {

    /**
     * id : 1
     * type : 1
     * title : 1516
     * content : <p>15236</p>
     * status : 1
     * is_random : 0
     * is_del : 0
     * follow_count : 1
     * answer_count : 0
     * view_count : 236
     * last_reply_time : 0
     * last_reply_uid : 0
     * create_time : 1511447683
     * is_recommend : 0
     */

    public String id;
    public String uid;
    public String type;
    public String title;
    /**
     * content carries HTML markup, as the sample shows, so it must be rendered or stripped before
     * plain display.
     */
    public String content;
    public String status;
    public String is_random;
    public String is_del;
    public String follow_count;
    public String answer_count;
    public String view_count;
    public String last_reply_time;
    public String last_reply_uid;
    public String create_time;
    public String is_recommend;
    public UserBeanX user;


    /**
     * UserBeanX keeps every profile field as a string, including is_ident. Empty strings in the
     * sample show that fields can arrive blank rather than missing.
     */
    public static class UserBeanX {
        /**
         * gender : 0
         * resume :
         * cover :
         * introduce : 空空如也~!
         * level :
         * is_ident : 0
         * ident_title :
         */

        public String id;
        public String ident_title;
        public String avatar;
        public String cover;
        public String gender;
        public String introduce;
        public String level;
        public String nickname;
        public String sn;
        public String is_ident;
        public String resume;
    }
}
