/*
 * Models one entry of a reading list with counters as strings, Event.TagsBean tags and an author
 * UserBean. The UserBean answers the icon view's host, sign and model checks.
 */
package me.www.mepai.entity;

import java.util.List;

import me.www.mepai.util.Tools;
import me.www.mepai.view.MPHostModelIconView;

public class ReadingItemBean {

    public String is_tag_recommend="0";//默认为不推荐的标签

    public String id;
    public String uid;
    public String title;
    public String cover;
    public String up_count;
    public String read_count;
    public String comment_count;
    public String is_recommend;
    public String create_time;
    /**
     * Uses Event.TagsBean; the nested TagsBean, with its extra tag_id, is a separate type.
     */
    public List<Event.TagsBean> tags;
    public UserBean user;
    public int is_up;



    public static class UserBean  implements MPHostModelIconView.MPHostModelIconShowInterface{

        public String avatar;
        public String ident_title;
        public String cover;
        /**
         * Unlike ReadingDetailBean.UserBean, is_ident is an int here and is_followed a String, so
         * values cannot be copied field-for-field between the two.
         */
        public int is_ident;
        public String gender;
        public String id;
        public String sn;
        public String nickname;
        public String introduce;
        public String level;
        public int ident_type;
        public int is_master;
        public String resume;
        public String is_followed;
        public List<MPUserHonorBean> honor;

        @Override
        public boolean isHost() {
            return is_master > 0;
        }

        @Override
        public boolean isSignPhotographer() {
            // True at the first honor whose name equals "sign"; an empty list or no match gives
            // false.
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
            // Only a level parsing to 6 counts; non-numeric text throws NumberFormatException.
            return Tools.NotNull(this.level) && Integer.parseInt(level) == 6;
        }
    }

    public static class TagsBean {

        public String text;
        public String id;
        public String tag_id;
    }
}
