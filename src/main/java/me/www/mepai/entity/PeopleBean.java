/*
 * A selectable list entry; isChoose starts false by Java default, so a new entry is unselected
 * until set.
 */
package me.www.mepai.entity;

import java.io.Serializable;

/**
 * 用来管理多选的bean
 */
public class PeopleBean implements Serializable {

    public String name;
    public String path;
    public String id;

    public boolean isChoose;


}
