/*
 * Lists reading articles with cover, title, author avatar, verification badge and nickname, and
 * opens the article or the author's space on tap. getView reuses rows through the ViewHolder tag
 * and calls bindOnClick on every bind, so the listeners always refer to the row's current position
 * in the list.
 */
package me.www.mepai.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.joooonho.SelectableRoundedImageView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

import me.www.mepai.R;
import me.www.mepai.activity.ReadingDetailActivity;
import me.www.mepai.activity.SomeoneSpaceNewActivity;
import me.www.mepai.entity.ReadingItemBean;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.Tools;

public class GongluoAdapter extends BaseAdapter {

    ArrayList<ReadingItemBean> list;
    private Context mContext;
    public GongluoAdapter(ArrayList<ReadingItemBean> list,Context context){
        this.list=list;
        this.mContext = context;
    }

    class ViewHolder{
        @ViewInject(R.id.ll_item)
        LinearLayout llItem;

        @ViewInject(R.id.iv_cover)
        ImageView ivCover;

        @ViewInject(R.id.tv_title)
        TextView tvTitle;

        @ViewInject(R.id.hc_work_avatar)
        SelectableRoundedImageView avater;

        @ViewInject(R.id.hc_work_avatar_level_img)
        SelectableRoundedImageView avaterlevel;

        @ViewInject(R.id.tv_nickname)
        TextView  tvName;


    }

    /**
     * Tapping the row opens the article detail by item id. The avatar and the nickname both open
     * the author's space, with the author uid under the key "uid". Each listener reads
     * list.get(position) when clicked, not when bound.
     */
    private void bindOnClick(final ViewHolder holder, final View convertView, final int position){
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReadingDetailActivity.startReadingDetailActivity(mContext,list.get(position).id);
            }
        });

        holder.avater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext,SomeoneSpaceNewActivity.class);
                intent.putExtra("uid",list.get(position).uid);
                mContext.startActivity(intent);
            }
        });

        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext,SomeoneSpaceNewActivity.class);
                intent.putExtra("uid",list.get(position).uid);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        // Exceptions during binding are printed and the partly bound view is returned.
        try {
            ViewHolder holder;
            if(convertView==null){
                holder=new ViewHolder();
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tags_gonglue,parent, false);
                ViewUtils.inject(holder,convertView);
                convertView.setTag(holder);
            }else{
                holder=(ViewHolder)convertView.getTag();
            }
            final ReadingItemBean readingItemBean = list.get(position);
            bindOnClick(holder,convertView, position);

            // An empty title is set explicitly so a recycled row does not keep the previous
            // article's title.
            if (Tools.NotNull(readingItemBean.title)){
                holder.tvTitle.setText(readingItemBean.title);
            }else {
                holder.tvTitle.setText("");
            }

            if (Tools.NotNull(readingItemBean.cover)){
                // The cover path is appended to a fixed image host with a width suffix, and
                // loading uses the adapter's own context rather than the parent's.
                GlideApp.with(mContext)
                        .load("https://images.photoshare.example"+readingItemBean.cover+"!720w.jpg")
                        .into(holder.ivCover);
            }

            //头像
            if (Tools.NotNull(Integer.valueOf(readingItemBean.user.is_ident))){
                // is_ident 0 hides the badge and any other value shows it; GONE also removes it
                // from the layout.
                if (readingItemBean.user.is_ident==0){
                    holder.avaterlevel.setVisibility(View.GONE);
                }else {
                    holder.avaterlevel.setVisibility(View.VISIBLE);
                }
            }else {
                holder.avaterlevel.setVisibility(View.GONE);
            }

            if (Tools.NotNull(readingItemBean.user.avatar)){
                // The avatar path gets the same fixed host with a square size suffix and is loaded
                // only when present.
                GlideApp.with(mContext)
                        .load("https://images.photoshare.example"+readingItemBean.user.avatar+"!170x170.jpg")
                        .into(holder.avater);
            }

            if (Tools.NotNull(readingItemBean.user.nickname)){
                holder.tvName.setText(readingItemBean.user.nickname);
            }


        }catch (Exception e){
            e.printStackTrace();
        }

        return convertView;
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
        // Ids are the positions.
        return i;
    }
}
