/*
 * Holds one activity a work can be submitted to, with its categories and the user's per-category
 * submission counts, and checks a planned submission against the activity's rules. The caller
 * fills category and listItems, can mark a picked category through popSelectCategoryBean and
 * updateSelectCategory, then calls workEventBeanErrorNotice to get one pass/fail message per rule.
 * That check reads category_limit, category and listItems from this object, so they must be set
 * first; along the way it also writes category names into the matching listItems entries.
 */
package me.www.mepai.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.www.mepai.MPApplication;
import me.www.mepai.util.DateUtils;
import me.www.mepai.util.Tools;
import me.www.mepai.view.activityview.bean.MPActivityCategoryErrorBean;
import me.www.mepai.view.activityview.bean.MPActivityCategoryType;
import me.www.mepai.view.activityview.bean.MPActivityPostWorkCountBean;

/**
 * 活动投稿活动信息，包括活动规则详情及投稿数量限制
 * */
public class WorkEventBean implements Serializable {

    public String pic_count;
    public String timeline;
    public String is_del;

    public String need_check;
    public String join_count;
    public String works_count;
    public String look_count;
    public String have_prize;

    public String register_time;
    public String id;
    public String category_size;
    public String organizers_id;
    public String subject;
    public TagBean tag;
    public String type;
    public String has_category;
    public String join_price;
    /**
     * Maximum number of categories one user may join; 0 turns off the category-count check.
     */
    public int category_limit = 0;
    public boolean is_select = false;//选中
    public boolean is_contribute = false;//是否已经投稿
    public boolean has_category_size = false;//是否大于一个分类

    /**
     * Defaults to "0" and an empty name until a category is chosen.
     */
    public String category_id = "0";
    public String category_name = "";

    public List<categoryBean> category;//分类
    /**
     * Category picked in a popup; updateSelectCategory matches it to the category list by id.
     */
    public ActivityInfoBean.CategoryBean popSelectCategoryBean ;//选中的活动分类

    public String content;
    public String content_url;
    public String is_recommend;
    public String hot;
    public String create_time;
    public String status;
    public String end_time;
    public String register_end_time;
    public String sn;
    public String cover;
    public String start_time;
    public String limit_join_count;
    public int is_open;
    public String sort;
    public String publisher_uid;
    public String showweb;

    /**
     * Per-category submission counts; workEventBeanErrorNotice reads total from each entry and
     * writes category_name back into them.
     */
    public List<MPActivityPostWorkCountBean> listItems;//投稿事件分类事件

    /**
     * Builds a fresh ActivityInfoBean.CategoryBean from a category; each field is copied only when
     * its Tools.NotNull check passes, so the others keep the new bean's defaults. The name, total
     * and is_select fields are not carried over.
     */
    public ActivityInfoBean.CategoryBean getCategoryBean(WorkEventBean.categoryBean categoryBean) {
        ActivityInfoBean.CategoryBean bean = new ActivityInfoBean.CategoryBean();
        if (Tools.NotNull(categoryBean.id)) {
            bean.id = categoryBean.id;
        }
        if (Tools.NotNull(categoryBean.activity_id)) {
            bean.activity_id = categoryBean.activity_id;
        }
        if (Tools.NotNull(categoryBean.works_restrict)) {
            bean.works_restrict =categoryBean.works_restrict;
        }
        if (Tools.NotNull(categoryBean.works_pic_symbol_restrict)) {
            bean.works_pic_symbol_restrict = categoryBean.works_pic_symbol_restrict;
        }
        if (Tools.NotNull(categoryBean.works_pic_restrict)) {
            bean.works_pic_restrict = categoryBean.works_pic_restrict;
        }
        if (Tools.NotNull(categoryBean.works_type_restrict)) {
            bean.works_type_restrict = categoryBean.works_type_restrict;
        }
        return bean;
    }

    /**
     * Returns the first listItems entry whose category_id equals categoryId, or null when
     * listItems or categoryId fail Tools.NotNull or no entry matches.
     */
    public MPActivityPostWorkCountBean getWorkPostCountBean (String categoryId) {
        MPActivityPostWorkCountBean countBean = null;
        if (Tools.NotNull(listItems) && Tools.NotNull(categoryId)) {
            for (MPActivityPostWorkCountBean bean : listItems) {
                if (Tools.NotNull(bean.category_id) && bean.category_id.equals(categoryId)) {
                    countBean = bean;
                    break;
                }
            }
        }
        return countBean;
    }

    public String multiActivityNotice() {
        // A positive limit adds the count to the notice, e.g. 3 gives the "multi-category
        // activity, join at most 3 categories" text; zero or negative gives the plain
        // multi-category notice.
        if (Tools.NotNull(category_limit) && category_limit > 0) {
            return "（多分类活动,最多参与" + category_limit + "个类别）";
        } else {
            return "（多分类活动）";
        }
    }

