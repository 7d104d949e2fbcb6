/*
 * Record of one answer, with its question, its author, share data and the content items in data.
 * The author type implements MPHostModelIconView.MPHostModelIconShowInterface, so that view can
 * ask whether to show host, model or signed-photographer icons; the answers come from is_master,
 * level and the honor list.
 */
package me.www.mepai.entity;

import java.util.List;

import me.www.mepai.util.Tools;
import me.www.mepai.view.MPHostModelIconView;

public class AnswerDetailBean {

    public QuestionBean question;
    public int is_followed;
    public String id;
    public String question_id;
    public String uid;
    public String recommend;
    public String recommend_time;
    public String status;
    public String comment_count;
    public int is_hot;
    public int is_up;
    public String up;
    public String is_del;
    public String update_time;
    public String create_time;
    public UserBean user;
    public SharedBean shared;
    public List<DataBean> data;

    public static class QuestionBean {

        public String id;
        public String title;
        public String content;
        public String answer_count;
        public String follow_count;
        public String uid;
        public int is_hot;
        public String create_time;
    }

    public static class UserBean implements MPHostModelIconView.MPHostModelIconShowInterface{

        public String id;
        public String nickname;
        public String avatar;
        public String is_ident;
        public int ident_type;
        public int is_master;//是否是官方host
        public int level;//是否是官方模特
        public List<MPUserHonorBean> honor;//用户荣誉


        @Override
        public boolean isHost() {
            // Any positive is_master counts as a host.
            return is_master > 0;
        }

        @Override
        public boolean isModel() {
            // Only level 6 marks a model; every other level returns false.
            return level == 6;
        }

        @Override
        public boolean isSignPhotographer() {
            // Scans the honors in order and stops at the first whose name is exactly "sign",
            // compared case-sensitively. A missing or empty list gives false, and entries whose
            // name fails Tools.NotNull are skipped.
            if (Tools.NotNull(honor) && honor.size() > 0) {
                for (int i = 0; i < honor.size(); i++) {
                    MPUserHonorBean mpUserHonorBean = honor.get(i);
                    if (Tools.NotNull(mpUserHonorBean.name) && mpUserHonorBean.name.equals("sign")) {
                        return true;
                    }
                }

            }
            return false;
        }
    }

    public static class SharedBean {

        public WxBean wx;
        public OtherBean other;

        public static class WxBean {

            public String title;
            public String icon;
            public String description;
            public String url;
        }

        public static class OtherBean {

            public String title;
            public String description;
            public String icon;
            public String url;
        }
    }

    /**
     * A content piece of the answer, carrying its own id plus the ids of the answer and question
     * it belongs to.
     */
    public static class DataBean {

        public String id;
        public String answer_id;
        public String content;
        public String uid;
        public String create_time;
        public String question_id;
    }
}
