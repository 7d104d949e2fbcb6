package me.www.mepai.entity;

import java.io.Serializable;
import java.util.List;

/**
 * per_num and current are int, but total_rows is a String.
 */
public class MeFanBean implements Serializable{
    public int per_num ;//分页大小
    public int current;//当前页
    public String total_rows ;//总记录数
    public List<ItemsBean> items ;// 用户信息

    public static class ItemsBean implements Serializable{
        public String id;//int     否   用户id
        public String nickname;//string  否   昵称
        public String avatar;//  string  否   头像
        public String gender;//string  否   性别 0未知 1男 2女 3其他
        public String introduce;//   string  否   个人介绍
        public String works_count;//  int         否   用户作品数
        public String fans_count;//   int否   用户粉丝数
        public String follow_count;// int     否   用户关注数
        public int is_ident;//是否是官方 0 否 1 是
        public String ident_title;//官方认证
        /**
         * The listed values skip 4.
         */
        public int ident_type;//1 用户 2.组织 ,3.地点 5活动
        public int is_followed;
        /**
         * Each work carries only id and cover.
         */
        public List<WorksBean> works;

        public static class WorksBean implements Serializable{
            public String id;
            public String cover;
        }
    }
}
