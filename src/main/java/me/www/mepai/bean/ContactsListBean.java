/*
 * Serializable holder for the list of contact names to upload.
 */
package me.www.mepai.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：需要上传的通讯录数据
 */
public class ContactsListBean implements Serializable{
    public List<String> name;
}
