/*
 * Serializable reading project item with id, title, description and content fields, plus two UI
 * flags for selection and editability.
 */
package me.www.mepai.entity;

import java.io.Serializable;

public class ReadingProjectbean implements Serializable {

    //是否被选中 (默认为没有被选中)
    public boolean is_select = false;
    //是否为可编辑选项 (默认为不可编辑项)
    public boolean is_edit_select = false;



    public String id;
    public String title;
    public String description;
    public String content;
    public String content_url;
}
