/*
 * One page of activities: page size, current page, total count and the items.
 */
package me.www.mepai.entity;

import java.io.Serializable;
import java.util.List;

public class MyActivityBean implements Serializable {

    public int per_num;//分页数量
    public  int current;//当前页码
    public int total_rows;//总数
    public List<ActivityBean> items;//活动模型
}
