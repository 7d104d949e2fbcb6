/*
 * Fills a list view with a ranking of tags. Each row shows its 1-based rank, cover, name wrapped
 * in # marks, and a strip of master avatars (with a small badge on identified masters) or
 * placeholder text. It also has a subscribe button whose look follows is_followed. getView reuses
 * rows through a ViewHolder filled by xUtils injection. A tap on the button calls rssItem, which
 * posts a follow or unfollow request chosen by the current is_followed; on the success code it
 * flips the flag in the shared list and refreshes the adapter. A tap on the rest of the row opens
 * the super tag screen for that tag.
 */
package me.www.mepai.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.joooonho.SelectableRoundedImageView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.List;

import me.www.mepai.R;
import me.www.mepai.activity.SuperTagActivity;
import me.www.mepai.component.button.ProgressAttentionTextViewButton;
import me.www.mepai.entity.TagRankV2Bean;
import me.www.mepai.entity.User;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;

/**
 * 标签页-标签
 */

public class TagClassifyRiseAdapter extends BaseAdapter {


    private Context context;
    private List<TagRankV2Bean.TagRankBean> list;
    private boolean recommended = false;


    public TagClassifyRiseAdapter(Context context, List<TagRankV2Bean.TagRankBean> list, boolean recommended) {
        this.context = context;
        this.list = list;
        this.recommended = recommended;
    }

    class ViewHolder {

