/*
 * Lists a user's replied questions as RecyclerView rows, one per ItemsBean in list. Each row shows
 * the title and a content panel built from the answer's content, with the first image split out.
 * It also shows a recommend badge, view, up and comment counts, and a relative reply time. Tapping
 * a row opens AnswerDetailActivity for the answer's id.
 */
package me.www.mepai.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.joooonho.SelectableRoundedImageView;

import java.util.List;

import me.www.mepai.R;
import me.www.mepai.activity.AnswerDetailActivity;
import me.www.mepai.entity.MyQuestionBean;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.DateUtils;
import me.www.mepai.util.Tools;
import me.www.mepai.util.Util;

public class QuestionRaplyAdapter extends RecyclerView.Adapter<QuestionRaplyAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    /**
     * Held by reference, and getItemCount reads its size, so the caller must notify the adapter
     * after changing it.
     */
    private List<MyQuestionBean.ItemsBean> list;
    private Context context;

    /**
     * Each holder looks up its views once with findViewById against the item_reply layout.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView content;
        TextView show;
        TextView live_num;
        TextView comment_num;
        TextView time;
        LinearLayout llRecommend;
        LinearLayout questionItem;
        RelativeLayout rlQuestionConentPanel;
        SelectableRoundedImageView ivQuestionImg;

        public ViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.item_question_title);
            content = (TextView) view.findViewById(R.id.item_question_content);
            show = (TextView) view.findViewById(R.id.item_question_show);
            live_num = (TextView) view.findViewById(R.id.item_question_live_num);
            comment_num = (TextView) view.findViewById(R.id.item_question_comment_num);
            time = (TextView) view.findViewById(R.id.item_question_time);
            questionItem = (LinearLayout) view.findViewById(R.id.ll_question_item);
            ivQuestionImg = (SelectableRoundedImageView) view.findViewById(R.id.item_question_img);
            rlQuestionConentPanel = (RelativeLayout) view.findViewById(R.id.rl_question_content_panel);
            llRecommend = (LinearLayout) view.findViewById(R.id.ll_question_recommend);
        }
    }

    public QuestionRaplyAdapter(Context context, List<MyQuestionBean.ItemsBean> list) {
        this.context = context;
        this.list = list;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public QuestionRaplyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, because RecyclerView attaches the row view itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_reply, parent, false));
    }

    @Override
    public void onBindViewHolder(QuestionRaplyAdapter.ViewHolder holder, int position) {
        final MyQuestionBean.ItemsBean itemsBean = list.get(position);
        holder.title.setText(itemsBean.title);
        if (!Tools.isEmpty(itemsBean.answer.data.content)) {//回帖内容不为空时显示内容面板
            holder.rlQuestionConentPanel.setVisibility(View.VISIBLE);
            // Util returns a list that this method reads at two indexes: index 0 is the text with
            // image paths replaced, and index 1 is the first image path. An empty index 1 hides
            // the image view.
            List<String> replaceImagePathToTextAndReturFirstImagePath = Util.replaceImagePathToTextAndReturFirstImagePath(itemsBean.answer.data.content);
            //判断是否有图片，有则显示不是则不显示
            if (Tools.isEmpty(replaceImagePathToTextAndReturFirstImagePath.get(1))) {
                holder.ivQuestionImg.setVisibility(View.GONE);
            } else {
                holder.ivQuestionImg.setVisibility(View.VISIBLE);
                // Loads that first image, with the placeholder shown while loading and on error.
                GlideApp.with(context).load(replaceImagePathToTextAndReturFirstImagePath.get(1)).placeholder(R.mipmap.tag_zhanwei).error(R.mipmap.tag_zhanwei).into(holder.ivQuestionImg);
            }
            //设置文字内容
            holder.content.setText(replaceImagePathToTextAndReturFirstImagePath.get(0));
        } else {
            //内容为空则不显示
            holder.rlQuestionConentPanel.setVisibility(View.GONE);
        }
        //is_recommend 大于0时显示推荐标识
        if (Tools.NotNull(itemsBean.is_recommend) && itemsBean.is_recommend > 0) {
            holder.llRecommend.setVisibility(View.VISIBLE);
        } else {
            holder.llRecommend.setVisibility(View.GONE);
        }

        //显示浏览数、点赞数和评论数
        holder.show.setText(Tools.formatNum(itemsBean.answer.view_count));
        holder.live_num.setText(Tools.formatNum(itemsBean.answer.up));
        holder.comment_num.setText(Tools.formatNum(itemsBean.answer.comment_count));
        // Falls back to create_time when last_reply_time is absent, so every row shows a time.
        // Both values go through DateUtils.formatRelativeDate.
        if (Tools.NotNull(itemsBean.last_reply_time)) {
            holder.time.setText("回帖时间：" + DateUtils.formatRelativeDate(itemsBean.last_reply_time));
        } else {
            holder.time.setText("回帖时间：" + DateUtils.formatRelativeDate(itemsBean.create_time));
        }
        //帖子的点击事件
        holder.questionItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // itemsBean is final, so the listener captures the bean from this bind. Rebinding
                // a recycled holder sets a new listener in place of the old one.
                AnswerDetailActivity.startAnswerDetail(context, itemsBean.answer.id);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
