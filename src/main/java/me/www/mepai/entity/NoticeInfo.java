/*
 * Holds one notification with related work and reply ids, image paths, text and identity fields,
 * and builds image addresses from avatar, cover and left_cover. Each builder returns "" for null
 * or empty input. It keeps absolute values that already contain "!", adds a size suffix to other
 * absolute values, and puts the image host in front of relative paths plus the suffix after.
 */
package me.www.mepai.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class NoticeInfo implements Serializable {

    /**
     * id : 8
     * tag_works_id : 0
     * works_id : 1
     * reply_id : 112528
     * reply : 0
     * left_cover :
     * cover : /tiny/2gsf3_1543478236872.jpeg
     * avatar : /user/tqevf_1544514352792.jpg
     * reply_content : 123444
     * create_time : 1545135161
     * deleted : 0
     * read : 0
     * type : 72
     * reply_nickname :
     * is_ident : 1
     * ident_title : 摄影爱好者
     * ident_type : 1
     */

    public String id;
    public String uid;
    public String tag_works_id;
    public String works_id;
    public String reply_id;
    public String reply;
    public String left_cover;
    public String cover;
    public String avatar;
    public String nickname;
    public String content;
    public String reply_content;
    public String create_time;
    /**
     * deleted is an int while read is a string, so the two flags are checked differently.
     */
    public int deleted;
    public String read;
    public int type;
    public String reply_nickname;
    public int is_ident;
    public String ident_title;
    public int ident_type;

    /**
     * Relative paths always get the suffix, even if they contain "!": "/user/a.jpg" becomes the
     * host followed by "/user/a.jpg!170x170.jpg", while an absolute address without "!" only gains
     * "!170x170.jpg".
     */
    public String getAvatarStr() {
        if (!TextUtils.isEmpty(avatar)) {
            if (avatar.startsWith("http") || avatar.startsWith("https")) {
                if (avatar.contains("!")) {
                    return avatar;
                } else {
                    return avatar + "!170x170.jpg";
                }
            }
            return ("https://images.photo-host.example" + avatar) + "!170x170.jpg";
        } else {
            return "";
        }
    }

    /**
     * Same branching as getAvatarStr with the "!300w.jpg" suffix.
     */
    public String getCoverStr() {
        if (!TextUtils.isEmpty(cover)) {
            if (cover.startsWith("http") || cover.startsWith("https")) {
                if (cover.contains("!")) {
                    return cover;
                } else {
                    return cover + "!300w.jpg";
                }
            }
            return ("https://images.photo-host.example" + cover) + "!300w.jpg";
        } else {
            return "";
        }
    }

    /**
     * Same branching applied to left_cover with the "!300w.jpg" suffix.
     */
    public String getLeftCoverStr() {
        if (!TextUtils.isEmpty(left_cover)) {
            if (left_cover.startsWith("http") || left_cover.startsWith("https")) {
                if (left_cover.contains("!")) {
                    return left_cover;
                } else {
                    return left_cover + "!300w.jpg";
                }
            }
            return ("https://images.photo-host.example" + left_cover) + "!300w.jpg";
        } else {
            return "";
        }
    }


    /**
     * Matches getLeftCoverStr except for the wider "!344w.jpg" suffix, so callers choose the width
     * by choosing the method; absolute values containing "!" are returned the same from both.
     */
    public String leftCoverStr() {
        if (!TextUtils.isEmpty(left_cover)) {
            if (left_cover.startsWith("http") || left_cover.startsWith("https")) {
                if (left_cover.contains("!")) {
                    return left_cover;
                } else {
                    return left_cover + "!344w.jpg";
                }
            }
            return ("https://images.photo-host.example" + left_cover) + "!344w.jpg";
        } else {
            return "";
        }
    }
}
