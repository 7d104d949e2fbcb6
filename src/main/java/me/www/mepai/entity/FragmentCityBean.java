/*
 * Holds the data for one city page: an offline tag id plus lists of tags, readings, works and
 * users, each modelled by nested static classes with public fields. Only the two user classes,
 * UserBean inside WorksBean and UsersBean, carry logic. They implement
 * MPHostModelIconView.MPHostModelIconShowInterface and work out the sign-photographer, host and
 * model marks from honor, is_master and level. The same idea is stored differently across classes:
 * city_id and ident_type are strings in some and ints in others. A change to one class therefore
 * says nothing about its siblings.
 */
package me.www.mepai.entity;

import java.util.List;

import me.www.mepai.util.Tools;
import me.www.mepai.view.MPHostModelIconView;

public class FragmentCityBean {

    public String offline_tag_id;
    public List<TagsBeanX> tags;
    public List<ReadingsBean> readings;
    /**
     * The list holds Event objects, not instances of the nested WorksBean below, so code reading
     * works gets Event instances.
     */
    public List<Event> works;
    public List<UsersBean> users;

    public static class TagsBeanX {

        public String id;
        public String text;
        public String description;
        public String total_used_count;
        public String cover;
        public CityBeanXX city;
        public List<?> masters;

        public static class CityBeanXX {

            /**
             * city_id is a String here but an int in ReadingsBean.CityBeanXXX, so comparing the
             * two needs a parse.
             */
            public String city_id;
            public String city_name;

        }

    }

    public static class ReadingsBean {

        public String id;
        public String title;
        public String uid;
        public String cover;
        public String content;
        public String create_time;
        public String is_recommend;
        public String up_count;
        /**
         * is_up is an int flag while up_count beside it is a String; only the count needs parsing
         * before arithmetic.
         */
        public int is_up;
        public String comment_count;
        public int read_count;
        public CityBeanXXX city;
        public UserBeanX user;
        public int in_favorites;
        public int is_youmi;
        public SharedBeanX shared;
        public List<TagsBeanXX> tags;



        public static class UserBeanX {

            public String id;
            public String sn;
            public String nickname;
            public String gender;
            public String avatar;
            public String cover;
            public String introduce;
            public String resume;
            public String level;
            public String is_ident;
            public String ident_title;
            public String is_master;
            public String ident_type;
            public int is_followed;
        }

        public static class SharedBeanX {


            public WxBeanX wx;
            public OtherBeanX other;


            public static class WxBeanX {

                public String url;
                public String title;
                public String description;
                public String icon;
            }


            public static class OtherBeanX {

                public String url;
                public String title;
                public String description;
                public String icon;
            }
        }

        public static class CityBeanXXX {

            /**
             * city_id is an int here, unlike the String city_id in TagsBeanX.CityBeanXX.
             */
            public int city_id;
            public String city_name;
        }

        public static class TagsBeanXX {

            public String id;
            public String tag_id;
            public String text;
            public int is_recommend;
            public int is_master;
        }

    }

    public static class WorksBean {

        public String id;
        public String subject;
        public String cover;
        public String x;
        public String y;
        public String w;
        public String h;
        public String uid;
        public String type;
        public String count;
        public String location;
        public String like_count;
        public String comment_count;
        public String create_time;
        public String is_recommend;
        public CityBean city;
        public UserBean user;
        public List<DetailsBean> details;
        public ActivityBean activity;
        public String reward_count;
        public String reward_amount;
        public String up_count;
        public String score_count;
        public String total_score;
        public String score;
        public String is_del;
        public String activity_id;
        public String hidden_score;
        public List<?> reward_users;
        public List<?> comments;
        public List<?> activity_list;
        public String activity_count;
        public String ai_score;
        public String device_platform;
        public String from_device;
        public int in_favorites;
        public int is_followed;
        public String is_recommend_home;
        public int is_score;
        public int is_up;
        public int is_youmi;
        /**
         * look_count is an int here, while UsersBean.WorksBean and HomeWorkSubBean.WorksBean keep
         * it as a String.
         */
        public int look_count;
        public int my_scored;
        public SharedBean shared;
        public String sn;
        public List<TagsBean> tags;
        public String timeline;
        public String title;

        public static class CityBean {

            public int city_id;
            public String city_name;

        }

        /**
         * The same interface as UsersBean, with the same three rules, so the icon view reads a
         * work's author exactly as it reads a city user.
         */
        public static class UserBean implements MPHostModelIconView.MPHostModelIconShowInterface{

            public String id;
            public String sn;
            public String nickname;
            public String gender;
            public String avatar;
            public String cover;
            public String introduce;
            public String resume;
            public String level;
            public String is_ident;
            public String ident_title;
            public String is_master;
            public String ident_type;
            public List<MPUserHonorBean> honor;


