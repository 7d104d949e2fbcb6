/*
 * Binds a list of lessons tagged with one tag into list rows, showing cover, title, view count,
 * video length and the publisher's avatar, nickname, badge and follow button. Clicks on a row,
 * avatar or nickname open other screens, and the follow button posts a follow request for the
 * publisher. When is_master is set, rows also show buttons that post requests to set or clear the
 * lesson's recommend flag for tag_id. On a successful reply the callbacks change the shared list
 * and its beans, then call notifyDataSetChanged so getView redraws from the new state. When type
 * is 1, a cleared lesson is removed from the list, and an emptied list makes the fragment show its
 * no-data state.
 */
package me.www.mepai.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.joooonho.SelectableRoundedImageView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;

import me.www.mepai.MPApplication;
import me.www.mepai.R;
import me.www.mepai.activity.ClassDetailActivity;
import me.www.mepai.activity.SomeoneSpaceNewActivity;
import me.www.mepai.component.button.ProgressAttentionTextViewButton;
import me.www.mepai.component.view.ProgressImageButton;
import me.www.mepai.entity.TagClassBean;
import me.www.mepai.entity.User;
import me.www.mepai.fragment.SuperTagHomeClassFragment;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;
import me.www.mepai.util.Util;

/**
 * Adapter whose rows come from the caller's list; the callbacks below mutate that same list
 * object, so the caller sees every removal and flag change.
 */
public class TagsClasstemAdapter extends BaseAdapter{
    private User user;

    /**
     * Shared with the caller, not copied; getCount, getItem and getView all read it live, so
     * removals in the callbacks shrink the list at once.
     */
    ArrayList<TagClassBean> list;
    /**
     * Chooses which recommend buttons a row shows and whether the recommends button reacts to
     * clicks at all.
     */
    boolean is_master;
    /**
     * Only the value 1 is checked: then clearing the flag removes the lesson from the list instead
     * of setting its flag to "0".
     */
    int type;
    /**
     * Matched against each lesson's tag ids to find the recommend state that belongs to this list.
     */
    String tag_id;
    /**
     * Cast to SuperTagHomeClassFragment when the list becomes empty; any other fragment type
     * throws a ClassCastException there, which the surrounding catch prints.
     */
    Fragment mFragment;
    Context mContext;
    boolean isShowAddFansBtn = true;

