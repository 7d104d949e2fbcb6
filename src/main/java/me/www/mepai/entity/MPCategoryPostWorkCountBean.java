/*
 * Count of posted works for one category, with its id and name.
 */
package me.www.mepai.entity;

import java.io.Serializable;

public class MPCategoryPostWorkCountBean  implements Serializable {
    public String category_id;
    public String categoryName;//规定分类名称
    public int total;
}
