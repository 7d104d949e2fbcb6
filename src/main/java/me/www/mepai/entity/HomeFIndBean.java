/*
 * Holds data for a discovery screen: groups of tags, recommended masters, questions split into
 * recommended, latest and hot lists, and activities. Only UserBeanXX, the author of a recommended
 * question, carries logic. It implements MPHostModelIconView.MPHostModelIconShowInterface to give
 * the sign, host and model marks. is_master is an int there, so the host check compares it
 * directly instead of parsing a string as the FragmentCityBean user classes do.
 */
package me.www.mepai.entity;

import java.util.List;

import me.www.mepai.util.Tools;
import me.www.mepai.view.MPHostModelIconView;

public class HomeFIndBean {

    public List<TagsBeanX> tags;
    public List<User> recommend_masters;
    public QuestionBean question;
    public List<ActivityBean> activity;

    public static class TagsBeanX {

        /**
         * A tag group with an int id, parent id pid and sort order. The tags inside use String
         * ids, so matching a group id against a tag id needs a conversion.
         */
        public int id;
        public String name;
        public int pid;
        public int sort;
        public List<TagsBean> tags;
        public String create_time;
        public int is_del;

        public static class TagsBean {

            public String id;
            public String text;
            public String cover;

        }
    }

    public static class QuestionBean {

        public List<RecommendBean> recommend;
        public List<LatestBean> latest;
        public List<HotBean> hot;

        public static class RecommendBean {

            public String id;
            public String uid;
            public String title;
            public String create_time;
            public String content;
            public String cover;
            public String status;
            public String view_count;
            public String last_reply_uid;
            public String last_reply_time;
            public String type;
            public String is_random;
            public String is_recommend;
            public String is_del;
            public String follow_count;
            public String answer_count;
            /**
             * Only user, typed UserBeanXX, implements the icon interface; reply_user has the same
             * profile strings but no icon methods.
             */
            public ReplyUserBean reply_user;
            public UserBeanXX user;

            public static class ReplyUserBean {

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

            }

            public static class UserBeanXX implements MPHostModelIconView.MPHostModelIconShowInterface{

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
                public int is_master;
                public int ident_type;
                public List<MPUserHonorBean> honor;


                @Override
                public boolean isSignPhotographer() {
                    // Returns true at the first honor whose name equals "sign". An empty list, or
                    // a list that fails Tools.NotNull, gives false.
                    if (Tools.NotNull(honor) &&
                            honor.size() > 0){
                        for (int i = 0 ; i < honor.size() ; i ++){
                            MPUserHonorBean honorBean = honor.get(i);
                            if(Tools.NotNull(honorBean.name) && honorBean.name.equals("sign")){
                                return true;
                            }else {
                                continue;
                            }
                        }

                    }

                    return false;
                }

                @Override
                public boolean isHost() {
                    // is_master is an int, so no parse happens and no NumberFormatException is
                    // possible: 0 gives false and 1 gives true.
                    if (is_master > 0){
                        return true;
                    }
                    return false;
                }

                @Override
                public boolean isModel() {
                    // level is still a String: "6" gives true, and non-numeric text throws
                    // NumberFormatException.
                    if (Tools.NotNull(level) && Integer.parseInt(level) == 6 ){
                        return true;
                    }
                    return false;
                }
            }

        }

        /**
         * Unlike RecommendBean, a latest question has no cover field and its author has no icon
         * logic.
         */
        public static class LatestBean {

            public String id;
            public String uid;
            public String title;
            public String create_time;
            public String content;
            public String status;
            public String view_count;
            public String last_reply_uid;
            public String last_reply_time;
            public String type;
            public String is_random;
            public String is_recommend;
            public String is_del;
            public String follow_count;
            public String answer_count;
            public UserBeanX user;

            public static class UserBeanX {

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

            }

        }

        public static class HotBean {


            public String id;
            public String uid;
            public String title;
            public String create_time;
            public String content;
            public String status;
            public String view_count;
            public String last_reply_uid;
            public String last_reply_time;
            public String type;
            public String is_random;
            public String is_recommend;
            public String is_del;
            public String follow_count;
            public String answer_count;
            public UserBean user;

            public static class UserBean {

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
                /**
                 * Of the three question author types, only HotBean's UserBean adds an int
                 * ident_type.
                 */
                public int ident_type;

            }

        }
    }

    public static class ActivityBean {

        public String id;
        public String organizers_id;
        public String publisher_uid;
        public String subject;
        public String cover;
        public String start_time;
        public String end_time;
        public String type;
        public String have_prize;
        public String need_check;
        public String has_category;
        public String join_count;
        public String pic_count;
        public String works_count;
        public String look_count;
        public String hot;
        /**
         * is_recommend is an int while the other activity flags, such as have_prize and
         * need_check, are strings.
         */
        public int is_recommend;
        public String status;
        public String register_time;
        public String register_end_time;
        public PublisherBean publisher;
        public OrganizeBean organize;
        public TagBean tag;
        /**
         * The element type is unbounded, so a caller must check and cast each element before use.
         */
        public List<?> category;

        /**
         * Declares no fields, so an instance carries no publisher data.
         */
        public static class PublisherBean {

        }

        public static class OrganizeBean {

            public String id;
            public String uid;
            public String name;
            public String introduce;
            public String type;
            public String create_time;
            public String status;
            public String activity_count;

        }

        public static class TagBean {
            public String id;
            public String text;


        }
    }
}
