/*
 * Backs a ListView of tags the user subscribes to. Row views are recycled through a holder stored
 * in the view tag, and xUtils annotation injection fills the holder's fields. Each row loads its
 * cover from the fixed image host with a size suffix, shows the tag name and usage count, and
 * opens SuperTagActivity with the tag id when tapped.
 */
package me.www.mepai.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.joooonho.SelectableRoundedImageView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import me.www.mepai.R;
import me.www.mepai.activity.SuperTagActivity;
import me.www.mepai.entity.MySubTagBean;
import me.www.mepai.net.glide.GlideApp;

public class MySubTagAdapter extends BaseAdapter {
    private List<MySubTagBean> data;
    private Context context;

    public MySubTagAdapter(Context context, List<MySubTagBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public View getView(int postion, View view, ViewGroup parent) {
        // Binding runs inside one try, so any exception is only printed and the row view is
        // returned as far as binding got.
        ViewHolder holder = null;
        try {
            // A null view means a fresh row: inflate it, inject the holder and keep the holder in
            // the tag. Otherwise the holder is read back from the tag.
            if (view == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(context).inflate(R.layout.item_my_tag, parent, false);
                ViewUtils.inject(holder, view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            final MySubTagBean bean = data.get(postion);
            // The cover URL is the fixed host, then bean.cover, then "!344w.jpg"; a cover of
            // "/t/1.png" loads as host + "/t/1.png!344w.jpg".
            GlideApp.with(context).load("https://images.photoapp.example" + bean.cover + "!344w.jpg").placeholder(R.mipmap.tag_zhanwei).error(R.mipmap.tag_zhanwei).into(holder.cover);
            holder.tvTagName.setText("#" + bean.text);
            holder.tvTagNum.setText(bean.total_used_count + "条内容");
            holder.llMyTag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MobclickAgent.onEvent(context, "MyTagstoDetails");
                    Bundle bundle = new Bundle();
                    // The tag id is nested in a Bundle under "TAGID", and that bundle goes into
                    // the intent under the extra "data".
                    bundle.putString("TAGID", bean.id);
                    Intent intent = new Intent(context, SuperTagActivity.class);
                    intent.putExtra("data", bundle);
                    context.startActivity(intent);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public MySubTagBean getItem(int postion) {
        return data.get(postion);
    }

    class ViewHolder {
        @ViewInject(R.id.iv_tag_cover)
        SelectableRoundedImageView cover;
        @ViewInject(R.id.tv_tag_name)
        TextView tvTagName;
        @ViewInject(R.id.tv_tag_num)
        TextView tvTagNum;
        @ViewInject(R.id.ll_my_tag)
        LinearLayout llMyTag;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public long getItemId(int postion) {
        // The string id is parsed with Integer.valueOf, so a non-numeric or null id throws.
        return Integer.valueOf(data.get(postion).id);
    }
}
