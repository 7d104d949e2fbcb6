/*
 * Maps the unread counters: five ints and new_digg, which arrives as a string.
 */
package me.www.mepai.http.res;

import java.io.Serializable;

/**
 * desc:消息数量实体
 */
public class ResMessage extends ResBase implements Serializable {


    public class Data implements Serializable{
        public int new_comment;
        public int new_at;
        public int new_message;
        public int new_notify;//新消息数量
        public int new_followed;
        public String new_digg;
    }

    public  Data data;


}
