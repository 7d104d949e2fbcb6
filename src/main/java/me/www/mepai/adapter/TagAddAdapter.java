/*
 * Shows a list of TagBean entries as one-line text cells in a RecyclerView. A tap on a cell is
 * forwarded, with that cell's bean, to an optional OnRecyclerViewSearchTagClickListener. The
 * listener is attached through setListener after construction and is read only at click time. It
 * can therefore be set or swapped after rows are bound without rebinding them, and taps do nothing
 * while it is null.
 */
package me.www.mepai.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import me.www.mepai.R;
import me.www.mepai.entity.TagBean;
import me.www.mepai.interfaces.OnRecyclerViewSearchTagClickListener;

public class TagAddAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<TagBean> tags;
    private OnRecyclerViewSearchTagClickListener listener;

    public TagAddAdapter(Context context, List<TagBean> tags) {
        this.context = context;
        this.tags = tags;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TagAddHolder tagAddHolder = (TagAddHolder) holder;
        // Final so that the click handler reports the bean bound to this holder when the listener
        // was created.
        final TagBean bean = tags.get(position);
        tagAddHolder.tag.setText(bean.text);
        tagAddHolder.rlCell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    listener.onItemClick(bean);
                }

            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tag_add_item, parent, false);
        return new TagAddHolder(view);
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    /**
     * Holds the tag label and the cell layout that receives the tap.
     */
    class TagAddHolder extends RecyclerView.ViewHolder {
        TextView tag;
        RelativeLayout rlCell;

        public TagAddHolder(View itemView) {
            super(itemView);
            tag = (TextView) itemView.findViewById(R.id.tv_tag_add_item);
            rlCell = (RelativeLayout) itemView.findViewById(R.id.rl_tag_select_cell);
        }
    }

    public OnRecyclerViewSearchTagClickListener getListener() {
        return listener;
    }

    /**
     * Takes effect on the next tap of any row, including rows that are already bound.
     */
    public void setListener(OnRecyclerViewSearchTagClickListener listener) {
        this.listener = listener;
    }
}
