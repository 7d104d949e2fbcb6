/*
 * Serializable check-in record for a ticket order: the check window, the is_checked flag and the
 * checked time, all Strings.
 */
package me.www.mepai.entity;

import java.io.Serializable;

public class TicketCheckInBean implements Serializable {

    public String order_sn;
    public String activity_id;
    public String check_date_start;
    public String check_date_end;
    public String is_checked;
    public String checked_time;

}
