/*
 * Pairs a home tab's title string with its TagBean.
 */
package me.www.mepai.entity;

public class HomeTabItemBean {

    public String title;
    public TagBean tag;
}
