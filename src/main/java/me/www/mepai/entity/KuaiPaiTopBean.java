package me.www.mepai.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Numeric fields documented as int or float are held as String, so they need parsing before any
 * arithmetic.
 */
public class KuaiPaiTopBean implements Serializable {
    public String date; //  string  否     日期
    /**
     * items holds the single work for the date. The recommended list is in works.
     */
    public TopDataBean items; //   object      否   数据
    public ArrayList<KuaiPaiWorkBean> works;//        array       否   推荐作品数据
    public ShareBean shared; //   object      否   分享数据
    public RelateDate relate;//        object      否   前后连接
    public String works_date; //  string      否   作品日期
    public DateRange date_range;//        object      否   日期库范围

    public static class TopDataBean implements Serializable {

        public String is_del;//int     否   0未删除 1删除
        public String hidden_score;//int
        public String reward_count;//    int     否   打赏数
        public String timeline;//      int     是   作品发布时间轴
        public String type;// int     是   作品类型：0：图片；1：视频
        public String id;//        int     是   id
        public String is_recommend;//  int     是   是否已推荐 0 未推荐 1 已推荐
        public String like_count;//   int     是   点赞数
        public String device_platform;//      string      是   发布作品的手机设备平台
        public String subject;//  string      是   标题
        public String sn;// string      是   唯一标示
        public List<Event.DetailsBean> details;//      array       否   作品明细
        public String w;// int否   宽度
        public String y;// int否   纵向分辨率
        /**
         * In fen: "150" is 1.50 yuan, so divide by 100 for display.
         */
        public String reward_amount;//    int     否   打赏金额：单位分；注：接口给出的都是分需换算成元
        public String count;//    int     否   图片原创数量
        public String cover;//        string      是   封面
        public String h;// int否   高度
        public String from_device;//  string      是   机型
        public String total_score;//      int         是   总分
        public String location;//string      否   地址
        public String uid;// int     否   用户id
        public String score;//  float       否   作品图片平均评分
        public String create_time;//  string      否   创建时间
        /**
         * Tag and user types come from WorksBean.WorkInfo, shared with KuaiPaiWorkBean.
         */
        public List<WorksBean.WorkInfo.TagsBean> tags;//array  否   作品标签数据
        public WorksBean.WorkInfo.UserBean user;
        public String score_count;//  int         否   评分数
        public String x;// int     否   横向分辨率
        public TopFastPhotoBean fastphoto;
        public String look_count;//        int     否   浏览量
        public String activity_id;//  int     是   活动id
        public String comment_count;//    int     否   评论数
        public static class TopFastPhotoBean implements Serializable{
            public String is_del;//     否   0未删除 1删除
            public String id;//;     是   id
            public String remark;//   ;  否   备注
            public String rank_day;//    否   排名日
            public String rewards;//
            /**
             * "1" marks a pinned entry, and settop_time records when it was pinned.
             */
            public String istop;//;     是   0 不是置顶  1 是
            public String settop_time;//   ;  是   置顶时间
            public String works_id;//;     否   作品id
        }
    }

    /**
     * "0" in next or pre means there is no page in that direction.
     */
    public static class RelateDate implements Serializable {
        public String  next; //       int     否   下一页日期(0无数据)

        public String pre; //      int     否   上一页日期(0无数据)

    }
    public static class DateRange implements Serializable {
        public String range_min ; //; 作品日期库范围min
        public String range_max  ;//作品日期库范围max
    }

}