    public TagsClasstemAdapter(ArrayList<TagClassBean> recommendlist, boolean is_master, int type, String tag_id, Fragment mFragment, Context mContext) {
        this.list = recommendlist;
        this.is_master = is_master;
        this.type = type;
        this.tag_id = tag_id;
        this.mFragment = mFragment;
        this.mContext = mContext;
        // Read once here from the application object; the follow click reads the user afresh
        // instead.
        user = MPApplication.getInstance().getUser_2();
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
        // The position doubles as the id, so ids are not stable across removals.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // Any exception thrown while binding is printed by the catch at the end, and the view is
        // still returned, possibly only partly bound.
        try {
        ViewHolder holder;
        // Standard holder recycling: a new row is inflated and its annotated holder fields are
        // filled by ViewUtils.inject, while a recycled row reuses the holder stored in its tag.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(viewGroup.getContext()).inflate(
                    R.layout.item_tag_class, viewGroup, false);
            ViewUtils.inject(holder, view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }


        // Each bind creates fresh listeners that capture this bean, so clicks always act on the
        // lesson the row shows at the moment.
        TagClassBean vclb = list.get(i);

        // Final copy of the holder so the anonymous callbacks can stop the loading animation of
        // this row's buttons.
        final ViewHolder finalHolder = holder;
        holder.mCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(mContext, "LearnDetails");
                ClassDetailActivity.startClassDetail(mContext,vclb.id);
            }
        });
        holder.title.setText(vclb.subject);
        // The image URL is the fixed host plus the cover path plus a size suffix; the same
        // placeholder image stands in while loading and on error.
        GlideApp.with(mContext).load("https://images.photo-app.example" + vclb.cover + "!720w.jpg").placeholder(R.mipmap.tag_zhanwei).error(R.mipmap.tag_zhanwei).centerCrop().dontAnimate().into(holder.ivCover);
        holder.tvPlayback.setText(vclb.view_count);
        // The length is a string: the duration label shows only when it is non-null and parses to
        // more than zero, otherwise it is made INVISIBLE so the layout keeps its space.
        if (Tools.NotNull(vclb.video.length)&&Integer.valueOf(vclb.video.length)>0){
            holder.tvComment.setVisibility(View.VISIBLE);
            holder.tvComment.setText(Util.durationFormatToString(vclb.video.length));
                    }else {
            holder.tvComment.setVisibility(View.INVISIBLE);
        }


            // Without a publisher only the follow button is hidden, which also means its click
            // handler, which reads publisher.id, cannot be reached from this row.
            if (Tools.NotNull(vclb.publisher)){
                GlideApp
                        .with(mContext)
                        .load( "https://images.photo-app.example" + vclb.publisher.avatar  +"!170x170.jpg"
                        )
                        .placeholder(R.mipmap.default_icon_head)
                        .error(R.mipmap.default_icon_head)
                        .into(holder.avater);
                holder.tvNickname.setText(vclb.publisher.nickname);
                // An is_ident of "0" hides the badge; any other value shows it, and ident_type 1,
                // 2 or 3 picks one of three images while other values keep whatever image the view
                // already had.
                if (vclb.publisher.is_ident.equals("0")){
                    holder.level.setVisibility(View.INVISIBLE);
                }else {
                    holder.level.setVisibility(View.VISIBLE);
                    if (Tools.NotNull(vclb.publisher.ident_type)){
                        if (vclb.publisher.ident_type==1){
                            holder.level.setImageResource(R.mipmap.icon_golden);
                        }else if (vclb.publisher.ident_type==2){
                            holder.level.setImageResource(R.mipmap.icon_blue);
                        }else if (vclb.publisher.ident_type==3){
                            holder.level.setImageResource(R.mipmap.icon_balck);
                        }
                    }
                }

              // The follow button shows only while is_followed is 0; the follow callback sets it
              // to 1 so later binds keep it hidden.
              if (vclb.publisher.is_followed == 0) {
                    holder.tvFollow.setVisibility(View.VISIBLE);
                } else {
                    holder.tvFollow.setVisibility(View.GONE);
                }


                // Nickname and avatar both log the same analytics event and open the publisher's
                // space screen with their id in the "uid" extra.
                holder.tvNickname.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MobclickAgent.onEvent(mContext, "WorkFeedUser");
                        Intent n = new Intent(mContext, SomeoneSpaceNewActivity.class);
                        n.putExtra("uid", vclb.publisher.id);
                        mContext.startActivity(n);
                    }
                });

                holder.avater.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    MobclickAgent.onEvent(mContext, "WorkFeedUser");
                        Intent n = new Intent(mContext, SomeoneSpaceNewActivity.class);
                        n.putExtra("uid", vclb.publisher.id);
                        mContext.startActivity(n);
                    }
                });
            }else {
              holder.tvFollow.setVisibility(View.GONE);
            }

            // take the recommend state from the tag this list is showing
            for (int j = 0; j <vclb.tags.size() ; j++) {
                // If several tags match, the last one wins; if none match, is_tag_recommend keeps
                // the value it already had.
                if (vclb.tags.get(j).id.equals(tag_id)){
                    new StringBuilder().append("getView: ").append(vclb.tags.get(j).text);
                    new StringBuilder().append("getView: ").append(vclb.tags.get(j).is_recommend);
                    vclb.is_tag_recommend =vclb.tags.get(j).is_recommend;
                }
            }

            // Visibility table: a master sees the recommends button when the flag is "1" and the
            // nice button otherwise; anyone else never sees the nice button and sees recommends
            // only when the flag is "1".
            if(is_master){
                if (vclb.is_tag_recommend.equals("1")) {
                    holder.rlReadRecommends.setVisibility(View.VISIBLE);
                    holder.rlReadNice.setVisibility(View.GONE);
                } else {
                    holder.rlReadNice.setVisibility(View.VISIBLE);
                    holder.rlReadRecommends.setVisibility(View.GONE);
                }
            }else {
                holder.rlReadNice.setVisibility(View.GONE);
                if (vclb.is_tag_recommend.equals("1")) {
                    holder.rlReadRecommends.setVisibility(View.VISIBLE);
                } else {
                    holder.rlReadRecommends.setVisibility(View.GONE);
                }
            }


        // Does nothing unless is_master, so for other users the recommends button is display only.
        holder.rlReadRecommends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (is_master){
                    // Asks for confirmation first; the negative button only stops the loading
                    // animation and sends nothing.
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setMessage("“真的要取消精品吗”");
                    builder.setPositiveButton("取消精品", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ClientRes res = new ClientRes();
                            res.lesson_id = vclb.id;
                            res.tag_id = tag_id;
                            // Posts the lesson id and tag id to the delete path; the reply arrives
                            // in onSucceed or onFailed, and both stop this button's loading
                            // animation.
                            PostServer.getInstance(mContext).netPost(160015, res, "/v5/tags/lesson/recommend/del", new OnResponseListener() {
                                @Override
                                public void onStart(int what) {

                                }

                                @Override
                                public void onSucceed(int what, Response response) {
                                    finalHolder.rlReadRecommends.stopLoadingAnimation();
                                    new StringBuilder().append("onBindViewHolder: 取消精品").append(response.get().toString());
                                    try {
                                        ClientReq cr2 = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {}.getType());
                                        // Only code "100001" changes local state; "100002" shows
                                        // the server message and resets login info, and any other
                                        // code just shows the message.
                                        if (cr2.code.equals("100001")) {
                                            // Otherwise both the bean's flag and the matching tag
                                            // entry are set to "0"; setting only the bean flag
                                            // would be undone, because the loop in getView copies
                                            // the tag entry back on the next bind.
                                            if (type==1){
                                                // Removes the lesson confirmed in the dialog,
                                                // wherever it sits in the list now.
                                                list.remove(vclb);
                                            }else {
                                                list.get(i).is_tag_recommend = "0";
                                                for (int j = 0; j <vclb.tags.size() ; j++) {
                                                    if (vclb.tags.get(j).id.equals(tag_id)){
                                                        vclb.tags.get(j).is_recommend="0";
                                                    }
                                                }
                                            }
                                            // Runs after the removal, so removing the last lesson
                                            // switches the fragment to its no-data state before
                                            // the redraw.
                                            if (list.size()<1){
                                                ((SuperTagHomeClassFragment)mFragment).noData();
                                            }
                                            notifyDataSetChanged();
                                        } else if (cr2.code.equals("100002")) {
                                            ToastUtil.showToast(mContext, cr2.message);
                                            Tools.resetLoginInfo(mContext);
                                        } else {
                                            ToastUtil.showToast(mContext, cr2.message);
                                        }
                                    } catch (Exception e) {
                                        // A reply that cannot be parsed is printed and ignored;
                                        // the animation has already been stopped above.
                                        e.printStackTrace();
                                    }

                                }

                                @Override
                                public void onFailed(int what, Response response) {
                                    finalHolder.rlReadRecommends.stopLoadingAnimation();
                                }

                                @Override
                                public void onFinish(int what) {

                                }
                            });
                        }
                    });

                    //做取消按钮
                    builder.setNegativeButton("手滑了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finalHolder.rlReadRecommends.stopLoadingAnimation();
                        }
                    });
                    builder.show();  //把提示框显示出来
                }
            }
        });

        // Toggles the flag: when it is already "1" a confirmation dialog leads to the delete
        // request, otherwise the add request is sent at once without asking.
        holder.rlReadNice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (vclb.is_tag_recommend.equals("1")){
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setMessage("“真的要取消精品吗”");
                    builder.setPositiveButton("取消精品", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ClientRes res = new ClientRes();
                            // The lesson id is read by the position captured at bind time, which
                            // is the same bean as vclb while the list is unchanged.
                            res.lesson_id = list.get(i).id;
                            res.tag_id = tag_id;
                            PostServer.getInstance(mContext).netPost(160015, res, "/v5/tags/lesson/recommend/del", new OnResponseListener() {
                                @Override
                                public void onStart(int what) {

                                }

                                @Override
                                public void onSucceed(int what, Response response) {
                                    finalHolder.rlReadNice.stopLoadingAnimation();
                                    new StringBuilder().append("onBindViewHolder: 取消精品").append(response.get().toString());
                                    try {
                                        ClientReq cr2 = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {}.getType());
                                        if (cr2.code.equals("100001")) {
                                            if (type==1){
                                                // Removes by the position captured when the row was
                                                // bound; for example, with i equal to 2 the third
                                                // element is removed, whatever lesson now sits
                                                // there.
                                                list.remove(i);
                                            }else {
                                                list.get(i).is_tag_recommend = "0";
                                                for (int j = 0; j <vclb.tags.size() ; j++) {
                                                    if (vclb.tags.get(j).id.equals(tag_id)){
                                                        vclb.tags.get(j).is_recommend="0";
                                                    }
                                                }
                                            }
                                            if (list.size()<1){
                                                ((SuperTagHomeClassFragment)mFragment).noData();
                                            }
                                            notifyDataSetChanged();
                                        } else if (cr2.code.equals("100002")) {
                                            ToastUtil.showToast(mContext, cr2.message);
                                            Tools.resetLoginInfo(mContext);
                                        } else {
                                            ToastUtil.showToast(mContext, cr2.message);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }

                                @Override
                                public void onFailed(int what, Response response) {
                                    finalHolder.rlReadNice.stopLoadingAnimation();
                                }

                                @Override
                                public void onFinish(int what) {

                                }
                            });
                        }
                    });

                    //做取消按钮
                    builder.setNegativeButton("手滑了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finalHolder.rlReadNice.stopLoadingAnimation();
                        }
                    });
                    builder.show();  //把提示框显示出来
                }else {
                    ClientRes res = new ClientRes();
                    res.lesson_id = list.get(i).id;
                    res.tag_id = tag_id;
                    // Posts to the add path with the same lesson id and tag id; on code "100001"
                    // both the bean flag and the matching tag entry become "1" so the next bind
                    // keeps it.
                    PostServer.getInstance(mContext).netPost(160014, res, "/v5/tags/lesson/recommend", new OnResponseListener() {
                        @Override
                        public void onStart(int what) {

                        }

                        @Override
                        public void onSucceed(int what, Response response) {
                            finalHolder.rlReadNice.stopLoadingAnimation();
                            try {
                                ClientReq cr2 = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {}.getType());
                                if (cr2.code.equals("100001")) {
                                    list.get(i).is_tag_recommend = "1";
                                    for (int j = 0; j <vclb.tags.size() ; j++) {
                                        if (vclb.tags.get(j).id.equals(tag_id)){
                                            vclb.tags.get(j).is_recommend="1";
                                        }
                                    }
                                    // Only the add path shows a success toast; the clear paths
                                    // redraw silently.
                                    ToastUtil.showToast(mContext, "课程加精成功");
                                    notifyDataSetChanged();
                                } else if (cr2.code.equals("100002")) {
                                    ToastUtil.showToast(mContext, cr2.message);
                                    Tools.resetLoginInfo(mContext);
                                } else {
                                    ToastUtil.showToast(mContext, cr2.message);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }


                        @Override
                        public void onFailed(int what, Response response) {
                            finalHolder.rlReadNice.stopLoadingAnimation();
                        }

                        @Override
                        public void onFinish(int what) {

                        }
                    });
                }
            }
        });
        // Logs the analytics event, then requires a logged-in user: without one it stops the
        // animation, resets login info and returns before any request is made.
        holder.tvFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            MobclickAgent.onEvent(mContext, "WorkFeedFollow");
                if (MPApplication.getInstance().getUser_2()==null){
                    finalHolder.tvFollow.stopLoadingAnimation();
                    Tools.resetLoginInfo(mContext);
                    return;
                }
                ClientRes res = new ClientRes();
                res.uid = vclb.publisher.id;
                // Posts the publisher's id as uid; this path needs no tag id.
                PostServer.getInstance(mContext).netPost(102010, res, "/v1/profile/focus", new OnResponseListener() {
                    @Override
                    public void onStart(int what) {

                    }

                    @Override
                    public void onSucceed(int what, Response response) {
                        finalHolder.tvFollow.stopLoadingAnimation();
                        try {

                            ClientReq cr2 = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {}.getType());
                            if (cr2.code.equals("100001")) {
                                // Sets is_followed so later binds hide the button, and also hides
                                // it directly on the holder the callback captured.
                                vclb.publisher.is_followed=1;
                                notifyDataSetChanged();
                                finalHolder.tvFollow.setVisibility(View.GONE);
                                ToastUtil.showToast(mContext, "关注成功");
                            } else if (cr2.code.equals("100002")) {
                                ToastUtil.showToast(mContext, cr2.message);
                                Tools.resetLoginInfo(mContext);
                            } else {
                                ToastUtil.showToast(mContext, cr2.message);
                            }

                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(int what, Response response) {
                        finalHolder.tvFollow.stopLoadingAnimation();
                    }

                    @Override
                    public void onFinish(int what) {

                    }
                });
            }
        });


        }catch (Exception e){
            // Swallows the binding failure; the row keeps whatever the earlier steps already set.
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Fields are filled by ViewUtils.inject from the view ids in their annotations; title and
     * tvTitle inject the same id, so both refer to one TextView.
     */
    class ViewHolder {
        @ViewInject(R.id.card_view)
        CardView mCardView;
        @ViewInject(R.id.hc_work_avatar)
        SelectableRoundedImageView avater;
        @ViewInject(R.id.tv_title)
        TextView tvTitle;
        @ViewInject(R.id.tv_comment)
        TextView tvComment;
        /**
         * Loading-capable buttons whose animation the request callbacks and dialog buttons stop.
         */
        @ViewInject(R.id.rl_read_recommends)
        ProgressImageButton rlReadRecommends;
        @ViewInject(R.id.rl_read_nice)
        ProgressImageButton rlReadNice;
        @ViewInject(R.id.iv_cover)
        ImageView ivCover;
        @ViewInject(R.id.tv_playback)
        TextView tvPlayback;
        @ViewInject(R.id.hc_work_nickname)
        TextView tvNickname;
        @ViewInject(R.id.hc_work_avatar_level_img)
        SelectableRoundedImageView level;
        @ViewInject(R.id.tv_title)
        TextView title;
        /**
         * Follow button; its loading animation is stopped on success, on failure and when no user
         * is logged in.
         */
        @ViewInject(R.id.btn_item_home_list_follow)
        ProgressAttentionTextViewButton tvFollow;


    }

}
