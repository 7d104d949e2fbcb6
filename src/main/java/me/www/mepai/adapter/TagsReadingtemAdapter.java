/*
 * Shows a list of reading articles for one tag, filling each row with the title, cover, author
 * avatar, verification badge, nickname, follow button and recommend state, and wiring each row's
 * click actions. getView reuses rows through ViewHolder, first copying the recommend flag of the
 * tag matching tag_id into is_tag_recommend. The follow, add-recommend and remove-recommend
 * actions post to the server, then change the shared list in place. Removing a recommend either
 * drops the item (type 1) or clears its flag, then redraws. When the list becomes empty, the
 * owning fragment is told to show its no-data state.
 */
package me.www.mepai.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import me.www.mepai.activity.ReadingDetailActivity;
import me.www.mepai.activity.SomeoneSpaceNewActivity;
import me.www.mepai.component.button.ProgressAttentionTextViewButton;
import me.www.mepai.component.view.ProgressImageButton;
import me.www.mepai.entity.ReadingItemBean;
import me.www.mepai.entity.User;
import me.www.mepai.fragment.SuperTagHomeReadingFragment;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;

/**
 * Rows are built from the list passed to the constructor and changed in place by the click
 * callbacks, so the caller and this adapter share one list.
 */
public class TagsReadingtemAdapter extends BaseAdapter {

    /**
     * Backing data, held by reference, so additions or removals by the caller or by the callbacks
     * below show up after notifyDataSetChanged.
     */
    ArrayList<ReadingItemBean> list;
    boolean isShowAddFansBtn = true;
    /**
     * True shows the admin add-recommend button on rows that are not recommended, and lets a tap
     * on the recommend badge offer removal.
     */
    boolean is_master = false;
    /**
     * Selects what a successful recommend removal does: 1 removes the item from the list; any
     * other value only clears its recommend flag.
     */
    int type;
    /**
     * Tag whose entry in each article's tags supplies is_tag_recommend, and the tag sent with add
     * and remove recommend requests.
     */
    String tag_id = "";//精华推荐所用
    Context mContext;
    /**
     * Must be a SuperTagHomeReadingFragment whenever a removal can empty the list, because the
     * callbacks cast it to call noData.
     */
    Fragment mFragment;
    /**
     * Logged-in user captured once in the constructor; used only to hide the follow button on the
     * user's own articles.
     */
    private User user;

    /**
     * Stores the arguments as given and reads the current user from the application once, so a
     * later login or logout is not seen by the own-article check.
     */
    public TagsReadingtemAdapter(ArrayList<ReadingItemBean> list, boolean is_master, int type, String tag_id, Fragment mFragment, Context mContext) {
        this.list = list;
        this.is_master = is_master;
        this.type = type;
        this.tag_id = tag_id;
        this.mFragment = mFragment;
        this.mContext = mContext;
        user = MPApplication.getInstance().getUser_2();
    }


