/*
 * Serializable detail record of one activity, with its categories, publisher, tag, share data and
 * theme model, plus helpers that turn raw category limits into rules. CategoryBean checks how many
 * pictures a submission may hold and builds the matching Chinese notice text. The outer methods
 * decide whether a category is video-only, which work-type code to use, whether the push button
 * shows, and whether the activity has several categories. canShowPushBtn reads the signed-in user
 * from MPApplication, so its result depends on that shared state at the moment of the call.
 */
package me.www.mepai.entity;

import java.io.Serializable;
import java.util.List;

import me.www.mepai.MPApplication;
import me.www.mepai.util.Tools;
import me.www.mepai.view.activityview.bean.MPActivityPostWorkCountBean;

public class ActivityInfoBean implements Serializable {

    public String id;
    public String subject;
    public String sn;
    public String status;
    public String type;
    public String cover;
    public String content;
    public String content_url;
    public int category_limit;
    public String showweb;
    public String organizers_id;
    public String publisher_uid;
    public String join_price;
    public String register_time;
    public String register_end_time;
    public String start_time;
    public String end_time;
    public String create_time;
    public String have_prize;
    public String has_category;
    public String timeline;
    public String is_del;
    public String join_count;
    public String limit_join_count;
    public String hot;
    public String look_count;
    public String sort;
    public int check_status;
    public String need_check;
    public String pic_count;
    public String works_count;
    public PublisherBean publisher;
    public ActivityInfoBean.TagBean tag;
    public SharedBean shared;
    public List<CategoryBean> category;
    public List<MPActivityPostWorkCountBean> listItems;
    public int template_id = 0;//活动模板ID
    public int allow_judge_edit = 0;//活动评委是否可编辑
    public MPThemeBean themeModel;//活动主题模型
    public int is_master;//活动主办方
    public int is_open;//是否公开
    public int is_show_up;//活动是否推广到首页
    public String theme;
    public String user_ident;

    /*
     * 后台返回的活动是否允许推送非本人的作品
     * 1=可以,其他=不可以
     * */
    public int not_publisher_can_push;


    public static class CategoryBean implements Serializable {

        public String id;
        public String activity_id;
        public String name;
        public String user_ident;
        public String is_del;
        /**
         * Starts as false on each new instance; because it is a boxed Boolean, it can also hold
         * null.
         */
        public Boolean is_check = false;
        public String create_time;
        /**
         * Per the comments on the outer methods: 0 allows photos and video, 1 photos only, 2 video
         * only.
         */
        public int works_type_restrict;
        public int user_up_count;//投稿数
        public String works_count;//作品数
        /**
         * A value of 0 means no limit on the number of works, and getCategoryMaxWorkRestrict then
         * returns an empty string.
         */
        public int works_restrict;
        public int max_recommend_count;//推荐最大数
        public int total;
        /**
         * Only 0 (exactly), 1 (at most) and 2 (at least) are handled. For any other value, no
         * picture notice is built and selectPicIsValid accepts any count.
         */
        public int works_pic_symbol_restrict;//投稿图片数量限制方式
        /**
         * A value of 0 turns off the picture-count check and its notice, whatever the symbol says.
         */
        public int works_pic_restrict;//限制投稿上传图片数量
        public List<UsersBean> users;//用户

        public static class UsersBean implements Serializable {
            public String id;
            public String nickname;
            public String avatar;
            public String is_ident;
            public String ident_title;
            public String gender;
            public String resume;
            public String introduce;
            public String sn;
            public String cover;
        }

        public String getCategoryMaxWorkRestrict() {
            String title = "";
            // Returns an empty string when works_restrict is 0, so callers can test the length to
            // learn whether a limit exists; a value of 3, for example, yields a notice allowing 3
            // groups of works.
            if (works_restrict != 0) {
                title = "该分类只允许投稿" + works_restrict + "组作品";
            } else {
                title = "";
            }
            return title;
        }

        public String getPicNumRestrict() {
            String title = "";

            // The limit number is placed inside the sentence chosen by the symbol; a symbol
            // outside 0 to 2 leaves the title empty.
            if (works_pic_restrict != 0) {
                if (works_pic_symbol_restrict == 0) {
                    title = "该分类要求单组作品仅允许" + works_pic_restrict + "图";
                } else if (works_pic_symbol_restrict == 1) {
                    title = "该分类要求单组作品最多" + works_pic_restrict + "图";
                } else if (works_pic_symbol_restrict == 2) {
                    title = "该分类要求单组作品不少于" + works_pic_restrict + "图";
                }
            } else {
                title = "";
            }
            return title;
        }

