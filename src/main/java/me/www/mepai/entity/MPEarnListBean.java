package me.www.mepai.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Earnings summary: totals for income, likes and exposure, and a list of per-work earning items.
 */
public class MPEarnListBean  implements Serializable {
    public String income;//总收入：12.8元
    public int up_count;//总点赞数：28次
    public int expose_count;//总曝光数：87次
    public static class MPEarnListItemBean  implements  Serializable{
        public boolean isSelf;//是否是我自己
        /**
         * Defaults to false; nothing in this bean sets it.
         */
        public boolean isTopBean=false;
        public String cover;//作品封面
        public String channel_name;//频道名
        public String income;//收益：￥230.00或￥2300或230.00
        public String auditing_time;//打款时间：2017-08-11 00:00:00
        public int up_count;//点赞数量：103次
        public int expose_count;//曝光数量：5562次
    }
    public List<MPEarnListItemBean> items;
    /**
     * isSelf exists both here and on each item, so the two values are set separately.
     */
    public boolean isSelf;//是否是我自己
}
