/*
 * Holds one work record as public fields plus nested record types, and turns some raw string
 * fields into display values. Image paths become absolute URLs by adding a fixed image host prefix
 * and, for covers and avatars, a size suffix. The flame value is reformatted to at most two
 * decimals. Three score methods share one flow: they compare uid with the user from MPApplication
 * to decide whether the author is viewing, build a score text from total_score and score_count,
 * then style it with Android spans. When show_score is 0 and the viewer is not the author, they
 * use a fixed hidden-score text with an icon instead.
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
import java.util.List;

import me.www.mepai.MPApplication;
import me.www.mepai.R;
import me.www.mepai.util.Tools;
import me.www.mepai.view.MPHostModelIconView;

/**
 * Implements Serializable so a whole record can go through Java serialization; the nested record
 * types used by its fields here also implement Serializable, which that needs for every
 * non-transient field value.
 */
public class Event implements Serializable {

    public int hasHeaderClick;
    public boolean isBlockUser;

    public int saveImage;
    public int page;
    public String tagHandPickShowDataStr;
    public String ranzhiStr;
    public MPBuAdBean adBean;
    public String id;
    public String sn;
    /**
     * uid is compared as a string with the current user's id in all three score methods to decide
     * whether the author is the viewer.
     */
    public String uid;
    public String w;
    public String h;
    public String x;
    public String y;
    public String type;
    public String types;
    /**
     * Read by isWorkModel, where only the exact strings "0" and "1" count.
     */
    public String source_type;
    /**
     * May be an absolute URL or a path relative to the image host; getCoverStr resolves either
     * form.
     */
    public String cover;
    public String timeline;
    public String index;
    public String count;
    public String hidden_score;
    public String title;
    public String subject;
    public String comment_count;
    public String up_count;
    public String like_count;
    public String look_count;
    public String create_time;
    public String comment;
    public String is_del;
    public String from_device;
    public String device_platform;
    public String reward_count;
    public String reward_amount;
    /**
     * score_count is parsed with Integer.parseInt and total_score with Double.parseDouble, then
     * split on its dot. total_score must therefore look like "8.53" for the score methods to build
     * any text.
     */
    public String score_count;
    public String total_score;
    public String location;
    public CityBean city;
    public String hit;
    public String is_recommend;
    public String is_recommend_home;
    public String is_tag_recommend;
    public int tag_recommend;
    public String tag_recommend_time;
    public String presenter_re;
    public UserBean user;
    public UserBean master;
    public List<DetailsBean> details;
    public List<TagsBean> tags;
    public TagsBean tag;
    public String tag_id;
    public List<RecommendTagsBean> recommendTags;
    public String recommend_time;
    public String activity_id;
    public String activity_awards;
    public int is_score;
    public ActivityBean activity;
    public List<ActivityBean> activity_list;
    public String activity_count;
    public int is_up;
    /**
     * Holds further Event records of this same type, so the structure can nest recursively.
     */
    public List<Event> recommend_works;
    public List<EventCommentBean> comments;
    public ShareBean shared;

    public List<RewardUsersBean> reward_users;
    public String score;
    public String is_fans;
    public String is_followed;
    public String user_ident;
    public String awards_name;
    public String awards_time;
    public String in_favorites;
    public String is_youmi;
    public int works_ident;
    /**
     * Numeric string read by ranZhiString.
     */
    public String flame;
    public MPRanZhiRankBean flame_rank;
    /**
     * 0 hides the score from everyone except the author, who still sees it next to the hidden
     * icon. Any other value shows the score to all viewers.
     */
    public int show_score;
    public List<String> projects;

    public String my_scored;
    public String day_rank;


    /**
     * Returns "" for a null cover and keeps a cover that starts with http (https included). Any
     * other cover becomes the image host prefix, then cover, then "!720w.jpg". For example
     * "/w/1.jpg" becomes the host followed by "/w/1.jpg!720w.jpg".
     */
    public String getCoverStr() {
        String coverUrl = "";
        if (cover != null) {
            if (cover.startsWith("http") || cover.startsWith("https")) {
                coverUrl = cover;
            } else {
                coverUrl = "https://images.photos.example" + cover + "!720w.jpg";
            }
        }
        return coverUrl;
    }

    /**
     * Returns "" when Tools.NotNull rejects flame or its value is not positive. Otherwise it
     * formats with the pattern #.##, which keeps up to two decimals and drops trailing zeros:
     * "3.0" gives "3" and "8.5" gives "8.5". A non-numeric flame makes parseFloat throw
     * NumberFormatException out of this method.
     */
    public String ranZhiString() {

        // The NotNull test comes first so that parseFloat is reached only with a non-null flame.
        if (!Tools.NotNull(flame) || Float.parseFloat(flame) <= 0) {
            return "";
        }
        return new DecimalFormat("#.##").format(Float.parseFloat(flame));
    }

