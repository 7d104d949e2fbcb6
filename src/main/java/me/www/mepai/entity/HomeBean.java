/*
 * Holds the home screen data: banners, grid entries, a tag panel banner, a rank block, a reading,
 * a question, a lesson, an ad, recommended works and tags. Every class here implements
 * Serializable so a HomeBean can travel through Java serialization, which also requires the
 * runtime objects in its fields to be serializable. Several classes add a getter that turns an
 * image path into a full URL. A path beginning with "http" is returned as is, any other path gets
 * the image host prefixed and sometimes a fixed suffix appended, and null gives an empty string.
 */
package me.www.mepai.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class HomeBean implements Serializable {

    public List<BannerBean> banner;
    public List<GridBean> grid;
    public TagPanelBanner tags_banner;
    public RankBean rank;
    public ReadingBean reading;
    //问答
    public AskBean ask;
    //课程
    public LessonBean lesson;
    //广告
    public AdsBean ads;
    /**
     * Recommended works are held as Event objects rather than a nested class.
     */
    public List<Event> tags_works_recommend;
    public List<TagsBean> tags;

    public static class TagsBean implements Serializable{

        public String id;
        public String uid;
        public String text;
        public String cover;
        public String description;
        public String create_time;
        public String view_count;
        public String like_count;
        public String works_used_count;
        public String user_used_count;
        public String parent_count;
        public String type;
        public String is_del;
        public String url;
        public String update_time;
        public String total_count;
        public String child_count;
        public String sort;

    }

    public static class BannerBean implements Serializable {

        public int id;
        public int type;
        public String image_url;
        public String url;
        public int show_count;
        public int click_count;
        public String create_time;
        public int status;

        public String getImageUrlStr(){
            if (image_url != null){
                if (image_url.startsWith("http") ||  image_url.startsWith("https")){
                    return image_url;
                }else {
                    return "https://images.example" + image_url;
                }
            }else {
                return "";
            }
        }


    }

    public static class GridBean implements Serializable {

        public String cover;
        public String title;
        public String type;
        public String description;

        public String getCoverStr(){
            // TextUtils.isEmpty treats both null and "" as empty and returns "". A relative cover
            // "/c.jpg" becomes the host plus "/c.jpg!344w.jpg".
            if (!TextUtils.isEmpty(cover)) {
                if (cover.startsWith("http") || cover.startsWith("https")) {
                    return cover;
                } else {
                    return "https://images.example" + cover + "!344w.jpg";
                }
            } else {
                return "";
            }
        }

    }

    public static class ReadingBean implements Serializable {

        public String id;
        public String type;
        public String object_id;
        public String cover;
        public String is_del;
        public String create_time;
        public String update_time;
        public DataBeanX data;

        public static class DataBeanX implements Serializable{

            public String id;
            public String type;
            public String title;
            public String cover;
            public String avatar;
            public String name;
            public String description;
            /**
             * uid is a String here but an int in AskBean.DataBean, so code shared between the two
             * needs a conversion.
             */
            public String uid;
            public int is_ident;
            public int question_id;
            public int is_score;
            public int score_count;
            public int score;
            public int is_up;
            public int up_count;


            /**
             * The same rule as AdsBean.getCoverStr, appending "!720w.jpg" to relative covers. An
             * empty cover yields the host followed by the suffix, because only null is checked.
             */
            public String getCoverStr(){
                if (cover != null){
                    if (cover.startsWith("http") || cover.startsWith("https")){
                        return cover;
                    }else {
                        return "https://images.example" + cover + "!720w.jpg";
                    }
                }else {
                    return "";
                }
            }
        }
    }

    public static class AskBean implements Serializable {

        public String id;
        public String type;
        public String object_id;
        public String cover;
        public String is_del;
        public String create_time;
        public String update_time;
        public DataBean data;

        public static class DataBean implements Serializable{

            public String id;
            public String type;
            public String title;
            public String cover;
            public String avatar;
            public String name;
            public String description;
            public int uid;
            public int is_ident;
            public int question_id;
            public int is_score;
            public int score_count;
            public int score;
            public int is_up;
            public int up_count;

        }
    }

    public static class AdsBean implements Serializable {

        public String id;
        public String cover;
        public String description;
        public String data;
        public int type;


        /**
         * "/ad.png" becomes the host plus "/ad.png!720w.jpg", null gives "", and an absolute URL
         * is returned unchanged.
         */
        public String getCoverStr(){
            if (cover != null){
                if (cover.startsWith("http") || cover.startsWith("https")){
                    return cover;
                }else {
                    return "https://images.example" + cover + "!720w.jpg";
                }
            }else {
                return "";
            }
        }


    }

    public static class LessonBean implements Serializable {

        public String id;
        public String subject;
        public String target_people;
        public String cover;
        public String summary;
        public String content;
        public String video_id;
        public String price;
        public String publisher_uid;
        public String sale_count;
        public String view_count;
        public String comment_count;
        public String play_count;
        public String type;
        public String is_del;
        public String status;
        public String create_time;
        public String update_time;
        public PublisherBean publisher;
        public VideoBean video;
        /**
         * The list and shared are typed from ClassDetailBean, not from the InstructorsBean
         * declared below, so the nested class is not what this field holds.
         */
        public List<ClassDetailBean.InstructorsBean> instructors;
        public ClassDetailBean.SharedBean shared;

        public static class InstructorsBean implements Serializable {

            public String id;
            public String nickname;
            public String gender;
            public String avatar;
            public String sn;
            public String cover;
            public String ident_title;
            public String is_ident;
            public String introduce;
        }

        public static class VideoBean implements Serializable {

            public String src;

        }

        public static class PublisherBean implements Serializable {

            public String id;
            public String sn;
            public String nickname;
            public String gender;
            public String avatar;
            public String cover;
            public String introduce;
            public String is_ident;
            public String ident_title;
        }



    }

    public static class RankBean implements Serializable{

        public String title;
        /**
         * The fully qualified name is needed because this nested class is itself called RankBean.
         * Without it, items would become a list of this nested type.
         */
        public List<me.www.mepai.entity.RankBean> items;

    }

    public static class RecommendTagsBean implements Serializable{

        public String id;
        public String uid;
        public String text;
        public String cover;
        public String description;
        public String create_time;
        public String view_count;
        public String like_count;
        public String works_used_count;
        public String user_used_count;
        public String parent_count;
        public String type;
        public String is_del;
        public String url;
        public String update_time;
        public String total_count;
        public String child_count;
        public String sort;

    }

    public static class TagPanelBanner implements Serializable{

        public String id;
        /**
         * The Integer fields can hold null, unlike the int fields in BannerBean, and unboxing a
         * null into an int throws NullPointerException.
         */
        public Integer type;
        public String url;
        public String image_url;
        public Integer status;
        public String create_time;
        public Integer show_count;
        public Integer click_count;
        public Integer position;

        /**
         * Same rule as BannerBean.getImageUrlStr: no suffix, and an empty string yields the host
         * alone.
         */
        public String getImageUrlStr(){
            if (image_url != null){
                if (image_url.startsWith("http") ||  image_url.startsWith("https")){
                    return image_url;
                }else {
                    return "https://images.example" + image_url;
                }
            }else {
                return "";
            }
        }


    }

    public static class UserBean implements Serializable{

        public String id;
        public String sn;
        public String nickname;
        public String gender;
        public String avatar;
        public String cover;
        public String introduce;
        public String ident_title;
        public int is_ident;


        /**
         * Relative avatars get "!170x170.jpg" appended, so "/u/1.png" becomes the host plus
         * "/u/1.png!170x170.jpg". Null gives "".
         */
        public String getAvatarStr() {
            if (avatar != null){
                if (avatar.startsWith("http") ||  avatar.startsWith("https")){
                    return avatar;
                }else {
                    return "https://images.example" + avatar + "!170x170.jpg";
                }
            }else {
                return "";
            }
        }
    }
}
