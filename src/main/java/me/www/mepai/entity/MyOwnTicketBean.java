/*
 * A ticket order record: order number, prices as strings, mobile and status, with nested check-in,
 * activity and ticket-info beans.
 */
package me.www.mepai.entity;

import java.io.Serializable;

public class MyOwnTicketBean implements Serializable {

    public String id;
    public String uid;
    public String order_sn;
    public String total_price;
    public String pay_price;
    public String mobile;
    public String status;
    public TicketCheckInBean checked;
    public TicketActivityBean activity;
    public TicketInfoBean products;

}