    /**
     * True only for source_type exactly "0" or "1"; null, empty or any other value gives false.
     * The NotNull check keeps equals from being called on null.
     */
    public boolean isWorkModel() {

        if (!Tools.NotNull(source_type)) return false;

        if (source_type.equals("0") || source_type.equals("1")) {
            return true;
        }

        return false;
    }


    /**
     * Builds "<int>.<frac>分 | <count>人" with the number in large dark text and the rest in small
     * grey. Returns null when total_score is empty, when score_count or total_score is not
     * positive, or on any exception.
     */
    public Spanned feedShowScoreString(Context context) {
        try {

            // isSelf becomes 1 only when a current user exists, uid is set, and uid equals that
            // user's id rendered as a string.
            User currentUser = MPApplication.getInstance().getUser_2();
            int isSelf = 0;
            if (Tools.NotNull(currentUser) && Tools.NotNull(uid) && uid.equals(currentUser.id + "")) {
                isSelf = 1;
            }

            if (!Tools.isEmpty(total_score)) {

                // Both values must be positive. A null or non-numeric score_count throws here, and
                // the catch below turns that into null.
                if (Integer.parseInt(score_count) <= 0 || Double.parseDouble(total_score) <= 0) return null;

                // Splitting on a literal dot turns "8.53" into ["8","53"]. Both parts are read
                // below, so a total_score without a dot throws at the index read and the method
                // ends with null through the catch.
                String[] fenStrList = total_score.split("\\.");
                if (fenStrList.length == 0) return null;
                String fenStr = "";
                int isAddSpace = 0;
                // With show_score 0 the author still gets the real score while other viewers get
                // the fixed hidden text. In both cases isAddSpace marks that the hidden icon will
                // be drawn.
                if (show_score == 0) {

                    if (isSelf != 0) {

                        fenStr = fenStrList[0] + "." + fenStrList[1] + "分";
                        // Counts above 99 go through Tools.formatNum, and 99 or less are used
                        // as-is. For example total_score "8.53" with score_count "45" gives "8.53分
                        // | 45人".
                        if (Integer.parseInt(score_count) > 99) {
                            fenStr = fenStr + " | " + Tools.formatNum(score_count) + "人";
                        } else {
                            fenStr = fenStr + " | " + score_count + "人";
                        }
                    } else {
                        fenStr = "  作者设置分数保密";
                    }
                    isAddSpace = 1;

                } else {
                    fenStr = fenStrList[0] + "." + fenStrList[1] + "分";
                    if (Integer.parseInt(score_count) > 99) {
                        fenStr = fenStr + " | " + Tools.formatNum(score_count) + "人";
                    } else {
                        fenStr = fenStr + " | " + score_count + "人";
                    }
                }

                // The hidden text gets its own styling: the whole string in #999999 at 11dp. An
                // ImageSpan replaces its first character, one of the two leading spaces, with the
                // hidden-score icon aligned to the baseline (flag 1).
                if (fenStr.equals("  作者设置分数保密")) {
                    SpannableString spannableString = null;
                    spannableString = new SpannableString(fenStr);
                    ForegroundColorSpan scoreForegroundColorSpanSelf = new ForegroundColorSpan(Color.parseColor("#999999"));
                    AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(11, true);
                    spannableString.setSpan(scoreForegroundColorSpanSelf, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    spannableString.setSpan(absoluteSizeSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    spannableString.setSpan(new ImageSpan(context, R.mipmap.score_hidden_icon, 1), 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    return spannableString;
                }

                // leading spaces make room for the hidden-score icon
                if (isAddSpace != 0) {
                    fenStr = "  " + fenStr;
                }
                SpannableString spannableString = new SpannableString(fenStr);
                ForegroundColorSpan scoreForegroundColorSpanSelf = new ForegroundColorSpan(Color.parseColor("#333333"));
                ForegroundColorSpan zhanShuForegroundColorSpanSelf = new ForegroundColorSpan(Color.parseColor("#999999"));

                // Styling splits at the 分 character. In "8.53分 | 45人" indexOfScore is 4, so
                // characters 0–3 get 23dp #333333 and characters 4 onward get 11dp #999999. With
                // the two-space prefix the split moves to 6.
                int indexOfScore = fenStr.indexOf("分");
                spannableString.setSpan(scoreForegroundColorSpanSelf, 0, indexOfScore, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(23, true), 0, indexOfScore, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(11, true), indexOfScore, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(zhanShuForegroundColorSpanSelf, indexOfScore, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // The icon replaces only the first of the two added spaces, which leaves one space
                // between the icon and the number.
                if (isAddSpace != 0) {
                    spannableString.setSpan(new ImageSpan(context, R.mipmap.score_hidden_icon, 1), 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }

                return spannableString;

            } else {
                return null;
            }

        } catch (Exception e) {

        }

        // Reached only through the catch, so any parse failure or missing value inside the try
        // block yields null.
        return null;
    }


    /**
     * Same flow and null cases as feedShowScoreString but with a compact text,
     * "<int>.<frac>/<count>人" with no 分, for example "8.53/45人". The hidden case uses "  分数保密"
     * instead. Both are drawn at 12dp in #333333, and the icon is placed over the first character
     * when isAddSpace is set.
     */
    public Spanned tagWorkListScoreSctring(Context context) {
        try {

            User currentUser = MPApplication.getInstance().getUser_2();
            int isSelf = 0;
            if (Tools.NotNull(currentUser) && Tools.NotNull(uid) && uid.equals(currentUser.id + "")) {
                isSelf = 1;
            }

            if (!Tools.isEmpty(total_score)) {


                if (Integer.parseInt(score_count) <= 0 || Double.parseDouble(total_score) <= 0) return null;

                String[] fenStrList = total_score.split("\\.");
                if (fenStrList.length == 0) return null;
                String fenStr = "";
                int isAddSpace = 0;
                if (show_score == 0) {

                    if (isSelf != 0) {

                        fenStr = fenStrList[0] + "." + fenStrList[1];
                        if (Integer.parseInt(score_count) > 99) {
                            fenStr = fenStr + "/" + Tools.formatNum(score_count) + "人";
                        } else {
                            fenStr = fenStr + "/" + score_count + "人";
                        }

                    } else {
                        fenStr = "  分数保密";

                    }
                    isAddSpace = 1;

                } else {
                    fenStr = fenStrList[0] + "." + fenStrList[1];
                    if (Integer.parseInt(score_count) > 99) {
                        fenStr = fenStr + "/" + Tools.formatNum(score_count) + "人";
                    } else {
                        fenStr = fenStr + "/" + score_count + "人";
                    }


                }

                if (fenStr.equals("  分数保密")) {
                    SpannableString spannableString = null;
                    spannableString = new SpannableString(fenStr);
                    ForegroundColorSpan scoreForegroundColorSpanSelf = new ForegroundColorSpan(Color.parseColor("#333333"));
                    AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(12, true);
                    spannableString.setSpan(scoreForegroundColorSpanSelf, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    spannableString.setSpan(absoluteSizeSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    spannableString.setSpan(new ImageSpan(context, R.mipmap.score_hidden_icon, 1), 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    return spannableString;
                }


                // leading spaces make room for the hidden-score icon
                if (isAddSpace != 0) {
                    fenStr = "  " + fenStr;
                }
                SpannableString spannableString = new SpannableString(fenStr);
                ForegroundColorSpan scoreForegroundColorSpanSelf = new ForegroundColorSpan(Color.parseColor("#333333"));
                // There is no split point here: one size span and one colour span cover the whole
                // string.
                spannableString.setSpan(new AbsoluteSizeSpan(12, true), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                spannableString.setSpan(scoreForegroundColorSpanSelf, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                if (isAddSpace != 0) {
                    spannableString.setSpan(new ImageSpan(context, R.mipmap.score_hidden_icon, 1), 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }

                return spannableString;

            } else {
                return null;
            }

        } catch (Exception e) {

        }

        return null;
    }

    /**
     * Produces the same text and the same 23dp/11dp size split at 分 as feedShowScoreString, but
     * every colour span is #ffffff, including the hidden-text case.
     */
    public Spanned bigImageScoreString(Context context) {
        try {

            User currentUser = MPApplication.getInstance().getUser_2();
            int isSelf = 0;
            if (Tools.NotNull(currentUser) && Tools.NotNull(uid) && uid.equals(currentUser.id + "")) {
                isSelf = 1;
            }

            if (!Tools.isEmpty(total_score)) {

                if (Integer.parseInt(score_count) <= 0 || Double.parseDouble(total_score) <= 0) return null;

                String[] fenStrList = total_score.split("\\.");
                if (fenStrList.length == 0) return null;
                String fenStr = "";
                int isAddSpace = 0;
                if (show_score == 0) {

                    if (isSelf != 0) {
                        fenStr = fenStrList[0] + "." + fenStrList[1] + "分";
                        if (Integer.parseInt(score_count) > 99) {
                            fenStr = fenStr + " | " + Tools.formatNum(score_count) + "人";
                        } else {
                            fenStr = fenStr + " | " + score_count + "人";
                        }
                    } else {
                        fenStr = "  作者设置分数保密";
                    }
                    isAddSpace = 1;

                } else {
                    fenStr = fenStrList[0] + "." + fenStrList[1] + "分";
                    if (Integer.parseInt(score_count) > 99) {
                        fenStr = fenStr + " | " + Tools.formatNum(score_count) + "人";
                    } else {
                        fenStr = fenStr + " | " + score_count + "人";
                    }
                }

                if (fenStr.equals("  作者设置分数保密")) {
                    SpannableString spannableString = null;
                    spannableString = new SpannableString(fenStr);
                    ForegroundColorSpan scoreForegroundColorSpanSelf = new ForegroundColorSpan(Color.parseColor("#ffffff"));
                    AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(11, true);
                    spannableString.setSpan(scoreForegroundColorSpanSelf, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    spannableString.setSpan(absoluteSizeSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    spannableString.setSpan(new ImageSpan(context, R.mipmap.score_hidden_icon, 1), 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    return spannableString;
                }

                // leading spaces make room for the hidden-score icon
                if (isAddSpace != 0) {
                    fenStr = "  " + fenStr;
                }
                SpannableString spannableString = new SpannableString(fenStr);
                ForegroundColorSpan scoreForegroundColorSpanSelf = new ForegroundColorSpan(Color.parseColor("#ffffff"));
                // Both colour spans are white, so only the size spans tell the number apart from
                // the count.
                ForegroundColorSpan zhanShuForegroundColorSpanSelf = new ForegroundColorSpan(Color.parseColor("#ffffff"));
                int indexOfScore = fenStr.indexOf("分");
                spannableString.setSpan(scoreForegroundColorSpanSelf, 0, indexOfScore, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(23, true), 0, indexOfScore, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(11, true), indexOfScore, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(zhanShuForegroundColorSpanSelf, indexOfScore, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                if (isAddSpace != 0) {
                    spannableString.setSpan(new ImageSpan(context, R.mipmap.score_hidden_icon, 1), 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }

                return spannableString;

            } else {
                return null;
            }

        } catch (Exception e) {

        }

        return null;
    }


    /**
     * A separate, non-Serializable copy of the work fields. Several flags that are String in Event
     * are int here: look_count, is_followed, in_favorites, is_youmi and my_scored. Its list and
     * object fields reuse Event's nested types, not the X-suffixed types declared inside it.
     */
    public static class RecommendWorksBean {

        public String id;
        public String sn;
        public String uid;
        public String w;
        public String h;
        public String x;
        public String y;
        public String type;
        public String cover;
        public String timeline;
        public String count;
        public String hidden_score;
        public String title;
        public String subject;
        public String comment_count;
        public String up_count;
        public String like_count;
        public int look_count;
        public String create_time;
        public String is_del;
        public String from_device;
        public String device_platform;
        public String reward_count;
        public String reward_amount;
        public String score_count;
        public String total_score;
        public String score;
        public String location;
        public String is_recommend;
        public String is_recommend_home;
        public String activity_id;
        public String activity_count;
        public int is_score;
        public int is_up;
        public int is_followed;
        public int in_favorites;
        public int is_youmi;
        public int my_scored;
        public UserBean user;
        public List<DetailsBean> details;
        public List<TagsBean> tags;
        public ActivityBean activity;
        public List<ActivityBean> activity_list;
        public List<EventCommentBean> comments;
        public List<RewardUsersBean> reward_users;
        public ShareBean shared;
        public List<String> projects;

        /**
         * Comment record with its own nested user type; every field of both is a String.
         */
        public static class CommentsBeanX {

            public String id;
            public String works_id;
            public String uid;
            public String content;
            public String create_time;
            public String reply;
            public String is_hot;
            public String is_del;
            public UserBeanXXX user;

            public static class UserBeanXXX {
                public String id;
                public String nickname;
                public String avatar;
                public String cover;
                public String resume;
                public String introduce;
                public String gender;
                public String level;
                public String is_ident;
                public String ident_type;
                public String ident_title;
                public String sn;
            }
        }

        /**
         * Stores is_recommend and is_master as int, while Event.TagsBean keeps them as String.
         */
        public static class TagsBeanX {
            public String id;
            public String works_id;
            public String tag_id;
            public String text;
            public int is_recommend;
            public int is_master;
        }

        public static class DetailsBeanX {
            public String id;
            public String works_id;
            public String index;
            public String src;
            public String w;
            public String h;
            public String exif;
        }

        public static class ActivityBeanX {
            public String id;
            public String subject;
            public String cover;
        }

        /**
         * Two share targets, wx and other, each with the same url, title, description and icon
         * fields.
         */
        public static class SharedBeanX {

            public WxBeanX wx;
            public OtherBeanX other;

            public static class WxBeanX {
                public String url;
                public String title;
                public String description;
                public String icon;
            }

            public static class OtherBeanX {
                public String url;
                public String title;
                public String description;
                public String icon;
            }
        }

        public static class UserBeanXX {
            public String id;
            public String nickname;
            public String avatar;
            public String cover;
            public String resume;
            public String introduce;
            public String gender;
            public String level;
            public String is_ident;
            public String ident_type;
            public String ident_title;
            public String sn;
        }
    }

    /**
     * Minimal activity reference; cover is kept as given, with no URL resolution.
     */
    public static class ActivityBean implements Serializable {

        public String id;
        public String subject;
        public String cover;

    }

    public static class TagsBean implements Serializable {
        public String id;
        public String works_id;
        public String tag_id;
        public String text;
        public String is_recommend;
        public String is_master;

    }

    public static class UserBean implements Serializable, MPHostModelIconView.MPHostModelIconShowInterface {
        public String id;
        public String nickname;
        public String avatar;
        public String gender;
        public int level;
        public int is_ident;
        public String ident_title;
        public List<MPUserHonorBean> honor;
        public String sn;
        public int is_followed;
        public int is_master;
        public String introduce;
        public String cover;
        public int total_view_count;
        public int total_creation_count;
        public int ident_type;

        /**
         * level is an int here, so this is a plain comparison with 6 and cannot throw.
         */
        public boolean isModel() {
            return level == 6;
        }

        /**
         * Any positive is_master counts; 0 or a negative value does not.
         */
        public boolean isHost() {
            return is_master > 0;
        }

        /**
         * Scans honor in order and stops at the first entry whose name is exactly "sign". A null
         * or empty honor list, or one with no such entry, gives false.
         */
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

        /**
         * A null avatar gives "". An absolute avatar is kept when it already contains "!" and
         * otherwise gets "!170x170.jpg" appended. A relative path gets the host prefix plus the
         * same suffix, so "/u/9.png" becomes the host followed by "/u/9.png!170x170.jpg".
         */
        public String getAvatarStr() {
            String avatarUrl = "";
            if (avatar != null) {
                if (avatar.startsWith("http") || avatar.startsWith("https")) {

                    if (avatar.contains("!")) {
                        avatarUrl = avatar;
                    }else {
                        avatarUrl = avatar + "!170x170.jpg";
                    }

                } else {
                    avatarUrl = "https://images.photos.example" + avatar + "!170x170.jpg";
                }
            }
            return avatarUrl;
        }
    }

    /**
     * size is a boxed Long, so it stays null unless set, while cover is a primitive boolean that
     * defaults to false.
     */
    public static class DetailsBean implements Serializable {
        public String id;
        public String works_id;
        public String index;
        public String src;
        public String w;
        public String h;
        public String exif;
        public String type;
        public String url;
        public Long size;
        public boolean cover;

        /**
         * Keeps an absolute src and otherwise prefixes the image host with no size suffix, unlike
         * getCoverStr. src must be non-null when this is called.
         */
        public String getSrcUrl() {
            String imageUrlStr = "";
            if (src.startsWith("http") || src.startsWith("https")) {
                imageUrlStr = src;
            } else {
                imageUrlStr = "https://images.photos.example" + src;
            }
            return imageUrlStr;
        }

    }

    /**
     * Reuses Event.UserBean for the author, so avatar resolution and the icon checks are available
     * on each comment.
     */
    public static class EventCommentBean implements Serializable {
        public String id;
        public String works_id;
        public String uid;
        public String content;
        public String create_time;
        public String reply;
        public UserBean user;
    }

    public static class RewardUsersBean implements Serializable {
        public String avatar;
        public String gender;
        public String id;
        public String introduce;
        public String nickname;
    }

    public static class RecommendTagsBean implements Serializable {

        public String id;
        public String text;
        public String cover;
        public String create_time;
        public String update_time;
        public String view_count;
        public String like_count;
        public String sort;
        public String url;
        public String description;
        public String type;
        public String uid;
        public String is_del;
        public String total_count;
        public String works_used_count;
        public String user_used_count;
        public String parent_count;
        public String child_count;

    }

    public static class CityBean implements Serializable {
        public String city_id;
        public String city_name;
    }

}
