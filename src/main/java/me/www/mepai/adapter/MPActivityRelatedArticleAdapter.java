/*
 * Shows ReadingItemBean articles as cards, each with a cover image and a title. The title colour
 * comes from the activity theme held in infoBean. The card size is worked out once per holder from
 * the screen width, so every card is the screen width less 200 px wide and keeps a 375:168 ratio.
 * Tapping a card opens ReadingDetailActivity for that article's id.
 */
package me.www.mepai.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import me.www.mepai.R;
import me.www.mepai.activity.ReadingDetailActivity;
import me.www.mepai.entity.ActivityInfoBean;
import me.www.mepai.entity.ReadingItemBean;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.Tools;

public class MPActivityRelatedArticleAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<ReadingItemBean> datas;
    /**
     * Read on every bind that has a title, so it must be non-null whenever any item has a title.
     */
    private ActivityInfoBean infoBean;

    public MPActivityRelatedArticleAdapter(Context context, List<ReadingItemBean> datas, ActivityInfoBean infoBean) {
        this.context = context;
        this.datas = datas;
        this.infoBean = infoBean;
    }


    @Override
    public int getItemCount() {
        if (Tools.NotNull(datas)) {
            return datas.size();
        }else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        MPArticleItemHolder itemHolder = (MPArticleItemHolder)holder;
        ReadingItemBean bean = datas.get(position);
        // With no cover, Glide is not called, and a recycled holder keeps its earlier image.
        if (Tools.NotNull(bean.cover)) {
            GlideApp.with(context).load("https://images.photoshare.example" + bean.cover + "!344w.jpg").centerCrop().into(itemHolder.ivCover);
        }
        if (Tools.NotNull(bean.title)) {
            itemHolder.tvTitle.setText(bean.title);
            if (Tools.NotNull(infoBean.themeModel)) {
                if (Tools.NotNull(infoBean.themeModel.titlecolor)) {
                    // Color.parseColor takes strings such as "#RRGGBB" and throws
                    // IllegalArgumentException for text it cannot parse.
                    int color = Color.parseColor(infoBean.themeModel.titlecolor);
                    itemHolder.tvTitle.setTextColor(color);
                }
            }
        }
        itemHolder.llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the list at click time using the position captured at bind.
                ReadingDetailActivity.startReadingDetailActivity(context, datas.get(position).id);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.mp_ac_related_article_item, parent, false);
        MPArticleItemHolder itemHolder = new MPArticleItemHolder(view);

        // Uses the full display size from WindowManager, not the size of the parent view.
        WindowManager mWindowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        final Point size = new Point();
        mWindowManager.getDefaultDisplay().getSize(size);
        // For example, a 1080 px wide screen gives a width of 880 and a height of 880 × 168 / 375
        // = 394.24, which truncates to 394.
        int height = (int)((size.x - 200) * 168.0 / 375.0);
        // The cast requires cv's parent in the item layout to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) itemHolder.cv.getLayoutParams();
        params.height = height;
        params.width = size.x - 200;
        itemHolder.cv.setLayoutParams(params);
        return itemHolder;
    }



    class MPArticleItemHolder extends RecyclerView.ViewHolder {
        LinearLayout llContainer;
        ImageView ivCover;
       TextView tvTitle;
        CardView cv;
        public MPArticleItemHolder(View itemView) {
            super(itemView);

            llContainer = (LinearLayout) itemView.findViewById(R.id.ll_ac_article_item_container);
            ivCover = (ImageView) itemView.findViewById(R.id.iv_cover);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_ac_item_title);
            cv = (CardView) itemView.findViewById(R.id.cv_ac_item);


        }
    }
}
