/*
 * content and tags are cached together; tags holds QuestionClassifyBean entries, whose equals
 * compares only id.
 */
package me.www.mepai.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 问题的缓存Bean  -> 用来记录tag和内容
 * <p>
 */

public class QuestionCachePO implements Serializable {

    public String content;
    public List<QuestionClassifyBean> tags;
}
