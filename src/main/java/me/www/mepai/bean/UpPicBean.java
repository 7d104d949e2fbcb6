/*
 * Serializable upload request: token, picture list, title, content, activity id and an isActivity
 * flag.
 */
package me.www.mepai.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 上传作品Bean
 *
 */
public class UpPicBean implements Serializable {
    public String access_token;
    public List<String> picList;
    public String activity_id;
    public String content;
    public String title;
    public boolean isActivity;

}
