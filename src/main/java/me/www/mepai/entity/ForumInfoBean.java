/*
 * Models one forum post with its author, share targets and tags. Only the nested UserBean has
 * logic: it answers the three MPHostModelIconView.MPHostModelIconShowInterface checks from level,
 * is_master and honor.
 */
package me.www.mepai.entity;

import java.util.List;

import me.www.mepai.util.Tools;
import me.www.mepai.view.MPHostModelIconView;

public class ForumInfoBean {

    public String id;
    public String uid;
    public String type;
    public String status;
    public String title;
    public String view_count;
    public String content;
    public String is_recommend;
    public String is_random;
    public String create_time;
    public String is_del;
    public String last_reply_time;
    public String last_reply_uid;
    public String answer_count;
    public String follow_count;
    public int total_view_count;
    public int in_favorites;
    public UserBean user;
    public SharedBean shared;
    /**
     * Reuses Event.TagsBean; the local TagsBean below, with only id and text, is a different type
     * that this field does not hold.
     */
    public List<Event.TagsBean> tags;
    /**
     * An unbounded wildcard list, so its elements can only be read as Object.
     */
    public List<?> comments;


    public static class UserBean implements MPHostModelIconView.MPHostModelIconShowInterface {

        public String id;
        public String nickname;
        public String cover;
        public String avatar;
        public String introduce;
        public String gender;
        public String resume;
        /**
         * A String here, unlike the int level in Event.UserBean, so isModel has to parse it.
         */
        public String level;
        public String is_ident;
        public String ident_title;
        public int ident_type;
        public String sn;
        public int is_master;
        public int is_followed;
        public List<MPUserHonorBean> honor;

        @Override
        public boolean isModel() {
            // A level rejected by Tools.NotNull gives false without parsing. A non-numeric level
            // makes Integer.parseInt throw NumberFormatException to the caller.
            return Tools.NotNull(level) && Integer.parseInt(level) == 6;
        }

        @Override
        public boolean isHost() {
            return is_master > 0;
        }

        /**
         * Same scan as Event.UserBean.isSignPhotographer: the first honor entry named exactly
         * "sign" makes it true.
         */
        @Override
        public boolean isSignPhotographer() {

            boolean isSignPhotographer = false;
            if (Tools.NotNull(honor) && honor.size() > 0) {
                for (int i = 0; i < honor.size(); i++) {
                    MPUserHonorBean honorBean = honor.get(i);
                    if (Tools.NotNull(honorBean.name) && honorBean.name.equals("sign")) {
                        isSignPhotographer = true;
                        break;
                    }
                }
            }
            return isSignPhotographer;
        }
    }

    public static class SharedBean {

        public WxBean wx;
        public OtherBean other;

        public static class WxBean {

            public String url;
            public String title;
            public String description;
            public String icon;
        }

        public static class OtherBean {

            public String url;
            public String title;
            public String description;
            public String icon;
        }
    }

    public static class TagsBean {

        public String id;
        public String text;

    }
}
