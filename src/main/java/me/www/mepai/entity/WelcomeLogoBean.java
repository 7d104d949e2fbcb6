/*
 * Holds one welcome-screen entry as Serializable public string fields, including its display
 * window (start_time, end_time) and status.
 */
package me.www.mepai.entity;

import java.io.Serializable;

public class WelcomeLogoBean implements Serializable {

    public String id;
    public String type;
    public String recommend_id;
    public String url;
    public String banner;
    public String start_time;
    public String end_time;
    public String remarks;
    public String status;
    public String nickname;

}
