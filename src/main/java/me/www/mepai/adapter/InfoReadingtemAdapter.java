/*
 * Binds a list of ReadingItemBean records to rows inflated from item_info_reading for a
 * BaseAdapter-backed list. getView reuses a recycled row through the ViewHolder kept in the view
 * tag, whose fields xUtils ViewUtils.inject fills from the @ViewInject ids. It then sets the title
 * and cover and, unless isActicityArticle is set, the recommend markers and counters. It also
 * wires a row click that opens ReadingDetailActivity with the item id. The context comes from the
 * first constructor or, when that is absent, from the parent on the first getView, and bindOnClick
 * relies on it being set by then.
 */
package me.www.mepai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

import me.www.mepai.R;
import me.www.mepai.activity.ReadingDetailActivity;
import me.www.mepai.entity.ReadingItemBean;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.Tools;

/**
 * 用户阅读页面的适配器
 *
 */
public class InfoReadingtemAdapter extends BaseAdapter {
    ArrayList<ReadingItemBean> list;
    boolean isShowAddFansBtn = true;
    private Context mContext;
    /**
     * When true, getView hides the action row and the tag-recommend icon and does not touch the
     * editor badge or the counters.
     */
    public boolean isActicityArticle = false;

    public InfoReadingtemAdapter(ArrayList<ReadingItemBean> list, Context mContext) {
        this.list = list;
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        try {
            // The second constructor takes no context, so the parent's is used; it has to be set
            // here before Glide and the click listener read mContext.
            if (mContext == null) {
                mContext = parent.getContext();
            }
            ViewHolder holder = null;
            // Only a fresh row is inflated and injected; a recycled row reuses the holder from its
            // tag, which is why each branch below sets text or visibility explicitly instead of
            // relying on defaults.
            if (convertView == null) {
                holder=new ViewHolder();
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_info_reading, parent, false);
                ViewUtils.inject(holder,convertView);
                convertView.setTag(holder);
            }else {
                holder = (ViewHolder) convertView.getTag();
            }

            ReadingItemBean bean = list.get(position);
            // The listener is replaced on every bind, so a recycled row opens the item now at this
            // position.
            bindOnClick(holder, convertView, position);

            if (Tools.NotNull(bean.title)) {
                holder.tvTitle.setText(bean.title);
            } else {
                holder.tvTitle.setText("");
            }

            if (Tools.NotNull(bean.cover)) {
                // The cover path is wrapped with the image host prefix and the !720w.jpg suffix;
                // the placeholder shows while loading and on error.
                GlideApp.with(mContext).load("https://images.picshare.example" + bean.cover + "!720w.jpg")
                        .placeholder(R.mipmap.tag_zhanwei).error(R.mipmap.tag_zhanwei)
                        .centerCrop()
                        .into(holder.ivCover);
            } else {
                // Clearing cancels any pending load for this recycled ImageView, so an earlier
                // item's cover is not shown.
                GlideApp.with(mContext).clear(holder.ivCover);
            }

            if (isActicityArticle) {
                holder.rlAction.setVisibility(View.GONE);
                holder.ivRecommend.setVisibility(View.GONE);
            } else {
                if (Tools.NotNull(bean.is_recommend) && !bean.is_recommend.equals("0")) {
                    holder.tvEditorRecommend.setVisibility(View.VISIBLE);
                } else {
                    holder.tvEditorRecommend.setVisibility(View.GONE);
                }
                // Copies into bean.is_tag_recommend the is_recommend of the last tag whose value
                // parses above zero; for example, tags "0", "2", "1" give "1". With no such tag,
                // the bean keeps whatever it already held.
                for (int i = 0; i < bean.tags.size(); i++) {
                    if (!Tools.isEmpty(bean.tags.get(i).is_recommend) && Integer.valueOf(bean.tags.get(i).is_recommend) > 0) {
                        bean.is_tag_recommend = bean.tags.get(i).is_recommend;
                    }
                }
                if (Tools.NotNull(bean.is_tag_recommend) && !bean.is_tag_recommend.equals("0")) {
                    holder.ivRecommend.setVisibility(View.VISIBLE);
                } else {
                    holder.ivRecommend.setVisibility(View.GONE);
                }


                // Counts arrive as strings; missing or zero shows blank, and a positive one is
                // shown through Tools.formatNum.
                if (Tools.NotNull(bean.read_count) && Integer.valueOf(bean.read_count) > 0) {
                    holder.tvLook.setText(Tools.formatNum(bean.read_count));
                } else {
                    holder.tvLook.setText("");
                }

                if (Tools.NotNull(bean.comment_count) && Integer.valueOf(bean.comment_count) > 0) {
                    holder.tvComment.setText(Tools.formatNum(bean.comment_count));
                } else {
                    holder.tvComment.setText("");
                }

                if (Tools.NotNull(bean.up_count) && Integer.valueOf(bean.up_count) > 0) {
                    holder.tvLike.setText(Tools.formatNum(bean.up_count));
                } else {
                    holder.tvLike.setText("");
                }
            }


        } catch (Exception e) {
            // Any failure while binding is only printed; the row is still returned with whatever
            // was set before it.
            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * Leaves mContext null; getView fills it from the parent.
     */
    public InfoReadingtemAdapter(ArrayList<ReadingItemBean> list, boolean isShowAddFansBtn) {
        this.list = list;
        this.isShowAddFansBtn = isShowAddFansBtn;
    }


    class ViewHolder {
        @ViewInject(R.id.iv_cover)
        ImageView ivCover;
        @ViewInject(R.id.tv_title)
        TextView tvTitle;
        @ViewInject(R.id.tv_look)
        TextView tvLook;
        @ViewInject(R.id.tv_comment)
        TextView tvComment;
        @ViewInject(R.id.tv_like)
        TextView tvLike;
        @ViewInject(R.id.iv_recommend)
        ImageView ivRecommend;
        @ViewInject(R.id.tv_home_recommend)
        TextView tvEditorRecommend;
        @ViewInject(R.id.rl_action)
        RelativeLayout rlAction;

        @ViewInject(R.id.ll_item)
        LinearLayout llItem;

    }


    /**
     * postion is captured at bind time, and the click reads list.get(postion) when it fires, so it
     * sees the list as it is at that moment.
     */
    private void bindOnClick(final ViewHolder holder, final View convertView, final int postion) {
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReadingDetailActivity.startReadingDetailActivity(mContext, list.get(postion).id);
            }
        });
    }
}
