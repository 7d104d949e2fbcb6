/*
 * Wraps one class entry that carries a type string and two payloads: a recorded lesson, and an
 * open class with its coupon. Each nested class implements Serializable as well, so the whole
 * object graph can go through Java serialization.
 */
package me.www.mepai.entity;

import java.io.Serializable;

public class ClassBean implements Serializable{

    public String type;
    public LessonBean lesson;
    public OpenclassBean openclass;

    public static class LessonBean implements Serializable{
        public String id;
        public String publisher_uid;
        public String status;
        public String type;
        public String is_del;
        public String subject;
        public String content;
        public String cover;
        public String summary;
        public String target_people;
        public String price;
        public String video_id;
        /**
         * Only the raw src is kept here; unlike ClassDetailBean.VideoBean, there is no helper that
         * adds a host to a relative path.
         */
        public VideoBean video;
        public String update_time;
        public String create_time;
        public String view_count;
        public String play_count;
        public String comment_count;
        public String sale_count;

        public static class VideoBean implements Serializable{
            public String src;
        }
    }

    public static class OpenclassBean implements Serializable{
        public String id;
        public String cover;
        public String class_name;
        public String teacher_id;
        public String teacher_name;// 老师姓名
        public String class_link;
        public String create_time;
        public String class_intro_link;


        public CouponBean coupon;

        /**
         * In this coupon is_get is an int and status a String, whereas the top-level CouponBean
         * holds them as a boolean and an int.
         */
        public static class CouponBean implements Serializable{
            public String id;
            public String class_id;
            public String title;
            public int total;
            public int get_total;
            public String status;
            public String create_time;
            public int is_get;
        }
    }
}
