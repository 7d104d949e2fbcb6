/*
 * Holds one answer to a question: ids, counters, its body in data, the author and the comments.
 * The author type implements MPHostModelIconView's interface with the same host, model and sign
 * rules as OtherUser, except that level is a string and must be parsed first.
 */
package me.www.mepai.entity;

import java.util.List;

import me.www.mepai.util.Tools;
import me.www.mepai.view.MPHostModelIconView;

/**
 * 所有问题细节数据
 * <p>
 */
public class QuestionAnswerBean {

    public String id;
    public String question_id;
    public String uid;
    public int is_hot;
    public String is_del;
    public String status;
    public String up;
    public String view_count;
    public String recommend;
    public String recommend_time;
    public String create_time;
    public String update_time;
    /**
     * data is a plain string here, unlike QuestionBean, where the answer's data is a nested bean.
     */
    public String data;
    public UserBean user;
    public int page;
    public int is_up;
    public String comment_count;
    public List<CommentBean> comments;


    public static class UserBean implements MPHostModelIconView.MPHostModelIconShowInterface {

        public String id;
        public String avatar;
        public String nickname;
        public String gender;
        public String resume;
        public String cover;
        public String introduce;
        public String level;
        public String sn;
        public String is_ident;
        public String ident_title;
        public int is_master;
        public int ident_type;
        public List<MPUserHonorBean> honor;

        @Override
        public boolean isHost() {
            return is_master > 0;
        }

        @Override
        public boolean isModel() {
            // parseInt runs only after the NotNull check. "6" gives true and other numbers give
            // false, while a non-numeric string makes parseInt throw NumberFormatException.
            return Tools.NotNull(level) && (Integer.parseInt(level) == 6);
        }
        @Override
        public boolean isSignPhotographer() {
            // Returns true at the first honor entry named "sign"; a missing or empty list, or no
            // match, gives false.
            if (Tools.NotNull(honor)) {
                if (honor.size() > 0) {
                    for (int i = 0; i < honor.size(); i++) {
                        MPUserHonorBean userHonorBean = honor.get(i);
                        if (Tools.NotNull(userHonorBean.name)) {
                            if (userHonorBean.name.equals("sign")) {
                                return true;
                            }
                        }
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
    }

    public static class CommentBean {

        public String answer_id;
        public String content;
        public String nickname;
        /**
         * Comments reuse the answer's UserBean, so commenters answer the same icon checks.
         */
        public UserBean user;
    }
}
