/*
 * Holds another user's profile and counters as parsed from a response, and serves them through two
 * interfaces. The OnDialogSharedUser getters mostly return fields directly and turn int ids and
 * flags into text. The MPHostModelIconView interface adds three checks that derive host, model and
 * sign status from is_master, level and honor.
 */
package me.www.mepai.entity;

import java.io.Serializable;
import java.util.List;

import me.www.mepai.interfaces.OnDialogSharedUser;
import me.www.mepai.util.Tools;
import me.www.mepai.view.MPHostModelIconView;

public class OtherUser implements Serializable, OnDialogSharedUser, MPHostModelIconView.MPHostModelIconShowInterface {
    public int editor_recommend_count;
    public int rank_count;
    public int answer_count;
    public String avatar;
    public int city_id;
    public String city_name;
    public String cover;
    public String create_time;
    public int gender;
    public int id;
    public String introduce;
    public int is_followed;
    public String mobile;
    public String nickname;
    public int province_id;
    public String province_name;
    public int reading_count;
    public int follow_count;
    public int recommend_count;
    public String resume;
    public String statistics_link;
    public int statistics_open;
    /**
     * total_view_count and works_count are strings, while most other counters here are ints.
     */
    public String total_view_count;
    public String username;
    public String works_count;
    public int is_ident;
    public String ident_title;
    public int ident_type;
    public int activity_count;
    public ShareBean shared;
    public List<MPUserHonorBean> honor;
    public String sn;
    public int question_count;
    public int question_answer_count;
    public String get_reward_count;
    public String get_reward_amount;
    public int lesson_count; // 课程数
    public int level;
    public int get_coupon_count;
    public int favorite_count;
    public String tags_count;
    public String month_max_score;
    public int is_master;
    public int fans_count;


    public String tags_master_count; // 管理标签数
    public String tags_followed_count; // 关注标签数


    public int tags_recommend_count;


    @Override
    public String getUserNickname() {
        return nickname;
    }

    @Override
    public String getUserIdent() {
        // is_ident is turned into text by concatenation, so 1 becomes "1"; getUserIdentStatus
        // returns the same value.
        return is_ident + "";
    }

    @Override
    public int getUserIdenttype() {
        return ident_type;
    }

    @Override
    public String getUserIdentTitle() {
        return ident_title;
    }

    @Override
    public String getUserIntroduce() {
        return introduce;
    }

    @Override
    public String getUserAvatar() {
        return avatar;
    }

    @Override
    public ShareBean getUserShared() {
        return shared;
    }

    @Override
    public String getUserId() {
        // id is an int, so an unset id comes back as "0", never as null.
        return id + "";
    }

    @Override
    public String getCreateTime() {
        return create_time;
    }

    @Override
    public String getUserIdentStatus() {
        return is_ident + "";
    }


    @Override
    public String getUsername() {
        return username;
    }

    @Override
    public String getUserSn() {
        return sn;
    }

    @Override
    public String getTotalViewCount() {
        return total_view_count;
    }

    @Override
    public String getWorksCount() {
        return works_count;
    }

    @Override
    public boolean isHost() {
        // Any positive is_master counts, so 1 and 2 both give true, and 0 or a negative gives
        // false.
        return is_master > 0;
    }

    @Override
    public boolean isModel() {
        // level is an int here; only the exact value 6 gives true, so 5 and 7 give false.
        return Tools.NotNull(level) && (level == 6);
    }


    @Override
    public boolean isSignPhotographer() {
        // Walks honor in order and returns true at the first entry whose name equals "sign".
        // Entries without a name are skipped, and an empty list or no match gives false.
        if (Tools.NotNull(honor)) {
            if (honor.size() > 0) {
                for (int i = 0; i < honor.size(); i++) {
                    MPUserHonorBean userHonorBean = honor.get(i);
                    if (Tools.NotNull(userHonorBean.name)) {
                        if (userHonorBean.name.equals("sign")) {
                            return true;
                        }
                    }
                }
                return false;
            }
            return false;
        }
        return false;
    }
}
