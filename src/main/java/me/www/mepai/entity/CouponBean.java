/*
 * Describes a coupon for an open class: issued and claimed totals, status, claim state and the
 * class it belongs to. Two getters expose class_id and id under other names. OpenClass.getCoverStr
 * builds a full image address from the cover.
 */
package me.www.mepai.entity;

import java.io.Serializable;

public class CouponBean implements Serializable{

    public String id;
    public String class_id;
    public String title;
    public int total;
    public int get_total;
    public int status;
    public String create_time;
    public OpenClass subject;
    public boolean is_get;

    /**
     * Returns class_id under the course name, so a coupon's course id and class id are the same
     * value.
     */
    public String getCourse_id() {
        return class_id;
    }

    /** The coupon's code is its id. */
    public String getCode() {
        return id;
    }

    public static class OpenClass implements Serializable {
        public String id;
        public String class_name;
        public String cover;
        public String teacher_id;
        public String teacher_name;
        public String class_link;
        public String create_time;
        public String class_intro_link;

        public String getCoverStr(){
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
}
