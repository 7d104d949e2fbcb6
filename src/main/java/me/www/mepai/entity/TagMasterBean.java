/*
 * Profile of a tag master with identity flags and follow, works, reward and score counters. id is
 * a String here, while TagInfoBean.MastersBean and TagUsersBean.MasterBean use an int id, so ids
 * passed between them need converting.
 */
package me.www.mepai.entity;

public class TagMasterBean {

    public String id;
    public String sn;
    public String email;
    public String nickname;
    public String avatar;
    public String cover;
    public int gender;
    public String introduce;
    public int is_ident;
    public String ident_title;
    public int ident_type;
    public int shutup;
    public int forbid;
    public int addr;
    public int fans_count;
    public int follow_count;
    public int works_count;
    public int like_works_count;
    public int is_del;
    public String create_time;
    public String country_code;
    public int get_reward_count;
    public int put_reward_count;
    public int get_reward_amount;
    public int put_reward_amount;
    public int get_score_count;
    public int put_score_count;
    public String from;
}