    /**
     * Marks the category whose id equals popSelectCategoryBean.id as selected and clears every
     * other entry that has an id. Entries without an id are skipped and keep their old flag.
     */
    public void updateSelectCategory() {
        if (Tools.NotNull(popSelectCategoryBean)) {
            // category must be non-null whenever popSelectCategoryBean is set, because the loop
            // iterates it with no check.
            for (WorkEventBean.categoryBean bean : category) {
                if (!Tools.NotNull(bean.id) || !Tools.NotNull(popSelectCategoryBean.id)) {
                    continue;
                }
                if (bean.id.equals(popSelectCategoryBean.id)) {
                    bean.is_select = true;
                    // The activity-level flag is only ever set to true here, never cleared, so it
                    // stays true once any match is found.
                    is_select = true;
                } else {
                    bean.is_select = false;
                }
            }
        }
    }

    /**
     * Returns null when the category is null; otherwise it returns a list built in this fixed
     * order: work type, work count, pics per group, and categories joined. The work-type entry is
     * always present and the other three only when their limit is non-zero. Each entry pairs a
     * pass flag with a message for display.
     */
    public List<MPActivityCategoryErrorBean> workEventBeanErrorNotice(WorkEventBean.categoryBean activityInfoCategoryBean, boolean isVideoWork, int picCount) {
        List<MPActivityCategoryErrorBean> listErr = null;
        if (Tools.NotNull(activityInfoCategoryBean)) {
            listErr = new ArrayList<>();
            //作品类型限制
            if (activityInfoCategoryBean.works_type_restrict != 0) {
                String err = "该分类允许投稿视频作品";
                boolean suc;
                if (isVideoWork) {
                    // A video work fails only when the category requires pictures (1); e.g.
                    // restrict 2 with a video passes and keeps the video message.
                    suc = activityInfoCategoryBean.works_type_restrict != 1;
                    if (activityInfoCategoryBean.works_type_restrict == 1) {
                        err = "该分类允许投稿图片作品";
                    }
                } else {
                    // A picture work fails only under restrict 2; then the message stays on the
                    // video wording, telling the user which type is allowed.
                    suc = activityInfoCategoryBean.works_type_restrict != 2;
                    if (activityInfoCategoryBean.works_type_restrict != 2) {
                        err = "该分类允许投稿图片作品";
                    }
                }
                MPActivityCategoryErrorBean errorBean = new MPActivityCategoryErrorBean(MPApplication.getInstance(), MPActivityCategoryType.MPActivityCategoryWorkType
                        , suc, err);
                listErr.add(errorBean);

            } else {
                MPActivityCategoryErrorBean errorBean = new MPActivityCategoryErrorBean(MPApplication.getInstance(), MPActivityCategoryType.MPActivityCategoryWorkType
                        , true, "该分类允许投稿视频、图片作品");
                listErr.add(errorBean);
            }

            //作品数量限制
            if (activityInfoCategoryBean.works_restrict != 0) {
                // With no submissions yet the check passes and just states the limit.
                if (activityInfoCategoryBean.total == 0) {//无投稿

                    MPActivityCategoryErrorBean errorWorkCountBean = new MPActivityCategoryErrorBean(MPApplication.getInstance(), MPActivityCategoryType.MPActivityCategoryWorkCount
                            , true, "该分类下仅允许投稿" + activityInfoCategoryBean.works_restrict + "组作品");
                    listErr.add(errorWorkCountBean);
                } else {
                    String err= "该分类下仅允许投稿" + activityInfoCategoryBean.works_restrict + "组作品" + "\n\n";
                    err = err + "(您已投稿" + activityInfoCategoryBean.total + "组)";
                    // Passes only while still under the limit: limit 2 with total 1 passes, total
                    // 2 fails.
                    boolean suc = activityInfoCategoryBean.total < activityInfoCategoryBean.works_restrict;
                    MPActivityCategoryErrorBean errorWorkCountBean = new MPActivityCategoryErrorBean(MPApplication.getInstance(), MPActivityCategoryType.MPActivityCategoryWorkCount
                            , suc, err);
                    listErr.add(errorWorkCountBean);
                }
            }

            //单组图片数量限制
            if (activityInfoCategoryBean.works_pic_restrict != 0) {
                // The message is built first; an unknown comparison code leaves it empty and
                // leaves suc true.
                String err = activityInfoCategoryBean.getPicNumRestrict(picCount);
                boolean suc = true;
                switch (activityInfoCategoryBean.works_pic_symbol_restrict)  {
                    case 0 : {
                        // Code 0 demands an exact count, 1 a maximum, 2 a minimum; e.g. restrict 9
                        // with code 1 and 10 pictures fails.
                        suc = picCount == activityInfoCategoryBean.works_pic_restrict;
                        break;
                    }
                    case 1 : {
                        suc =  picCount <= activityInfoCategoryBean.works_pic_restrict;
                        break;
                    }
                    case 2 : {
                        suc =  picCount >= activityInfoCategoryBean.works_pic_restrict;
                        break;
                    }
                }
                MPActivityCategoryErrorBean errorPicCountBean = new MPActivityCategoryErrorBean(MPApplication.getInstance(), MPActivityCategoryType.MPActivityCategoryPicCount
                        , suc, err);
                listErr.add(errorPicCountBean);
            }

            //参与分类数量限制
            if (this.category_limit != 0) {
                // Without listItems the category-count entry is not added at all.
                if (Tools.NotNull(listItems)) {
                    List<MPActivityPostWorkCountBean> listContributes = new ArrayList<>();
                    int contributeCount = 0;

                    boolean isThisCategoryContribute = false;
                    for (MPActivityPostWorkCountBean worCountBean : this.listItems) {
                        // A category counts as joined only when its total is above zero.
                        if (worCountBean.total > 0) {
                            contributeCount ++;
                            listContributes.add(worCountBean);
                        }
                        // Each entry's category_id must be non-null here, since equals is called
                        // on it.
                        if (worCountBean.category_id.equals(activityInfoCategoryBean.id) && worCountBean.total > 0) {
                            isThisCategoryContribute = true;
                        }
                    }

                    String categoryContribute = "";
                    // Names are gathered in the order of the category list, not listItems; each
                    // category takes its first matching entry with a positive total, which also
                    // gets that category's name.
                    if (Tools.NotNull(this.listItems) && Tools.NotNull(this.category)) {
                        for (categoryBean bean1 : this.category) {
                            for (MPActivityPostWorkCountBean workCountBean : this.listItems) {
                                if (workCountBean.category_id.equals(bean1.id) && workCountBean.total > 0) {
                                    workCountBean.category_name = bean1.name;
                                    categoryContribute = categoryContribute + "<" + bean1.name + ">、";
                                    break;
                                }
                            }
                        }
                    }
                    // Drops the separator left after the last name.
                    if (categoryContribute.endsWith("、")) {
                        categoryContribute = categoryContribute.substring(0, categoryContribute.length() - 1);
                    }

                    String err = "该活动最多允许参与" + category_limit + "个分类";
                    if (contributeCount > 0) {
                        err = err + "\n\n（您已参与" + contributeCount + "个分类：" + categoryContribute + "）";
                    }
                    // Posting again to an already joined category adds no new category, so
                    // reaching the limit is allowed; a new category needs room. With limit 2 and
                    // categories A and B joined, posting to A passes (2 <= 2) while posting to C
                    // fails (2 < 2 is false).
                    boolean suc = isThisCategoryContribute ? contributeCount <= category_limit :
                            contributeCount < category_limit;
                    MPActivityCategoryErrorBean eventCategoryCountBean = new MPActivityCategoryErrorBean(MPApplication.getInstance(), MPActivityCategoryType.MPActivityCategoryCategoryCount
                            , suc, err);
                    listErr.add(eventCategoryCountBean);
                }
            }

        }
        return listErr;
    }

