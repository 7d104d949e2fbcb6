/*
 * Holds one page of users who liked a work, with paging counters, and turns each user's avatar
 * into a full image address.
 */
package me.www.mepai.entity;

import java.io.Serializable;
import java.util.List;

public class WorkUpListBean implements Serializable {

    public int total_rows;
    public List<UpUserBean> items;
    public int per_num;
    public int current;

    public static class UpUserBean implements Serializable {
        public String id;
        public String sn;
        public String nickname;
        public int ident_type;

        public int is_ident;
        public String avatar;

        /**
         * A null avatar gives an empty string, and a value that already starts with "http" is
         * returned unchanged. Any other value is treated as a path: it is put after the app's
         * image host and gets a fixed 170x170 size suffix, e.g. "/a/b.png" becomes the host plus
         * "/a/b.png!170x170.jpg".
         */
        public String getAvatarStr() {
            if (avatar != null) {
                // The "https" test is already covered by the "http" prefix test.
                if (!(avatar.startsWith("http") || avatar.startsWith("https"))) {
                    return "https://images.photoapp.example" + avatar + "!170x170.jpg";
                }
                return avatar;
            }
            return "";
        }
    }
}
