package me.www.mepai.bean;

/**
 * 表情实体
 */
public class ChatEmoji {
    /**
     * One emoji, identified by its picture ID, file name and character.
     */
    public int id;//图片ID
    public String faceName;//文件名
    public String character;//表情对应的Emoji表情
}
