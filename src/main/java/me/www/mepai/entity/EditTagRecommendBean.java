/*
 * Groups three lists of TagBean suggestions, named master, like and recommend.
 */
package me.www.mepai.entity;

import java.io.Serializable;
import java.util.List;

public class EditTagRecommendBean implements Serializable {

    public List<TagBean> master;
    public List<TagBean> like;
    public List<TagBean> recommend;
}
