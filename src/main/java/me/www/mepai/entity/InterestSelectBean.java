/*
 * One interest category with id, name and cover, holding its tags; the category and each tag carry
 * an is_click flag that starts false.
 */
package me.www.mepai.entity;

import java.util.List;

public class InterestSelectBean {
    public String id;
    public String name;
    public String cover;

    public boolean is_click=false;

    public List<TagsBean> tags;

    public static class TagsBean {
        public String id;
        public String text;
        public String cover;
        public boolean is_click=false;
    }
}
