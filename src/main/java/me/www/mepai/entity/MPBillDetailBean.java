/*
 * Describes one payment record: the paid and total amounts, order and goods text, timestamps, the
 * payer and payee with their nested user records, and a typed description of the transaction.
 */
package me.www.mepai.entity;

import java.io.Serializable;

public class MPBillDetailBean implements Serializable {
    public long pay_fee; //付款费用（总价减去友生币抵扣的费用）
    public long total_fee;//总费用（真实总价）
    public String order_no;//订单号
    public String goods_body;//商品body
    public String goods_subject;//商品显示名称
    public String goods_detail;//商品详情
    /**
     * Id and name of the transaction type, held in BillDetailDescription.
     */
    public BillDetailDescription type_description;
    public String time_start;//支付流程，创建订单、异步通知、前台跳转等时间
    public String time_end;//留空（目前SDK里不区分是微信或支付宝支付）
    public String update_time;//支付流水自动更新时时间
    public String create_time;//支付流水创建时间
    public String expense_uid;//交易发起者的uid（如果description类型是充值，则expense_uid为空）
    public String income_uid;//收益人uid（如果description类型是充值，则income_uid为充值人uid）
    public String income_name;//收益人名字
    public String expense_name;//付款人名字（充值为支付宝或微信操作人名字）
    /**
     * Payer and payee share the User shape of id, nickname and avatar.
     */
    public User expense_user;//充值人信息
    public User income_user;//收益人信息
    public int change_type;//	交易方向
    public String transaction_id;//交易支付单号
    public String description;//交易说明

    public static class User  implements Serializable{
        public String id;//	用户id
        public String nickname;//	用户昵称
        public String avatar;//	用户头像
    }

    public static class BillDetailDescription  implements Serializable{
        public String id;//	类型ID
        public String name;//	类型名称
    }
}
