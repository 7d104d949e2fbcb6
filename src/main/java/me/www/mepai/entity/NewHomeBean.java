/*
 * Models the home screen payload: lists of tags, grid entries, editor recommendations and banners,
 * plus single rank, featured photo and ads blocks. Most nested beans store image paths as
 * delivered and build addresses in getCoverStr or getAvatarStr. These return values starting with
 * "http" unchanged and otherwise add the image host in front and a size suffix after. The grid
 * entry adds no suffix, and the featured photo skips the suffix when it is already there.
 * HomeTitlePanelBean is built in code through its constructor.
 */
package me.www.mepai.entity;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import me.www.mepai.util.DateUtils;

/**
 * 新接口首页数据
 */
public class NewHomeBean implements Serializable {
    /**
     * Type strings for grid entries; HomeFunctionBean.type holds such a value, as its sample shows
     * activity.
     */
    public static final String GRID_TYPE_ACTIVITY = "activity";
    public static final String GRID_TYPE_ASK = "ask";
    public static final String GRID_TYPE_OPENCLASS = "openclass";
    public static final String GRID_TYPE_READING = "reading";

    public List<HomeTagBean> tags;

    public List<HomeFunctionBean> grid;
    public HomeRankBean rank;
    public HomeFastPhoto fastphoto;
    public List<HomeEditorRecommend> recommend;
    public List<HomeBannerBean> banner;

    /**
     * ads is a single object, unlike the list-valued blocks above.
     */
    public HomeAdsBean ads;

    /**
     * 编辑推荐
     */
    public static class HomeEditorRecommend implements Serializable {
        /**
         * id : 3
         * type : 1
         * object_id : 8
         * create_time : 1532600845
         * update_time : 1533176913
         * is_del : 0
         */

        public String id;
        /**
         * type and is_del are ints, and data carries the recommended object's own fields.
         */
        public int type;
        public String object_id;
        public String create_time;
        public String update_time;
        public int is_del;
        public HomeEditorRecommendData data;


    }


    public static class HomeEditorRecommendData implements Serializable {
        /**
         * id : 1
         * type : 10
         * cover : /answers/1533259685434.jpg
         * title :
         * description : Wi-FiDBDB
         * question_id : 3
         * is_ident : 0
         * is_score : 0
         * score : 9.8
         * score_count : 7
         * is_up : 0
         * up_count : 3116
         * avatar : /user/5d9xo_1545033840707.jpg
         */

        public String id;
        public int type;
        public String cover;
        public String title;
        public String description;
        public String name;
        public String uid;
        public String question_id;
        public int is_ident;
        public int is_score;
        /**
         * score is a string, such as 9.8 in the sample, while score_count and up_count are ints.
         */
        public String score;
        public int score_count;
        public int is_up;
        public int up_count;
        public String avatar;


        /**
         * A null cover gives "" and "http" covers come back as they are. Other paths become the
         * host plus the path plus "!720w.jpg", so "/answers/1.jpg" ends as
         * "/answers/1.jpg!720w.jpg" after the host.
         */
        public String getCoverStr() {
            if (cover != null) {
                final String replace;
                final String url;
                if (cover.startsWith("http") || cover.startsWith("https")) {
                    replace = cover;
                } else {
                    url = "https://images.photo-host.example" + cover;
                    replace = url + "!720w.jpg";
                }
                return replace;
            }
            return "";
        }

        /**
         * Same branching as getCoverStr but with the square "!170x170.jpg" suffix, so
         * "/user/a.jpg" becomes the host followed by "/user/a.jpg!170x170.jpg".
         */
        public String getAvatarStr() {
            if (avatar != null) {
                final String replace;
                final String url;
                if (avatar.startsWith("http") || avatar.startsWith("https")) {
                    replace = avatar;
                } else {
                    url = "https://images.photo-host.example" + avatar;
                    replace = url + "!170x170.jpg";
                }
                return replace;
            }
            return "";
        }

    }


    /**
     * 最近征集
     */
    public static class HomeRankBean implements Serializable {

        public String title;
        /**
         * items holds RankBean entries grouped under a single title.
         */
        public List<RankBean> items;


    }


    /**
     * 精选照片
     */
    public static class HomeFastPhoto implements Serializable {
        /**
         * cover : /works/2rj5a_1508631702225.jpg!720w.jpg
         * date : 10月22日
         * subject : 何不做一只快乐的小狗
         */

        public String nickname;
        public String cover;
        /**
         * date is stored as a display string in the sample's format, not as a timestamp.
         */
        public String date;
        public String subject;


