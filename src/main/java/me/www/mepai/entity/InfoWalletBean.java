package me.www.mepai.entity;

import java.util.List;

public class InfoWalletBean {

    public List<IncomeBean> income;
    public List<IncomeLogBean> income_log;

    public static class IncomeBean {
        public int type;
        public String amount;
        public String type_name;
    }

    /**
     * Every field is a String, codes included, so compare status and type as text ("1"), not as
     * numbers.
     */
    public static class IncomeLogBean {
        public String id;//id
        public String from_uid;//微信用户id
        public String from_type;//1：问答 2：文章 3：课程 4：广告 5：图片原创收益
        public String to_uid;//支付宝用户id
        public String info;//收益明细
        /**
         * In fen: "250" means 2.50.
         */
        public String amount;//收益 单位 分
        public String success_time;//到账时间
        public String status;//状态： 1：成功 2：失败 3：待处理
        public String status_info;//状态说明
        public String data_id;//years模块，文章、课程、问答的id
        public String type;//类型：1：问答 2：文章 3：课程 4：广告 5：图片原创收益 6：微信 7：支付宝 8：平台手动添加（增加余额） 9：平台手动减少 （减少余额）
        public String type_name;

    }

}
