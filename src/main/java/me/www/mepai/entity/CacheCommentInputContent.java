/*
 * Serializable snapshot of a comment input box, keyed by eventId, that holds the typed text, the
 * hint text and the id being replied to.
 */
package me.www.mepai.entity;

import java.io.Serializable;

/**
 * 记录评论时的输入状态
 */
public class CacheCommentInputContent implements Serializable {


    /**
     * Each field starts as an empty string, so the shorter constructors leave unset fields empty
     * rather than null.
     */
    public String eventId="";//事件ID,唯一标识该事件
    public String content="";//输入内容
    public String hintContent="";//提示内容
    public String replayId="";//回复对象

    public CacheCommentInputContent(){}

    public CacheCommentInputContent(String eventId){
        this.eventId=eventId;
    }

    public CacheCommentInputContent(String eventId,String content){
        this.eventId=eventId;
        this.content=content;

    }

    public CacheCommentInputContent(String eventId,String content,String hintContent,String replayId){
        this.eventId=eventId;
        this.content=content;
        this.hintContent=hintContent;
        this.replayId=replayId;

    }

    public CacheCommentInputContent(String eventId,String content,String hintContent){
        this.eventId=eventId;
        this.content=content;
        this.hintContent=hintContent;
    }
}
