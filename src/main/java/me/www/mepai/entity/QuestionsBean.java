/*
 * Serializable holder for one question: title and answer text, answer count, asker nickname and
 * avatar, and like state.
 */
package me.www.mepai.entity;

import java.io.Serializable;

public class QuestionsBean implements Serializable{
    public String title;
    public String answers;
    public int answersNum;
    public String nickname;
    public String qUserAvatar;
    public boolean isLike;  // 是否点赞
    public int likeNum;     // 点赞数量
}
