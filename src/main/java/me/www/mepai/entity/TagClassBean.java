/*
 * Holds one video-style item shown under a tag. It carries text fields, play and comment counts
 * kept as Strings, the linked video, the publisher, share payloads and the attached tags. Nested
 * static classes model each sub-object. Neither this class nor its nested types implement
 * Serializable, so none of them can be passed where Serializable is required.
 */
package me.www.mepai.entity;

import java.util.List;

public class TagClassBean {

    public int is_recommend;
    public String src;
    public String type;
    public String subject;
    public String summary;
    public String video_id;
    public String play_count;
    public String comment_count;
    public String cover;
    public VideoBean video;
    public String publisher_uid;
    public PublisherBean publisher;
    public int in_favorites;
    public SharedBean shared;
    public List<TagsBean> tags;

    /**
     * Defaults to the String "0", so it is non-null even when no value is ever assigned.
     */
    public String is_tag_recommend = "0";
    public String id;
    public String view_count;

    public static class VideoBean {
        public String id;
        public String src;
        public String length;
    }

    /**
     * Publisher profile in which most flags are Strings, while is_followed and ident_type are
     * ints.
     */
    public static class PublisherBean {
        public String id;
        public String nickname;
        public String cover;
        public String avatar;
        public String gender;
        public String introduce;
        public String is_ident;
        public String level;
        public String resume;
        public String ident_title;
        public String sn;
        public int is_followed;
        public int ident_type;
    }

    /**
     * Tag attached to the item, with is_recommend as a String and is_master as an int.
     */
    public static class TagsBean {
        public String id;
        public String text;
        public String is_recommend;
        public int is_master;
    }

    /**
     * Carries two share payloads, wx and other, which have the same four fields: title,
     * description, icon and url.
     */
    public static class SharedBean {
        public WxBean wx;
        public OtherBean other;

        public static class WxBean {
            public String title;
            public String description;
            public String icon;
            public String url;
        }

        public static class OtherBean {
            public String title;
            public String description;
            public String icon;
            public String url;
        }
    }
}
