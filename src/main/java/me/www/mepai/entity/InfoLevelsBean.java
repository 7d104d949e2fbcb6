/*
 * One level entry, with a local is_click flag used for selection.
 */
package me.www.mepai.entity;

public class InfoLevelsBean {
    public int id;
    public String name;
    public int is_del;
    public String create_time;
    public String summary;
    public boolean is_click=false;
}
