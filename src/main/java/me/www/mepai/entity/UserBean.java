package me.www.mepai.entity;

/**
 * A user handed to util.JtForwardUtils.goToPersonalHome.
 */
public class UserBean {
    private int uid;
    private String gender;
    private String nickname;
    private String avatar;
    private int isFollowedByMe;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setIsFollowedByMe(int isFollowedByMe) {
        this.isFollowedByMe = isFollowedByMe;
    }
}
