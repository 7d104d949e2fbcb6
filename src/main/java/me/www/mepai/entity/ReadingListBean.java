/*
 * Mirrors a response envelope of code, message and integer time around a list of reading rows.
 * Each row keeps its ids, counts and status as ints and its text and links as strings.
 */
package me.www.mepai.entity;

import java.util.List;

public class ReadingListBean {

    public String code;
    public String message;
    public int time;
    public List<DataBean> data;

    public static class DataBean {

        public int id;
        public int status;
        public String cover;
        public String title;
        public String url;
        public String cue;
        public String author;
        public String link_url;
        public int is_recommend;
        public String link_cover;
        public int read_count;
        public int uid;
        public String create_time;
    }
}
