/*
 * Serializable article summary with a cover, author and title.
 */
package me.www.mepai.entity;

import java.io.Serializable;

public class ArticleReadBean implements Serializable {

    public String cover;
    public String author;
    public String title;
}
