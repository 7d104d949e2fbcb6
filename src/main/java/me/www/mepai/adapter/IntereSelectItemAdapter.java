/*
 * Binds one interest row's tags as horizontal items, each showing a title, a cover image and a
 * selected or normal choice icon. A tap flips the tag's is_click through the parent list at
 * dataposition. It then redraws only this item's icon and hands the whole parent list to
 * InterestSelectActivity.updateData. The row's "all follow" button is not redrawn here; it picks
 * up the change when IntereSelectAdapter next binds the row.
 */
package me.www.mepai.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import me.www.mepai.R;
import me.www.mepai.activity.InterestSelectActivity;
import me.www.mepai.entity.InterestSelectBean;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.Tools;

/**
 * 兴趣选择标签的adapter
 *
 */
public class IntereSelectItemAdapter extends RecyclerView.Adapter {


    private List<InterestSelectBean.TagsBean> data;
    private InterestSelectActivity mInterestSelectActivity;
    private LayoutInflater mInflater;
    private List<InterestSelectBean> interestSelectBeans;//这是每行兴趣选择标签的bean
    private int dataposition;//这是每行兴趣选择标签的位置

    public IntereSelectItemAdapter(InterestSelectActivity interestSelectActivity,
                                   List<InterestSelectBean.TagsBean> tags, List<InterestSelectBean> data, int position) {
        // tags must be the tags list of data.get(position), so that the click handler toggles the
        // same bean it then reads back.
        this.data = tags;
        this.mInterestSelectActivity = interestSelectActivity;
        this.dataposition = position;
        this.interestSelectBeans = data;
        mInflater = LayoutInflater.from(interestSelectActivity);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        if (Tools.NotNull(data.get(position).text)) {
            viewHolder.tvTagTitle.setText(data.get(position).text);
        }
        if (Tools.NotNull(data.get(position).cover)) {
            // The cover path is wrapped with the image host prefix and the !344w.jpg suffix; the
            // placeholder covers both loading and errors.
            GlideApp.with(mInterestSelectActivity).load("https://images.picshare.example" + data.get(position).cover + "!344w.jpg").placeholder(R.mipmap.tag_zhanwei).error(R.mipmap.tag_zhanwei).into(viewHolder.ivCover);
        }
        //选中状态图标
        if (data.get(position).is_click) {
            viewHolder.ivBtnSelect.setImageResource(R.mipmap.nterest_icon_choice_selected);
        } else {
            viewHolder.ivBtnSelect.setImageResource(R.mipmap.nterest_icon_choice_normal);
        }
        viewHolder.rlTagItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle goes through the parent list rather than data; with the tags list the
                // parent passes in, both reach the same bean. The check below therefore sees the
                // new value: for example, false becomes true and the selected icon is set.
                interestSelectBeans.get(dataposition).tags.get(position).is_click = !interestSelectBeans.get(dataposition).tags.get(position).is_click;
                if (data.get(position).is_click) {
                    viewHolder.ivBtnSelect.setImageResource(R.mipmap.nterest_icon_choice_selected);
                } else {
                    viewHolder.ivBtnSelect.setImageResource(R.mipmap.nterest_icon_choice_normal);
                }
                // Passes the full parent list after every tap, not just the tag that changed.
                mInterestSelectActivity.updateData(interestSelectBeans);
            }
        });
    }


    @Override
    public int getItemCount() {
        // One item per tag; the tags list must not be null.
        return data.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_interest_select_item, parent, false));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTagTitle;//兴趣选择话题名称
        RelativeLayout rlTagItem;//每行兴趣选择标签中每个选项的根视图
        ImageView ivBtnSelect, ivCover;

        public ViewHolder(View view) {
            super(view);
            tvTagTitle = (TextView) view.findViewById(R.id.tv_interest_title_item);
            rlTagItem = (RelativeLayout) view.findViewById(R.id.rl_interest);
            ivBtnSelect = (ImageView) view.findViewById(R.id.iv_btn_select);
            ivCover = (ImageView) view.findViewById(R.id.iv_cover);
        }
    }

}
