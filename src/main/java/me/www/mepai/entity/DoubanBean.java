package me.www.mepai.entity;

/**
 * 轮播图
 */

public class DoubanBean {

    /**
     * The two indices are separate; neither field is derived from the other.
     */
    public int position;// 普通轮播图位置
    public int page;// banner轮播图位置
}
