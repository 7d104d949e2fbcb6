/*
 * Shows a list of named options where each bean's is_click flag picks a highlighted or plain
 * background and text colour. Tapping an option sets its flag, rebinds every row and passes the
 * bean to the host, calling infoLevelsSelect on InterestSelectActivity or updateUserSelect on
 * InfoActivity, depending on the context's type. Nothing in this adapter sets is_click back to
 * false.
 */
package me.www.mepai.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import me.www.mepai.R;
import me.www.mepai.activity.InfoActivity;
import me.www.mepai.activity.InterestSelectActivity;
import me.www.mepai.entity.InfoLevelsBean;

/**
 * 基础信息中评级等的数据
 */
public class ActiveInfoLevelsAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Overwritten on every bind, so it only ever refers to the most recently bound holder; the
     * click listener does not read it.
     */
    private ActiveHolder activeHolder;
    private List<InfoLevelsBean> item;

    public ActiveInfoLevelsAdapter(Context context, List<InfoLevelsBean> list) {
        this.context = context;
        this.item = list;
    }

    @Override
    public int getItemCount() {
        // Count follows the list's size directly with no cap.
        return item.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_info_levels, parent, false);
        RecyclerView.ViewHolder holder = new ActiveHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        activeHolder = (ActiveHolder) viewHolder;
        // is_click true uses the bind-phone background with gold text; false uses the plain login
        // background with grey text.
        if(item.get(position).is_click){
            activeHolder.rlInfoLevels.setBackgroundResource(R.drawable.bg_login_bind_phone);
            activeHolder.tvInfoLevels.setTextColor(Color.parseColor("#FAC95B"));
        }else{
            activeHolder.rlInfoLevels.setBackgroundResource(R.drawable.bg_login);
            activeHolder.tvInfoLevels.setTextColor(Color.parseColor("#ff999999"));
        }
        activeHolder.tvInfoLevels.setText(item.get(position).name);
        activeHolder.rlInfoLevels.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is set before notifyDataSetChanged so the rebind already shows this
                // option highlighted; with a context of neither activity type only the highlight
                // changes.
                item.get(position).is_click = true;
                notifyDataSetChanged();
                if(context instanceof InterestSelectActivity){
                    ((InterestSelectActivity)context).infoLevelsSelect(item.get(position));
                }
                if(context instanceof InfoActivity){
                    ((InfoActivity)context).updateUserSelect(item.get(position));
                }
            }
        });
    }

    /**
     * Caches the row container, which receives the click, and its label.
     */
    public static class ActiveHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlInfoLevels;
        TextView tvInfoLevels;

        public ActiveHolder(View itemView) {
            super(itemView);
            rlInfoLevels = (RelativeLayout) itemView.findViewById(R.id.rl_item_info_levels);
            tvInfoLevels = (TextView) itemView.findViewById(R.id.tv_info_levels);
        }
    }
}
