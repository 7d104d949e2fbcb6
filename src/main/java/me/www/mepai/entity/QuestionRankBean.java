/*
 * Holds one row of the answering rank list: rank fields kept as strings, an int follow flag and a
 * nested UserBean with profile text.
 */
package me.www.mepai.entity;

/**
 * 答题排名榜 bean
 */

public class QuestionRankBean {
    public UserBean user;
    public String id;
    public String uid;
    public String rank_sort;
    public String rank_time;
    public String status;
    public String create_time;
    public String answer_count;
    public int is_followed;


    /**
     * Parses rank_sort as a decimal integer, so "3" gives 3; a null or non-numeric value throws
     * NumberFormatException.
     */
    public int getSort(){
        return Integer.parseInt(rank_sort);
    }
    public static class UserBean{

        public String id;
        public String sn;
        public String nickname;
        public String introduce;
        public String avatar;
        public String cover;
        public String gender;
        public String is_ident;
        public String ident_title;
    }
}
