/*
 * Shows wallet income entries as RecyclerView rows from item_info_wallet_header, each with the
 * entry's type name above and its formatted amount below.
 */
package me.www.mepai.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import me.www.mepai.R;
import me.www.mepai.entity.InfoWalletBean;
import me.www.mepai.util.Tools;

/**
 * 钱包的adapter
 *
 */
public class InfoWalletHeaderAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference; the item count follows its current size.
     */
    private List<InfoWalletBean.IncomeBean> comments;
    private Context mContext;

    public InfoWalletHeaderAdapter(Context context, List<InfoWalletBean.IncomeBean> comments) {
        this.mContext = context;
        this.comments = comments;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CLassCommentHolder viewHolder = (CLassCommentHolder) holder;
        // A missing type name sets empty text, so a recycled holder does not keep the previous
        // entry's label.
        if (Tools.NotNull(comments.get(position).type_name)) {
            viewHolder.tvUp.setText(comments.get(position).type_name);
        } else {
            viewHolder.tvUp.setText("");
        }
        // The amount goes through Tools.welletFormat and gets the 元 suffix appended.
        viewHolder.tvDown.setText(Tools.welletFormat(comments.get(position).amount) + "元");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_info_wallet_header, parent, false);
        return new CLassCommentHolder(view);
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }


    /**
     * Looks up both TextViews once per inflated view, so binding only has to set text.
     */
    class CLassCommentHolder extends RecyclerView.ViewHolder {
        TextView tvUp;
        TextView tvDown;

        public CLassCommentHolder(View view) {
            super(view);
            tvUp = (TextView) view.findViewById(R.id.tv_up);
            tvDown = (TextView) view.findViewById(R.id.tv_down);
        }
    }
}
