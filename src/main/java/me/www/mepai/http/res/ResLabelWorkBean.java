/*
 * Maps one page of works under a label: paging fields plus dataList, each entry a work's ids,
 * name, image URL, table and whereFrom code.
 */
package me.www.mepai.http.res;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：标签下的作品Bean
 */
public class ResLabelWorkBean extends ResBase implements Serializable{
    public Data data;

    public class Data implements Serializable{
        //页码
        public String cur_page;
        //每页张数
        public String limit;
        //总图片数
        public String total_count;
        //总页码数
        public int total_page;
        public List<DataList>dataList;


        public class DataList implements Serializable{
            //图片uid
            public int uid;
            //图片group_id
            public int group_id;
            //图片名称
            public String gname;
            //图片地址
            public String imgUrl;

            //作品所在的表
            public String table;

            //1说明这是报名作品(活动) 2说明是征集大赛作品
            public int whereFrom;
        }
    }
}
