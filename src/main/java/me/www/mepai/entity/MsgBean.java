/*
 * Message counters by kind and by content area (works, articles, lessons, questions), plus the
 * content and time of the newest notice.
 */
package me.www.mepai.entity;

import java.io.Serializable;

public class MsgBean implements Serializable{

    public int notice_count;
    public int follow_count;
    public int fans_count;
    public int comment_count;
    public int at_count;
    public int work_comment_count ;//	作品评论分页总数
    public int work_at_count  ;//	作品@粉丝分页总数
    public int reading_comment_count ;//	文章评论分页总数
    public int reading_at_count ;//	文章@粉丝分页总数
    public int lesson_comment_count ;//	课程评论分页总数
    public int lesson_at_count ;//	课程@粉丝分页总数
    public int question_comment_count ;//	问答评论分页总数
    public int question_at_count ;//	问答@粉丝分页总数
    public NewNoticeBean new_notice;


    /**
     * Keeps only the content and creation time of the latest notice.
     */
    public static class NewNoticeBean implements Serializable {
        public String content;
        public String create_time;
    }
}
