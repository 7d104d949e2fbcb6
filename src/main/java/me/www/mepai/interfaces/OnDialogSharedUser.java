package me.www.mepai.interfaces;

import me.www.mepai.entity.ShareBean;

/**
 * A user whose card is shared from DialogUtils.showPersonalCenter (filled by UserShareItem).
 */
public interface OnDialogSharedUser {
    String getUserId();

    String getUsername();

    String getUserNickname();

    String getUserAvatar();

    String getUserIntroduce();

    String getUserIdent();

    int getUserIdenttype();

    String getUserIdentTitle();

    String getUserIdentStatus();

    String getUserSn();

    String getCreateTime();

    String getTotalViewCount();

    String getWorksCount();

    ShareBean getUserShared();
}
