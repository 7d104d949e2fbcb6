/*
 * Models a reading article's detail: content, counters and flags as strings or ints, an author
 * UserBean, city, share data, tags and recommended readings. The nested UserBean answers the icon
 * view's host, sign and model checks from is_master, honor and level. Java serialization of an
 * instance requires every object it reaches to be Serializable as well.
 */
package me.www.mepai.entity;

import java.io.Serializable;
import java.util.List;

import me.www.mepai.util.Tools;
import me.www.mepai.view.MPHostModelIconView;

public class ReadingDetailBean implements Serializable {


    public String id;
    public String uid;
    public String title;
    public String cover;
    public String content;
    public String content_url;
    public String is_recommend;
    public String comment_count;
    public UserBean user;
    public String read_count;
    public int is_up;
    public String up_count;
    public int in_favorites;
    public String is_youmi;
    public String create_time;
    public List<String> projects;
    /**
     * Recommended readings use StudyAcademyBean.TutorialBean, not the nested
     * recommendReadingsBean.
     */
    public List<StudyAcademyBean.TutorialBean> recommend_readings;
    public CityBean city;
    public ShareBean shared;
    /**
     * Tags use Event.TagsBean rather than the nested TagsBean below.
     */
    public List<Event.TagsBean> tags;
    public String pc_edited;


    public static class recommendReadingsBean  implements Serializable{

        public String is_youmi;
        public String id;
        public String uid;
        public String status;
        public String title;
        public String cover;
        public String content;
        public String author;
        public String url;
        public String create_time;
        public String up_count;
        public String read_count;
        public String comment_count;
        public String is_recommend;
        public int in_favorites;
        public int is_up;
        public List<Event.TagsBean> tags;
        public List<String> projects;
        public String content_url;
        /**
         * Inside this nested class, UserBean resolves to ReadingDetailBean.UserBean.
         */
        public UserBean user;

    }

    public static class UserBean implements Serializable, MPHostModelIconView.MPHostModelIconShowInterface{

        public String level;
        public String avatar;
        public String ident_title;
        public String cover;
        public String is_ident;
        public String gender;
        public String id;
        public String sn;
        public String nickname;
        public String introduce;
        public int ident_type;
        public int is_master;
        public int is_followed;
        public String resume;
        public List<MPUserHonorBean> honor;

        @Override
        public boolean isHost() {
            // A positive is_master means host.
            return is_master > 0;
        }

        @Override
        public boolean isSignPhotographer() {
            if (Tools.NotNull(honor) && honor.size() > 0) {
                for (int i = 0; i < honor.size(); i++) {
                    MPUserHonorBean honorBean = honor.get(i);
                    if (Tools.NotNull(honorBean.name) && honorBean.name.equals("sign")) {
                        return true;
                    }
                }
            }
            return false;
        }

        @Override
        public boolean isModel() {
            // Matches only level 6 after Integer.parseInt; a level that Tools.NotNull rejects
            // gives false, and non-numeric text throws NumberFormatException.
            return Tools.NotNull(this.level) && Integer.parseInt(level) == 6;
        }
    }


    public static class CityBean implements Serializable {
        public String city_name;
        public String city_id;
    }

    /**
     * Defaults to false; nothing in this class sets it.
     */
    public boolean isBlockUser;
    public static class TagsBean implements Serializable  {

        public String id;
        public String text;
        public int is_recommend;
        public int is_master;
    }
}
