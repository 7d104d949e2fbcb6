/*
 * Describes a tag with its text, cover path, usage count and list of masters, and turns the cover
 * path into a displayable image address.
 */
package me.www.mepai.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 主理人返回的数据
 * <p>
 */

public class MyManagerTagBean implements Serializable {

    /**
     * id : 2
     * text : 你好
     * cover : /commons/mars_1508748893076.jpg
     * total_used_count : 2
     */

    public String id;
    public String text;
    public String cover;
    public int total_used_count;
    public List<Event.UserBean> masters;

    /**
     * A null cover gives "". A value starting with "http" is returned unchanged. Any other value
     * is treated as a path, given the image host in front and "!720w.jpg" after it, so
     * "/commons/a.jpg" becomes the host followed by "/commons/a.jpg!720w.jpg".
     */
    public String getTagCover() {
        if (cover != null) {
            final String url;
            final String replace;
            if (cover.startsWith("http") || cover.startsWith("https")) {
                replace = cover;
            } else {
                url = "https://images.photo-host.example" + cover;
                replace = url + "!720w.jpg";
            }
            return replace;
        }
        return "";
    }

}
