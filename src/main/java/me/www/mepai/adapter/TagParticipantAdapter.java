/*
 * Shows one row per participant, each with an avatar, a nickname and badge images, and opens that
 * participant's space screen when the avatar is tapped. onCreateViewHolder inflates
 * tag_active_item into a TagActiveHolder, which looks up the row's views once. onBindViewHolder
 * then fills those views from the list entry at the given position. The list and context passed to
 * the constructor are stored by reference and read at bind and click time, so getItemCount follows
 * that list's current size.
 */
package me.www.mepai.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.joooonho.SelectableRoundedImageView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import me.www.mepai.R;
import me.www.mepai.activity.SomeoneSpaceNewActivity;
import me.www.mepai.entity.TagInfoPeopleBean;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.Tools;

/**
 * <p>Description：
 * 1.创建一个holder，继承自RecyclerView.ViewHolder
 * 2.实现RecyclerView.adapter，实现三个方法：
 * 3.onBindViewHolder
 * 4.onCreateViewHolder
 * 5.getItemCount
 */
public class TagParticipantAdapter extends RecyclerView.Adapter{


    /**
     * Never null-checked, so it must be non-null before the RecyclerView asks for the item count.
     */
    private List<TagInfoPeopleBean> tagInfoPeopleBeanList;
    private Context context;
    /**
     * Holds only the holder bound most recently; each bind overwrites it.
     */
    private TagActiveHolder tagActiveHolder;


    public TagParticipantAdapter(List<TagInfoPeopleBean> data1, Context context) {
        this.tagInfoPeopleBeanList = data1;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        tagActiveHolder = (TagActiveHolder) holder;

        String is_ident = tagInfoPeopleBeanList.get(position).is_ident;
        // is_master picks the corner image: "0" gives lable_icon_host, "1" gives
        // lable_icon_bigshot, any other value hides it. equals is called on the field itself, so
        // is_master must not be null.
        if (tagInfoPeopleBeanList.get(position).is_master.equals("0")){
            tagActiveHolder.ivActiveHost.setImageResource(R.mipmap.lable_icon_host);
            tagActiveHolder.ivActiveHost.setVisibility(View.VISIBLE);
        }else if (tagInfoPeopleBeanList.get(position).is_master.equals("1")){
            tagActiveHolder.ivActiveHost.setImageResource(R.mipmap.lable_icon_bigshot);
            tagActiveHolder.ivActiveHost.setVisibility(View.VISIBLE);
        }else
        {
            // Only this branch touches the panel; resource 0 removes its background drawable.
            tagActiveHolder.rl.setBackgroundResource(0);
            // INVISIBLE keeps the badge's space in the row, unlike the GONE used for the level
            // badge below.
            tagActiveHolder.ivActiveHost.setVisibility(View.INVISIBLE);
        }

        // is_ident must be a numeric string, since a null or non-numeric value makes parseInt
        // throw; for example "2" shows the level badge and "0" hides it.
        if (Integer.parseInt(is_ident)>0){
            tagActiveHolder.active_avatarlevel.setVisibility(View.VISIBLE);
             // ident_type 1, 2 and 3 select the golden, blue and black images; any other value
             // sets no image here.
             if (Tools.NotNull(tagInfoPeopleBeanList.get(position).ident_type)){
                 if (tagInfoPeopleBeanList.get(position).ident_type==1){
                     tagActiveHolder.active_avatarlevel.setImageResource(R.mipmap.icon_golden);
                 }else if (tagInfoPeopleBeanList.get(position).ident_type==2){
                     tagActiveHolder.active_avatarlevel.setImageResource(R.mipmap.icon_blue);
                 }else if (tagInfoPeopleBeanList.get(position).ident_type==3){
                     tagActiveHolder.active_avatarlevel.setImageResource(R.mipmap.icon_balck);
                 }
             }
        }
        else
        {
            tagActiveHolder.active_avatarlevel.setVisibility(View.GONE);
        }

        if (Tools.NotNull(tagInfoPeopleBeanList.get(position).name)){
            tagActiveHolder.tvNickName.setText(tagInfoPeopleBeanList.get(position).name);
        }

        //加载头像
        GlideApp.with(context).load("https://images.photos.example" + tagInfoPeopleBeanList.get(position).avatar + "!170x170.jpg").error(R.mipmap.default_icon_head).into(tagActiveHolder.active_avatar);
        // Tapping the avatar logs the Taguser event, then starts SomeoneSpaceNewActivity with the
        // entry's id under the uid extra. The list is read at click time using the position
        // captured when the row was bound.
        tagActiveHolder.active_avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context,"Taguser");
                Intent intent = new Intent(context, SomeoneSpaceNewActivity.class);
                intent.putExtra("uid",tagInfoPeopleBeanList.get(position).id);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tag_active_item, parent, false);
        // The holder resolves its child views once here, so later binds reuse them.
        return new TagActiveHolder(view);
    }

    @Override
    public int getItemCount() {
        return tagInfoPeopleBeanList.size();
    }

    /**
     * The ids looked up here must exist in tag_active_item, because findViewById returns null for
     * a missing id and binding would then fail.
     */
    class TagActiveHolder extends RecyclerView.ViewHolder {
         SelectableRoundedImageView active_avatar,active_avatarlevel;
         TextView tvNickName;
         ImageView ivActiveHost;
        RelativeLayout rl;

        public TagActiveHolder(View view) {
            super(view);
            active_avatar=(SelectableRoundedImageView)view.findViewById(R.id.active_avatar);
            active_avatarlevel=(SelectableRoundedImageView)view.findViewById(R.id.hc_work_avatar_level_img);
            ivActiveHost=(ImageView)view.findViewById(R.id.iv_active_host);
            tvNickName=(TextView)view.findViewById(R.id.tv_nickname);
            rl=(RelativeLayout)view.findViewById(R.id.active_user_panel);
        }

    }



}
