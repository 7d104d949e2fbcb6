/*
 * Models a paged user-list response: code, message and time wrap a DataBean with page number, page
 * size, a string total row count and the users.
 */
package me.www.mepai.entity;

import java.io.Serializable;
import java.util.List;


public class FanceInfoBean implements Serializable{



    public String code;
    public DataBean data;
    public String message;
    public int time;


    public static class DataBean implements Serializable{

        public int current;
        public int per_num;
        public String total_rows;
        /**
         * Each entry keeps is_fans, is_followed and ident_type as ints and the other identity
         * fields as strings.
         */
        public List<FanceInfo> items;


        public static class FanceInfo implements Serializable{

            public String id;
            public String nickname;
            public String cover;
            public String is_ident;
            public String ident_title;
            public String introduce;
            public String avatar;
            public int is_fans;
            public int is_followed;
            public int ident_type;
        }
    }
}