        public String getSelectPicNotice() {
            String title = "";
            String num_restrict = getPicNumRestrict();
            String work_number_restrict = getCategoryMaxWorkRestrict();
            // The work-count notice comes first. The comma is added only when both parts are
            // non-empty; if one part is empty the other stands alone, and if both are empty the
            // result is an empty string.
            String connector = work_number_restrict.length() > 0 && num_restrict.length() > 0 ? "," : "";
            title = work_number_restrict + connector + num_restrict;
            return title;

        }

        /**
         * 当前所选图片的合法性验证
         * restrict_type 0=仅允许,1=最多,2=不少于
         */
        public boolean selectPicIsValid(int selectCount) {
            boolean flag = true;
            // The switch sits under the if without braces, so when works_pic_restrict is 0, flag
            // stays true. Example with a limit of 9: symbol 1 accepts 9 and rejects 10, symbol 2
            // rejects 8, and symbol 0 accepts only 9.
            if (works_pic_restrict != 0)
                switch (works_pic_symbol_restrict) {
                    case 0:
                        flag = selectCount == works_pic_restrict;
                        break;
                    case 1:
                        flag = selectCount <= works_pic_restrict;
                        break;
                    case 2:
                        flag = selectCount >= works_pic_restrict;
                        break;

                    default:
                        break;
                }
            return flag;
        }

    }

    /*
        * 视频类目验证
        * 是否是视频类目
        * 0= 支持照片跟视频
        * 1= 限制照片
        * 2= 限制视频
        * */
    public boolean activityCategoryWorkIsVideo(CategoryBean category) {
        // Only a restriction value of 2 counts as video-only; if Tools.NotNull rejects the
        // category, the answer is false.
        if (Tools.NotNull(category) && Tools.NotNull(category.works_type_restrict)) {
            return category.works_type_restrict == 2;
        } else {
            return false;
        }
    }

    /*
    * 类目作品类型
    * 0= 支持照片跟视频
    * 1= 限制照片
    * 2= 限制视频
    * */
    public int activityWorkType(CategoryBean category) {
        // The return values form their own scale and are not restriction codes. 0 (photos and
        // video) gives 2; any other value, including 2 for video only, gives 1; a rejected
        // category gives 2.
        if (Tools.NotNull(category) && Tools.NotNull(category.works_type_restrict)) {
            if (category.works_type_restrict == 0) return 2;
            else return 1;
        } else {
            return 2;
        }
    }

    /*
    * 是否展示添加推广的按钮
    * false = 不显示
    * true =展示
    * */
    public boolean canShowPushBtn() {
        // Reads the current user from the application instance on every call.
        User user = MPApplication.getInstance().getUser_2();
        // Without a publisher id, or without a signed-in user that has an id, the button stays
        // hidden even when not_publisher_can_push is 1.
        if (Tools.NotNull(publisher_uid) && Tools.NotNull(user) && Tools.NotNull(user.id)) {
            // Compares as strings: the user's id is converted with String.valueOf, so publisher
            // "42" matches an id of 42.
            if (publisher_uid.equals(String.valueOf(user.id))) {
                return true;
            } else if (not_publisher_can_push == 1) {         //后台返回的活动允许推送非本人的作品
                return true;
            } else return false;
        } else return false;
    }

    /*
    * 该活动是否有多类目
    * */
    public boolean hasMultiCategory() {
        // has_category must parse as an integer above 0, and more than one category entry must be
        // present; a single category returns false. Integer.valueOf throws NumberFormatException
        // if has_category is not numeric.
        return Tools.NotNull(has_category) && Integer.valueOf(has_category) > 0 && Tools.NotNull(category) && category.size() > 1;


    }

    /**
     * A share type separate from ActivityBean.SharedBean; it has the same fields, but the two
     * cannot be assigned to each other.
     */
    public static class SharedBean implements Serializable {

        public WxBean wx;

        public OtherBean other;

        public static class WxBean implements Serializable {

            public String title;
            public String icon;
            public String description;
            public String url;
        }

        public static class OtherBean implements Serializable {

            public String title;
            public String icon;
            public String description;
            public String url;
        }
    }

    /**
     * ActivityBean also uses this type for its publisher field.
     */
    public static class PublisherBean implements Serializable {

        public String id;
        public String nickname;
        public String avatar;
        public String is_ident;
        public String ident_title;
        public String gender;
        public String resume;
        public String introduce;
        public String sn;
        public String cover;
    }

    /**
     * ActivityBean also uses this type for its tag field.
     */
    public static class TagBean implements Serializable {

        public String id;
        public String uid;
        public String type;
        public String text;
        public String parent_count;
        public String child_count;
        public String view_count;
        public String like_count;
        public String total_count;
        public String sort;
        public String cover;
        public String create_time;
        public String update_time;
        public String is_del;
        public String description;
        public String url;
        public String works_used_count;
        public String user_used_count;
    }

}
