/*
 * Lists class coupons, each row showing the subject banner, title, teacher and a receive button
 * whose label depends on how many places remain. getView binds a row through a tagged ViewHolder
 * and then calls addOnListener to attach click handlers for that position. Receiving posts the
 * coupon id to the server. On success it updates the CouponBean in the shared list, redraws only
 * that row through checkData and opens the coupon detail screen. The banner opens the class intro
 * link, and the teacher name opens the teacher's space when a usable teacher id and name exist.
 */
package me.www.mepai.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.List;

import me.www.mepai.MPApplication;
import me.www.mepai.R;
import me.www.mepai.activity.ClassCouponDetailActivity;
import me.www.mepai.activity.SomeoneSpaceNewActivity;
import me.www.mepai.entity.CouponBean;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;

public class ClassCouponCodeAdapter extends BaseAdapter {

    private Context context;
    /**
     * List shared with the caller; the receive handler mutates is_get and get_total on its entries
     * in place.
     */
    private List<CouponBean> data;

    public ClassCouponCodeAdapter(Context context,
                                  List<CouponBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public CouponBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View reUseView, ViewGroup parent) {
        ViewHolder holder = null;

        if (reUseView == null || reUseView.getTag() == null) {
            reUseView = LayoutInflater.from(context).inflate(R.layout.item_coupon_code_list, parent, false);
            holder = new ViewHolder();
            holder.couponBannerIV = (ImageView) reUseView.findViewById(R.id.iv_item_coupon_banner);
            holder.couponTitleTV = (TextView) reUseView.findViewById(R.id.tv_item_coupon_title);
            holder.couponReceiveTV = (TextView) reUseView.findViewById(R.id.tv_item_coupon_receive);
            holder.couponTitleRemarkTV = (TextView) reUseView.findViewById(R.id.tv_item_coupon_title_remark);

            holder.teacherNameTV = (TextView) reUseView.findViewById(R.id.teacherNameTV);
            holder.rightIV = (ImageView) reUseView.findViewById(R.id.iv_coupon_right);

            reUseView.setTag(holder);
        } else {
            holder = (ViewHolder) reUseView.getTag();
        }

        final CouponBean item = getItem(position);
        // The banner URL is the subject's cover string plus a fixed suffix.
        GlideApp.with(context).load(item.subject.getCoverStr() + "!1080w.jpg").into(holder.couponBannerIV);

        holder.couponTitleTV.setText(item.title);
        // Places left are total minus taken: total 10 with get_total 7 gives 3.
        int surplusCount = (item.total - item.get_total);

        //讲师
        if (!Tools.isEmpty(item.subject.teacher_name)) {
            holder.teacherNameTV.setVisibility(View.VISIBLE);
            holder.teacherNameTV.setText(String.format("主讲人: %s", item.subject.teacher_name));
        } else {
            holder.teacherNameTV.setVisibility(View.GONE);
        }

        //显示右边icon
        if (Tools.isEmpty(item.subject.teacher_id) || item.subject.teacher_id.equals("0")
                || Tools.isEmpty(item.subject.teacher_name)) {//老师选不可点
            holder.rightIV.setVisibility(View.INVISIBLE);
        } else {
            holder.rightIV.setVisibility(View.VISIBLE);
        }

        // A coupon the user already holds still shows the received state at zero places left. Only
        // unheld coupons with none left, such as total 10 and get_total 10, get the disabled
        // finished state.
        if (surplusCount <= 0 && !item.is_get) {//剩余名额为0，更新UI，
            holder.couponReceiveTV.setEnabled(false);
            holder.couponReceiveTV.setText(R.string.coupon_receive_finish);
            holder.couponTitleRemarkTV.setText(R.string.coupon_title_remark_finish);
        } else {
            holder.couponReceiveTV.setEnabled(true);
            if (item.is_get) {
                holder.couponReceiveTV.setText(R.string.coupon_receive_OK);
                holder.couponTitleRemarkTV.setText(R.string.coupon_title_remark_ok);
            } else {
                // Shows the remaining count, for example "剩余3个名额" when 3 places are left.
                holder.couponTitleRemarkTV.setText(String.format("剩余%d个名额", surplusCount));
                holder.couponReceiveTV.setText(R.string.coupon_receive);
            }
        }

        // The tag holds the same holder just bound, so the listeners act on this row's views.
        addOnListener((ViewHolder) reUseView.getTag(), position);

        return reUseView;
    }

    /**
     * Called on each bind, so every listener is replaced and captures the row's current position.
     */
    private void addOnListener(final ViewHolder vh, final int position) {

        vh.couponReceiveTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context, "CouponListGet");//友盟统计

