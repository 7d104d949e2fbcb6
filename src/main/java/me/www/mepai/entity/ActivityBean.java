/*
 * Serializable holder for one activity record. Fields are named after the keys of its source data,
 * and nearly all of them, including times and counts, are kept as strings. It reuses the
 * publisher, tag and category types nested in ActivityInfoBean and declares its own organizer and
 * share types. Its only logic, getRecommendTime, parses start_time through DateUtils.
 */
package me.www.mepai.entity;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import me.www.mepai.util.DateUtils;
import me.www.mepai.view.activityview.bean.MPActivityPostWorkCountBean;

public class ActivityBean implements Serializable {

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
    public String hot;
    public int check_status;
    public String need_check;
    public String pic_count;
    public String works_count;
    public String join_count;
    public String limit_join_count;
    public String look_count;
    public String sort;
    /**
     * Publisher, tag and category use types nested in ActivityInfoBean, so changing those classes
     * changes this bean too.
     */
    public ActivityInfoBean.PublisherBean publisher;
    public ActivityInfoBean.TagBean tag;
    public OrganizeBean organize;
    /**
     * Share data split into a wx entry and an other entry, each with a title, icon, description
     * and url.
     */
    public SharedBean shared;
    public String total_count;
    public List<ActivityInfoBean.CategoryBean> category;
    public List<MPActivityPostWorkCountBean> listItems;

    public String reason;

    /**
     * Organizer profile; its counts and status are kept as strings.
     */
    public static class OrganizeBean implements Serializable {

        public String id;
        public String uid;
        public String name;
        public String introduce;
        public String create_time;
        public String activity_count;
        public String status;
        public String type;
    }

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
            public String description;
            public String icon;
            public String url;
        }
    }


    /**
     * 将活动开始时间解析为日期
     * */
    public Date getRecommendTime() {
        // start_time must follow the pattern yyyy-MM-dd HH:mm:ss. For a null or differently shaped
        // start_time, the result is whatever DateUtils.stringToDate returns in that case.
        return DateUtils.stringToDate(this.start_time, "yyyy-MM-dd HH:mm:ss");
    }
}
