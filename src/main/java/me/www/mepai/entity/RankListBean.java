/*
 * Pairs a list of RankBean entries with one ShareBean for the whole list.
 */
package me.www.mepai.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RankListBean implements Serializable {
    public List<RankBean> items;
    public ShareBean share;

    /**
     * Sets the list's ShareBean on each item, changing the originals, and returns them in a new
     * list; items must be non-null.
     */
    public List<RankBean> getItems() {
        List<RankBean> list = new ArrayList<>();
        for (RankBean r : items) {
            r.shareBean = share;
            list.add(r);
        }
        return list;
    }

}