    /**
     * Sets three listeners that read list.get(postion) when tapped, not when bound, so a tap uses
     * whatever item sits at that index at that moment.
     */
    private void bindOnClick(final ViewHolder holder, final View v, final int postion) {

        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the detail screen for the row's article by its id.
                ReadingDetailActivity.startReadingDetailActivity(mContext, list.get(postion).id);
            }
        });
        //点击头像
        holder.avater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the author's space screen, passing the author's uid under the key "uid";
                // the name click below does the same.
                Intent intent = new Intent(mContext, SomeoneSpaceNewActivity.class);
                intent.putExtra("uid", list.get(postion).uid);
                mContext.startActivity(intent);
            }
        });

        //点击用户名
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SomeoneSpaceNewActivity.class);
                intent.putExtra("uid", list.get(postion).uid);
                mContext.startActivity(intent);
            }
        });


    }


    /**
     * Builds or reuses the row view, fills it from the item at position, and attaches fresh
     * listeners on every call, so a recycled row never keeps listeners that point at its old item.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Any exception while binding is only printed, and the view is returned as it stands, so a
        // failing row can show partly updated or earlier content.
        try {
            final ViewHolder holder;
            // On first use the layout is inflated and its fields injected into a new holder stored
            // as the view tag; reused views get their holder back from that tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tags_reading, parent, false);
                ViewUtils.inject(holder, convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final ReadingItemBean articleBean = list.get(position);
            // Called on each bind, so the row listeners always refer to the current position.
            bindOnClick(holder, convertView, position);

            if (Tools.NotNull(articleBean.title))
                holder.tvTitle.setText(articleBean.title);
            else
                holder.tvTitle.setText("");

            // With no cover no load starts, and a recycled view's previous image is cleared.
            if (Tools.NotNull(articleBean.cover)) {
                GlideApp
                        .with(mContext)
                        .load("https://images.example" + articleBean.cover + "!720w.jpg")
                        .centerCrop()
                        .into(holder.ivCover);
            } else {
                // The clear cancels any load still pending for this reused ImageView, so an
                // earlier item's cover cannot arrive late and show on this row.
                GlideApp.with(mContext).clear(holder.ivCover);
                holder.ivCover.setImageDrawable(null);
            }


            // The badge shows only when is_ident is present and non-zero; ident_type 1, 2 and 3
            // pick gold, blue and black images, and other values set no image.
            if (Tools.NotNull(articleBean.user.is_ident) && articleBean.user.is_ident != 0) {//大V
                holder.avaterlevel.setVisibility(View.VISIBLE);
                if (Tools.NotNull(articleBean.user.ident_type)) {
                    int level = articleBean.user.ident_type;
                    if (level == 1) {
                        //金色輪廓
                        holder.avaterlevel.setImageResource(R.mipmap.icon_golden);
                    } else if (level == 2) {
                        //藍色輪廓
                        holder.avaterlevel.setImageResource(R.mipmap.icon_blue);
                    } else if (level == 3) {
                        //黑色輪廓
                        holder.avaterlevel.setImageResource(R.mipmap.icon_balck);
                    }
                }

            } else {//普通用户
                holder.avaterlevel.setVisibility(View.GONE);
            }

            //用户头像
            if (Tools.NotNull(articleBean.user.avatar)) {
                // The avatar URL is built like the cover's but with the 170x170 suffix.
                GlideApp
                        .with(mContext)
                        .load("https://images.example" + articleBean.user.avatar + "!170x170.jpg")
                        .centerCrop()
                        .into(holder.avater);
            } else {
                // As with the cover, clearing stops a late avatar load from an earlier item
                // landing in this reused view.
                GlideApp.with(mContext).clear(holder.avater);
                holder.avater.setImageDrawable(null);
            }

            // With no nickname the recycled view's previous text is cleared.
            if (Tools.NotNull(articleBean.user.nickname)) {
                holder.tvName.setText(articleBean.user.nickname);
            } else {
                holder.tvName.setText("");
            }


            // The follow button shows only when is_followed is exactly "0" and the article is not
            // the logged-in user's; a null or any other value hides it.
            if (Tools.NotNull(articleBean.user.is_followed) && articleBean.user.is_followed.equals("0")) {//未关注
                // Compares the captured user's id, turned into a string, with the author's string
                // id; with no user captured, the button stays visible.
                if (user != null && String.valueOf(user.id).equals(articleBean.user.id)) {//自己的文章
                    holder.btnFollow.setVisibility(View.GONE);
                } else {
                    holder.btnFollow.setVisibility(View.VISIBLE);
                }
            } else {
                holder.btnFollow.setVisibility(View.GONE);
            }


            // Copies is_recommend from every tag whose id equals tag_id, so the last match wins;
            // with no match, is_tag_recommend keeps its earlier value.
            for (int i = 0; i < articleBean.tags.size(); i++) {
                if (articleBean.tags.get(i).id.equals(tag_id)) {
                    articleBean.is_tag_recommend = articleBean.tags.get(i).is_recommend;
                }
            }

            //判断文章为什么状态  1为是精华，0为不是
            if (is_master) {//头标管理员的情况下
                // For admins exactly one of the two buttons shows: the recommend badge for "1",
                // the add button for anything else.
                if (articleBean.is_tag_recommend.equals("1")) {
                    holder.rlReadRecommends.setVisibility(View.VISIBLE);
                    holder.rlReadNice.setVisibility(View.GONE);
                } else {
                    holder.rlReadNice.setVisibility(View.VISIBLE);
                    holder.rlReadRecommends.setVisibility(View.GONE);
                }

            } else {//非头标管理员

                // Non-admins never see the add button; they only see the badge when the article is
                // recommended.
                holder.rlReadNice.setVisibility(View.GONE);

                if (articleBean.is_tag_recommend.equalsIgnoreCase("1")) {//是精华
                    holder.rlReadRecommends.setVisibility(View.VISIBLE);
                } else {//不是精华
                    holder.rlReadRecommends.setVisibility(View.GONE);
                }
            }

            //关注点击事件
            holder.btnFollow.setOnClickListener(new View.OnClickListener() {
                // The follow tap re-reads the current user instead of the captured one, so a
                // logout after the adapter was built is caught here.
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(mContext, "WorkFeedFollow");
                    // Without a logged-in user, the button's loading animation is stopped and
                    // login info is reset, with no request sent.
                    if (MPApplication.getInstance().getUser_2() == null) {
                        holder.btnFollow.stopLoadingAnimation();
                        Tools.resetLoginInfo(mContext);
                        return;
                    }
                    ClientRes res = new ClientRes();
                    // The request carries the author's id; the post uses request id 102010 and the
                    // focus endpoint.
                    res.uid = articleBean.user.id; //关注文章的用户id
                    PostServer.getInstance(mContext).netPost(102010, res, "/v1/profile/focus", new OnResponseListener() {
                        @Override
                        public void onStart(int what) {

                        }

                        @Override
                        public void onSucceed(int what, Response response) {
                            holder.btnFollow.stopLoadingAnimation();
                            try {
                                // The response body is parsed into ClientReq; a parse error is
                                // only printed, after the loading animation has already been
                                // stopped.
                                ClientReq jsonData = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                                }.getType());
                                // Code 100001 takes the success branch; 100002 shows the server
                                // message and resets login info; any other code only shows the
                                // message.
                                if (jsonData.code.equals("100001")) {
                                    // Marks every item by the same author as followed, so their
                                    // rows hide the button the next time they are bound; no redraw
                                    // is requested here.
                                    for (int j = 0; j < list.size(); j++) {
                                        if (list.get(j).user.id.equals(list.get(position).user.id)) {
                                            list.get(j).user.is_followed = "1";
                                        }
                                    }
                                    // Only the tapped row hides at once; INVISIBLE keeps the
                                    // button's space in the layout, unlike the GONE used while
                                    // binding.
                                    holder.btnFollow.setVisibility(View.INVISIBLE);
                                    ToastUtil.showToast(mContext, "关注成功");
                                } else if (jsonData.code.equals("100002")) {
                                    ToastUtil.showToast(mContext, jsonData.message);
                                    Tools.resetLoginInfo(mContext);
                                } else {
                                    ToastUtil.showToast(mContext, jsonData.message);
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailed(int what, Response response) {

                            // On a network failure, only the loading animation stops; nothing is
                            // shown to the user.
                            holder.btnFollow.stopLoadingAnimation();
                        }

                        @Override
                        public void onFinish(int what) {

                        }
                    });
                }
            });

            //精华点击事件，仅管理员可取消精华
            holder.rlReadRecommends.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Non-admin taps on the badge do nothing; admins get a confirm dialog before
                    // the removal request.
                    if (is_master) {
                        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
                        alertDialog.setMessage("“真的要取消精品吗”");
                        alertDialog.setPositiveButton("取消精品", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                //去掉精华
                                ClientRes res = new ClientRes();
                                // Captures the bound item itself, not its index, so the request
                                // names the article this row showed when it was bound.
                                res.reading_id = articleBean.id;
                                res.tag_id = tag_id;
                                // Remove-recommend post with request id 160010; it shares its
                                // response handling with the same request made from the add
                                // button.
                                PostServer.getInstance(mContext).netPost(160010, res, "/v5/tags/reading/recommend/del", new OnResponseListener() {
                                    @Override
                                    public void onStart(int what) {

                                    }

                                    @Override
                                    public void onSucceed(int what, Response response) {
                                        holder.rlReadRecommends.stopLoadingAnimation();
                                        try {
                                            ClientReq jsonData = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                                            }.getType());
                                            if (jsonData.code.equals("100001")) {
                                                // With type 1 the item leaves the list; otherwise
                                                // both the item flag and its matching tag entry are
                                                // set to "0".
                                                if (type == 1) {
                                                    // ArrayList.remove(Object) drops the first element
                                                    // equal to the bound item, so this removes the row's
                                                    // item even if indexes have shifted.
                                                    list.remove(articleBean);
                                                } else {
                                                    list.get(position).is_tag_recommend = "0";
                                                    //更新数据
                                                    for (int i = 0; i < articleBean.tags.size(); i++) {
                                                        if (articleBean.tags.get(i).id.equals(tag_id)) {
                                                            articleBean.tags.get(i).is_recommend = "0";
                                                        }
                                                    }
                                                }
                                                // Requires mFragment to be a
                                                // SuperTagHomeReadingFragment; another fragment type
                                                // makes the cast throw, and the surrounding catch
                                                // only prints it.
                                                if (list.size() < 1) {//个人标签精华推荐如果列表为0，显示没有推荐
                                                    ((SuperTagHomeReadingFragment) mFragment).noData();
                                                }
                                                // Redraws all rows so removed items vanish and
                                                // cleared flags hide their badges.
                                                notifyDataSetChanged();
                                            } else if (jsonData.code.equals("100002")) {
                                                ToastUtil.showToast(mContext, jsonData.message);
                                                Tools.resetLoginInfo(mContext);
                                            } else {
                                                ToastUtil.showToast(mContext, jsonData.message);
                                            }
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onFailed(int what, Response response) {
                                        holder.rlReadRecommends.stopLoadingAnimation();
                                    }

                                    @Override
                                    public void onFinish(int what) {

                                    }
                                });
                            }
                        });
                        // Cancelling only stops the loading animation; no request is sent.
                        alertDialog.setNegativeButton("手滑了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                holder.rlReadRecommends.stopLoadingAnimation();
                            }
                        });
                        alertDialog.show();
                    }
                }
            });

            //管理员加精/取消精华点击事件
            holder.rlReadNice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An already recommended article gets the confirm-then-remove flow; otherwise
                    // the add request is sent at once, with no dialog.
                    if (articleBean.is_tag_recommend.equals("1")) {

                        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
                        alertDialog.setMessage("“真的要取消精品吗”");
                        alertDialog.setPositiveButton("取消精品", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                //去掉精华
                                ClientRes res = new ClientRes();
                                // Reads the item by index at tap time, unlike the badge path,
                                // which uses the captured item.
                                res.reading_id = list.get(position).id;
                                res.tag_id = tag_id;
                                PostServer.getInstance(mContext).netPost(160010, res, "/v5/tags/reading/recommend/del", new OnResponseListener() {
                                    @Override
                                    public void onStart(int what) {

                                    }

                                    @Override
                                    public void onSucceed(int what, Response response) {
                                        holder.rlReadNice.stopLoadingAnimation();
                                        try {
                                            ClientReq jsonData = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                                            }.getType());
                                            if (jsonData.code.equals("100001")) {
                                                if (type == 1) {
                                                    // Removes by index via ArrayList.remove(int), the
                                                    // item at position when the response arrives, which
                                                    // may differ from the requested one if the list
                                                    // changed meanwhile.
                                                    list.remove(position);
                                                } else {
                                                    // The tag entry is updated too because binding
                                                    // recopies is_recommend from the tags; setting only
                                                    // the item flag would be undone on the next redraw.
                                                    list.get(position).is_tag_recommend = "0";
                                                    //更新数据
                                                    for (int i = 0; i < articleBean.tags.size(); i++) {
                                                        if (articleBean.tags.get(i).id.equals(tag_id)) {
                                                            articleBean.tags.get(i).is_recommend = "0";
                                                        }
                                                    }
                                                }
                                                if (list.size() < 1) {//个人标签精华推荐如果列表为0，显示没有推荐
                                                    ((SuperTagHomeReadingFragment) mFragment).noData();
                                                }
                                                notifyDataSetChanged();
                                            } else if (jsonData.code.equals("100002")) {
                                                ToastUtil.showToast(mContext, jsonData.message);
                                                Tools.resetLoginInfo(mContext);
                                            } else {
                                                ToastUtil.showToast(mContext, jsonData.message);
                                            }
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onFailed(int what, Response response) {
                                        holder.rlReadNice.stopLoadingAnimation();
                                    }

                                    @Override
                                    public void onFinish(int what) {

                                    }
                                });
                            }
                        });
                        alertDialog.setNegativeButton("手滑了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                holder.rlReadNice.stopLoadingAnimation();
                            }
                        });
                        alertDialog.show();

                    } else {
                        //添加精华按钮接口
                        ClientRes res = new ClientRes();
                        // Add-recommend post with request id 160009, sending the article at this
                        // index and tag_id.
                        res.reading_id = list.get(position).id;
                        res.tag_id = tag_id;
                        PostServer.getInstance(mContext).netPost(160009, res, "/v5/tags/reading/recommend", new OnResponseListener() {
                            @Override
                            public void onStart(int what) {

                            }

                            @Override
                            public void onSucceed(int what, Response response) {
                                holder.rlReadNice.stopLoadingAnimation();
                                try {
                                    ClientReq jsonData = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                                    }.getType());
                                    if (jsonData.code.equals("100001")) {
                                        // Both the item flag and the matching tag entry become
                                        // "1", so the recopy during binding keeps the new state.
                                        list.get(position).is_tag_recommend = "1";
                                        //更新数据
                                        for (int i = 0; i < articleBean.tags.size(); i++) {
                                            if (articleBean.tags.get(i).id.equals(tag_id)) {
                                                articleBean.tags.get(i).is_recommend = "1";
                                            }
                                        }
                                        ToastUtil.showToast(mContext, "文章加精成功");
                                        // Redraws so this row swaps the add button for the
                                        // recommend badge.
                                        notifyDataSetChanged();
                                    } else if (jsonData.code.equals("100002")) {
                                        ToastUtil.showToast(mContext, jsonData.message);
                                        Tools.resetLoginInfo(mContext);
                                    } else {
                                        ToastUtil.showToast(mContext, jsonData.message);
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailed(int what, Response response) {
                                holder.rlReadNice.stopLoadingAnimation();
                            }

                            @Override
                            public void onFinish(int what) {

                            }
                        });
                    }
                }
            });
        } catch (Exception ex) {
            // Catches any exception from binding, including a failed cast or missing fields, and
            // only prints it.
            ex.printStackTrace();
        }
        // Returned as is, including on exceptions, whether newly inflated or recycled.
        return convertView;
    }

    @Override
    public int getCount() {
        // Reads the live list size, so changes made by the callbacks count once
        // notifyDataSetChanged runs.
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Uses the position itself as the id, so ids are not stable across removals.
        return i;
    }

    /**
     * Holds the row views injected by ViewUtils from the annotated ids; built once per inflated
     * row and kept in its tag.
     */
    class ViewHolder {

        @ViewInject(R.id.hc_work_avatar)
        SelectableRoundedImageView avater;//头像

        @ViewInject(R.id.tv_nickname)
        TextView tvName;//用户名

        @ViewInject(R.id.hc_work_avatar_level_img)
        SelectableRoundedImageView avaterlevel;//大V标志

        @ViewInject(R.id.btn_item_home_list_follow)
        ProgressAttentionTextViewButton btnFollow;//关注按钮

        @ViewInject(R.id.tv_title)
        TextView tvTitle;//文章标题

        @ViewInject(R.id.iv_cover)
        ImageView ivCover;//文章封面

        @ViewInject(R.id.ll_item)
        LinearLayout llItem;//整个item

        /**
         * Shown only to admins on rows that are not recommended, where a tap adds the recommend;
         * the tap handler can also remove one if the flag reads "1".
         */
        @ViewInject(R.id.rl_read_nice)
        ProgressImageButton rlReadNice;//管理员加精按钮（未加精时显示）

        @ViewInject(R.id.rl_read_recommends)
        ProgressImageButton rlReadRecommends;//管理员以及非管理员，精华状态展示

    }


}
