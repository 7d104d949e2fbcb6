package me.www.mepai.entity;

import java.io.Serializable;

/**
 * start_time and end_time are numeric Strings. content carries HTML markup, and address is absent
 * from the sample.
 */
public class MyTickBean implements Serializable {

    /**
     * id : 1
     * subject : 2017摄影师论坛
     * cover : /commons/mars_1505974225662.jpg
     * start_time : 1489136400
     * end_time : 1490227200
     * status : 1
     * content : <p><span style="color: rgb(255, 255, 0); background-color: rgb(51, 51, 51);">嘎哈舒服发的速度</span></p>
     * description : SDAD
     */

    public String id;
    public String subject;
    public String cover;
    public String start_time;
    public String end_time;
    public String address;
    public String status;
    public String content;
    public String description;

}
