/*
 * Holds a response code, a message, an int time and an untyped data list.
 */
package me.www.mepai.entity;

import java.util.List;

public class IdentPostBean {

    public String code;
    public String message;
    public int time;
    public List<?> data;

}
