package me.www.mepai.interfaces;

/**
 * Answer of MPReportView.getUserIsBlock: whether the user is on the blacklist.
 */
public interface MPReportUserIsBlockInterface {
    void userIsBlock(String userId, Boolean isBlock);
}
