/*
 * Models a user's profile space: identity, profile text, many counters and honors. It implements
 * OnDialogSharedUser by returning its own fields through getters, and MPHostModelIconView's show
 * interface through host, sign and model checks. Counters mix String and int types, so callers
 * must match each field's type.
 */
package me.www.mepai.entity;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.List;

import me.www.mepai.interfaces.OnDialogSharedUser;
import me.www.mepai.util.Tools;
import me.www.mepai.view.MPHostModelIconView;

public class SpaceBean implements Serializable, OnDialogSharedUser,MPHostModelIconView.MPHostModelIconShowInterface{

    /**
     * id is an int; getUserId turns it into a string, so 42 becomes "42".
     */
    public int id;
    public String sn;
    public String icode;
    public String username;
    public String nickname;
    public String gender;
    public String introduce, city_name;
    public String cover;
    public String mobile;
    public String resume;
    public String avatar;
    public String total_view_count;
    public ShareBean shared;
    public String works_count;//总作品数
    public String follow_count;//关注他的人数
    public String fans_count;//围观他的人数
    public String get_reward_count;
    public String get_reward_amount;
    /**** 用户荣誉 ****/
    public String ident_title;
    public String is_ident;       // 用户身份认证状态(0=游客;2=认证中;4=认证失败;1=认证通过)
    /**
     * level shares this int declaration; isModel compares it with 6.
     */
    public int ident_type, level;       // 用户标签类型(0=不是大拿;1=身份标签;2=能力标签;)
    public int is_master;
    public List<MPUserHonorBean> honor;
    /**** 用户荣誉 ****/
    public int personalize_status = 0;  // 个性定制版 状态
    public int recommend_count; //总推荐数
    public String tags_count; //总关注数
    public int tickets_activity_count; //获得活动门票数量
    public int editor_recommend_count; //编辑推荐总数量
    public int activity_count; //参加的活动数量
    public int lesson_count; //获得的课程数量
    public int get_coupon_count; //可领优惠券数量
    public int answer_count; //回答数
    public int question_count; //问题数
    public String month_max_score; //月份最高分数
    public float month_max_flame; //月份最高热焰值
    public int question_answer_count; //问题回答数
    public int statistics_open; //直播统计
    public String statistics_link; //直播统计
    public String tags_followed_count; //被关注数
    public String tags_master_count; //创建关注数
    public int reading_count; //发表文章总数
    public int rank_count; //上榜总数
    public int favorite_count; //文章收藏总数
    public int tags_recommend_count; // 关注推荐数

    public int province_id;         //省id
    public String province_name;
    public int city_id;


    /**
     * Formats month_max_flame with up to two decimals and no trailing zeros, e.g. 12.5f gives
     * "12.5". Zero or a negative value gives the text "无" rather than an empty string.
     */
    public String ranZhiString() {
        if (this.month_max_flame > 0) {
            DecimalFormat decimalFormat = new DecimalFormat("#.##");
            return decimalFormat.format(month_max_flame);
        }
        return "无";
    }


    /**
     * Returns true at the first honor whose name equals "sign"; an empty list or no match gives
     * false.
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
    public String getUserId() {
        return this.id + "";
    }

    @Override
    public String getTotalViewCount() {
        return total_view_count;
    }

    @Override
    public String getCreateTime() {
        return this.create_time;
    }

    @Override
    public String getUserAvatar() {
        return this.avatar;
    }

    /**
     * getUserIdent and getUserIdentStatus both return is_ident.
     */
    @Override
    public String getUserIdent() {
        return this.is_ident;
    }

    @Override
    public String getUserIdentStatus() {
        return this.is_ident;
    }

    @Override
    public String getUserIdentTitle() {
        return this.ident_title;
    }

    @Override
    public int getUserIdenttype() {
        return this.ident_type;
    }

    @Override
    public String getUserIntroduce() {
        return this.introduce;
    }

    @Override
    public String getUserNickname() {
        return this.nickname;
    }

    @Override
    public String getUserSn() {
        return this.sn;
    }

    @Override
    public String getUsername() {
        return this.username;
    }

    /**
     * A positive is_master means host.
     */
    @Override
    public boolean isHost() {
        return is_master > 0;
    }

    /**
     * True only when level equals 6; level is an int here, so no parsing happens.
     */
    @Override
    public boolean isModel() {
        return Tools.NotNull(level) && level == 6;
    }

    @Override
    public ShareBean getUserShared() {
        return shared;
    }

    @Override
    public String getWorksCount() {
        return works_count;
    }

    /**
     * Declared last, this is the value getCreateTime returns.
     */
    public String create_time;         //创建日期
}
