/*
 * Lists activity subjects in a RecyclerView shown inside a popup. Tapping a title first logs an
 * analytics event picked by the adapter's type. It then opens event details for that activity's id
 * and closes the popup through DialogUtils.killPop.
 */
package me.www.mepai.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.List;

import me.www.mepai.R;
import me.www.mepai.activity.EventDetailsNewActivity;
import me.www.mepai.entity.Event;
import me.www.mepai.enums.EventDialogTyepEnum;
import me.www.mepai.util.DialogUtils;

public class EventDialogAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<Event.ActivityBean> mActivityBean;
    /**
     * Decides which analytics event, if any, a title tap records.
     */
    private EventDialogTyepEnum type;

    public EventDialogAdapter(Context mContext, List<Event.ActivityBean> activityBean, EventDialogTyepEnum typeEnum) {
        this.mContext = mContext;
        this.mActivityBean = activityBean;
        this.type = typeEnum;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvTitle.setText(mActivityBean.get(position).subject);
        viewHolder.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The default type logs nothing. WorkFeed and WorkDetail each log their own event
                // name, and any other value matches no case and logs nothing.
                if (type != EventDialogTyepEnum.EventDialogTyepEnumDefault) {
                    switch (type){
                        case EventDialogTyepEnumWorkFeed:
                            MobclickAgent.onEvent(mContext,"WorkFeedtoActivityDetails");
                            break;
                        case EventDialogTyepEnumWorkDetail:
                            MobclickAgent.onEvent(mContext,"WorktoActivityDetails");
                            break;
                    }
                }
                // Details are opened before the popup is closed, and the id comes from the item at
                // the bound position.
                EventDetailsNewActivity.startEventDetailsNewActivity(mContext, mActivityBean.get(position).id);
                try {
                    // Any exception from closing the popup is ignored, so the navigation already
                    // started still goes ahead.
                    DialogUtils.killPop();
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.event_dialog_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, because its size is read directly.
        return mActivityBean.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;

        public ViewHolder(View view) {
            super(view);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
        }
    }
}
