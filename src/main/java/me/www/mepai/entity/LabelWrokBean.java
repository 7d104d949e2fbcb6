package me.www.mepai.entity;

import java.io.Serializable;
import java.util.List;

/**
 * works_used_count is a String while is_followed is an int.
 */
public class LabelWrokBean implements Serializable {
    public String works_used_count;//    int     否   作品数量
    public ShareBean shared;//    object      否   分享数据(与分享接口返回相同)
    public List<ItemsBean> items;//     array       否   作品数据
    public int is_followed;//int否0未点关注1已关注

    public static class ItemsBean implements Serializable {
        public String id;//    int     否   作品id
        public String uid;//     int     否   用户id
        public String cover;//       string  否   封面
        public String location;//    string  否   地址
        public String x;//    int         否   横向分辨率
        public String y;//   int         否   纵向分辨率
        /**
         * cover_w and cover_h are ints, unlike x and y, so they can size the cover without
         * parsing.
         */
        public int cover_w;//   int         否   封面宽度
        public String score;//    string      否   作品图片平均评分
        public String count;//       int     否   图片原创数量
        public String look_count;//     int    否   浏览量
        public String subject;//  string       否   题材
        /**
         * Serves as the cursor for querying earlier items.
         */
        public String index;//    int     否   查询推荐的排序，用于往前查询
        public String score_count;//       int     否   评分数量
        public String like_count;//    int     否   点赞数量
        public String total_score;//int否   总分
        public String create_time;//  string  否   创建时间
        public String comment_count;//           int     否   评论数
        public String type;// int     否   类型 0：图片；1：视频文件
        public String reward_count;// int否   打赏次数
        public String reward_amount;// int否   打赏金额
        public String hidden_score;//int否   是否隐藏作品评分
        public int cover_h;//int否   封面高度
        public String activity_id;// int否   活动id
    }


}
