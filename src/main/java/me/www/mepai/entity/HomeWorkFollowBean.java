/*
 * Holds a follow feed: users, each with an int follow flag and works reduced to id and cover, plus
 * items typed as HomeWorkRecommendBean.ItemsBeanX. Because of that shared item type, the follow
 * feed and the recommend feed can be handled by the same item code.
 */
package me.www.mepai.entity;

import java.util.List;

public class HomeWorkFollowBean {

    public List<UsersBean> users;
    public List<HomeWorkRecommendBean.ItemsBeanX> items;


    public static class UsersBean {

        public String id;
        public String sn;
        public String nickname;
        public String gender;
        public String avatar;
        public String cover;
        public String introduce;
        public String resume;
        public String level;
        public String is_ident;
        public String ident_title;
        public int ident_type;
        public int is_followed;
        public List<WorksBean> works;

        public static class WorksBean {

            public String id;
            public String cover;

        }

    }
}
