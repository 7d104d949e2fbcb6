/*
 * Backs a list of a user's answers to questions by binding each UserAnswerBean.ItemsBean to a
 * recycled item_reply row. getView reuses the tagged holder, shows the question title and the
 * answer's content, which is split into text and a first image. It then shows the answer's likes,
 * comment count and reply time. Tapping the row opens the answer detail using answer.id, not the
 * question's id.
 */
package me.www.mepai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.joooonho.SelectableRoundedImageView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

import me.www.mepai.R;
import me.www.mepai.activity.AnswerDetailActivity;
import me.www.mepai.entity.UserAnswerBean;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.DateUtils;
import me.www.mepai.util.Tools;
import me.www.mepai.util.Util;

public class SomeoneCpaceQuestionReplyAdapter extends BaseAdapter {

    /**
     * The empty list set here is replaced in the constructor by the caller's list, which is then
     * used by reference.
     */
    private List<UserAnswerBean.ItemsBean> list = new ArrayList<>();
    private Context context;

    public SomeoneCpaceQuestionReplyAdapter(Context context, List<UserAnswerBean.ItemsBean> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        View view;
        // A row is inflated and its holder injected only when no recycled view is given.
        if (convertView == null) {
            mViewHolder = new ViewHolder();
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_reply, parent, false);
            ViewUtils.inject(mViewHolder, view);
            view.setTag(mViewHolder);
        } else {
            view = convertView;
            mViewHolder = (ViewHolder) view.getTag();
        }
        final UserAnswerBean.ItemsBean itemsBean = list.get(position);
        mViewHolder.title.setText(itemsBean.title);
        // Content comes from answer.data.content.
        // Util.replaceImagePathToTextAndReturFirstImagePath returns the display text at index 0
        // and the first image path at index 1.
        if (!Tools.isEmpty(itemsBean.answer.data.content)) {
            mViewHolder.rlQuestionConentPanel.setVisibility(View.VISIBLE);
            List<String> replaceImagePathToTextAndReturFirstImagePath = Util.replaceImagePathToTextAndReturFirstImagePath(itemsBean.answer.data.content);
            if (Tools.isEmpty(replaceImagePathToTextAndReturFirstImagePath.get(1))) {
                mViewHolder.ivQuestionImg.setVisibility(View.GONE);
            } else {
                mViewHolder.ivQuestionImg.setVisibility(View.VISIBLE);
                String qiniuUrl = replaceImagePathToTextAndReturFirstImagePath.get(1);
                // A fixed suffix is added only when the path has no "!". For example, ".../a.jpg"
                // becomes ".../a.jpg!344w.jpg", while a path that already has a "!" suffix is
                // loaded unchanged.
                if (!Tools.isEmpty(qiniuUrl) && !qiniuUrl.contains("!")) {
                    qiniuUrl += "!344w.jpg";
                }
                GlideApp.with(context).load(qiniuUrl).placeholder(R.mipmap.tag_zhanwei).error(R.mipmap.tag_zhanwei).into(mViewHolder.ivQuestionImg);
            }
            mViewHolder.content.setText(replaceImagePathToTextAndReturFirstImagePath.get(0));
        } else {
            mViewHolder.rlQuestionConentPanel.setVisibility(View.GONE);
        }
        // is_recommend is numeric here; any positive value shows the recommend panel.
        if (itemsBean.is_recommend > 0){
            mViewHolder.llRecommend.setVisibility(View.VISIBLE);
        }else {
            mViewHolder.llRecommend.setVisibility(View.GONE);
        }
        // The reply-show panel is hidden on every bind of this list.
        mViewHolder.rlQuestionReplyShow.setVisibility(View.GONE);
        // Both counters come from the nested answer object and go through Tools.formatNum, and the
        // time label always uses the answer's create_time.
        mViewHolder.live_num.setText(Tools.formatNum(itemsBean.answer.up));
        mViewHolder.comment_num.setText(Tools.formatNum(itemsBean.answer.comment_count));
        mViewHolder.time.setText("回帖时间：" + DateUtils.formatRelativeDate(itemsBean.answer.create_time));
        mViewHolder.questionItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail opened is the answer's, taken from the item captured at bind time;
                // each rebind replaces this listener.
                AnswerDetailActivity.startAnswerDetail(context, itemsBean.answer.id);
            }
        });
        return view;
    }

    /**
     * Holds the row's views, injected by id from the item_reply layout when the row is first
     * created and kept in the view's tag for reuse.
     */
    class ViewHolder {
        @ViewInject(R.id.item_question_title)
        TextView title;
        @ViewInject(R.id.item_question_show)
        TextView show;
        @ViewInject(R.id.item_question_time)
        TextView time;
        @ViewInject(R.id.item_question_content)
        TextView content;

        @ViewInject(R.id.item_question_live_num)
        TextView live_num;
        @ViewInject(R.id.item_question_comment_num)
        TextView comment_num;

        @ViewInject(R.id.ll_question_item)
        LinearLayout questionItem;

        @ViewInject(R.id.rl_question_content_panel)
        RelativeLayout rlQuestionConentPanel;

        @ViewInject(R.id.item_question_img)
        SelectableRoundedImageView ivQuestionImg;
        @ViewInject(R.id.rl_question_reply_show)
        RelativeLayout rlQuestionReplyShow;
        @ViewInject(R.id.ll_question_recommend)
        LinearLayout llRecommend;
    }
}
