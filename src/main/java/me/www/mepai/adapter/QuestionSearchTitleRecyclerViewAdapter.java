/*
 * Shows a list of question titles as a RecyclerView, one row per QuestionBean, with only the title
 * text bound. Each holder gets its click listener once, when it is created, and the listener finds
 * its question through the position that onBindViewHolder stores on the holder. A tap opens
 * QuestionDetailActivity with the question id wrapped in a Bundle. The adapter reads the caller's
 * list directly at bind, count and id time.
 */
package me.www.mepai.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import me.www.mepai.R;
import me.www.mepai.activity.QuestionDetailActivity;
import me.www.mepai.entity.QuestionBean;

/**
 * 相关问题
 */

public class QuestionSearchTitleRecyclerViewAdapter extends RecyclerView.Adapter<QuestionSearchTitleRecyclerViewAdapter.QuestionSearchHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<QuestionBean> mListItems;

    /**
     * The list is a raw List and is kept by reference, so the caller's later changes appear after
     * a notify call.
     */
    public QuestionSearchTitleRecyclerViewAdapter(Context context, List listItems) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mListItems = listItems;
    }

    @Override
    public QuestionSearchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_questions_title_search, parent, false);
        return new QuestionSearchHolder(view);
    }

    @Override
    public void onBindViewHolder(QuestionSearchHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public void onBindViewHolder(QuestionSearchHolder holder, int position) {
        // The position is saved on the holder because the click listener is created once per
        // holder and reads this field, not a value captured at bind time.
        QuestionBean questionBean = mListItems.get(position);
        holder.position = position;
        holder.textViewQuestionTitle.setText(questionBean.title);

    }

    @Override
    public int getItemCount() {
        return mListItems.size();
    }


    @Override
    public long getItemId(int position) {
        // The bean's id is a String that Long.valueOf parses, so a non-numeric id throws
        // NumberFormatException.
        return Long.valueOf(mListItems.get(position).id);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    class QuestionSearchHolder extends RecyclerView.ViewHolder {
        public int position;
        LinearLayout linearLayoutCell;
        TextView textViewQuestionTitle;


        public QuestionSearchHolder(View itemView) {
            super(itemView);
            linearLayoutCell = (LinearLayout) itemView.findViewById(R.id.item_question_title_linearlayout);
            textViewQuestionTitle = (TextView) itemView.findViewById(R.id.item_question_title);
            // The listener is attached here, once per holder, and not on every bind.
            onBindHolderClick();
        }

        private void onBindHolderClick() {

            linearLayoutCell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    Intent intent;
                    intent = new Intent(mContext, QuestionDetailActivity.class);
                    // The id goes into a nested Bundle stored under the "data" extra, not directly
                    // into the intent.
                    bundle.putString("question_id", mListItems.get(position).id);
                    intent.putExtra("data", bundle);
                    mContext.startActivity(intent);

                }
            });
        }


    }

}
