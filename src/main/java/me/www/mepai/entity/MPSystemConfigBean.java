/*
 * A single system setting, kept as a string rather than a number.
 */
package me.www.mepai.entity;

import java.io.Serializable;

public class MPSystemConfigBean implements Serializable {
    public String domain_works_count   ;//    string  否   每日提交作品数量0为不限
}
