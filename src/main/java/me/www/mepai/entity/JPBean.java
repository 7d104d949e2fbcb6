package me.www.mepai.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Paged result. per_num and current are int, but total_rows is a String and must be parsed before
 * comparing it with them.
 */
public class JPBean implements Serializable {

    public int per_num; //      int         否   每页大小
    public int current; //   int     否   当前页
    public String total_rows; //    int     否   总记录数
    public List<ItemsBean> items; //   array       否
    /**
     * Every numeric item field is held as a String, including score, which is a float.
     */
    public static class ItemsBean implements Serializable {
        public String id; //    int         否
        public String uid; //   int         否   用户id
        public String x; //    int         否   作品横向分辨率
        public String y; //    int         否   作品纵向分辨率
        public String subject; //   string      否   作品描述
        public String location; //  strin       否   地址
        public String score; //   float       否   平均分
        public String score_count; //  int     否   评分数量
        public String count; //    int         否   评论数量
        public String comment_count;
        public String like_count; //   int         否   点赞数量
        public String hit; //      int    否   点击量
        public String look_count; //   int         否   浏览量
        public String cover; //   string      否   封面图
        public String activity_id; //  int     否   活动id
        public String create_time; //  string      否   创建时间
        public String awards_name; //  string      否   奖项名称
        public String type; //  string      否   类型：1jpg 2png 3gif
        public UserBean user; //   objet       否   用户数据
        /**
         * Image details reuse Event.DetailsBean.
         */
        public List<Event.DetailsBean> details; //   array       否   作品图片信息
        public List<TagsBean> tags; //       objet       否   标签数据

        public static class UserBean implements Serializable  {
            public String id; //       string  否   用户id
            public String nickname; // string  否   用户昵称
            public String sn; //    string  否   用户号
            public String gender; //    string  否   性别 0未知 1男 2女 3其他
            public String introduce; // string  否   个人简介
            public String avatar; //  string  否   头像
            public int is_followed; // int  否   是否关注
            /**
             * 0 or 1 as an int. is_followed is also an int here.
             */
            public int is_ident; //  int 否   是否是官方蒙派认证 0否 1是
        }

        /**
         * Separate from the WorksBean.WorkInfo.TagsBean used by KuaiPaiTopBean, so the two types
         * are not interchangeable.
         */
        public static class TagsBean implements Serializable {
            public String tag_id;// int     否   标签id
            public String works_id; //   int     否   作品id
            public String text; //  string  否   标签文字
        }
    }
}
