/*
 * Holds a city reading article as plain public fields: its text, cover, counts, author, share
 * payloads, city and tags. Most counts, flags and times are strings, while read_count, is_youmi
 * and the like and favorite states are ints. Only the nested UserBean has logic. It answers the
 * icon view's three badge questions: signed photographer from its honor list, host from is_master
 * and model from level. It parses the string fields each time one of these checks is called.
 */
package me.www.mepai.entity;

import java.util.List;

import me.www.mepai.util.Tools;
import me.www.mepai.view.MPHostModelIconView;

/**
 * 文章详情
 */
public class CityReadingBean {

    public String id;
    public String uid;
    public String cover;
    public String title;
    public String content;
    public String is_recommend;
    public int is_youmi;
    public int read_count;
    public String up_count;
    public String comment_count;
    public String create_time;
    /**
     * Share payloads: wx and other each carry a title, icon, description and url.
     */
    public SharedBean shared;
    public UserBean user;
    public List<Event.TagsBean> tags;
    public int is_up;//1点赞；0未点赞
    public int in_favorites;//1收藏；0未收藏

    public CityBean city;

    public String getId() {
        return id;
    }

    public static class TagsBean {
        public String id;
        public int is_master;
        public int is_recommend;
        public String tag_id;
        public String text;
    }

    public static class CityBean{
        public int city_id;
        public String city_name;
    }

    public static class SharedBean {
        public OtherBean other;
        public WxBean wx;

        public static class OtherBean {
            public String title;
            public String icon;
            public String description;
            public String url;
        }

        public static class WxBean {
            public String title;
            public String icon;
            public String description;
            public String url;
        }
    }

    /**
     * Author of the article; is_master and level are strings here, so the badge checks below parse
     * them on every call.
     */
    public static class UserBean implements MPHostModelIconView.MPHostModelIconShowInterface {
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
        public int is_followed;//0未关注；1关注

        public List<MPUserHonorBean> honor;
        @Override
        public boolean isSignPhotographer() {
            // Walks honor in order and stops at the first entry whose name equals "sign" exactly;
            // a list Tools.NotNull rejects, an empty list or no matching name all give false.
            if (Tools.NotNull(honor) &&
                    honor.size() > 0 ){
                for (int i = 0; i < honor.size(); i++) {
                    MPUserHonorBean bean = honor.get(i);
                    if (Tools.NotNull(bean.name) &&
                            bean.name.equals("sign") ){
                        return true;
                    }
                }
            }
            return false;
        }

        @Override
        public boolean isHost() {
            // Parses is_master on each call, so "1" gives true and "0" false; text that is not a
            // whole number makes Integer.parseInt throw NumberFormatException.
            return Tools.NotNull(is_master) &&
                    Integer.parseInt(is_master) > 0;//0否:1是
        }

        @Override
        public boolean isModel() {
            // Only a level that parses to 6 counts, so "6" gives true and "5" false; non-numeric
            // text throws NumberFormatException as in isHost.
            return Tools.NotNull(level) &&
                    Integer.parseInt(level) == 6;//6认证模特
        }
    }
}
