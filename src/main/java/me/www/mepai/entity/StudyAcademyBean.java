/*
 * Models the learning-academy home data: a tutorial tag, an instructor, video categories,
 * tutorials, recommended lessons, banners and coupons, each as a nested type. Only BannerBean has
 * logic, which resolves its image path to a full URL. ReadingDetailBean reuses TutorialBean for
 * its recommended readings, so a change to TutorialBean affects both.
 */
package me.www.mepai.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Every nested type here implements Serializable, which Java serialization requires of each object
 * reachable from an instance.
 */
public class StudyAcademyBean implements Serializable {

    public TutorialTagBean tutorial_tag;
    public InstructorBean instructor;
    public List<VideoCategory> category;
    public List<TutorialBean> tutorial;
    public List<RecommendBean> recommend;
    public List<BannerBean> banner;
    public List<CouponBean> coupon;

    public static class VideoCategory implements Serializable {
        public String id;
        public String name;
    }

    /**
     * Holds usage counters for questions, lessons, works, readings and users, plus totals and
     * parent and child counts, all kept as strings; parse them before doing arithmetic.
     */
    public static class TutorialTagBean implements Serializable {

        public String id;
        public String type;
        public String sort;
        public String question_used_count;
        public String lesson_used_count;
        public String works_used_count;
        public String reading_used_count;
        public String user_used_count;
        public String total_used_count;
        public String text;
        public String url;
        public String cover;
        public String child_count;
        public String parent_count;
        public String total_count;
        public String like_count;
        public String description;
        public String create_time;
        public String update_time;
        public String is_del;
        public String uid;
        public String view_count;
    }

    /**
     * Instructor with lesson counts and a price total as strings, an int follow flag and a nested
     * UserBean.
     */
    public static class InstructorBean implements Serializable {

        public String id;
        public String status;
        public String is_del;
        public String create_time;
        public String uid;
        public String package_lesson_count;
        public String single_lesson_count;
        public String total_lesson_price;
        public int is_follow;
        public UserBean user;

        public static class UserBean implements Serializable {

            public String id;
            public String nickname;
            public String avatar;
            public String resume;
            public String is_ident;
            public int ident_type;
        }
    }

    /**
     * Tutorial item whose counts are strings; its UserBean and TagsBean are nested here and are
     * distinct from the same-named types in other beans.
     */
    public static class TutorialBean implements Serializable {

        public String is_recommend;
        public String id;
        public String uid;
        public String title;
        public String cover;
        public String content;
        public String read_count;
        public String up_count;
        public String comment_count;
        public UserBean user;
        public String create_time;
        public List<TagsBean> tags;

        public static class UserBean implements Serializable {

            public String id;
            public String sn;
            public String introduce;
            public String nickname;
            public String level;
            public String resume;
            public String avatar;
            public String cover;
            public String gender;
            public String is_ident;
            public String ident_title;
            public int ident_type;
        }

        public static class TagsBean implements Serializable {
            public String id;
            public String tag_id;
            public String text;
        }
    }

    /**
     * Wraps one recommended lesson: its own id, the lesson_id reference and the nested LessonBean.
     */
    public static class RecommendBean implements Serializable {

        public String id;
        public String lesson_id;
        public String create_time;
        public String is_del;
        public LessonBean lesson;

        public static class LessonBean implements Serializable {

            public String id;
            public String subject;
            public String content;
            public String summary;
            public String cover;
            public String price;
            public String status;
            public String type;
            public String publisher_uid;
            public String sale_count;
            public String show_count;
            public String view_count;
            public String play_count;
            public String comment_count;
            public String create_time;
            public String update_time;
            public String is_del;
            public String target_people;
            public String video_id;
            /**
             * src and error are declared as Object, so no shape is fixed here; callers must check
             * the runtime type before casting.
             */
            public Object src;
            public Object error;
        }
    }

    /**
     * Banner with int counters and position, plus an image_url that getImageUrlStr resolves.
     */
    public static class BannerBean implements Serializable {

        public int id;
        public int type;
        public String url;
        public String create_time;
        public int click_count;
        public int show_count;
        public int status;
        public String image_url;
        public int position;

        /**
         * Returns image_url as is when it starts with http, which also covers https. Otherwise it
         * prefixes the image host with no size suffix, unlike RankBean's helpers. A null image_url
         * gives an empty string.
         */
        public String getImageUrlStr() {
            if (this.image_url != null) {
                if (image_url.startsWith("http") || image_url.startsWith("https"))
                    return image_url;
                return "https://images.app.example" + image_url;
            }
            return "";
        }


    }

    /**
     * Coupon with string counts total and get_total, an int is_get flag and a nested SubjectBean;
     * the subject field is declared after the nested class.
     */
    public static class CouponBean implements Serializable {

        public String id;
        public String status;
        public String create_time;
        public String title;
        public String class_id;
        public String total;
        public String get_total;
        public int is_get;

        public static class SubjectBean implements Serializable {
            public String id;
            public String class_name;
            public String class_link;
            public String class_intro_link;
            public String teacher_id;
            public String teacher_name;
            public String cover;
            public String create_time;
        }

        public SubjectBean subject;

    }


}