    public boolean getOverTime(String currentTime) {
        // Passes the activity's start and end times with the caller's current time to
        // DateUtils.checkOverTime and returns its answer.
        return DateUtils.checkOverTime(start_time, end_time, currentTime);
    }

    public boolean hasMultiCategory() {
        // True only when has_category parses to a positive integer and more than one category is
        // loaded; a single category does not count, and a non-empty has_category must hold digits
        // for the parse.
        return Tools.NotNull(has_category) && (Integer.valueOf(has_category) > 0) && Tools.NotNull(category) && (category.size() > 1);
    }

    public static class categoryBean implements Serializable {

        public String is_del;
        public String name;
        public String id;
        public String activity_id;
        public int works_restrict;//0 不限制，大于0 作品数量
        public int works_pic_restrict;//图片数量
        public int works_pic_symbol_restrict;//图片数量比较方式 0为= 1为<= 2为>=
        public int works_type_restrict;//作品类型 1图片 2视频
        public String reate_time;
        public boolean is_select = false;
        /**
         * Set by the data source and read by the work-count check; 0 means nothing submitted yet.
         */
        public int total;//当前分类下投稿数量
        /**
         * Returns the limit message for the comparison code together with the picture count the
         * user chose; returns an empty string when no limit is set or the code is not 0, 1 or 2.
         */
        public String getPicNumRestrict(int picCount) {
            if (works_pic_restrict != 0) {
                switch (works_pic_symbol_restrict) {
                    case 0: {
                        return "该分类要求单组作品仅允许" + works_pic_restrict + "图"
                                + "\n\n（您本组投稿选择了" + picCount + "图）";
                    }
                    case 1: {
                        return "该分类要求单组作品最多" + works_pic_restrict + "图"
                                + "\n\n（您本组投稿选择了" + picCount + "图）";
                    }
                    case 2: {
                        return "该分类要求单组作品不少于" + works_pic_restrict + "图"
                                + "\n\n（您本组投稿选择了" + picCount + "图）";
                    }
                }
            }
            return "";
        }
    }

    public static class TagBean implements Serializable {
        public String id;
        public String text;
    }
}
