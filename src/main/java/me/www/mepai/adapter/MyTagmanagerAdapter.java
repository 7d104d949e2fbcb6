/*
 * Shows tags the user manages from MyTagBean.ManageListBean items in RecyclerView rows, using the
 * item_my_tag layout. Each row loads the nested tag's cover from the fixed image host, shows the
 * name as "#name#" with its works count, and on tap logs an analytics event and opens
 * SuperTagActivity with the bean's tag_id.
 */
package me.www.mepai.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.List;

import me.www.mepai.R;
import me.www.mepai.activity.SuperTagActivity;
import me.www.mepai.entity.MyTagBean;
import me.www.mepai.net.glide.GlideApp;

public class MyTagmanagerAdapter extends RecyclerView.Adapter {
    private List<MyTagBean.ManageListBean> data;
    private Context context;
    private LayoutInflater mInflater;

    public MyTagmanagerAdapter(final Context context, List<MyTagBean.ManageListBean> data) {
        this.context = context;
        this.data = data;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        final MyTagBean.ManageListBean bean = data.get(position);
        // bean.tag must be non-null. This load sets no placeholder or error drawable, unlike the
        // other tag adapters here.
        GlideApp.with(context).load("https://images.photoapp.example" + data.get(position).tag.cover + "!344w.jpg").into(holder.cover);
        holder.tvTagName.setText("#" + bean.tag.text + "#");
        holder.tvTagNum.setText(bean.tag.works_used_count + "组作品");
        holder.llMyTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context, "MyTagstoDetails");
                Bundle bundle = new Bundle();
                // The id comes from the outer bean's tag_id, nested under "TAGID" in the "data"
                // bundle.
                bundle.putString("TAGID", bean.tag_id);
                Intent intent = new Intent(context, SuperTagActivity.class);
                intent.putExtra("data", bundle);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_tag, parent, false);
        return new ViewHolder(itemView);
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView cover;
        TextView tvTagName, tvTagNum;
        LinearLayout llMyTag;

        /**
         * Looks up the row's views once per inflated item_my_tag row.
         */
        public ViewHolder(View view) {
            super(view);
            cover = (ImageView) view.findViewById(R.id.iv_tag_cover);
            tvTagName = (TextView) view.findViewById(R.id.tv_tag_name);
            tvTagNum = (TextView) view.findViewById(R.id.tv_tag_num);
            llMyTag = (LinearLayout) view.findViewById(R.id.ll_my_tag);
        }
    }
}
