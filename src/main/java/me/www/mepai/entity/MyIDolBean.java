/*
 * One page of a paged list: current, per_num and total_rows arrive as strings, and items holds
 * IDoIBean entries.
 */
package me.www.mepai.entity;

import java.io.Serializable;
import java.util.List;

public class MyIDolBean implements Serializable {

    /**
     * current : 1
     * per_num : 20
     * total_rows : 12
     */

    public String current;
    public String per_num;
    public String total_rows;
    public List<IDoIBean> items;


}