            @Override
            public boolean isSignPhotographer() {
                // Walks honor from the start and returns true at the first entry whose name equals
                // "sign", matched case-sensitively. A list that fails Tools.NotNull or is empty
                // gives false, and so does a list with no "sign" entry.
                if (Tools.NotNull(honor) &&
                        honor.size() > 0){
                    for (int i = 0 ; i < honor.size() ; i ++){
                        MPUserHonorBean honorBean = honor.get(i);
                        if(Tools.NotNull(honorBean.name) && honorBean.name.equals("sign")){
                            return true;
                        }
                    }

                }

                return false;
            }

            @Override
            public boolean isHost() {
                // is_master is a String, so it is parsed first: "0" gives false and "2" gives
                // true. A value that is not a decimal integer makes Integer.parseInt throw
                // NumberFormatException.
                if (Tools.NotNull(is_master) && Integer.parseInt(is_master) > 0){
                    return true;
                }
                return false;
            }

            @Override
            public boolean isModel() {
                // True only when level parses to exactly 6: "6" gives true and "5" or "7" give
                // false. Non-numeric text throws NumberFormatException.
                if (Tools.NotNull(level) && Integer.parseInt(level) == 6){
                    return true;
                }
                return false;
            }

        }

        public static class DetailsBean {

            public String id;
            public String works_id;
            public String index;
            public String src;
            public String w;
            public String h;
            public String exif;

        }

        public static class ActivityBean {

            public String id;
            public String subject;
            public String cover;

        }

        public static class SharedBean {

            public OtherBean other;
            public WxBean wx;

            public static class OtherBean {

                public String url;
                public String title;
                public String description;
                public String icon;
            }
            public static class WxBean {

                public String url;
                public String title;
                public String description;
                public String icon;
            }
        }

        public static class TagsBean {

            public String id;
            public String tag_id;
            public String works_id;
            public String text;
            public int is_recommend;
            public int is_master;

        }

    }

    /**
     * A city user with profile fields, a follow flag, honors and a short works list. The getters
     * expose fields for callers, and the interface methods give the icon marks.
     */
    public static class UsersBean implements MPHostModelIconView.MPHostModelIconShowInterface{

        public String id;
        public String sn;
        public String nickname;
        public String gender;
        public String avatar;
        public String cover;
        public String introduce;
        public String resume;
        public String level;
        public String is_ident;
        public String ident_title;
        public String is_master;
        /**
         * ident_type is an int here, but a String in WorksBean.UserBean.
         */
        public int ident_type;
        public CityBeanX city;
        /**
         * The element type resolves to UsersBean's own nested WorksBean, all of whose fields are
         * strings, not to the outer FragmentCityBean.WorksBean.
         */
        public List<WorksBean> works;
        public int is_followed;
        public List<MPUserHonorBean> honor;
        /** 1 for a special account, whose space is not opened from the city list. */
        public int is_specile;

        public int getUid() {
            // Converts the string id to an int: "123" gives 123, and an id that fails
            // Tools.NotNull gives 0. Non-numeric text, or a value beyond Integer.MAX_VALUE, throws
            // NumberFormatException.
            return Tools.NotNull(id) ? Integer.parseInt(id) : 0;
        }

        public int getIs_specile() {
            return is_specile;
        }

        public String getGender() {
            return gender;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        /**
         * Returns the raw is_followed int under a different getter name, so code using this getter
         * and code reading the field see the same value.
         */
        public int getIs_followed_by_me() {
            return is_followed;
        }


        @Override
        public boolean isSignPhotographer() {
            if (Tools.NotNull(honor) &&
                    honor.size() > 0){
                // Same scan as UserBean.isSignPhotographer; the explicit continue does not change
                // the result.
                for (int i = 0 ; i < honor.size() ; i ++){
                    MPUserHonorBean honorBean = honor.get(i);
                    if(Tools.NotNull(honorBean.name) && honorBean.name.equals("sign")){
                        return true;
                    }else {
                        continue;
                    }
                }

            }

            return false;
        }

        @Override
        public boolean isHost() {
            // Same parse rule as UserBean.isHost, so a non-numeric is_master throws here too.
            if (Tools.NotNull(is_master) && Integer.parseInt(is_master) > 0){
                return true;
            }
            return false;
        }

        @Override
        public boolean isModel() {
            // True only for a level of exactly 6, parsed as in UserBean.isModel.
            if (Tools.NotNull(level) && Integer.parseInt(level) == 6){
                return true;
            }
            return false;
        }

        public static class CityBeanX {

            public String city_id;
            public String city_name;

        }

        /**
         * Every field is a String, including look_count, so all counts need parsing before
         * arithmetic.
         */
        public static class WorksBean {

            public String id;
            public String subject;
            public String cover;
            public String x;
            public String y;
            public String w;
            public String h;
            public String uid;
            public String type;
            public String count;
            public String location;
            public String like_count;
            public String comment_count;
            public String create_time;
            public String is_recommend;
            public String reward_count;
            public String reward_amount;
            public String up_count;
            public String score_count;
            public String total_score;
            public String score;
            public String is_del;
            public String activity_id;
            public String hidden_score;
            public String look_count;

        }

    }
}