        /**
         * Same rule as HomeEditorRecommendData.getCoverStr: image host plus "!720w.jpg" for
         * relative paths, unless the path already ends with that suffix.
         */
        public String getCoverStr() {
            if (cover != null) {

                final String replace;
                final String url;
                if (cover.startsWith("http") || cover.startsWith("https")) {
                    replace = cover;
                } else {
                    url = "https://images.photo-host.example" + cover;
                    // A cover like "/works/a.jpg!720w.jpg" becomes the host plus that exact path,
                    // while "/works/a.jpg" gains the suffix once.
                    replace = cover.endsWith("!720w.jpg") ? url : url + "!720w.jpg";
                }
                return replace;
            }
            return "";
        }
    }

    /**
     * 首页功能块
     */
    public static class HomeFunctionBean implements Serializable {

        /**
         * type : activity
         * title : 摄影活动
         * description : 有图数依旧
         * cover : /commons/1510126956430.png
         */

        public String type;
        public String title;
        public String description;
        public String cover;


        /**
         * Unlike the other cover getters in this class, relative paths get only the host and no
         * size suffix, so "/commons/a.png" becomes the host followed by "/commons/a.png".
         */
        public String getCoverStr() {
            if (cover != null) {
                final String replace;
                if ((cover.startsWith("http")) || (cover.startsWith("https"))) {
                    replace = cover;
                } else {
                    replace = "https://images.photo-host.example" + cover;
                }
                return replace;
            }
            return "";
        }
    }

    public static class HomeTitlePanelBean implements Serializable {
        public String title;
        public String desc;
        public int iconId;

        /**
         * All three fields are set here, and iconId is kept as an int.
         */
        public HomeTitlePanelBean(int iconId, String title, String desc) {
            this.iconId = iconId;
            this.title = title;
            this.desc = desc;
        }
    }

    /**
     * 新接口首页标签数据
     */
    public static class HomeTagBean implements Serializable {

        public String id;
        public String text;
        public String cover;
        public String description;
        public String uid;
        /**
         * The count and sort fields are all kept as strings.
         */
        public String works_used_count;
        public String user_used_count;
        public String view_count;
        public String child_count;
        public String parent_count;
        public String sort;


        /**
         * Same rule as HomeEditorRecommendData.getCoverStr: the host plus "!720w.jpg" for paths
         * not starting with "http".
         */
        public String getCoverStr() {
            if (cover != null) {
                final String replace;
                final String url;
                if (cover.startsWith("http") || cover.startsWith("https")) {
                    replace = cover;
                } else {
                    url = "https://images.photo-host.example" + cover;
                    replace = url + "!720w.jpg";
                }
                return replace;
            }
            return "";
        }
    }

    /**
     * 首页三巨头
     */
    public static class HomeBannerBean implements Serializable {

        /**
         * id : 2
         * image_url : /commons/1533259179174.jpg!720w.jpg
         * create_time : 2018-08-03 11:20:11
         * url : http://10010.com
         * type : 20
         * status : 1
         * click_count : 3
         * show_count : 3112
         */

        public String id;
        /**
         * image_url can already end with a size suffix, as the sample shows; no getter here
         * changes it.
         */
        public String image_url;
        public String create_time;
        public String url;
        public int type;
        public int status;
        public int click_count;
        public int show_count;


        /**
         * Parses create_time through DateUtils with the pattern yyyy-MM-dd HH:mm:ss, the layout of
         * the sample value; what other layouts return depends on DateUtils.
         */
        public Date getCreateTime() {
            return DateUtils.stringToDate(create_time, "yyyy-MM-dd HH:mm:ss");
        }
    }


    public static class HomeAdsBean implements Serializable {

        /**
         * id : 18
         * type : 10
         * cover : /commons/1540263562170.png
         * description :
         * data : {"id":"3","title":"0的0次方计划","description":"","cover":"/events/ek4se_1537074430437.jpg"}
         */

        public String id;
        public int type;
        public String cover;
        public String description;
        public String data;


        /**
         * Same rule as the other cover getters: a null cover gives "", "http" covers are kept, and
         * paths gain the host and "!720w.jpg".
         */
        public String getCoverStr() {
            if (cover != null) {
                final String replace;
                final String url;
                if (cover.startsWith("http") || cover.startsWith("https")) {
                    replace = cover;
                } else {
                    url = "https://images.photo-host.example" + cover;
                    replace = url + "!720w.jpg";
                }
                return replace;
            }
            return "";
        }
    }


}
