package me.www.mepai.entity;

import java.io.Serializable;

public class WalletInfoBean implements Serializable {

    /*wallet_id 钱包id
    total_amount 总金额
    balance_amount 余额
    cost_amount 支出
    user_id*/

    public String wallet_id;

    /**
     * Amounts default to 0, so a missing field reads as zero, never null.
     */
    public long total_amount = 0;//总金额
    public long balance_amount = 0;//余额
    public long cost_amount = 0;//支出

    public String user_id;//用户id







}
