/*
 * Serializable tag record with usage counters, and an equality rule that matches two tags by their
 * text or by their id.
 */
package me.www.mepai.entity;

import java.io.Serializable;

public class TagBean implements Serializable {
    public String text;
    public int id;
    public int uid;
    public int total_used_count;
    public int works_used_count;
    public int user_used_count;
    public int sort;
    public int has_activity;
    public int is_recommend;
    public boolean is_edit = false;

    @Override
    public boolean equals(Object obj) {
        // 判断两个TagBean对象是否相同
        if (obj instanceof TagBean) {
            TagBean tagBean = (TagBean) obj;
            // Two tags are equal when either the text or the id matches, so {text "a", id 1}
            // equals {text "b", id 1}. This line expects this.text to be non-null.
            return this.text.equals(tagBean.text) || this.id == tagBean.id;
        } else {
            return super.equals(obj);
        }
    }
}
