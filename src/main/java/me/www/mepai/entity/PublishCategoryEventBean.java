/*
 * Pairs an activity id with a category id, both as strings, for publishing.
 */
package me.www.mepai.entity;

import java.io.Serializable;

public class PublishCategoryEventBean implements Serializable {
    public String activity_id;
    public String category_id;

}
