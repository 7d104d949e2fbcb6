/*
 * Extends the coupon data with the claimed code, its claim time and share payloads. Its OpenClass
 * repeats CouponBean.OpenClass, including the same cover rule.
 */
package me.www.mepai.entity;

import java.io.Serializable;

public class CouponDetailBean implements Serializable{

    public String id;
    public String class_id;
    public String title;
    public int total;
    public int get_total;
    public int status;
    public String create_time;
    public OpenClass subject;
    /**
     * Holds the code string and get_time of the claimed coupon, kept apart from the coupon's own
     * id.
     */
    public CouponCode code;
    public ShareBean shared;

    public static class OpenClass implements Serializable {
        public String id;
        public String class_name;
        public String teacher_id;
        public String create_time;
        public String teacher_name;
        public String cover;
        public String class_link;
        public String class_intro_link;

        public String getCoverStr(){
            // Same rule as CouponBean.OpenClass.getCoverStr: null gives "", a path like "/c/9.jpg"
            // is prefixed with the image host, and an address starting with http is kept as is.
            if (cover != null) {
                if (!cover.startsWith("http") && !cover.startsWith("https")) {
                    return "https://images.photo-app.example" + cover;
                } else {
                    return cover;
                }
            }else {
                return "";
            }
        }
    }

    public static class CouponCode {
        public String get_time;
        public String code;
    }

}
