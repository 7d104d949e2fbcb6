package me.www.mepai.entity;

/**
 * Not Serializable, unlike MyFavoriteBean. type holds text such as "openclass", the same value as
 * NewHomeBean.GRID_TYPE_OPENCLASS.
 */
public class MyFavoriteLessonBean {

    /**
     * id : 1
     * relate_id : 1
     * type : openclass
     * create_time : 1503481200
     * is_recommend : 0
     * is_del : 0
     * detail : {"id":1,"subject":"Nikon D850来啦！我们如何快速上手？","summary":"Nikon D850开启售卖，标志着D850由谣言到实锤。同时Nikon D5 PC也行将推出。不出意外，性能强大的D850和专注运动摄影的D5，仅仅只会在24-70镜头上有些许不同。我们如何快速上手？又会不会担心997万像素用得不过瘾？我们来解惑一下。","cover":"/opnclasses/1iuxq_1508466527101.jpg!720w","length":"11:11","type":1,"status":1,"view_count":3224,"comment_count":8,"play_count":15}
     */

    public String id;
    public String uid;
    public String relate_id;
    public String type;
    public String create_time;
    /**
     * is_recommend parses as an int while is_del stays a String, so the two are compared
     * differently.
     */
    public int is_recommend;
    public String is_del;
    public DetailBean detail;


    /**
     * In the sample, cover already carries a size suffix, and length is display text such as
     * 11:11.
     */
    public static class DetailBean {
        /**
         * id : 1
         * subject : Nikon D850来啦！我们如何快速上手？
         * summary : Nikon D850开启售卖，标志着D850由谣言到实锤。同时Nikon D5 PC也行将推出。不出意外，性能强大的D850和专注运动摄影的D5，仅仅只会在24-70镜头上有些许不同。我们如何快速上手？又会不会担心997万像素用得不过瘾？我们来解惑一下。
         * cover : /opnclasses/1iuxq_1508466527101.jpg!720w
         * length : 11:11
         * type : 1
         * status : 1
         * view_count : 3224
         * comment_count : 8
         * play_count : 15
         */

        public int id;
        public String subject;
        public String summary;
        public String cover;
        public String length;
        public int type;
        public int status;
        public int view_count;
        public int comment_count;
        public int play_count;


    }
}
