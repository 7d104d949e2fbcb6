/*
 * Value object pairing a tab id, a category id and text. equals, hashCode and toString are all
 * built on those three fields, so instances can serve as keys in hash-based collections.
 */
package me.www.mepai.entity;

import java.io.Serializable;
import java.util.Objects;

public class TagClassifyBean implements Serializable {

    public String tabId;
    public String category_id;
    public String text;

    public TagClassifyBean(String tabId, String category_id, String text) {
        this.tabId = tabId;
        this.category_id = category_id;
        this.text = text;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Because the check uses getClass, a subclass instance never equals a TagClassifyBean.
        // Objects.equals lets any of the three fields be null on either side.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TagClassifyBean that = (TagClassifyBean) o;
        return Objects.equals(tabId, that.tabId) &&
               Objects.equals(category_id, that.category_id) &&
               Objects.equals(text, that.text);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares. The fields are public and mutable, so
        // changing one after the object is stored in a HashSet or HashMap leaves it in the wrong
        // bucket.
        return Objects.hash(tabId, category_id, text);
    }

    @Override
    public String toString() {
        return "TagClassifyBean{" +
               "tabId='" + tabId + '\'' +
               ", category_id='" + category_id + '\'' +
               ", text='" + text + '\'' +
               '}';
    }
}
