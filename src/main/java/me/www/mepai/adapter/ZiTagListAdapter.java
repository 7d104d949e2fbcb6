/*
 * Shows child tags in a ListView, each row with a cover image, the tag text, a content count and a
 * follow button whose style depends on whether is_followed equals 1. Tapping the card opens
 * SuperTagActivity with the tag id in a Bundle stored under "data"; tapping the button posts an
 * unfollow or follow request through PostServer. When the reply code is 100001, the reply handler
 * flips is_followed in the bean and restyles the button in place. Row views are recycled through a
 * ZiTagHolder kept in the view's tag, whose fields ViewUtils.inject fills.
 */
package me.www.mepai.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.List;

import me.www.mepai.R;
import me.www.mepai.activity.SuperTagActivity;
import me.www.mepai.entity.ChildTagBean;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;

public class ZiTagListAdapter extends BaseAdapter {

    private List<ChildTagBean.ItemsBean> items;
    private boolean enabled;
    private Context context;
    private List<String> data;
    private List<Boolean> is_rss;

    /**
     * The list is kept by reference, and follow changes are written into its beans, so the caller
     * sees them.
     */
    public ZiTagListAdapter(List<ChildTagBean.ItemsBean> data, Context context) {
        this.items = data;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id, so ids follow list order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ZiTagHolder holder;
        // A new view is inflated only when there is none to recycle; a recycled view brings back
        // its holder through getTag.
        if (convertView == null) {
            holder = new ZiTagHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.zi_tag_item, parent, false);
            ViewUtils.inject(holder, convertView);
            convertView.setTag(holder);

        } else {
            holder = (ZiTagHolder) convertView.getTag();

        }


        // Final so the click listeners below can capture it; they then act on this bean even after
        // the row is recycled.
        final ChildTagBean.ItemsBean  itemsBean = items.get(position);

        // Any value other than 1 gets the unfollowed style.
        if(itemsBean.is_followed==1)
        {
            holder.ivRss.setBackgroundResource(R.drawable.bg_search_people_select);
            holder.ivRss.setText("已订阅");
            holder.ivRss.setTextColor(Color.parseColor("#999999"));
        }
        else {
            holder.ivRss.setBackgroundResource(R.drawable.bg_login_vx);
            holder.ivRss.setText("订阅");
            holder.ivRss.setTextColor(Color.parseColor("#ff333333"));
        }

        // The image address is a fixed base, then the bean's cover, then a size suffix; the
        // placeholder image is also shown when loading fails.
        GlideApp.with(context).load("https://images.photo-share.example" +itemsBean.cover+"!344w.jpg")
                .placeholder(R.mipmap.tag_zhanwei)
                .error(R.mipmap.tag_zhanwei)
                .centerCrop()
                .into(holder.ivZiTag);

        // Set again on every getView call, so a recycled row opens the tag of its current item.
        holder.llzitag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                bundle.putString("TAGID",itemsBean.id);
                Intent intent = new Intent(context, SuperTagActivity.class);
                intent.putExtra("data", bundle);
                context.startActivity(intent);
            }
        });

        // total_used_count is preferred; total_count is used only when total_used_count fails
        // Tools.NotNull.
        if(Tools.NotNull(itemsBean.total_used_count))
        {
              holder.tvZiTagNum.setText(itemsBean.total_used_count+"条内容");
        }
      else if(Tools.NotNull(itemsBean.total_count))
        {
            holder.tvZiTagNum.setText(itemsBean.total_count+"条内容");
        }

        holder.tvZiTagType.setText(itemsBean.text);

        holder.ivRss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //如果已订阅则取消订阅
                if (itemsBean.is_followed == 1) {
                    // The tag id is the only field set on the request body.
                    ClientRes clientRes = new ClientRes();
                    clientRes.tag_id = itemsBean.id;
                    PostServer.getInstance(context).netPost(106003, clientRes, "/v1/tags/unfollow", new OnResponseListener() {
                        @Override
                        public void onStart(int what) {

                        }

                        @Override
                        public void onSucceed(int what, Response response) {
                            try {
                                ClientReq clientReq = null;
                               // Any parse error, or a null code in the reply, is caught here and
                               // only printed, so the bean and the button stay as they were.
                               clientReq = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {}.getType());
                                if (clientReq.code.equals("100001")) {
                                    // The bean is updated before the button is restyled, so later
                                    // getView calls draw the same state as the restyled button.
                                    itemsBean.is_followed = 0;
                                    holder.ivRss.setBackgroundResource(R.drawable.bg_login_vx);
                                    holder.ivRss.setText("订阅");
                                    holder.ivRss.setTextColor(Color.parseColor("#ff333333"));

                                } else if (clientReq.code.equals("100002")) {
                                    ToastUtil.showToast(context, clientReq.message);
                                    Tools.resetLoginInfo(context);
                                } else {
                                    ToastUtil.showToast(context, clientReq.message);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // A failed request changes nothing, so the button keeps its old style.
                        @Override
                        public void onFailed(int what, Response response) {

                        }

                        @Override
                        public void onFinish(int what) {

                        }
                    });
                } else {
                    ClientRes clientRes = new ClientRes();
                    clientRes.tag_id = itemsBean.id;
                    // Mirrors the unfollow branch but posts to the follow path and, on code
                    // 100001, also shows a toast.
                    PostServer.getInstance(context).netPost(106002, clientRes, "/v1/tags/follow", new OnResponseListener() {
                        @Override
                        public void onStart(int what) {

                        }

                        @Override
                        public void onSucceed(int what, Response response) {
                            try {
                                ClientReq clientReq = null;
                                clientReq = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {}.getType());
                                if (clientReq.code.equals("100001")) {
                                    ToastUtil.showToast(context,"订阅成功，去首页围观标签佳作");
                                    // Setting 1 here makes the next tap take the unfollow branch
                                    // above.
                                    itemsBean.is_followed = 1;
                                    holder.ivRss.setBackgroundResource(R.drawable.bg_search_people_select);
                                    holder.ivRss.setText("已订阅");
                                    holder.ivRss.setTextColor(Color.parseColor("#999999"));
                                } else if (clientReq.code.equals("100002")) {
                                    ToastUtil.showToast(context, clientReq.message);
                                    Tools.resetLoginInfo(context);
                                } else {
                                    ToastUtil.showToast(context, clientReq.message);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailed(int what, Response response) {

                        }

                        @Override
                        public void onFinish(int what) {

                        }
                    });
                }
            }
        });


        return convertView;
    }

    /**
     * ViewUtils.inject fills each field from the view id in its annotation, so every field needs a
     * matching id in zi_tag_item.
     */
    class ZiTagHolder {

        @ViewInject(R.id.iv_zi_tag_list_item)
        ImageView ivZiTag;
        @ViewInject(R.id.ll_zi_tag)
        CardView llzitag;
        @ViewInject(R.id.tv_zi_tag_item_type)
        TextView tvZiTagType;
        @ViewInject(R.id.tv_zi_tag_item_num)
        TextView tvZiTagNum;
        @ViewInject(R.id.iv_zi_tag_item_rss)
        TextView ivRss;
    }
}
