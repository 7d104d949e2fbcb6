/*
 * Fills a list of related courses with cover, instructor name and title, and opens
 * ClassDetailActivity for the tapped course. Each bind reads the FamilarBean at the row's position
 * straight from the list passed to the constructor.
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

import com.umeng.analytics.MobclickAgent;

import java.util.List;

import me.www.mepai.R;
import me.www.mepai.activity.ClassDetailActivity;
import me.www.mepai.entity.ClassDetailBean;
import me.www.mepai.net.glide.GlideApp;

public class ClassRecommendAdapter extends RecyclerView.Adapter{

    private Context mContext;
    private List<ClassDetailBean.FamilarBean> data;

    private ClassDetailActivity classDetailFragment;

    public ClassRecommendAdapter(ClassDetailActivity classDetailFragment,Context context, List<ClassDetailBean.FamilarBean> data) {
        this.mContext = context;
        this.data = data;
        this.classDetailFragment = classDetailFragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_class_recommend, parent, false);
        return new CLassRecommendHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        CLassRecommendHolder studyHolder = (CLassRecommendHolder) holder;

        // Builds the cover URL from the host prefix, the cover path and a fixed suffix,
        // centre-cropped, with tag_zhanwei as placeholder and error image.
        GlideApp.with(mContext).load("https://images.app.example"+data.get(position).cover+"!344w.jpg")
                .placeholder(R.mipmap.tag_zhanwei)
                .error(R.mipmap.tag_zhanwei).centerCrop().into(studyHolder.ivCover);

        // Prefixes the publisher's nickname with the label meaning course instructor; publisher is
        // dereferenced here, so each entry needs one.
        studyHolder.tvData.setText("课程导师："+data.get(position).publisher.nickname);

        studyHolder.tvTitle.setText(data.get(position).subject);

        // A tap anywhere on the row container logs an analytics event and opens the course by its
        // id.
        studyHolder.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(mContext,"ClasstoAnother");
                ClassDetailActivity.startClassDetail(mContext,data.get(position).id);
            }
        });


    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Caches the row's cover, two text views and the clickable container.
     */
    class CLassRecommendHolder extends RecyclerView.ViewHolder{

        ImageView ivCover;
        TextView tvData;
        TextView tvTitle;
        RelativeLayout rl;

        public CLassRecommendHolder(View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.iv_cover);
            tvData = itemView.findViewById(R.id.tv_recommend_data);
            tvTitle = itemView.findViewById(R.id.tv_recommend_title);
            rl =  itemView.findViewById(R.id.rl);
        }
    }
}