        @ViewInject(R.id.iv_top_tag_item)
        ImageView tagCover; //标签封面
        @ViewInject(R.id.tv_top_tag_ranking_num)
        TextView tagRankNum;//标签排名
        @ViewInject(R.id.tv_tag_subscibe)
        ProgressAttentionTextViewButton tagSubscive;//标签订阅
        @ViewInject(R.id.tv_tag_name_item)
        TextView tagName;//标签名称
        @ViewInject(R.id.item_tag_master_layout)
        LinearLayout tagMasterLayout;
        @ViewInject(R.id.tv_tag_master_num)
        ImageView tagMasterNum;
        @ViewInject(R.id.rl_tag)
        RelativeLayout relativeLayout;


    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        try {
            final ViewHolder holder;

            // A null convertView means no recycled row was handed back, so a new one is inflated
            // and its holder is injected and attached.
            if (convertView == null) {

                holder = new ViewHolder();

                convertView = LayoutInflater
                        .from(context)
                        .inflate(R.layout.item_tag_classify_rise, parent, false);

                ViewUtils.inject(holder, convertView);
                convertView.setTag(holder);//绑定标签
            } else {
                holder = (ViewHolder) convertView.getTag();//取出标签
            }

            //填充数据
            final TagRankV2Bean.TagRankBean info = list.get(position);
            holder.tagRankNum.setVisibility(View.VISIBLE);
            // The rank comes from list order, not from a field of the bean: position 0 shows 1,
            // position 9 shows 10.
            holder.tagRankNum.setText((position + 1) + "");

            // A recycled row still holds the previous tag's avatars or placeholder, so the
            // container is emptied before new children are added.
            holder.tagMasterLayout.removeAllViews();

            if (Tools.NotNull(info.masters)) {
                holder.tagMasterNum.setVisibility(View.VISIBLE);
                // 23dp is converted to pixels once and used as both the width and the height of
                // every avatar cell.
                int width = Tools.convertDpToPixel(23, context);
                for (int i = 0; i < info.masters.size(); i++) {
                    RelativeLayout relativeLayout = new RelativeLayout(context);
                    // One params object sizes both the cell and the avatar inside it to the same
                    // square.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
                    params.setMargins(0, 0, 5, 0);
                    relativeLayout.setLayoutParams(params);
                    SelectableRoundedImageView mIcon = new SelectableRoundedImageView(context);
                    mIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    mIcon.setOval(true);
                    mIcon.setBorderWidthDP(0);
                    mIcon.setLayoutParams(params);
                    relativeLayout.addView(mIcon);
                    User master = info.masters.get(i);
                    GlideApp.with(context).load(master.getAvatarStr()).error(R.mipmap.default_icon_head).into(mIcon);
                    // is_ident is converted with Integer.valueOf, and any value above zero adds a
                    // 10dp badge pinned to the avatar's bottom-right corner inside the cell.
                    if (Integer.valueOf(master.is_ident) > 0) {
                        ImageView mIdtagMark = new ImageView(context);
                        int widthId = Tools.convertDpToPixel(10, context);//同时适应不同分辨率
                        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(widthId, widthId);
                        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        mIdtagMark.setImageResource(R.mipmap.icon_authentication);
                        mIdtagMark.setLayoutParams(lp);
                        relativeLayout.addView(mIdtagMark);
                    }
                    holder.tagMasterLayout.addView(relativeLayout);
                }

            } else {
                // With no masters, one grey 10sp placeholder text takes the avatars' place and the
                // master icon is hidden.
                TextView noMaster = new TextView(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(10, 0, 0, 0);
                params.gravity = Gravity.CENTER_VERTICAL;
                noMaster.setLayoutParams(params);
                noMaster.setTextColor(context.getResources().getColor(R.color.color_99));
                noMaster.setTextSize(10);
                noMaster.setText("空空如也");
                holder.tagMasterLayout.addView(noMaster);
                holder.tagMasterNum.setVisibility(View.GONE);
            }


            holder.tagName.setText("#"+info.text+"#");
            // Any value above zero counts as subscribed. rssItem follows only when the value is
            // below 1, so for integer flags the two tests split the same way.
            if (info.is_followed > 0) {//在订阅状态
                holder.tagSubscive.setTextDrawableLeftResource(R.mipmap.me_icon_tick);
                holder.tagSubscive.setTextBackgroundResource(R.drawable.bg_activity_select);
                holder.tagSubscive.setText("已订阅");
                holder.tagSubscive.setTextColor(Color.parseColor("#ff999999"));
            } else {//未订阅
                holder.tagSubscive.setTextDrawableLeftResource(R.mipmap.home_icon_add);
                holder.tagSubscive.setTextBackgroundResource(R.drawable.bg_login_vx);
                holder.tagSubscive.setText("订 阅");
                holder.tagSubscive.setTextColor(Color.parseColor("#ff333333"));
            }

            // The cover path is joined to the image host with a fixed size suffix, and tag_zhanwei
            // is shown if the load fails.
            GlideApp.with(context).load("https://images.photo-site.example" + info.cover + "!300w.jpg")
                    .error(R.mipmap.tag_zhanwei)
                    .into(holder.tagCover);
            // Both listeners are recreated on every call, so a recycled row acts on its current
            // position, holder and tag.
            holder.tagSubscive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rssItem(position, holder);
                }
            });
            holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SuperTagActivity.startSuperTagActivity(context, info.id, info.text);
                }
            });

        } catch (Exception ignored) {
            // Any exception while filling the row is printed and swallowed, and the row is still
            // returned, possibly only partly filled.
            ignored.printStackTrace();
        }

        return convertView;
    }

    /**
     * The request is chosen from the flag at click time: below 1 posts the tag id to the follow
     * path, otherwise to the unfollow path. Responses come back through OnResponseListener, and
     * both success and failure stop the button's loading animation before anything else.
     */
    private void rssItem(final int position, final ViewHolder holder) {
        if (list.get(position).is_followed < 1) {
            //订阅接口
            ClientRes clientRes = new ClientRes();
            clientRes.tag_id = list.get(position).id;
            PostServer.getInstance(context).netPost(106002, clientRes, "/v1/tags/follow", new OnResponseListener() {
                @Override
                public void onStart(int what) {
                }

                @Override
                public void onSucceed(int what, Response response) {
                    holder.tagSubscive.stopLoadingAnimation();
                    try {
                        // If parsing or the code check throws, the exception is printed below and
                        // the flag and button keep their previous state.
                        ClientReq clientReq = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                        }.getType());
                        // On 100001 the flag in the shared list becomes 1 and the button is
                        // restyled at once. notifyDataSetChanged then rebinds every visible row
                        // from the list, so recycled rows agree with the new flag.
                        if (clientReq.code.equals("100001")) {
                            ToastUtil.showToast(context, "感谢订阅，可在兴趣流查看最新动态");
                            list.get(position).is_followed = 1;
                            holder.tagSubscive.setTextDrawableLeftResource(R.mipmap.me_icon_tick);
                            holder.tagSubscive.setTextBackgroundResource(R.drawable.bg_activity_select);
                            holder.tagSubscive.setText("已订阅");
                            holder.tagSubscive.setTextColor(Color.parseColor("#ff999999"));
                            notifyDataSetChanged();
                        } else if (clientReq.code.equals("100002")) {
                            ToastUtil.showToast(context, clientReq.message);
                            Tools.resetLoginInfo(context);
                        } else {
                            ToastUtil.showToast(context, clientReq.message);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                // On a network failure only the animation stops; the flag and the button look stay
                // as they were.
                @Override
                public void onFailed(int what, Response response) {
                    holder.tagSubscive.stopLoadingAnimation();
                }

                @Override
                public void onFinish(int what) {
                }
            });
        } else {
            //取消订阅接口
            ClientRes clientRes = new ClientRes();
            clientRes.tag_id = list.get(position).id;
            PostServer.getInstance(context).netPost(106003, clientRes, "/v1/tags/unfollow", new OnResponseListener() {
                @Override
                public void onStart(int what) {
                }

                @Override
                public void onSucceed(int what, Response response) {
                    holder.tagSubscive.stopLoadingAnimation();
                    try {
                        ClientReq clientReq = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                        }.getType());
                        // Mirrors the follow branch: on 100001 the flag becomes 0 and the button
                        // gets back its subscribe icon, background, text and colour.
                        if (clientReq.code.equals("100001")) {
                            ToastUtil.showToast(context, "爱过，再见");
                            list.get(position).is_followed = 0;
                            holder.tagSubscive.setTextBackgroundResource(R.drawable.bg_login_vx);
                            holder.tagSubscive.setText("订 阅");
                            holder.tagSubscive.setTextDrawableLeftResource(R.mipmap.home_icon_add);
                            holder.tagSubscive.setTextColor(Color.parseColor("#ff333333"));
                            notifyDataSetChanged();
                        } else if (clientReq.code.equals("100002")) {
                            ToastUtil.showToast(context, clientReq.message);
                            Tools.resetLoginInfo(context);
                        } else {
                            ToastUtil.showToast(context, clientReq.message);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailed(int what, Response response) {
                    holder.tagSubscive.stopLoadingAnimation();
                }

                @Override
                public void onFinish(int what) {
                }
            });
        }
    }


    @Override
    public TagRankV2Bean.TagRankBean getItem(int arg0) {
        return list.get(arg0);
    }

    @Override
    public int getCount() {
        return list.size();
    }


    @Override
    public long getItemId(int arg0) {
        // The tag id is converted with Integer.valueOf and widened to long. An id such as "42"
        // gives 42.
        return Integer.valueOf(list.get(arg0).id);
    }
}
