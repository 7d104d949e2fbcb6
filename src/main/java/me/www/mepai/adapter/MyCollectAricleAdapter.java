/*
 * Binds a list of saved articles to recycled rows and wires each row's taps. getView reuses or
 * inflates a row, fills avatar, badge, cover, nickname and title from the ReadingItemBean, then
 * calls bindOnClick to attach fresh listeners. The avatar and nickname open a user's space, and
 * the row body opens the article. The collect icon posts the article id and, on success, asks the
 * owning fragment to reload.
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
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.List;

import me.www.mepai.MPApplication;
import me.www.mepai.R;
import me.www.mepai.activity.ReadingDetailActivity;
import me.www.mepai.activity.SomeoneSpaceNewActivity;
import me.www.mepai.entity.ReadingItemBean;
import me.www.mepai.entity.User;
import me.www.mepai.fragment.MyArticleFavoriteFragment;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.PostServer;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.Tools;

public class MyCollectAricleAdapter extends BaseAdapter {

    /**
     * Scratch slot reassigned on every getView call. The holder for the row being bound is only
     * valid during that call, while each row view keeps its own holder in its tag.
     */
    private viewholder mViewHolder;
    /**
     * List shared with the caller, not copied here; getCount and the click handlers read it live,
     * so a tap resolves its position against whatever the list holds at that moment.
     */
    private List<ReadingItemBean> artiStringList;
    private Context mContext;
    /**
     * Fragment asked to reload its data after a collect request succeeds.
     */
    private MyArticleFavoriteFragment mMyArticleFavoriteFragment;

    private User user;
    public MyCollectAricleAdapter(List<ReadingItemBean> list, Context context, MyArticleFavoriteFragment myArticleFavoriteFragment) {
        this.artiStringList = list;
        mContext = context;
        mMyArticleFavoriteFragment = myArticleFavoriteFragment;
        user = MPApplication.getInstance().getUser_2();

    }

    @Override
    public int getCount() {

        return artiStringList.size();
    }

    @Override
    public ReadingItemBean getItem(int position) {

        return artiStringList.get(position);
    }

    @Override
    public long getItemId(int position) {

        // Positions double as ids, so an item's id changes if the list is reordered or shrinks.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        mViewHolder = null;
        // A recycled view is reused only if it carries a holder tag. Otherwise a new row is
        // inflated with parent given for layout params but not attached, as AdapterView requires.
        if (null != convertView && null != convertView.getTag()) {

            mViewHolder = (viewholder) convertView.getTag();
        } else {
            mViewHolder = new viewholder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_collcet_article, parent, false);

            mViewHolder.avater = (SelectableRoundedImageView) convertView.findViewById(R.id.hc_work_avatar);
            mViewHolder.avaterlevel = (SelectableRoundedImageView) convertView.findViewById(R.id.hc_work_avatar_level_img);
            mViewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_nickname);
            mViewHolder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            mViewHolder.ivCover = (ImageView) convertView.findViewById(R.id.iv_cover);
            mViewHolder.llItem = (LinearLayout) convertView.findViewById(R.id.ll_item);
            mViewHolder.ivcollent = (ImageView) convertView.findViewById(R.id.iv_collect);
            convertView.setTag(mViewHolder);
        }
        ReadingItemBean bean = artiStringList.get(position);

        //item点击事件
        bindOnClick(mViewHolder, convertView, position);
        //头像显示
        if (Tools.NotNull(bean.user.avatar)) {
            // The bean's avatar path is joined between a fixed host prefix and a fixed suffix,
            // then Glide centre-crops it into the round image view.
            GlideApp.with(this.mContext)
                    .load("https://images.photo-site.example" + bean.user.avatar + "!170x170.jpg")
                    .centerCrop().into(mViewHolder.avater);
        } else {
            // Clearing the Glide request before nulling the drawable stops a load started for this
            // recycled view's earlier item from landing here afterwards.
            GlideApp.with(this.mContext).clear(mViewHolder.avater);
            mViewHolder.avater.setImageDrawable(null);
        }
        // The badge shows only when is_ident is present and nonzero; ident_type 1, 2 and 3 pick
        // the golden, blue and black icons.
        if (Tools.NotNull(bean.user.is_ident) && bean.user.is_ident != 0) {
            mViewHolder.avaterlevel.setVisibility(View.VISIBLE);
            if (Tools.NotNull(bean.user.ident_type)) {
                if (bean.user.ident_type == 1)
                    mViewHolder.avaterlevel.setImageResource(R.mipmap.icon_golden);
                else if (bean.user.ident_type == 2)
                    mViewHolder.avaterlevel.setImageResource(R.mipmap.icon_blue);
                else if (bean.user.ident_type == 3)
                    mViewHolder.avaterlevel.setImageResource(R.mipmap.icon_balck);
            }

        }else {

            mViewHolder.avaterlevel.setVisibility(View.GONE);
        }
        //图片加载
        if (Tools.NotNull(bean.cover)) {

            GlideApp.with(mContext)
                    .load("https://images.photo-site.example" + bean.cover + "!720w.jpg")
                    .centerCrop().into(mViewHolder.ivCover);
        }
        //昵称
        if (Tools.NotNull(bean.user.nickname)) {

            mViewHolder.tvName.setText(bean.user.nickname);
        }else {

            // Resetting to empty rather than skipping keeps a recycled row from showing the
            // previous item's nickname; the title below does the same.
            mViewHolder.tvName.setText("");
        }
        //标题
        if (Tools.NotNull(bean.title)) {

            mViewHolder.tvTitle.setText(bean.title);
        }else{

            mViewHolder.tvTitle.setText("");
        }
        return convertView;
    }
    /**
     * Runs on every bind because rows are recycled and old listeners would point at a stale
     * position. Each closure captures postion and looks the item up in the list when tapped.
     */
    private void bindOnClick(viewholder viewHolder, View convertView, final int postion) {

        viewHolder.avater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, SomeoneSpaceNewActivity.class);
                // The profile screen is keyed by the item's uid extra.
                intent.putExtra("uid", artiStringList.get(postion).uid);

                mContext.startActivity(intent);
            }
        });
        viewHolder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, SomeoneSpaceNewActivity.class);
                intent.putExtra("uid", artiStringList.get(postion).uid);

                mContext.startActivity(intent);
            }
        });
        viewHolder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The row body opens the article detail screen by the item's id.
                ReadingDetailActivity.startReadingDetailActivity(mContext,artiStringList.get(postion).id);
            }
        });
        viewHolder.ivcollent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends this article's id to the collect endpoint under request code 160004. Only
                // onSucceed does anything: it tells the fragment to refresh, and failures are
                // silent.
                ClientRes readingCollectRes = new ClientRes();
                readingCollectRes.reading_id = artiStringList.get(postion).id;
                PostServer.getInstance(mContext).netPost(160004, readingCollectRes, "/v5/reading/collect", new OnResponseListener() {
                    @Override
                    public void onStart(int what) {

                    }
                    @Override
                    public void onSucceed(int what, Response response) {

                        mMyArticleFavoriteFragment.refreshData();
                    }
                    @Override
                    public void onFailed(int what, Response response) {

                    }
                    @Override
                    public void onFinish(int what) {

                    }
                });

            }
        });
    }
    /**
     * Caches a row's child views so findViewById runs once per inflated row rather than on every
     * bind.
     */
    class viewholder {

        SelectableRoundedImageView avater;
        SelectableRoundedImageView avaterlevel;
        TextView tvName, tvTitle;
        ImageView ivCover, ivcollent;
        LinearLayout llItem;
    }

}
