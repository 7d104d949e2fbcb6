package me.www.mepai.entity;

import java.io.Serializable;
import java.util.List;

/**
 * is_followed is an int here but a String inside ItemsBean, so compare it with 1 here and with "1"
 * there.
 */
public class LabelUserBean implements Serializable {
    public String user_used_count;//      int     否
    public ShareBean shared;//  object      否   分享数据(与分享接口返回相同)
    public List<ItemsBean> items;//   array       否   用户数据
    public int is_followed;//int否0未关注1已关注

    public static class ItemsBean implements Serializable {
        public String id;//   string  否   用户id
        public String nickname;//       string  否   昵称
        public String avatar;//     string  否   头像
        public String introduce;// string  否   介绍
        public String gender;//    string  否   性别 0未知 1男 2女 3其他
        public String is_followed;//  int否是否关注
        public String is_fans;//   int否是否是粉丝
    }
}
