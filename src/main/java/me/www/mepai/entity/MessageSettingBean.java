package me.www.mepai.entity;

public class MessageSettingBean {

    /**
     * key : notice
     * name : 接收系统消息推送
     * value : 1
     */

    public String key;
    public String name;
    /**
     * A string such as "1", not a boolean or an int.
     */
    public String value;
}
