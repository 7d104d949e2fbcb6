/*
 * Question item listed under a tag, with its author as a UserBean and a list of its tags. UserBean
 * implements MPHostModelIconView.MPHostModelIconShowInterface and answers three yes/no checks.
 * Those checks read the honor list, is_master and level respectively.
 */
package me.www.mepai.entity;

import java.util.List;

import me.www.mepai.util.Tools;
import me.www.mepai.view.MPHostModelIconView;

public class TagsQuestionBean {

    public String id;
    public String uid;
    public String title;
    public String content;
    public String view_count;
    public String answer_count;
    public String follow_count;
    public String type;
    public String create_time;
    public String is_hot;
    public String last_reply_uid;
    public String last_reply_time;
    public String is_random;
    public String status;
    public String is_del;
    public UserBean user;
    public String is_recommend;
    public String is_tag_recommend;
    public int is_up;
    public int in_favorites;
    public List<TagsBean> tags;

    public static class UserBean implements MPHostModelIconView.MPHostModelIconShowInterface {

        public String id;
        public String avatar;
        public String cover;
        public String is_ident;
        public int is_master;
        public String ident_title;
        public String nickname;
        public String gender;
        public String introduce;
        public String level;
        public String sn;
        public String resume;
        public int is_followed;
        public int ident_type;
        public List<MPUserHonorBean> honor;

        @Override
        public boolean isSignPhotographer() {
            // Returns false before looping when honor fails Tools.NotNull or when it is empty.
            if (!Tools.NotNull(honor)) return false;
            if (honor.size() <= 0) return false;
            for (int i = 0; i < honor.size(); i++) {
                MPUserHonorBean honorBean = honor.get(i);
                // Entries whose name fails Tools.NotNull are skipped. The first name exactly equal
                // to "sign" returns true, so [{name null}, {name "sign"}] gives true. The
                // comparison is case-sensitive.
                if (!Tools.NotNull(honorBean.name)) continue;
                if (honorBean.name.equals("sign")) return true;
            }
            return false;
        }

        @Override
        public boolean isHost() {
            // Any positive is_master gives true; 0 or a negative value gives false.
            return this.is_master > 0;
        }

        @Override
        public boolean isModel() {
            // level is parsed only when Tools.NotNull accepts it. "6" gives true, "5" gives false,
            // and a non-numeric level throws NumberFormatException.
            return Tools.NotNull(this.level) ? Integer.parseInt(this.level) == 6 : false;
        }
    }

    /**
     * is_recommend is a String while is_master is an int.
     */
    public static class TagsBean {

        public String id;
        public String text;
        public String is_recommend;
        public int is_master;
    }
}
