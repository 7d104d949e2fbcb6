/*
 * Describes a city tag as public fields: its text, cover, usage count, city and master users.
 */
package me.www.mepai.entity;

import java.util.List;

public class CityTagBean {

    public String id;
    public String text;
    public String description;
    public String cover;
    public String total_used_count;
    public CityBean city;
    public List<Event.UserBean> masters;

    /**
     * Converts the string id on each call, so "42" yields 42; a null or non-numeric id makes
     * Integer.parseInt throw NumberFormatException.
     */
    public int getId() {
        return Integer.parseInt(id);
    }

    public static class CityBean {
        public int city_id;
        public String city_name;
    }

    public static class MastersBean {
        public String id;
        public String sn;
        public String resume;
        public String avatar;
        public String nickname;
        public String introduce;
        public String gender;
        public String is_master;
        public String level;
        public String is_ident;
        public String cover;
        public String ident_title;
        public String ident_type;
        public int is_followed;
    }
}
