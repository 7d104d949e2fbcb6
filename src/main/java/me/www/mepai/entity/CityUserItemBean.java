/*
 * Holds one user entry for a city listing: profile fields, follow state, city and a list of works
 * reduced to id and cover.
 */
package me.www.mepai.entity;

import java.util.List;

public class CityUserItemBean {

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
    public int ident_type;
    public int is_followed;

    public CityBean city;

    public static class CityBean {
        /**
         * city_id is a String here, while CityReadingBean and CityTagBean hold it as an int.
         */
        public String city_id;
        public String city_name;
    }

    public List<WorksBean> works;

    public static class WorksBean{
        public String id;
        public String cover;
    }

}
