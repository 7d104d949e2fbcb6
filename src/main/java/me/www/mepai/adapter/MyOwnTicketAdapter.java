/*
 * Feeds a ListView with the user's purchased event tickets. Each row shows the event cover, title,
 * address, date range, ticket count, ticket type and paid price. Rows are reused through a
 * tag-stored holder whose fields xUtils injects by view id. Tapping a row opens the ticket detail
 * screen and passes the whole bean along with it.
 */
package me.www.mepai.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

import me.www.mepai.R;
import me.www.mepai.activity.TicketDetailActivity;
import me.www.mepai.entity.MyOwnTicketBean;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.DateUtils;

public class MyOwnTicketAdapter extends BaseAdapter {
    ArrayList<MyOwnTicketBean> list;
    Activity mContext;

    public MyOwnTicketAdapter(Activity mContext, ArrayList<MyOwnTicketBean> data) {
        this.list = data;
        this.mContext = mContext;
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
        // The item id is simply the position, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;//对listview优化
        // A new row is inflated and its holder injected only once, then stored as the view's tag.
        // Reused rows get their holder back from that tag.
        if (convertView == null) {
            holder= new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_own_ticket_item, parent, false);
            ViewUtils.inject(holder, convertView);//xUitl依赖注入，以避免findviewbyid()
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final  MyOwnTicketBean dataBean = list.get(position);
        // An exception anywhere in binding is caught. The row is still returned with whatever
        // fields were set before the failure.
        try {
            GlideApp.with(parent.getContext()).load("https://images.mepai.me" + dataBean.activity.cover + "!720w.jpg")
                    .error(R.mipmap.tag_zhanwei)
                    .centerCrop()
                    .into(holder.ivCover);
            // Concatenating with "" turns each value into text, so a null address or subject
            // appears as the word null.
            holder.tvAddress.setText("" + dataBean.activity.address);
            holder.tvTitle.setText("" + dataBean.activity.subject);
            // Start and end times are both formatted as yyyy.MM.dd and joined by a hyphen.
            holder.tvTime.setText(DateUtils.formatDate(dataBean.activity.start_time, "yyyy.MM.dd") + "-" + DateUtils.formatDate(dataBean.activity.end_time, "yyyy.MM.dd"));
            // The quantity is followed by the counting suffix 张, and on the next line the price is
            // preceded by the yuan sign.
            holder.tvCount.setText((dataBean.products.quantity) + "张");
            holder.tvPrice.setText("￥" + dataBean.pay_price);
            holder.tvType.setText(dataBean.products.product_name + "");
            holder.rlLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, TicketDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // The bean travels as a Serializable extra under
                    // TicketDetailActivity.TICKETBEAN, so MyOwnTicketBean must stay Serializable.
                    bundle.putSerializable(TicketDetailActivity.TICKETBEAN, dataBean);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });
        } catch (Exception e) {

        }

        return convertView;
    }



    //内部类
    class ViewHolder {
        /**
         * ViewUtils.inject fills each field from the view id in its annotation, so an id missing
         * from the layout leaves that field null.
         */
        @ViewInject(R.id.iv_cover)
        ImageView ivCover;
        @ViewInject(R.id.tv_title)
        TextView tvTitle;
        @ViewInject(R.id.tv_time)
        TextView tvTime;
        @ViewInject(R.id.tv_count)
        TextView tvCount;
        @ViewInject(R.id.tv_type)
        TextView tvType;
        @ViewInject(R.id.tv_price)
        TextView tvPrice;
        @ViewInject(R.id.tv_electonic)
        TextView tvElectronic;
        @ViewInject(R.id.tv_address)
        TextView tvAddress;
        @ViewInject(R.id.rl_own_ticket)
        RelativeLayout rlLayout;
    }
}
