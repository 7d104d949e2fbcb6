/*
 * Carries the full detail of a class lesson: text, cover, price and counts as strings, the user
 * and publisher, share payloads, the video, comments, instructors, related lessons and tags. It
 * has two pieces of logic. VideoBean.getVideoSrc turns a relative video path into a full address.
 * The comment authors and instructors answer the icon view's badge questions. Those checks read
 * is_master and level as ints, so unlike the string-based checks in CityReadingBean they need no
 * parsing and cannot throw on bad text.
 */
package me.www.mepai.entity;

import java.io.Serializable;
import java.util.List;

import me.www.mepai.util.Tools;
import me.www.mepai.view.MPHostModelIconView;

/**
 * 美拍课堂详情
 */
public class ClassDetailBean implements Serializable{

    public String id;
    public String status;
    public String is_del;
    public String price;
    public String subject;
    public String content;
    public String cover;
    public String type;
    public String summary;
    public String target_people;
    public String view_count;
    public String play_count;
    public String comment_count;
    public String sale_count;
    public String create_time;
    public String update_time;
    /**
     * Two profiles are kept, user and publisher; publisher_uid also holds an id on its own, next
     * to the publisher object.
     */
    public UserBean user;
    public SharedBean shared;
    public String publisher_uid;
    public PublisherBean publisher;
    public String video_id;
    /**
     * getVideoSrc on this object gives a usable address even when the stored src is only a path.
     */
    public VideoBean video;
    public String content_url;//课程介绍链接
    /**
     * Holds total_count as a string together with the comment items that come with the detail.
     */
    public CommentsBean comments;
    public int is_recommend;
    public int in_favorites;//收藏状态
    public ClassWorkTagBean tag;
    public List<InstructorsBean> instructors;
    public List<FamilarBean> familar;
    public List<Event.TagsBean> tags;

    public static class UserBean implements Serializable{
        public String id;
        public String sn;
        public String resume;
        public String avatar;
        public String nickname;
        public String introduce;
        public String gender;
        public String level;
        public int ident_type;
        public String is_ident;
        public String cover;
        public String ident_title;
        public int is_followed;
    }

    public static class SharedBean implements Serializable{
        public WxBean wx;
        public OtherBean other;

        public static class WxBean implements Serializable{
            public String title;
            public String icon;
            public String description;
            public String url;
        }

        public static class OtherBean implements Serializable{
            public String title;
            public String icon;
            public String description;
            public String url;
        }
    }

    public static class PublisherBean implements Serializable{
        public String id;
        public String sn;
        public String resume;
        public String avatar;
        public String nickname;
        public String introduce;
        public String gender;
        public int ident_type;
        public String is_ident;
        public String cover;
        public String ident_title;
        public int is_followed;
    }

    public static class VideoBean implements Serializable{
        public String src;

        public String getVideoSrc() {
            if (Tools.isEmpty(src)) return "";
            if (src.contains("https") ||
                    src.contains("http")){
                return src;
            }else {
                return "https://videos.photo-app.example" + src;
            }
        }
    }

    public static class CommentsBean implements Serializable{
        public String total_count;
        public List<ItemsBean> items;

        public static class ItemsBean implements Serializable{
            public String id;
            public String uid;
            public String lesson_id;
            public String package_id;
            public String content;
            public String reply_content;
            public String reply_id;
            public String reply_nickname;
            public String is_del;
            public String create_time;
            public UserBean user;

            /**
             * Comment author; level and is_master are ints here, so isHost and isModel compare
             * them directly.
             */
            public static class UserBean implements Serializable, MPHostModelIconView.MPHostModelIconShowInterface{
                public String id;
                public String nickname;
                public int level;
                public String avatar;
                public String gender;
                public String is_ident;
                public String ident_title;
                public int is_master;
                public String sn;
                public int ident_type;
                public String resume;
                public String introduce;
                public String cover;

                public List<MPUserHonorBean> honor;
                @Override
                public boolean isSignPhotographer() {
                    // Returns true at the first honor entry whose name equals "sign" exactly
                    // (case-sensitive); an empty list or one with no matching name gives false.
                    if (Tools.NotNull(honor) &&
                            honor.size() > 0 ){
                        for (int i = 0; i < honor.size(); i++) {
                            MPUserHonorBean bean = honor.get(i);
                            if (Tools.NotNull(bean.name) &&
                                    bean.name.equals("sign") ){
                                return true;
                            }
                        }
                    }
                    return false;
                }

                @Override
                public boolean isHost() {
                    // Any positive value counts as host, so 1 or 2 give true, and 0 or a negative
                    // value give false.
                    return is_master > 0;//0否:1是
                }

                @Override
                public boolean isModel() {
                    // Only level 6 marks a model; 5 or 7 give false.
                    return level == 6;//6认证模特
                }
            }
        }
    }

    public static class ClassWorkTagBean implements Serializable{
        public String id;
        public String text;
    }

    public static class TagsBean {
        public String id;
        public String text;
    }

    /**
     * Instructor profile with lesson counts and follow state; the same three badge checks as the
     * comment author apply.
     */
    public static class InstructorsBean implements Serializable, MPHostModelIconView.MPHostModelIconShowInterface{
        public String id;
        public String sn;
        public String resume;
        public String avatar;
        public String nickname;
        public String introduce;
        public String gender;
        public int is_master;
        public int level;
        public String is_ident;
        public String cover;
        public String ident_title;
        public int ident_type;
        /**
         * Lesson counts and the total price arrive as strings and must be parsed before any
         * arithmetic.
         */
        public String package_lesson_count;
        public String single_lesson_count;
        public String total_lesson_price;//总价格
        public int is_followed;
        public List<MPUserHonorBean> honor;
        @Override
        public boolean isSignPhotographer() {
            // Same scan as the comment author's: true at the first honor entry named exactly
            // "sign", otherwise false.
            if (Tools.NotNull(honor) &&
                    honor.size() > 0 ){
                for (int i = 0; i < honor.size(); i++) {
                    MPUserHonorBean bean = honor.get(i);
                    if (Tools.NotNull(bean.name) &&
                            bean.name.equals("sign") ){
                        return true;
                    }
                }
            }
            return false;
        }

        @Override
        public boolean isHost() {
            // is_master 1 gives true; 0 or any negative value gives false.
            return is_master > 0;//0否:1是
        }

        @Override
        public boolean isModel() {
            // Only level 6 returns true.
            return level == 6;//6认证模特
        }
    }

    /**
     * Related lesson with its own publisher, price and counts; the publisher reuses PublisherBean.
     */
    public static class FamilarBean implements Serializable{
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
        public String view_count;
        public String play_count;
        public String comment_count;
        public String sale_count;
        public String create_time;
        public String update_time;
        public String video_id;
        public String price;
        public PublisherBean publisher;
        /**
         * Holds only the raw src; VideoBeanX has no getVideoSrc, so a relative path is not
         * completed here.
         */
        public VideoBeanX video;

        public static class VideoBeanX implements Serializable{
            public String src;
        }
    }
}
