package me.www.mepai.entity;

/**
 * The logged-in user as stored in the preferences (util.KeyConst.USER_INFO).
 */
public class UserInfoBean extends User {
    public int getUid() {
        return id;
    }
}
