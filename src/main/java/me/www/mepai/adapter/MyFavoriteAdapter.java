/*
 * Shows the user's favorited works as cards that are half the screen wide, with image heights that
 * follow each item's own width-to-height ratio. Each card shows the cover, the author's avatar and
 * nickname, a video marker and an identity badge. Tapping the cover or the bottom bar opens the
 * detail screen. Tapping the cancel button sends a delete request, and the view holder is itself
 * the response listener. When the server answers with code 100001, the holder removes the
 * remembered item from the shared list and tells the owner through callBack.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.joooonho.SelectableRoundedImageView;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.List;

import me.www.mepai.R;
import me.www.mepai.activity.OpusDetailsActivity;
import me.www.mepai.entity.MyFavoriteBean;
import me.www.mepai.fragment.MySpaceNewFragment;
import me.www.mepai.fragment.MyWorkFavoriteFragment;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;

/**
 * Binds MyFavoriteBean items in list order. The list is kept by reference, so an item removed in
 * onSucceed also disappears from the caller's list.
 */
public class MyFavoriteAdapter extends RecyclerView.Adapter<MyFavoriteAdapter.MasonryView> {
    private static final String TAG = "MyFavoriteAdapter";
    private Context context;
    private List<MyFavoriteBean> data;
    private int itemWidth;
    private int sw;
    public MyFavoriteAdapter(Context context,List<MyFavoriteBean> data) {
        this.context = context;
        this.data = data;
        // itemWidth is the full screen width in pixels and sw is half of it, so two sw-wide cards
        // fit side by side.
        itemWidth = Tools.getWidthPixels(context);
        sw = itemWidth / 2;
    }

