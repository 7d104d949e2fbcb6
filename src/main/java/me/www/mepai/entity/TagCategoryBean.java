/*
 * Serializable tag category record with its ids, name, creation time, is_del flag and sort order.
 */
package me.www.mepai.entity;

import java.io.Serializable;

public class TagCategoryBean implements Serializable {
    public String id;
    public String name;
    public String pid;
    public String create_time;
    public int is_del;
    public int sort;
}
