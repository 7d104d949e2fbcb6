/*
 * Lists ActivityInfoBean.CategoryBean entries as rows inflated from mp_select_category_item. Each
 * row shows the category name and an MPCategoryLimitedItem configured from the same bean. Tapping
 * a row passes that bean to the MPSelectCategoryInterface callback given at construction. A null
 * list gives zero rows, and binding then does nothing.
 */
package me.www.mepai.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import me.www.mepai.R;
import me.www.mepai.entity.ActivityInfoBean;
import me.www.mepai.util.Tools;
import me.www.mepai.view.activityview.customview.MPCategoryLimitedItem;
import me.www.mepai.view.activityview.customview.MPSelectCategoryPopView;

public class MPActivityCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * May be null; clicks are then ignored.
     */
    private MPSelectCategoryPopView.MPSelectCategoryInterface callBack;
    private List<ActivityInfoBean.CategoryBean> data;

    public MPActivityCategoryAdapter(Context context, List<ActivityInfoBean.CategoryBean> data,MPSelectCategoryPopView.MPSelectCategoryInterface callBack) {
        this.context = context;
        this.data = data;
        this.callBack = callBack;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView never asks for a bind.
        if (Tools.NotNull(data)) {
            return data.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (Tools.NotNull(data)) {
            // Only positions inside the list are bound; any other position leaves the holder
            // unchanged.
            if (position < data.size()) {
                final ActivityInfoBean.CategoryBean bean = data.get(position);
                ViewHolder viewHolder = (ViewHolder) holder;
                if (Tools.NotNull(bean.name)) {
                    viewHolder.tvName.setText(bean.name);
                }else {
                    // Clearing the text stops a recycled row from showing the previous category's
                    // name.
                    viewHolder.tvName.setText("");
                }
                viewHolder.limitedItem.configureWithData(bean);
                viewHolder.llItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Tools.NotNull(callBack)) {
                            // The first two arguments are always null from this adapter, and only
                            // the third carries the selected category.
                            callBack.selectCategory(null,null,bean);
                        }
                    }
                });
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context rather than the stored one.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mp_select_category_item, parent, false);
        return new ViewHolder(view);
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llItem;
        TextView tvName;
        MPCategoryLimitedItem limitedItem;
        public ViewHolder(View itemView) {
            super(itemView);
            llItem = (LinearLayout) itemView.findViewById(R.id.ll_item);
            tvName = (TextView) itemView.findViewById(R.id.tv_category_name);
            limitedItem = (MPCategoryLimitedItem) itemView.findViewById(R.id.mp_limited);
        }
    }
}