    @Override
    public void onBindViewHolder(final MasonryView holder, final int position) {
        holder.tvNickName.setText( data.get(position).user.nickname);
        RelativeLayout.LayoutParams lp =  (RelativeLayout.LayoutParams) holder.ivPic
                .getLayoutParams();


        // w and h arrive as strings and must parse as integers, or Integer.valueOf throws
        // NumberFormatException and this bind fails.
        int jsonbw = Integer.valueOf(data.get(position).w);
        int jsonbh = Integer.valueOf(data.get(position).h);


        lp.width = sw;

        // The height keeps the source ratio at width sw. For example, on a 1080-pixel screen sw is
        // 540, and an item with w 1000 and h 1500 gets 1500 × 0.54 = 810.
        double he = jsonbh * ((float) sw / jsonbw);
        int heh = (int)he;

        // A computed height of zero or less, as when h is 0, falls back to sw and gives a square
        // image.
        if(heh > 0){
            lp.height = heh;
        }else{
            lp.height = sw;
        }
        holder.ivPic.setLayoutParams(lp);
        // The text panel gets the same width as the image so the two line up.
        holder.linearLayoutPanel.getLayoutParams().width = sw;
        // Items with source_type "1" show the play marker. Visibility is set in both branches
        // because holders are reused for other items.
        if (data.get(position).source_type.equals("1")){
            holder.videoPlayBtn.setVisibility(View.VISIBLE);
        }
        else{
            holder.videoPlayBtn.setVisibility(View.GONE);
        }

        // When there is a cover, its path is placed between a fixed image host and a size suffix.
        // Without one, the placeholder is shown directly.
        if (Tools.NotNull(data.get(position).cover)) {
            GlideApp.with(context)
                    .load("https://images.mepai.me" + data.get(position).cover + "!300w.jpg")
                    .placeholder(R.mipmap.tag_zhanwei)
                    .into(holder.ivPic);
        } else {
            holder.ivPic.setImageResource(R.mipmap.tag_zhanwei);
        }

        //头像
        GlideApp.with(context)
                .load("https://images.mepai.me" + data.get(position).user.avatar + "!170x170.jpg")
                .placeholder(R.mipmap.default_icon_head)
                .into(holder.ivAvatar);

        /*
         * 0-无认证，1-黄金认证，2-蓝色认证，3-黑色认证
         * */
        if (data.get(position).user.is_ident.equals("0")){
            holder.ivAvatarlevel.setVisibility(View.GONE);
        }
        else{
            holder.ivAvatarlevel.setVisibility(View.VISIBLE);
            // A badge image is chosen only when ident_type is set. Values 1, 2 and 3 each pick one
            // badge.
            if (Tools.NotNull(data.get(position).user.ident_type)) {
                if (data.get(position).user.ident_type == 1){
                    holder.ivAvatarlevel.setImageResource(R.mipmap.icon_golden);
                }
                else if (data.get(position).user.ident_type == 2){
                    holder.ivAvatarlevel.setImageResource(R.mipmap.icon_blue);
                }
                else if (data.get(position).user.ident_type == 3){
                    holder.ivAvatarlevel.setImageResource(R.mipmap.icon_balck);
                }
            }
        }

        //点击封面，进入详情
        holder.ivPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cover and the bottom bar both go through holder.onClick with the item's id,
                // so both open the same detail screen.
                holder.onClick(data.get(position).id);
            }
        });

        holder.rlBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.onClick(data.get(position).id);
            }
        });


        //点击取消收藏
        holder.cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped item is kept on the holder that sends the request, and onSucceed
                // removes that item rather than an index.
                holder.delItem = data.get(position);
                holder.cancelFav(data.get(position).id);
            }
        });
    }

    @Override
    public MasonryView onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_favorite_work, parent, false);
        return new MasonryView(v);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    public class MasonryView extends RecyclerView.ViewHolder implements OnResponseListener {

        SelectableRoundedImageView ivPic;
        SelectableRoundedImageView ivAvatar;
        SelectableRoundedImageView ivAvatarlevel;
        ImageView videoPlayBtn;
        ImageView cancelBtn;
        TextView tvNickName;
        LinearLayout linearLayoutPanel;
        RelativeLayout rlBottom;
        MyFavoriteBean delItem;

        public MasonryView(View view) {
            super(view);
            rlBottom = (RelativeLayout) view.findViewById(R.id.fav_works_bottom);
            ivPic = (SelectableRoundedImageView) view.findViewById(R.id.fav_works_pic);
            ivAvatar = (SelectableRoundedImageView) view.findViewById(R.id.iv_user_avater);
            ivAvatarlevel = (SelectableRoundedImageView) view.findViewById(R.id.avater_level_img);
            cancelBtn = (ImageView) view.findViewById(R.id.fav_works_cancel_fav);
            tvNickName = (TextView) view.findViewById(R.id.fav_works_nick_name);
            videoPlayBtn = (ImageView) view.findViewById(R.id.iv_video_log);
            linearLayoutPanel = (LinearLayout) view.findViewById(R.id.linearlayout_works_panel);
        }

        /**
         * The request is sent only when Tools.NotNull accepts the id. It uses request code 104001,
         * and the reply comes back to this holder's onSucceed or onFailed.
         */
        public void cancelFav(String id) {

            if (Tools.NotNull(id)) {
                ClientRes r = new ClientRes();
                r.id = id;
                PostServer.getInstance(MyWorkFavoriteFragment.getInstance().getContext())
                        .netPost(104001, r, "/v1/favorites/del", this);
            }
        }

        /**
         * The id goes into a Bundle under "eventId", and that Bundle is stored as the intent extra
         * "data". The detail screen therefore reads the id from inside that extra, not from the
         * intent's top-level extras.
         */
        public void onClick(String id) {
            Bundle bundle = new Bundle();
            bundle.putString("eventId", id);
            Intent intent = new Intent(context, OpusDetailsActivity.class);
            intent.putExtra("data", bundle);
            context.startActivity(intent);
        }

        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response response) {
            // Only replies tagged 104001 are handled. The body is parsed into ClientReq, and code
            // "100001" counts as success.
            if(what == 104001){
                try{
                    ClientReq rq =(ClientReq) GsonHelp.getJsonData(response.get().toString(),
                            new TypeToken<ClientReq>(){}.getType());
                    if (rq.code.equals("100001")) {
                        // The adapter does not notify RecyclerView itself. The list is refreshed
                        // only if the owner set callBack and reacts in dataDidRemoveItem.
                        data.remove(delItem);
                        if(callBack != null){
                            callBack.dataDidRemoveItem();
                        }
                        ToastUtil.showToast(context, "已取消收藏");
                    } else {
                        // For any other code, the server's message is shown when it is non-empty.
                        // Parse errors land in the catch block and are only printed.
                        String msg = rq.message;
                        if (Tools.NotNull(msg)) {
                            ToastUtil.showToast(context, msg);
                        }
                    }
                }
                catch (Exception e){
                    e.printStackTrace();
                }


            }
        }

        @Override
        public void onFailed(int what, Response response) {
            // Every failure, whatever its request code, shows the same connection-error toast.
            ToastUtil.showToast(MySpaceNewFragment.getInstance().getContext(), "无法链接到服务器，请稍后再试!");
        }

        @Override
        public void onFinish(int what) {
        }
    }

    /**
     * Implemented by the list's owner to learn that a favorite was removed. callBack is public and
     * may stay null, in which case nobody is told.
     */
    public interface FavoriteDataChangeCallBack{
        public void dataDidRemoveItem();
    }
    public FavoriteDataChangeCallBack callBack;

}
