package me.www.mepai.db.entity;

import java.util.Date;

import me.www.mepai.db.DBManager;

/**
 * Unread counts of the message center, one row per kind (e.g. "comment_count", "work_at_count",
 * "question_at_count", "notice_count", "follow_count"); the notice row also keeps the latest
 * notice's text and time.
 */
public class MessageCenterUnreadNum {
    private Long id;
    private String type;
    private Integer unreadNum;
    private String content;
    private Date time;

    public MessageCenterUnreadNum() {
    }

    public MessageCenterUnreadNum(Long id, String type, Integer unreadNum, String content, Date time) {
        this.id = id;
        this.type = type;
        this.unreadNum = unreadNum;
        this.content = content;
        this.time = time;
    }

    private static MessageCenterUnreadNumDao getReadableDao() {
        return DBManager.getInstance().getDaoReadableSession().getMessageCenterUnreadNumDao();
    }

    private static MessageCenterUnreadNumDao getWritDao() {
        return DBManager.getInstance().getDaoWritableSession().getMessageCenterUnreadNumDao();
    }

    private static MessageCenterUnreadNum findByType(String type) {
        return getReadableDao().queryBuilder()
                .where(MessageCenterUnreadNumDao.Properties.Type.eq(type))
                .build()
                .unique();
    }

    /** The unread count of one kind, 0 when none was stored. */
    public static int findUnReadMessageCountByType(String type) {
        MessageCenterUnreadNum row = findByType(type);
        return row == null || row.unreadNum == null ? 0 : row.unreadNum;
    }

    /** @-mentions in works and in questions. */
    public static int findTotalAtMessageUnReadCount() {
        return findUnReadMessageCountByType("work_at_count") + findUnReadMessageCountByType("question_at_count");
    }

    public static int findTotalCommentMessageUnReadCount() {
        return findUnReadMessageCountByType("comment_count");
    }

    /** System notices. */
    public static int findInformMessageUnReadCount() {
        return findUnReadMessageCountByType("notice_count");
    }

    public static void updateMessageUnreadNumByType(String type, int unreadNum) {
        MessageCenterUnreadNum row = findByType(type);
        if (row == null) {
            getWritDao().insert(new MessageCenterUnreadNum(null, type, unreadNum, null, null));
        } else {
            row.setUnreadNum(unreadNum);
            getWritDao().update(row);
        }
    }

    /** With the latest message's text and time. */
    public static void updateMessageUnreadNumByType(String type, int unreadNum, String content, Date time) {
        MessageCenterUnreadNum row = findByType(type);
        if (row == null) {
            getWritDao().insert(new MessageCenterUnreadNum(null, type, unreadNum, content, time));
        } else {
            row.setUnreadNum(unreadNum);
            row.setContent(content);
            row.setTime(time);
            getWritDao().update(row);
        }
    }

    public static void updateMessageUnreadNumWithZeroByType(String type) {
        updateMessageUnreadNumByType(type, 0);
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getUnreadNum() {
        return unreadNum;
    }

    public void setUnreadNum(Integer unreadNum) {
        this.unreadNum = unreadNum;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }
}
