/*
 * One category's id and the user's work total in it, parsed from the server; category_name is
 * filled in locally.
 */
package me.www.mepai.view.activityview.bean;

import java.io.Serializable;

/**
 * 用户参与的作品的分类 bean
 **/
public class MPActivityPostWorkCountBean implements Serializable{
    public String category_id;//	分类ID
    public String category_name;// 分类名称
    public int total;//	当前用户在指定分类中所有的参赛作品数量
}
