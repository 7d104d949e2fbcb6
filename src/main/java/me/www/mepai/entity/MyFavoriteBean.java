/*
 * Holds one favorited entry from a server response: ids, cover path, source type, creation time
 * and recommend flag as strings, plus the owner's profile in UserBean. UserBean is Serializable
 * too, which Java serialization of the outer bean needs.
 */
package me.www.mepai.entity;

import java.io.Serializable;

public class MyFavoriteBean implements Serializable {

    public String id;
    public String uid;
    public String cover;
    public String h;
    public String w;
    public String source_type;
    public String create_time;
    public String is_recommend;
    public UserBean user;


    public static class UserBean implements Serializable {

        public String id;
        public String avatar;
        public String nickname;
        public String gender;
        public String introduce;
        public String is_ident;
        public String sn;
        /**
         * ident_type is an int, while is_ident above it is kept as a string.
         */
        public int ident_type;
    }
}
