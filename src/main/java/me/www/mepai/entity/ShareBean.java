/*
 * Holds share content for two targets, wx and other, each with url, title, description and icon;
 * the two nested types have identical fields but are distinct types.
 */
package me.www.mepai.entity;

import java.io.Serializable;

public class ShareBean implements Serializable {

    public static class WxBean implements Serializable {
        public String url;
        public String title;
        public String description;
        public String icon;
    }

    public static class OtherBean implements Serializable {
        public String url;
        public String title;
        public String description;
        public String icon;
    }

    public WxBean wx;
    public OtherBean other;
}
