/*
 * Describes one ranked work entry and turns its raw fields into display values: image URLs, a
 * nickname with fallback, a formatted flame value, a formatted rank date and a styled score label.
 * feedShowScoreString reads the signed-in user from MPApplication to decide whether a private
 * score is shown. RankListBean.getItems fills shareBean, and UserBean resolves avatar paths in a
 * similar way to coverStr.
 */
package me.www.mepai.entity;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

import java.io.Serializable;
import java.text.DecimalFormat;

import me.www.mepai.MPApplication;
import me.www.mepai.R;
import me.www.mepai.util.DateUtils;
import me.www.mepai.util.Tools;

public class RankBean implements Serializable {

    public int status;
    public String sort;
    public String uid;
    public String cover;
    public UserBean user;
    public String id;
    public String rank_time;
    public String flame;

    public String avatar;
    public String nickname;
    public String total_score;
    public String works_id;
    public String comment_count;
    /**
     * A show_score of 0 makes feedShowScoreString reveal total_score only when the signed-in user
     * owns this entry.
     */
    public int show_score, w, h;
    public boolean show_date_title;
    public int stage;
    public String time;
    /**
     * RankListBean.getItems sets this to the list-level share data for every item it returns.
     */
    public ShareBean shareBean;

    public String score;

    public String create_time;

    public String like_count;

    public String source_type;

    public String score_count; // 本会打分总计
    public String put_reward_count;  // 打赏
    public String put_score_count;   // 打分

    /**
     * Returns the cover unchanged when it starts with http. Otherwise it treats the cover as a
     * path, prefixing the image host and appending a fixed size suffix. A null cover yields an
     * empty string rather than null.
     */
    public String coverStr() {
        if (cover != null) {
            if (cover.startsWith("http"))
                return cover;
            return "https://images.app.example" + cover + "!720w.jpg";
        }
        return "";
    }

    /**
     * Builds the styled score label for a feed item. It returns null when Tools.isEmpty reports
     * total_score empty, or when any step throws, since the catch swallows every Exception. It
     * yields a plain score, a score with a leading icon, or the privacy notice.
     */
    public Spanned feedShowScoreString(Context context) {
        String showString = null;
        try {
            User user = MPApplication.getInstance().getUser_2();
            boolean isSelf = false;
            // Ownership compares uid with the signed-in user's id rendered as a string, so uid
            // "42" matches id 42.
            if (Tools.NotNull(user) && Tools.NotNull(uid) && uid.equals(user.id + "")) {
                isSelf = true;
            }
            boolean showFen = false;
            if (!Tools.isEmpty(total_score)) {
                // A private score still takes the icon path (showFen) for the owner, who sees the
                // number while others see the notice.
                if (show_score == 0) {
                    if (isSelf) {
                        showString = total_score + "分";
                    } else {
                        showString = "  作者设置分数保密";
                    }
                    showFen = true;
                } else {
                    showString = total_score + "分";
                }

                // Notice text is grey 12sp throughout, and its first character, one of the two
                // leading spaces, is covered by the hidden-score icon.
                if (showString.equals("  作者设置分数保密")) {
                    SpannableString string = new SpannableString(showString);
                    ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#999999"));
                    AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(12, true);
                    string.setSpan(span1, 0, string.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    string.setSpan(span2, 0, string.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    string.setSpan(new ImageSpan(context, R.mipmap.score_hidden_icon, 1), 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    return string;
                }
                // Owner viewing a private score: two spaces are prepended so the icon replaces the
                // first. For total_score "8.5", s is "  8.5分" and index is 5, so chars 0..5 get
                // 23sp gold and "分" gets 11sp gold.
                if (showFen) {
                    String s = "  " + showString;
                    SpannableString string = new SpannableString(s);
                    ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#f8c950"));
                    ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#f8c950"));
                    int index = s.indexOf("分");
                    string.setSpan(span1, 0, index, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    string.setSpan(new AbsoluteSizeSpan(23, true), 0, index, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    string.setSpan(new AbsoluteSizeSpan(11, true), index, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    string.setSpan(span2, index, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    string.setSpan(new ImageSpan(context, R.mipmap.score_hidden_icon, 1), 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    return string;
                } else {
                    // Public score, with no icon: for "8.5分" index is 3, so "8.5" is 23sp gold and
                    // "分" is 11sp gold.
                    SpannableString string = new SpannableString(showString);
                    ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#f8c950"));
                    ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#f8c950"));
                    int index = showString.indexOf("分");
                    string.setSpan(span1, 0, index, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    string.setSpan(new AbsoluteSizeSpan(23, true), 0, index, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    string.setSpan(new AbsoluteSizeSpan(11, true), index, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    string.setSpan(span2, index, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    return string;
                }
            }
        } catch (Exception e) {
        }
        return null;
    }


    /**
     * Prefers the top-level nickname, falls back to the nested user's nickname, and returns an
     * empty string when neither is present.
     */
    public String getNickname() {
        if (Tools.NotNull(this.nickname)) {
            return nickname;
        }
        if (Tools.NotNull(this.user) && Tools.NotNull(this.user.nickname)) {
            return this.user.nickname;
        }
        return "";
    }

    /**
     * Formats flame with at most two decimals and no trailing zeros, e.g. "3.10" gives "3.1" and
     * "5" gives "5". A flame that Tools.NotNull rejects or that is not positive gives an empty
     * string. Non-numeric text throws NumberFormatException.
     */
    public String ranZhiString() {
        if (Tools.NotNull(this.flame) && Float.parseFloat(flame) > 0) {
            DecimalFormat decimalFormat = new DecimalFormat("#.##");
            return decimalFormat.format(Float.parseFloat(flame));
        }
        return "";
    }


    public String getRank_time() {
        String time = DateUtils.formatDate(rank_time);
        return time;
    }

    public static class UserBean  implements Serializable{

        public String id;
        public String sn;
        public String introduce;
        public String nickname;
        public String ident_title;
        public String avatar;
        public  String cover;
        public String gender;
        public int is_ident;
        public int ident_type;

        /**
         * Same rule as coverStr with a smaller size suffix: values starting with http are returned
         * as is, other paths get the host and suffix, and null gives an empty string.
         */
        public String getAvatarStr() {
            if (this.avatar != null) {
                if (avatar.startsWith("http") || avatar.startsWith("https"))
                    return avatar;
                return "https://images.app.example" + avatar + "!170x170.jpg";
            }
            return "";
        }
    }

}
