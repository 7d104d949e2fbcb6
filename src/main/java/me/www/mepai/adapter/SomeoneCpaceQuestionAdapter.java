/*
 * Backs a list of a user's forum questions by binding each MyQuestionBean.ItemsBean to a recycled
 * item_questions_quiz row. getView reuses the tagged holder and sets the title. When there is
 * content, it splits the content with Util.replaceImagePathToTextAndReturFirstImagePath: the first
 * element is shown as text and the second, when not empty, is loaded as a thumbnail. It then shows
 * the answer count, a time label and the recommend panel, and sets a click listener that opens the
 * forum detail for the question id.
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

import java.util.List;

import me.www.mepai.R;
import me.www.mepai.activity.ForumDetailActivity;
import me.www.mepai.entity.MyQuestionBean;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.DateUtils;
import me.www.mepai.util.Tools;
import me.www.mepai.util.Util;

public class SomeoneCpaceQuestionAdapter extends BaseAdapter {
    /**
     * The caller's list is stored by reference, so rows reflect that list as it is at each bind.
     */
    private List<MyQuestionBean.ItemsBean> list;
    private Context context;

    public SomeoneCpaceQuestionAdapter(Context context, List<MyQuestionBean.ItemsBean> list) {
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
                    .inflate(R.layout.item_questions_quiz, parent, false);
            ViewUtils.inject(mViewHolder, view);
            view.setTag(mViewHolder);
        } else {
            view = convertView;
            mViewHolder = (ViewHolder) view.getTag();
        }
        final MyQuestionBean.ItemsBean itemsBean = list.get(position);
        mViewHolder.title.setText(itemsBean.title);
        // This row never shows the show label, so it is hidden on every bind.
        mViewHolder.show.setVisibility(View.GONE);
        // The content panel is hidden when the content is empty. Otherwise the split result is
        // used as index 0 for display text and index 1 for the first image path.
        if(!Tools.isEmpty(itemsBean.content)){
            mViewHolder.rlQuestionConentPanel.setVisibility(View.VISIBLE);
            List<String> replaceImagePathToTextAndReturFirstImagePath = Util.replaceImagePathToTextAndReturFirstImagePath(itemsBean.content);
            // An empty image path hides the thumbnail; a non-empty one is loaded as is, with the
            // placeholder used while loading or on error.
            if (Tools.isEmpty(replaceImagePathToTextAndReturFirstImagePath.get(1))) {
                mViewHolder.ivQuestionImg.setVisibility(View.GONE);
            } else {
                mViewHolder.ivQuestionImg.setVisibility(View.VISIBLE);
                GlideApp.with(context).load(replaceImagePathToTextAndReturFirstImagePath.get(1)).placeholder(R.mipmap.tag_zhanwei).error(R.mipmap.tag_zhanwei).into(mViewHolder.ivQuestionImg);
            }
            mViewHolder.content.setText(replaceImagePathToTextAndReturFirstImagePath.get(0));
        }else{
            mViewHolder.rlQuestionConentPanel.setVisibility(View.GONE);
        }
        if(itemsBean.is_recommend >0) {
            mViewHolder.llRecommendPanel.setVisibility(View.VISIBLE);
        }else{
            mViewHolder.llRecommendPanel.setVisibility(View.GONE);
        }
        // The answer count goes through Tools.formatNum before being shown after the label.
        mViewHolder.raply.setText("答案 " + Tools.formatNum(itemsBean.answer_count));
        // The last reply time is preferred over the creation time, and each has its own label
        // prefix. If neither is present, the time view is not set on this bind.
        if (Tools.NotNull(itemsBean.last_reply_time)) {
            mViewHolder.time.setText("最后更新：" + DateUtils.formatRelativeDate(itemsBean.last_reply_time));
        } else if (Tools.NotNull(itemsBean.create_time)) {
            mViewHolder.time.setText("发布时间：" + DateUtils.formatRelativeDate(itemsBean.create_time));
        }
        // The listener captures this item, so each rebind replaces it with one that opens the
        // current question.
        mViewHolder.QuestionItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ForumDetailActivity.startForumActivity(context, itemsBean.id);
            }
        });
        return view;
    }

    /**
     * Holds the row's views, injected by id from the item_questions_quiz layout when the row is
     * first created.
     */
    class ViewHolder {
        @ViewInject(R.id.ll_question_item)
        LinearLayout QuestionItem;

        @ViewInject(R.id.item_question_title)
        TextView title;

        @ViewInject(R.id.item_question_raply)
        TextView raply;

        @ViewInject(R.id.item_question_show)
        TextView show;

        @ViewInject(R.id.item_question_time)
        TextView time;

        @ViewInject(R.id.item_question_content)
        TextView content;
        @ViewInject(R.id.rl_question_content_panel)
        RelativeLayout rlQuestionConentPanel;
        @ViewInject(R.id.item_question_img)
        SelectableRoundedImageView ivQuestionImg;
        @ViewInject(R.id.ll_question_recommend)
        LinearLayout llRecommendPanel;
    }

}
