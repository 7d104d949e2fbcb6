/*
 * Ticket order with an order number, a status and prices kept as Strings, the buyer's uid and
 * mobile, and nested activity and product details.
 */
package me.www.mepai.entity;

public class TickBean {

    public String id;
    public String order_sn;
    public String status;
    public String total_price;
    public String pay_price;
    public String uid;
    public String mobile;
    public ActivityBean activity;
    /**
     * products is a single ProductsBean, not a list, so one order carries one product entry, whose
     * quantity is a String.
     */
    public ProductsBean products;

    public static class ActivityBean {

        public String id;
        public String cover;
        public String subject;
        public String address;
        public String start_time;
        public String end_time;
    }

    public static class ProductsBean {

        public String order_sn;
        public String product_id;
        public String product_name;
        public String quantity;
    }
}
