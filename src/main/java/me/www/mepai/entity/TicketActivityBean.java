/*
 * Serializable activity record for tickets. All fields, including start_time, end_time and status,
 * are Strings.
 */
package me.www.mepai.entity;

import java.io.Serializable;

public class TicketActivityBean implements Serializable {

    public String id;
    public String subject;
    public String address;
    public String content;
    public String cover;
    public String end_time;
    public String start_time;
    public String status;

}
