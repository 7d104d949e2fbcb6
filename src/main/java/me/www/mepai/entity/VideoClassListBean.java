/*
 * Holds one video list entry and its publisher as Serializable public fields; the publisher's
 * badge checks implement MPHostModelIconView.MPHostModelIconShowInterface, which lets the icon
 * view ask whether to mark the user as host, model or signed photographer. Those checks read only
 * the publisher's own fields (is_master, level, honor).
 */
package me.www.mepai.entity;

import java.io.Serializable;
import java.util.List;

import me.www.mepai.util.Tools;
import me.www.mepai.view.MPHostModelIconView;

public class VideoClassListBean implements Serializable {

    public String id;
    public String video_id;
    public String comment_count;
    public String subject;

    public String summary;

    public String publisher_uid;
    public String type;
    public String cover;
    public String length;
    public String play_count;

    public String src;
    public String view_count;
    public int is_recommend;

    /**
     * Publisher details nested in the entry; supplies the badge checks below.
     */
    public PublisherBean publisher;

    public static class PublisherBean implements MPHostModelIconView.MPHostModelIconShowInterface, Serializable {

        public String id;
        public int ident_type;
        public String ident_title;
        public String is_ident;
        public int is_master;
        public String nickname;
        public String sn;
        public String introduce;
        public String gender;
        public String avatar;

        public String resume;
        public String level;
        public int is_followed;

        public String cover;

        /**
         * Honor entries scanned by isSignPhotographer; null or empty means no signed badge.
         */
        public List<MPUserHonorBean> honor;

        @Override
        public boolean isHost() {
            // Any positive is_master counts as host, so values such as 1 or 2 both return true.
            return is_master > 0;
        }

        @Override
        public boolean isModel() {
            // The parse runs only after the Tools.NotNull check on level passes, so level must
            // then hold an integer string; only level 6 marks a model.
            return (Tools.NotNull(level) && Integer.parseInt(level) == 6);
        }

        @Override
        public boolean isSignPhotographer() {
            //品牌摄影师以荣誉展示
            boolean sign = false;
            // Both the Tools.NotNull check and the size check guard the loop, so an empty honor
            // list returns false without iterating.
            if (Tools.NotNull(honor) && honor.size() > 0) {
                //品牌签约
                for (int i = 0; i < honor.size(); i++) {
                    MPUserHonorBean bean = honor.get(i);
                    // The first honor entry named exactly "sign" settles the result and ends the
                    // scan; entries with a name that fails Tools.NotNull are passed over.
                    if (Tools.NotNull(bean.name) && (bean.name.equals("sign"))) {
                        sign = true;
                        break;
                    }
                }
            }
            return sign;
        }

    }

    public static class VideoBean implements Serializable {
        public String id;
        public String src;
        public String length;
    }

    /**
     * Playable video data for the entry, separate from the top-level src and length fields.
     */
    public VideoBean video;
}
