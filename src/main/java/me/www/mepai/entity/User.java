/*
 * Serializable user profile with identity data, counters, location, an access token and share
 * data. getAvatarStr turns the stored avatar into a full image URL.
 */
package me.www.mepai.entity;

import java.io.Serializable;

public class User implements Serializable {

    public int id;
    public String username;
    public String nickname;
    public String resume;
    public String avatar; // user header image
    public String cover; // user personal center background image
    public int gender;
    public int is_del;
    public int forbid;
    public int shutup;
    public String sn;
    public String email;
    public String mobile;
    public String icode;
    public int is_master;
    public String is_ident;
    public int tags_count;
    public int put_score_count;
    public int put_reward_count;
    /**
     * The reward amounts are Strings, while the matching reward counts are ints.
     */
    public String put_reward_amount;
    public int get_reward_count;
    public String get_reward_amount;
    public int get_score_count;
    public int addr;
    public String country_code;
    public int fans_count;
    public int follow_count;
    public int works_count;
    public String create_time;
    public String introduce;
    public String city_id;
    public String province_name;
    public String city_name;

    /**
     * access_token and im_sign sit on the profile object, so serializing a User carries them
     * along.
     */
    public String access_token;
    public String im_sign;
    public int ident_type;
    public String ident_title;
    public int level; // 用户等级
    public int like_works_count;
    public ShareBean shared;
    public int edit_info;
    public float month_max_flame;//月度火力值
    public int is_newuser;
    public int personalize_status = 0;

    /**
     * A null avatar gives an empty String. A value starting with "http" is returned unchanged. Any
     * other value is treated as a path on the fixed image host and gets the "!170x170.jpg" suffix,
     * so "/u/a.png" becomes host + "/u/a.png!170x170.jpg".
     */
    public String getAvatarStr() {

        if (avatar != null) {
            String host = "https://images.photoapp.example";
            if (avatar.startsWith("http") || avatar.startsWith("https")) {
                return avatar;
            } else {
                return host + avatar + "!170x170.jpg";
            }
        }
        return "";
    }
}
