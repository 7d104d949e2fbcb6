/*
 * Binds a list of question items to rows of item_questions_quiz. Each row shows the title, an
 * optional text body with its first embedded image, a recommend badge, view and answer counts, and
 * a relative update time. Tapping a row opens the question's detail screen. onCreateViewHolder
 * inflates the row, ViewHolder looks up its views once, and onBindViewHolder fills them for each
 * position. The list is kept by reference, so changes made to it by the caller appear only after a
 * notify call.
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
import me.www.mepai.activity.ForumDetailActivity;
import me.www.mepai.entity.MyQuestionBean;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.DateUtils;
import me.www.mepai.util.Tools;
import me.www.mepai.util.Util;

public class QuestionQuizListAdapter extends RecyclerView.Adapter<QuestionQuizListAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private Context context;
    private List<MyQuestionBean.ItemsBean> list;

    public QuestionQuizListAdapter(Context context, List<MyQuestionBean.ItemsBean> list) {
        this.context = context;
        this.list = list;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Declared final so the anonymous click listener below can read its id.
        final MyQuestionBean.ItemsBean itemsBean = list.get(position);
        holder.title.setText(itemsBean.title);
        // 判断是否有内容,有则显示,无则GONE
        if (!Tools.isEmpty(itemsBean.content)) {
            // Rows are recycled, so both branches set visibility explicitly; otherwise a row
            // reused from an item with content would keep showing the old panel.
            holder.rlQuestionConentPanel.setVisibility(View.VISIBLE);
			 // 获得处理后的提问内容和第一张图片的Uri
			List<String> ret = Util.replaceImagePathToTextAndReturFirstImagePath(itemsBean.content);
            if (Tools.isEmpty(ret.get(1))) {
				holder.ivQuestionImg.setVisibility(View.GONE);
			} else {
				holder.ivQuestionImg.setVisibility(View.VISIBLE);
                // 加载图片
                String path = ret.get(1);
                // The suffix is added only when the path has no "!" yet, e.g. "a/b.png" becomes
                // "a/b.png!344w.jpg", while "a/b.png!x" is left unchanged.
                if (!Tools.isEmpty(path) && (!path.contains("!"))) {
                    path += "!344w.jpg";
                }
                GlideApp.with(context)
                        .load(path)
                        .placeholder(R.mipmap.tag_zhanwei)
                        .error(R.mipmap.tag_zhanwei)
                        .into(holder.ivQuestionImg);
			}
			// 设置内容
			String content = ret.get(0);
			holder.content.setText(content);
		} else {
            holder.rlQuestionConentPanel.setVisibility(View.GONE);
		}
        // 判断是否精华显示 or 不显示
        if (itemsBean.is_recommend > 0) {
            holder.llRecommendPanel.setVisibility(View.VISIBLE);
        } else {
            holder.llRecommendPanel.setVisibility(View.GONE);
        }
        holder.show.setText("浏览 " + Tools.formatNum(itemsBean.view_count));
        holder.raply.setText("答案 " + Tools.formatNum(itemsBean.answer_count));
        if (Tools.NotNull(itemsBean.last_reply_time)) {
            holder.time.setText(DateUtils.formatRelativeDate(itemsBean.last_reply_time));
        } else if (Tools.NotNull(itemsBean.create_time)) {
            holder.time.setText(DateUtils.formatRelativeDate(itemsBean.create_time));
        }
        // 时间显示是last_reply_time为空时显示create_time
        if (Tools.isEmpty(itemsBean.last_reply_time)) {
            holder.time.setText("最后更新：" + DateUtils.formatRelativeDate(itemsBean.create_time));
        } else {
            holder.time.setText("最后更新：" + DateUtils.formatRelativeDate(itemsBean.last_reply_time));
        }
        // The listener is rebound on every bind, so a recycled row opens the id of the item it now
        // shows.
        holder.QuestionItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 进入提问详情
                ForumDetailActivity.startForumActivity(context, itemsBean.id);
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {

        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_questions_quiz, parent, false
        ));
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; its size is the row count.
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView content;
        TextView raply;
        TextView show;
        TextView time;
        LinearLayout QuestionItem;
        LinearLayout llRecommendPanel;
        RelativeLayout rlQuestionConentPanel;
        SelectableRoundedImageView ivQuestionImg;

        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.item_question_title);
            content = view.findViewById(R.id.item_question_content);
            raply = view.findViewById(R.id.item_question_raply);
            show = view.findViewById(R.id.item_question_show);
            time = view.findViewById(R.id.item_question_time);
            QuestionItem = view.findViewById(R.id.ll_question_item);
            llRecommendPanel = view.findViewById(R.id.ll_question_recommend);
            ivQuestionImg = view.findViewById(R.id.item_question_img);
            rlQuestionConentPanel = view.findViewById(R.id.rl_question_content_panel);
        }
    }
}
