package me.www.mepai.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Same shape as TopDataBean plus in_favorites and index. Numeric values arrive as String.
 */
public class KuaiPaiWorkBean implements Serializable {
    public String is_del;//;        int     否   0代表未删除 1代表以删除
    public String is_recommend;//    int     是   是否已推荐 0代表未推荐 1代表已推荐
    public String like_count;//     int     是   点赞数
    public String type;//  int     是   作品类型：0：图片；1：视频文件
    public List<WorksBean.WorkInfo.TagsBean> tags;//  array  否   作品标签数据 tag_id int否标签id
    public String activity_id;//   int         否   活动id
    public String look_count;//       int     是   浏览量
    public String comment_count;//      int     是   评论数
    public String y;//  int     是   纵向分辨率
    public String reward_count;//    int         否   打赏数
    public String subject;//    string      是   题材
    public String hidden_score;//    int         是
    public String count;//     int         否   图片原创数量
    public KuaiPaiTopBean.TopDataBean.TopFastPhotoBean fastphoto;
    public String w;//  int     否   宽度
    public String score;//     float       否   作品图片平均评分
    public String x;//  int     否   横向分辨率
    public String location;// string否   地址
    public String cover;//   string      是   封面
    public String in_favorites;//  int否   是否收藏：0：否；1：是
    public String id;//   int     是   id
    public String create_time;//  string      否   作品发布时间
    /**
     * In fen, as in TopDataBean: "150" is 1.50 yuan.
     */
    public String reward_amount;//  int         否   打赏金额：单位分；注：接口给出的都是分需换算成元
    public String h;//  int    否   高度
    public String total_score;//int       否   总分
    /**
     * Counts from 1, not 0.
     */
    public String index;//  int         是   第几张图片(从1开始)
    public WorksBean.WorkInfo.UserBean user;
    public List<Event.DetailsBean> details;//  array       否   作品明细
    public String score_count;//      int         否   评分数
    public String uid;//      int     否   用户id
}
