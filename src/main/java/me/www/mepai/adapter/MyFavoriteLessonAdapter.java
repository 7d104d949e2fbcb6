/*
 * Lists the user's saved lessons, with a recommend badge, title, view count, duration and a cover
 * for each. An online or offline panel is chosen from the lesson's status. Each bind stores the
 * shown bean on the holder. A cancel tap copies that bean to cancelData and posts the lesson id
 * under request code 113006. On a success reply, the holder removes that bean from the shared list
 * and redraws the whole list. A tap on the card opens the lesson detail screen only when the
 * status is 3; any other status shows a toast instead.
 */
package me.www.mepai.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.joooonho.SelectableRoundedImageView;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.List;

import me.www.mepai.R;
import me.www.mepai.activity.ClassDetailActivity;
import me.www.mepai.entity.MyFavoriteLessonBean;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;
import me.www.mepai.util.Util;

public class MyFavoriteLessonAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<MyFavoriteLessonBean> mData;

    public MyFavoriteLessonAdapter(Context mContext, List<MyFavoriteLessonBean> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_my_collect_lesson_item, parent, false);

        return new StudyAcademyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's data is refreshed on every bind so that cancelFav knows which bean the card
        // currently shows.
        final StudyAcademyViewHolder studyAcademyViewHolder = (StudyAcademyViewHolder) holder;
        final MyFavoriteLessonBean cLassManagerBean = mData.get(position);
        studyAcademyViewHolder.data = cLassManagerBean;
        // Any is_recommend above zero shows the badge; zero or below hides it.
        if (cLassManagerBean.is_recommend > 0) {
            studyAcademyViewHolder.ivRecommend.setVisibility(View.VISIBLE);
        } else {
            studyAcademyViewHolder.ivRecommend.setVisibility(View.GONE);
        }
        studyAcademyViewHolder.title.setText(Tools.NotNull(cLassManagerBean.detail.subject) ?
                cLassManagerBean.detail.subject : "");
        studyAcademyViewHolder.tvPlayback.setText((cLassManagerBean.detail.view_count) + "");
        // The lesson length is turned into display text. An empty result hides the whole time
        // panel instead of showing a blank.
        String lessonTime = Util.durationFormatToString(cLassManagerBean.detail.length);
        if (Tools.isEmpty(lessonTime)) {
            studyAcademyViewHolder.llLessonTimePanel.setVisibility(View.GONE);
        } else {
            studyAcademyViewHolder.llLessonTimePanel.setVisibility(View.VISIBLE);
            studyAcademyViewHolder.tvTime.setText(lessonTime);
        }
        // Status 3 shows rlOnline and hides rlUnonline, and every other status does the reverse.
        // The same test decides what a tap on the card does.
        if (cLassManagerBean.detail.status == 3) {
            studyAcademyViewHolder.rlOnline.setVisibility(View.VISIBLE);
            studyAcademyViewHolder.rlUnonline.setVisibility(View.GONE);
        } else {
            studyAcademyViewHolder.rlOnline.setVisibility(View.GONE);
            studyAcademyViewHolder.rlUnonline.setVisibility(View.VISIBLE);
        }
        //点击取消收藏
        studyAcademyViewHolder.ivCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling sends detail.id, the lesson's id, and not the favorite record's own
                // id.
                studyAcademyViewHolder.cancelFav(cLassManagerBean.detail.id);
            }
        });
        String url = "https://images.mepai.me" + cLassManagerBean.detail.cover + "!720w.jpg";
        // Any exception while building the image request is caught and ignored. Placeholder and
        // error both use the same image.
        try {
            GlideApp.with(mContext).load(url)
                    .placeholder(R.mipmap.tag_zhanwei)
                    .error(R.mipmap.tag_zhanwei)
                    .into(studyAcademyViewHolder.ivCover);
        } catch (Exception e) {

        }

        studyAcademyViewHolder.mCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cLassManagerBean.detail.status == 3) {
                    // ClassDetailActivity receives the int id converted to a string.
                    ClassDetailActivity.startClassDetail(mContext, cLassManagerBean.detail.id + "");

                } else {
                    ToastUtil.showToast(mContext, "该课程暂时下架");

                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class StudyAcademyViewHolder extends RecyclerView.ViewHolder implements OnResponseListener {
        LinearLayout mCardView;
        ImageView ivRecommend;
        TextView title;
        SelectableRoundedImageView ivCover;
        TextView tvPrice;
        TextView tvPlayback;
        TextView tvTime;
        RelativeLayout rlOnline;
        RelativeLayout rlUnonline;
        LinearLayout llLessonTimePanel;
        ImageView ivCollection;
        /**
         * data changes with every bind. cancelData is fixed when a cancel request is sent and read
         * when the reply arrives.
         */
        Object data;
        Object cancelData;

        public StudyAcademyViewHolder(View itemView) {
            super(itemView);
            mCardView = (LinearLayout) itemView.findViewById(R.id.card_view);
            ivRecommend = (ImageView) itemView.findViewById(R.id.iv_me_works_recommend);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            ivCover = (SelectableRoundedImageView) itemView.findViewById(R.id.item_works_img);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            tvPlayback = (TextView) itemView.findViewById(R.id.tv_playback);
            tvTime = (TextView) itemView.findViewById(R.id.tv_comment);
            rlOnline = (RelativeLayout) itemView.findViewById(R.id.rl_lesson_online);
            rlUnonline = (RelativeLayout) itemView.findViewById(R.id.rl_lesson_unonline);
            llLessonTimePanel = (LinearLayout) itemView.findViewById(R.id.ll_lesson_time_panel);
            ivCollection = (ImageView) itemView.findViewById(R.id.fav_works_cancel_fav);
        }

        public void cancelFav(int id) {

            ClientRes r = new ClientRes();
            r.lesson_id = id + "";
            // The bean is copied at send time, so the item removed on success is the one that was
            // tapped. This holds even if the holder is rebound to another row before the reply
            // comes back.
            cancelData = data;
            // lesson_id is sent as a string under request code 113006; onSucceed checks that code.
            PostServer.getInstance(mContext).netPost(113006, r, "/v1/education/lesson/collect", this);

        }

        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response response) {
            if (what == 113006) {
                try {
                    ClientReq rq = (ClientReq) GsonHelp.getJsonData(response.get().toString(),
                            new TypeToken<ClientReq>() {
                            }.getType());
                    if (rq.code.equals("100001")) {
                        // The bean is removed by reference because its index may have shifted.
                        // notifyDataSetChanged then redraws every row, since no position is
                        // tracked.
                        if (Tools.NotNull(cancelData)) {
                            mData.remove(cancelData);
                        }
                        notifyDataSetChanged();
                        ToastUtil.showToast(mContext, "已取消收藏");
                    } else {
                        String msg = rq.message;
                        if (Tools.NotNull(msg)) {
                            ToastUtil.showToast(mContext, msg);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        }

        @Override
        public void onFailed(int what, Response response) {
            // Every failure shows the same connection-error toast, whatever the request code.
            ToastUtil.showToast(mContext, "无法链接到服务器，请稍后再试!");
        }

        @Override
        public void onFinish(int what) {
        }
    }

}
