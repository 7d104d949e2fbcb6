/*
 * Shows the categories of one event in a selection dialog and lets the user pick one. Tapping a
 * row clears the is_select flag on every other category, then dealCategorySelect starts a category
 * service request for post-work counts. Its callbacks store the counts on the shared WorkEventBean
 * and check the tapped category against the work's type and picture count. They then either show
 * an error pop-up or mark the category selected and report the pick back to the owning
 * EventSelectAdapter. Selection state lives in the is_select flags of the WorkEventBean's category
 * list, which this adapter both renders and changes.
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
import me.www.mepai.entity.WorkEventBean;
import me.www.mepai.util.Tools;
import me.www.mepai.view.activityview.Service.MPActivityCategorySelectService;
import me.www.mepai.view.activityview.bean.MPActivityCategoryErrorBean;
import me.www.mepai.view.activityview.bean.MPActivityPostWorkCountBean;
import me.www.mepai.view.activityview.customview.MPCategoryErrorNoticePopView;
import me.www.mepai.view.activityview.customview.MPCategoryLimitedItem;

/**
 * 弹框选择分类Adapter
 */
public class EventSelectDialogAdapter extends RecyclerView.Adapter{
    /**
     * Passed as the first argument of the parent adapter's selectType, together with the tapped
     * row position, so the parent knows which of its entries this dialog edits.
     */
    private int mPosition;
    /**
     * isVideoWork and picNum are set from outside and passed into workEventBeanErrorNotice, so
     * they need to hold the current work's values before a row is tapped.
     */
    public boolean isVideoWork = false;
    public int picNum = 0;
    private WorkEventBean mWorkEventBean;
    private Context mContext;
    private EventSelectAdapter eventSelectAdapter;
    public EventSelectDialogAdapter(EventSelectAdapter eventSelectAdapter,Context context, WorkEventBean mWorkEventBean,int position) {
        this.mContext = context;
        this.mWorkEventBean = mWorkEventBean;
        this.eventSelectAdapter = eventSelectAdapter;
        this.mPosition = position;
    }





    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivSelect;
        TextView tvTitle;
        RelativeLayout rl_item;
        MPCategoryLimitedItem limitedItem;
        public ViewHolder(View view) {
            super(view);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            rl_item = (RelativeLayout) view.findViewById(R.id.rl_item);
            ivSelect = (ImageView) view.findViewById(R.id.iv_select);
            limitedItem = view.findViewById(R.id.mp_limited);
        }
    }

    /**
     * Runs the check for one tapped category; the outcome arrives through the callbacks below, not
     * as a return value.
     */
    private void dealCategorySelect(final WorkEventBean.categoryBean bean, final int position){


        MPActivityCategorySelectService mpActivityCategorySelectService = new MPActivityCategorySelectService(mContext, new MPActivityCategorySelectService.MPActivityCategorySelectInterface() {
            @Override
            public void selectCategoryError(String response) {
                // When a count bean exists for this category id, its total is copied onto the
                // category so the error check sees the latest total.
                MPActivityPostWorkCountBean postWorkCountBean = mWorkEventBean.getWorkPostCountBean(bean.id);
                if (Tools.NotNull(postWorkCountBean)){
                    bean.total = postWorkCountBean.total;
                }
                List<MPActivityCategoryErrorBean> list = mWorkEventBean.workEventBeanErrorNotice(bean,isVideoWork,picNum);

                // Each list entry describes one rule, and the category passes only when every
                // entry is valid. For example, 3 entries with 2 valid give count 2, which differs
                // from 3, so validCount becomes false. A null or empty list counts as passing.
                boolean validCount = true;

                if (Tools.NotNull(list) && list.size()>0){

                    int count = 0;
                    for (MPActivityCategoryErrorBean categoryErrorBean : list){
                        if (categoryErrorBean.isValid){
                            count ++;
                        }
                    }

                    if (count ==list.size()){
                        validCount = true;
                    }else {
                        validCount = false;
                    }

                }else {
                    validCount = true;
                }



                // With a non-null response the code acts only on failure: it clears the flag and
                // shows the pop-up, and a passing result changes nothing here. With a null
                // response a failure shows the pop-up without touching the flag, and a pass sets
                // the flag, refreshes the list and tells the parent adapter.
                if (Tools.NotNull(response)){
                    if (validCount==false){
                        bean.is_select = false;
                        //提示
                        MPCategoryErrorNoticePopView.showSelectCategoryPopView(mContext,list);

                        return;
                    }
                }else {
                    if (validCount==false){
                        //提示

                        MPCategoryErrorNoticePopView.showSelectCategoryPopView(mContext,list);



                        return;
                    }
                    bean.is_select = true;
                    notifyDataSetChanged();
                    eventSelectAdapter.selectType(mPosition,position);


                }



            }

            @Override
            public void getActivityCategoryPostWorkCount(List<MPActivityPostWorkCountBean> lists) {
                // Stored on the shared bean so that getWorkPostCountBean can look up totals by
                // category id.
                mWorkEventBean.listItems = lists;
            }

            @Override
            public void showPopCategoryError(List<MPActivityCategoryErrorBean> list) {


            }
        });
        // The service receives the event and the tapped category on its fields before the count
        // request for the event id starts.
        mpActivityCategorySelectService.workEventBean = mWorkEventBean;
        mpActivityCategorySelectService.wCategoryBean  = bean;
        mpActivityCategorySelectService.getActivityPostWorkCount(mWorkEventBean.id);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder holder1 = (ViewHolder)holder;


        // The tick icon mirrors the category's is_select flag; GONE also removes it from the
        // layout.
        if (mWorkEventBean.category.get(position).is_select){
            holder1.ivSelect.setVisibility(View.VISIBLE);
        }else {
            holder1.ivSelect.setVisibility(View.GONE);
        }

        holder1.limitedItem.configureWithData(mWorkEventBean.getCategoryBean(mWorkEventBean.category.get(position)));

        holder1.tvTitle.setText(mWorkEventBean.category.get(position).name);




        holder1.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //处理选中
                for (int i=0;i<mWorkEventBean.category.size();i++){
                    if (i==position){
                        dealCategorySelect(mWorkEventBean.category.get(position),position);
                    }else {
                        mWorkEventBean.category.get(i).is_select = false;
                        notifyDataSetChanged();
                    }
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
        return mWorkEventBean.category.size();
    }
}
