/*
 * Groups the sections of one response: banners, featured users with their works, tags, a single
 * fast-photo card and a list of activities. Only the banner and fast-photo types add logic, one
 * parsing a time string and one resolving a cover URL.
 */
package me.www.mepai.entity;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import me.www.mepai.util.DateUtils;

public class FoundHomeBean implements Serializable {


    public List<FoundHomeBannerBean> banner;
    public List<MefanBean> mefan;
    public List<FoundHomeTagsBean> tags;
    public FoundHomeFastPhoto fastphoto;
    public List<ActivityBean> activity;


    public static class FoundHomeBannerBean implements Serializable {
        public String id;
        public int type;
        public String url;
        public String image_url;
        public String create_time;
        public int status;

        /**
         * Parses create_time with the pattern yyyy-MM-dd HH:mm:ss through DateUtils.stringToDate.
         * The raw string stays in create_time and each call parses it again.
         */
        public Date getCreateTime() {
            return DateUtils.stringToDate(create_time, "yyyy-MM-dd HH:mm:ss");
        }

    }

    public static class FoundHomeTagsBean implements Serializable {
        public String id;
        public String text;
        public String sort;
        public String cover;
    }

    public static class MefanBean implements Serializable {


        public String id;
        public String nickname;
        public String avatar;
        public String introduce;
        public String gender;
        public String works_count;
        public String follow_count;
        public String fans_count;
        public String is_ident;
        public String ident_title;
        public int is_followed;
        /**
         * Each featured user's works reuse WorksBean.WorkInfo.
         */
        public List<WorksBean.WorkInfo> works;


    }

    public static class FoundHomeFastPhoto implements Serializable {

        public String nickname;
        public String cover;
        public String date;

        /**
         * Returns "" for a null cover and keeps a cover starting with http. Any other value gets
         * the image host prefix with no size suffix, unlike Event.getCoverStr, which appends
         * "!720w.jpg".
         */
        public String coverStr() {

            String coverUrl = "";

            if (cover != null) {
                if (cover.startsWith("http")) {
                    coverUrl = cover;
                } else {
                    coverUrl = "https://images.photos.example" + cover;
                }
            }
            return coverUrl;
        }
    }
}
