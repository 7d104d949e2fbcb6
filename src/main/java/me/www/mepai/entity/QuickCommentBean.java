/*
 * Serializable pair of a preset comment text and its integer sort position.
 */
package me.www.mepai.entity;

import java.io.Serializable;

public class QuickCommentBean implements Serializable {
    public String content;
    public int sort;
}
