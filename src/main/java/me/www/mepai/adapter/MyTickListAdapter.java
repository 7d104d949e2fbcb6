/*
 * Binds a list of MyTickBean entries to ticket rows in a ListView. Each row shows a cover image,
 * the title, a start–end time and the address, and has two tappable labels. The first opens
 * YanpiaoActivity with the entry's id and subject. The second records the entry's id in activityid
 * and starts TickScanCaptureActivity for a result, passing the whole bean. When that result comes
 * back, the host Activity can call getActivitydi to learn which row started the scan. Row views
 * are recycled through a tagged ViewHolder whose fields xUtils injects from the @ViewInject ids.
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
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

import me.www.mepai.R;
import me.www.mepai.activity.TickScanCaptureActivity;
import me.www.mepai.activity.YanpiaoActivity;
import me.www.mepai.entity.MyTickBean;
import me.www.mepai.net.glide.GlideApp;

public class MyTickListAdapter extends BaseAdapter {
    /**
     * Id of the row whose scan label was tapped last. It is empty until the first tap and is
     * overwritten by every later tap.
     */
    public String activityid = "";
    ArrayList<MyTickBean> list;
    Activity mContext;

    /**
     * The list is kept as given, so changes to it show once notifyDataSetChanged is called. The
     * Activity is needed for startActivityForResult.
     */
    public MyTickListAdapter(Activity con, ArrayList<MyTickBean> arr) {
        list = arr;
        mContext = con;
    }

    class ViewHolder {
        @ViewInject(R.id.iv_cover)
        ImageView ivCover;
        @ViewInject(R.id.tv_title)
        TextView tvTitle;
        @ViewInject(R.id.tv_time)
        TextView tvTime;
        @ViewInject(R.id.tv_address)
        TextView tvAddress;
        @ViewInject(R.id.tv_yanpiao)
        TextView tvYanpiao;
        @ViewInject(R.id.tv_erweima)
        TextView tvErweima;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids shift when items are inserted or removed.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A fresh row is inflated and injected only when nothing is recycled; a recycled row
        // reuses the holder stored in its tag.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_tick, viewGroup, false);
            ViewUtils.inject(holder, view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        final MyTickBean dataBean = list.get(i);

        // Appending "" turns a null address into the text "null" rather than passing null.
        holder.tvAddress.setText(dataBean.address + "");
        holder.tvTitle.setText(dataBean.subject);
        // Three characters are dropped from the end of each time, so "10:30:00" and "12:00:00"
        // become "10:30-12:00". Each time must therefore be non-null and at least three characters
        // long.
        holder.tvTime.setText(dataBean.start_time.substring(0, dataBean.start_time.length()-3) + "-" + dataBean.end_time.substring(0,dataBean.end_time.length()-3));

        // The cover path sits between a fixed host prefix and a fixed suffix; the placeholder
        // drawable shows if the load fails.
        GlideApp.with(viewGroup.getContext())
                .load("https://images.photo-cdn.example" + dataBean.cover + "!720w.jpg")
                .error(R.mipmap.tag_zhanwei)
                .centerCrop()
                .into(holder.ivCover);
        holder.tvYanpiao.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                YanpiaoActivity.startYanpiao(mContext,dataBean.id,dataBean.subject);
            }
        });
        holder.tvErweima.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The id is stored before launching, so it is already set when the result for
                // request code 1012 reaches the host Activity.
                activityid = dataBean.id;
                Intent intent = new Intent(mContext, TickScanCaptureActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("BEAN",dataBean);
                // The boolean TICK extra and the serialized bean under BEAN go to the scanner in
                // the same Intent.
                intent.putExtra("TICK",true);
                intent.putExtras(bundle);
                mContext.startActivityForResult(intent, 1012);
            }
        });





        return view;
    }

    public String getActivitydi()
    {
        return activityid;
    }
}
