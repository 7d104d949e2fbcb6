/*
 * Holds one wallet income or cost record as Serializable public fields, with its category kept in
 * a nested id/name pair.
 */
package me.www.mepai.entity;

import java.io.Serializable;

public class WalletIncomeCostBean implements Serializable {

    public Long cost_id;
    public TypeDescription type_description;
    public String create_time;
    public String transaction_id;
    /**
     * Amount kept as a long integer rather than a decimal string.
     */
    public long total_fee;
    public int cost_type;
    public String description;//描述

    public String remark;
    public int status;
    public int income_type;


    /**
     * Category of the record as an id and a display name.
     */
    public static class TypeDescription implements Serializable {
        public long id;
        public String name;
    }



}
