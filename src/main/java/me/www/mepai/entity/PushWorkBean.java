package me.www.mepai.entity;

/**
 * 投稿成功返回信息
 */

public class PushWorkBean {

    /**
     * works_id : 118527
     * is_first : 0
     * checkin_count : 3
     * cover : /tiny/7qoau_1552376896603.jpeg
     */

    public String works_id;//作品id
    public int is_first;//是否为首次投稿 0/1
    public int checkin_count;//投稿次数
    /**
     * cover is a relative path as sent; this class has no URL helper.
     */
    public String cover;//封面
}
