/*
 * Check-in card with a background, text, link and cover, float w and h, and int checkin_count,
 * source_type and is_checkin.
 */
package me.www.mepai.entity;

public class UserCheckBean {

    public String background;
    public String text;
    public String link;
    public float w;
    public float h;
    public String id;
    public String cover;
    public int checkin_count;
    public int source_type;
    public int is_checkin;
}
