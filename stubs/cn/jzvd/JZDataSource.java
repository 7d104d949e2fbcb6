package cn.jzvd;

import java.util.LinkedHashMap;

/**
 * Stand-in for the JiaoZi video player's data source: the video URLs by quality name, and a title.
 */
public class JZDataSource {
    public LinkedHashMap urlsMap;
    public String title;
    public int currentUrlIndex;
    public boolean looping;

    public JZDataSource(LinkedHashMap urlsMap, String title) {
        this.urlsMap = urlsMap;
        this.title = title;
    }
}
