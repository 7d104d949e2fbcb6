/*
 * Models a page of reading comments: a total count as text and items that each carry reply fields
 * and a nested UserBean. The UserBean implements MPHostModelIconView's show interface and answers
 * the host, sign-photographer and model checks from its own fields.
 */
package me.www.mepai.entity;

import java.util.List;

import me.www.mepai.util.Tools;
import me.www.mepai.view.MPHostModelIconView;

public class ReadingCommentBean {

    public String total_count;
    public List<ItemsBean> items;

    public static class ItemsBean {

        public String is_del;
        public String id;
        public String reading_id;
        public String uid;
        public String create_time;
        public String content;
        public UserBean user;
        public String reply_id;
        public String reply_nickname;
        public String reply_content;




        public static class UserBean implements MPHostModelIconView.MPHostModelIconShowInterface{
            public String id;
            public String sn;
            public String introduce;
            public String nickname;
            public String ident_title;
            public String avatar;
            public String cover;
            public String gender;
            public String is_ident;
            public String level;
            public int ident_type;
            public int is_master;
            public String resume;
            public List<MPUserHonorBean> honor;

            @Override
            public boolean isHost() {
                // Any positive is_master counts as host; 0 or a negative value does not.
                return is_master > 0;
            }

            /**
             * Scans honor in order and returns true at the first entry whose name equals "sign".
             * It returns false when the list is empty or no name matches.
             */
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
                // Parses level as an integer and matches only 6. A level that Tools.NotNull
                // rejects gives false, while non-numeric text throws NumberFormatException.
                return Tools.NotNull(this.level) && Integer.parseInt(level) == 6;
            }
        }
    }
}
