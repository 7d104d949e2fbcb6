/*
 * Backs a scrolling list of users attached to a tag. Each row shows a nickname, an avatar, an
 * intro or identity title, an identity badge, up to four work covers and a follow button. getView
 * reuses rows through a ViewHolder stored in the view's tag, and it sets every widget again on
 * each call so a recycled row drops the previous user's state. Two click handlers per row post to
 * the server through PostServer. One removes the user from the tag's recommendations and drops the
 * row from the item list. The other follows the user and marks the bean as followed.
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

import com.google.gson.reflect.TypeToken;
import com.joooonho.SelectableRoundedImageView;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.List;

import me.www.mepai.MPApplication;
import me.www.mepai.R;
import me.www.mepai.activity.SomeoneSpaceNewActivity;
import me.www.mepai.component.button.ProgressAttentionTextViewButton;
import me.www.mepai.component.view.ProgressImageButton;
import me.www.mepai.entity.TagDakaBean;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;

public class TagDakaAdapter extends BaseAdapter {

    /**
     * The constructor stores this reference without copying it. A successful unrecommend removes
     * entries from this same list, so the caller's list and getCount both shrink.
     */
    private List<TagDakaBean.ItemsBean> item;
    private Context context;
    /**
     * Tag identifier sent with every unrecommend request, together with the row user's id.
     */
    private String tag_id;
    /**
     * Decides whether each row shows the unrecommend button (ivDakaSet).
     */
    private boolean is_master;

    /**
     * View-type and footer-state constants overlap in value: TYPE_FOOTER and LOADING_MORE are both
     * 1, and NO_MORE and TYPE_TOP_ONE are both 2. A type value and a footer-state value therefore
     * cannot be told apart by comparison.
     */
    static final int TYPE_ITEM = 0;
    static final int TYPE_FOOTER = 1;
    static final int LOADING_MORE = 1;
    static final int NO_MORE = 2;
    static final int TYPE_TOP_ONE = 2;
    int footer_state = LOADING_MORE;

    public TagDakaAdapter(Context context, List<TagDakaBean.ItemsBean> item, String tag_id,boolean is_master) {
        this.context = context;
        this.item = item;
        this.tag_id = tag_id;
        this.is_master = is_master;
    }

    @Override
    public int getCount() {
        return item.size();
    }

    @Override
    public Object getItem(int i) {
        return item.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is the position itself. After a removal, every later row takes a new id.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder ;
        // A new row is inflated when there is no convertView, or when the recycled view carries no
        // holder in its tag. Otherwise the cached holder is reused and findViewById is not called
        // again.
        if (view == null || view.getTag() == null) {
            view = LayoutInflater.from(context).inflate(R.layout.tag_daka_item, viewGroup, false);
            holder = new ViewHolder();
            holder.cellLL = view.findViewById(R.id.active_list_cell);
            holder.headerIv = view.findViewById(R.id.active_avatar);
            holder.identIv = view.findViewById(R.id.active_avatar_level_img);
            holder.nickname = view.findViewById(R.id.active_name);
            holder.identTitle = view.findViewById(R.id.active_ident_title);
            holder.followIv = view.findViewById(R.id.iv_active_item_add);
            holder.iv1 = view.findViewById(R.id.iv_active_item_1);
            holder.iv2 = view.findViewById(R.id.iv_active_item_2);
            holder.iv3 = view.findViewById(R.id.iv_active_item_3);
            holder.iv4 = view.findViewById(R.id.iv_active_item_4);
            holder.ivDakaSet = view.findViewById(R.id.iv_daka_set);
            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Final copies let the anonymous click and response listeners below capture the holder and
        // the position.
        final ViewHolder activeHolder = holder;
        final int position = i;
        final TagDakaBean.ItemsBean bean = item.get(position);

        // Each text field is set in both branches, so a recycled row never keeps the previous
        // user's text.
        if (Tools.NotNull(bean.nickname)) {
            holder.nickname.setText(bean.nickname);
        } else {
            holder.nickname.setText("");
        }

        // The avatar path is loaded with a 170x170 size suffix. Without an avatar, Glide's clear
        // cancels any pending request into the recycled view before the default head is set, so a
        // late load cannot overwrite it.
        if (Tools.NotNull(bean.avatar)) {
            GlideApp.with(context.getApplicationContext())
                    .load("https://images.photo-cdn.example" + bean.avatar + "!170x170.jpg")
                    .placeholder(R.mipmap.default_icon_head)
                    .error(R.mipmap.default_icon_head)
                    .into(holder.headerIv);
        } else {
            GlideApp.with(context.getApplicationContext()).clear(holder.headerIv);
            holder.headerIv.setImageResource(R.mipmap.default_icon_head);
        }

        // introduce is written first. For identified users below, a non-empty ident_title replaces
        // it in the same TextView.
        if (Tools.NotNull(bean.introduce)) {
            holder.identTitle.setText(bean.introduce);
        } else {
            holder.identTitle.setText("");
        }

        // is_ident goes through Integer.valueOf, so a non-numeric value throws
        // NumberFormatException. For a positive value the badge is shown: ident_type 1 is golden,
        // 2 is blue and 3 is black. Any other type leaves the badge image unchanged.
        if (Tools.NotNull(bean.is_ident)) {
            if (Integer.valueOf(bean.is_ident) > 0) {

                if (Tools.NotNull(bean.ident_title)) {
                    holder.identTitle.setText(bean.ident_title);
                }
                holder.identIv.setVisibility(View.VISIBLE);

                if (Tools.NotNull(bean.ident_type)) {
                    if (bean.ident_type == 1) {
                        holder.identIv.setImageResource(R.mipmap.icon_golden);
                    } else if (bean.ident_type == 2) {
                        holder.identIv.setImageResource(R.mipmap.icon_blue);
                    } else if (bean.ident_type == 3) {
                        holder.identIv.setImageResource(R.mipmap.icon_balck);
                    }
                }

            } else {
                holder.identIv.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.identIv.setVisibility(View.INVISIBLE);
        }

        // Only when is_master is true does the unrecommend button appear. Its listener is still
        // attached in both cases.
        if (is_master) {
            holder.ivDakaSet.setVisibility(View.VISIBLE);
        } else {
            holder.ivDakaSet.setVisibility(View.GONE);
        }

        // Without a logged-in user, the click stops the button's loading animation and resets
        // login info, and nothing is posted. Otherwise it posts the row user's id and tag_id, with
        // 120016 passed as the request's what code.
        holder.ivDakaSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MPApplication.getInstance().getUser_2()==null){
                    activeHolder.ivDakaSet.stopLoadingAnimation();
                    Tools.resetLoginInfo(context);
                    return;
                }
                ClientRes res = new ClientRes();
                // The uid is read from the list when the click happens, using the position
                // captured at bind time.
                res.uid = item.get(position).id;
                res.tag_id = tag_id;
                PostServer.getInstance(context).netPost(120016, res, "/v1/tags/master/recommend/user/del", new OnResponseListener() {
                    @Override
                    public void onStart(int what) {

                    }

                    @Override
                    public void onSucceed(int what, Response response) {
                        // The loading animation is stopped in both onSucceed and onFailed, so the
                        // button settles whatever the outcome.
                        activeHolder.ivDakaSet.stopLoadingAnimation();
                        try {
                            ClientReq jsonData = (ClientReq) GsonHelp.getJsonData(response.get().toString(),
                                    new TypeToken<ClientReq>() {
                                    }.getType());
                            // Code 100001 means success: the bean is removed from the list, the
                            // list is redrawn and a toast confirms it. Code 100002 shows the
                            // server message and resets login info. Any other code only shows the
                            // message. A parse exception is printed and leaves the list as it was.
                            if (jsonData.code.equals("100001")) {
                                item.remove(position);
                                notifyDataSetChanged();
                                ToastUtil.showToast(context, "取消推荐成功");
                            } else if (jsonData.code.equals("100002")) {
                                ToastUtil.showToast(context, jsonData.message);
                                Tools.resetLoginInfo(context);
                            } else {
                                ToastUtil.showToast(context, jsonData.message);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(int what, Response response) {
                        activeHolder.ivDakaSet.stopLoadingAnimation();
                    }

                    @Override
                    public void onFinish(int what) {

                    }
                });
            }
        });

        //设置标签下面的作品
        holder.iv1.setVisibility(View.INVISIBLE);
        holder.iv2.setVisibility(View.INVISIBLE);
        holder.iv3.setVisibility(View.INVISIBLE);
        holder.iv4.setVisibility(View.INVISIBLE);
        // All four slots were hidden just above, so a recycled row shows only this bean's covers.
        // size is capped at 4: for example, 6 works give 4 and 2 works give 2, leaving slots 3 and
        // 4 hidden. Null works give 0.
        int size = bean.works == null ? 0 : (bean.works.size() > 4 ? 4 : bean.works.size());
        if (Tools.NotNull(bean.works)) {
            for (int index = 0; index < size; index++) {
                TagDakaBean.WorksBean work = bean.works.get(index);

                ImageView iv = null;

                // Maps loop index 0 to 3 onto slots iv1 to iv4. Since size never exceeds 4, the
                // default branch is not reached.
                switch (index) {
                    case 0:
                        iv = holder.iv1;
                        break;
                    case 1:
                        iv = holder.iv2;
                        break;
                    case 2:
                        iv = holder.iv3;
                        break;
                    case 3:
                        iv = holder.iv4;
                        break;
                    default:
                        break;
                }

                // A slot is made visible only when its work has a cover. A work without a cover
                // keeps its slot hidden, and later covers do not shift left. Covers load with a
                // 300w suffix and centerCrop.
                if (Tools.NotNull(work.cover) && Tools.NotNull(iv)) {
                    iv.setVisibility(View.VISIBLE);
                    GlideApp.with(context.getApplicationContext()).load("https://images.photo-cdn.example" + work.cover
                            + "!300w.jpg").centerCrop().
                            placeholder(R.mipmap.tag_zhanwei).error(R.mipmap.tag_zhanwei).into(iv);
                }
            }
        }

            // The follow button is hidden for followed users (is_followed > 0) and shown
            // otherwise. When is_followed fails Tools.NotNull, the visibility from the recycled
            // row is left as it was.
            if (Tools.NotNull(bean.is_followed)) {
                if (bean.is_followed > 0) {
                    holder.followIv.setVisibility(View.INVISIBLE);
                } else {
                    holder.followIv.setVisibility(View.VISIBLE);
                }
            }

            // Tapping the row opens that user's space page, passing the user id as the "uid"
            // extra.
            holder.cellLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, SomeoneSpaceNewActivity.class);
                    intent.putExtra("uid", item.get(position).id);
                    context.startActivity(intent);
                }
            });
            // Same login guard as the unrecommend button. It then posts the row user's id with
            // what code 102010.
            holder.followIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (MPApplication.getInstance().getUser_2()==null){
                        activeHolder.followIv.stopLoadingAnimation();
                        Tools.resetLoginInfo(context);
                        return;
                    }
                    ClientRes res = new ClientRes();
                    res.uid = item.get(position).id;
                    PostServer.getInstance(context).netPost(102010, res, "/v1/profile/focus", new OnResponseListener() {
                        @Override
                        public void onStart(int what) {

                        }

                        @Override
                        public void onSucceed(int what, Response response) {
                            activeHolder.followIv.stopLoadingAnimation();
                            try {
                                ClientReq jsonData = (ClientReq) GsonHelp.getJsonData(response.get().toString(),
                                        new TypeToken<ClientReq>() {
                                        }.getType());
                                if (jsonData.code.equals("100001")) {
                                    // Marking the bean as followed keeps the button hidden on
                                    // later rebinds. Here the view is set GONE directly, while
                                    // getView itself uses INVISIBLE for followed users.
                                    item.get(position).is_followed = 1;
                                    activeHolder.followIv.setVisibility(View.GONE);
                                    notifyDataSetChanged();
                                    ToastUtil.showToast(context, "关注成功");
                                } else if (jsonData.code.equals("100002")) {
                                    ToastUtil.showToast(context, jsonData.message);
                                    Tools.resetLoginInfo(context);
                                } else {
                                    ToastUtil.showToast(context, jsonData.message);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailed(int what, Response response) {
                            activeHolder.followIv.stopLoadingAnimation();
                        }

                        @Override
                        public void onFinish(int what) {

                        }
                    });
                }
            });

        return view;
    }

    /**
     * Caches one row's child views and is stored as that row's tag. ivDakaSet is the unrecommend
     * button.
     */
    class ViewHolder {
        LinearLayout cellLL;
        SelectableRoundedImageView headerIv;
        SelectableRoundedImageView identIv;
        TextView nickname;
        TextView identTitle;
        ProgressAttentionTextViewButton followIv;

        ImageView iv1;
        ImageView iv2;
        ImageView iv3;
        ImageView iv4;

        ProgressImageButton ivDakaSet;//设置标签打卡
    }
}
