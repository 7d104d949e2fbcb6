/*
 * Serializable product line of a ticket order, with quantity kept as a String.
 */
package me.www.mepai.entity;

import java.io.Serializable;

public class TicketInfoBean implements Serializable {

    public String order_sn;
    public String product_id;
    public String product_name;
    public String quantity;


}
