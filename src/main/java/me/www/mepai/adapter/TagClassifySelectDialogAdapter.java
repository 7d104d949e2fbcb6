/*
 * Lists TagCategoryBean names in a RecyclerView for a selection dialog and marks at most one row
 * with a check icon. selectedPosition is the only selection state, and -1 means nothing is
 * selected. onBindViewHolder shows the icon only on that row. A tap reports the position to
 * ITagClassifySelectItemClickListener, stores it, and rebinds all rows so the old mark disappears.
 * While the listener is null, taps change nothing.
 */
package me.www.mepai.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import me.www.mepai.R;
import me.www.mepai.entity.TagCategoryBean;

public class TagClassifySelectDialogAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<TagCategoryBean> items;
    private ITagClassifySelectItemClickListener tagClassifySelectItemClickListener;
    /**
     * -1 matches no adapter position, so no row is marked until the first tap.
     */
    private int selectedPosition = -1;

    public TagClassifySelectDialogAdapter(Context mContext, List<TagCategoryBean> items, ITagClassifySelectItemClickListener tagClassifySelectItemClickListener) {
        this.mContext = mContext;
        this.items = items;
        this.tagClassifySelectItemClickListener = tagClassifySelectItemClickListener;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvTitle.setText(items.get(position).name);
        // Set on every bind because a recycled holder may still show the icon from another row.
        viewHolder.ivSelect.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);

        viewHolder.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tagClassifySelectItemClickListener != null) {
                    tagClassifySelectItemClickListener.onTagClassifySeletcted(position);
                    // Shows the icon at once. notifyDataSetChanged below then rebinds every row,
                    // so only the new selectedPosition keeps it.
                    viewHolder.ivSelect.setVisibility(View.VISIBLE);
                    selectedPosition = position;
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.event_select_dialog_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        RelativeLayout rl_item;
        ImageView ivSelect;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            rl_item = (RelativeLayout) itemView.findViewById(R.id.rl_item);
            ivSelect = (ImageView) itemView.findViewById(R.id.iv_select);
        }


    }

    /**
     * Replaces the listener given to the constructor. Passing null turns off selection, since the
     * click handler then does nothing.
     */
    public void setTagClassifySelectItemClickListener(ITagClassifySelectItemClickListener tagClassifySelectItemClickListener) {
        this.tagClassifySelectItemClickListener = tagClassifySelectItemClickListener;

    }


    /**
     * Receives the adapter position of the tapped category. The callback runs before
     * selectedPosition is updated, so during the callback the field still holds the previous
     * choice.
     */
    public interface ITagClassifySelectItemClickListener {
        void onTagClassifySeletcted(int position);
    }

}