                // Without a logged-in user the login info is reset and no request is made.
                if (MPApplication.getInstance().getUser_2() == null) {
                    Tools.resetLoginInfo(context);
                    return;
                }

                // A coupon already received goes straight to its detail screen instead of being
                // requested again.
                if (getItem(position).is_get) {
                    pushCouponDetail(getItem(position).id);
                } else {
                    ClientRes clientRes = new ClientRes();
                    clientRes.coupon_id = getItem(position).id;
                    PostServer.getInstance(context).netPost(114001, clientRes,
                            "/v2/coupon/receive", new OnResponseListener() {
                                @Override
                                public void onStart(int what) {

                                }

                                @Override
                                public void onSucceed(int what, Response response) {
                                    // The check on what matches the request id passed to netPost
                                    // above.
                                    if (what == 114001) {
                                        try {
                                            String json = response.get().toString();
                                            ClientReq res = (ClientReq) GsonHelp.getJsonData(json, new TypeToken<ClientReq>() {
                                            }.getType());
                                            // On code 100001 the bean is marked received and
                                            // get_total is raised by one, which keeps the
                                            // remaining count in step. The row is redrawn and the
                                            // detail screen opened. Any other code only shows the
                                            // server message, and a parse failure is dropped
                                            // silently.
                                            if (res.code.equals("100001")) {
                                                getItem(position).is_get = true;
                                                getItem(position).get_total++;
                                                checkData(vh, getItem(position));
                                                pushCouponDetail(getItem(position).id);

                                                ToastUtil.showToast(context, res.message);
                                            } else {
                                                ToastUtil.showToast(context, res.message);
                                            }
                                        } catch (Exception e) {
                                        }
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
        vh.couponBannerIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the intro link in any app that handles ACTION_VIEW, only when a link is
                // present.
                if (!Tools.isEmpty(getItem(position).subject.class_intro_link)) {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(getItem(position).subject.class_intro_link));
                    context.startActivity(intent);
                }
            }
        });

        //讲师事件
        if (!Tools.isEmpty(getItem(position).subject.teacher_id) && !getItem(position).subject.teacher_id.equals("0")
                && !Tools.isEmpty(getItem(position).subject.teacher_name)) {
            vh.teacherNameTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!Tools.isEmpty(getItem(position).subject.teacher_id)) {
                        Intent intent = new Intent(context, SomeoneSpaceNewActivity.class);
                        intent.putExtra("uid", getItem(position).subject.teacher_id);
                        context.startActivity(intent);
                    }
                }
            });
        } else {
            // Clearing the listener stops a recycled row from keeping the previous coupon's
            // teacher link.
            vh.teacherNameTV.setOnClickListener(null);
            vh.teacherNameTV.setClickable(false);
        }
    }

    /**
     * Repeats getView's quota logic on one holder, so a single row can be refreshed after
     * receiving without rebinding the whole list.
     */
    private void checkData(ViewHolder holder, CouponBean item) {
        int surplusCount = (item.total - item.get_total);
        if (surplusCount <= 0 && !item.is_get) {//剩余名额为0，更新UI，
            holder.couponReceiveTV.setEnabled(false);
            holder.couponReceiveTV.setText(R.string.coupon_receive_finish);
            holder.couponTitleRemarkTV.setText(R.string.coupon_title_remark_finish);
        } else {
            holder.couponReceiveTV.setEnabled(true);
            if (item.is_get) {
                holder.couponReceiveTV.setText(R.string.coupon_receive_OK);
                holder.couponTitleRemarkTV.setText(R.string.coupon_title_remark_ok);
            } else {
                holder.couponTitleRemarkTV.setText(String.format("剩余%d个名额", surplusCount));
                holder.couponReceiveTV.setText(R.string.coupon_receive);
            }
        }
    }

    private void pushUserDetail(String uid) {
        Intent intent = new Intent(context, SomeoneSpaceNewActivity.class);
        Bundle bd = new Bundle();
        bd.putString("uid", uid);
        intent.putExtra("data", bd);
        context.startActivity(intent);
    }

    /**
     * The id travels inside a Bundle stored under the "data" extra, not as a top-level extra.
     */
    private void pushCouponDetail(String coupon_id) {
        Intent intent = new Intent(context, ClassCouponDetailActivity.class);
        Bundle bd = new Bundle();
        bd.putString("coupon_id", coupon_id);
        intent.putExtra("data", bd);
        context.startActivity(intent);
    }

    class ViewHolder {
        ImageView couponBannerIV;
        TextView couponTitleTV;
        TextView couponReceiveTV;
        TextView couponTitleRemarkTV;
        TextView teacherNameTV;
        ImageView rightIV;
    }

}
