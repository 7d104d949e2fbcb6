/*
 * Binds a list of open-class entries to coupon cards in a RecyclerView. Each card shows a cover
 * image, the coupon title and a receive button, whose state comes from the coupon's total, its
 * received count and the user's own is_get flag. Tapping the button opens the coupon detail screen
 * if the coupon was already received; otherwise it posts a receive request. On the success code
 * the shared list entry is changed in place, the card is redrawn through checkData and the detail
 * screen opens. Tapping the cover opens the class intro link with ACTION_VIEW.
 */
package me.www.mepai.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.List;

import me.www.mepai.MPApplication;
import me.www.mepai.R;
import me.www.mepai.activity.ClassCouponDetailActivity;
import me.www.mepai.entity.ClassBean;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;

public class SearchOpenClassAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list is stored as given, not copied. Entries are changed in place after a
     * successful receive, and getItemCount reads its size, so it must be non-null.
     */
    private List<ClassBean.OpenclassBean> openclass;
    private Context                       mContext;

    public SearchOpenClassAdapter(Context context, List<ClassBean.OpenclassBean> openclass) {
        mContext = context;
        this.openclass = openclass;
    }

    /**
     * Redraws one card's coupon state by the same rules as onBindViewHolder. It lets a card
     * refresh after a receive without rebinding the whole row.
     */
    private void checkData(SearchOpenCLassViewHolder vh, ClassBean.OpenclassBean openclassBean) {
        // The result can go below zero if get_total exceeds total; the <= 0 test treats that the
        // same as none left.
        int availableCoupons = openclassBean.coupon.total - openclassBean.coupon.get_total;
        // The card is locked only when none are left and the user has not received one. For
        // example, total 10, get_total 10, is_get 1 still takes the enabled branch and shows the
        // received text.
        if (availableCoupons <= 0 && openclassBean.coupon.is_get < 1) {
            vh.couponTitleTV.setEnabled(false);
            vh.couponReceiveTV.setEnabled(false);
            vh.couponReceiveTV.setText(R.string.coupon_receive_finish);
            vh.couponTitleRemarkTV.setText(R.string.coupon_title_remark_finish);
        } else {
            vh.couponTitleTV.setEnabled(true);
            vh.couponReceiveTV.setEnabled(true);
            if (openclassBean.coupon.is_get > 0) {
                vh.couponReceiveTV.setText(R.string.coupon_receive_OK);
                vh.couponTitleRemarkTV.setText(R.string.coupon_title_remark_ok);
            } else {
                vh.couponTitleRemarkTV.setText(String.format("剩余%d个名额", availableCoupons));
                vh.couponReceiveTV.setText(R.string.coupon_receive);
            }
        }
    }

    /**
     * The coupon id is wrapped in a Bundle stored under the "data" extra, so the detail screen has
     * to read it from that bundle and not from a top-level extra.
     */
    private void pushCouponDetail(String coupon_id) {
        Intent i = new Intent(mContext, ClassCouponDetailActivity.class);
        Bundle b = new Bundle();
        b.putString("coupon_id", coupon_id);
        i.putExtra("data", b);
        mContext.startActivity(i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final SearchOpenCLassViewHolder vh = (SearchOpenCLassViewHolder) holder;
        // Any exception from building or starting the image load is swallowed, so a bad cover does
        // not stop the rest of the binding. The URL is a fixed host prefix, then the cover path,
        // then a fixed suffix.
        try {
            GlideApp.with(mContext).load("https://images.mepai.me" + openclass.get(position).cover + "!344w.jpg").into(vh.couponBannerIV);
        } catch (Exception e) {
        }
        // When the title is null the TextView keeps whatever text it already holds.
        if (Tools.NotNull(openclass.get(position).coupon.title)) {
            vh.couponTitleTV.setText(openclass.get(position).coupon.title);
        }
        // Example: total 10, get_total 7, is_get 0 gives 3, so the remark is formatted with 3 and
        // the receive text is shown.
        final int availableCoupons = openclass.get(position).coupon.total - openclass.get(position).coupon.get_total;
        if (availableCoupons <= 0 && openclass.get(position).coupon.is_get < 1) {
            vh.couponTitleTV.setEnabled(false);
            vh.couponReceiveTV.setEnabled(false);
            vh.couponReceiveTV.setText(R.string.coupon_receive_finish);
            vh.couponTitleRemarkTV.setText(R.string.coupon_title_remark_finish);
        } else {
            vh.couponTitleTV.setEnabled(true);
            vh.couponReceiveTV.setEnabled(true);
            if (openclass.get(position).coupon.is_get > 0) {
                vh.couponReceiveTV.setText(R.string.coupon_receive_OK);
                vh.couponTitleRemarkTV.setText(R.string.coupon_title_remark_ok);
            } else {
                vh.couponTitleRemarkTV.setText(String.format("剩余%d个名额", availableCoupons));
                vh.couponReceiveTV.setText(R.string.coupon_receive);
            }
            // The click listener is attached only in this enabled branch.
            vh.couponReceiveTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no logged-in user, login info is reset and no request is sent.
                    if (MPApplication.getInstance().getUser_2() == null) {
                        Tools.resetLoginInfo(mContext);
                        return;
                    }
                    // A coupon the user already holds goes straight to its detail screen, without
                    // a network call.
                    if (openclass.get(position).coupon.is_get > 0) {
                        pushCouponDetail(openclass.get(position).coupon.id);
                    } else {
                        ClientRes clientRes = new ClientRes();
                        clientRes.coupon_id = openclass.get(position).coupon.id;
                        // The request tag 114001 comes back as what in the callbacks, and
                        // onSucceed acts only when it matches, so both values must be kept equal.
                        PostServer.getInstance(mContext).netPost(114001, clientRes, "/v2/coupon/receive", new OnResponseListener() {
                            @Override
                            public void onStart(int what) {
                            }

                            @Override
                            public void onSucceed(int what, Response response) {
                                if (what == 114001) {
                                    // Errors while parsing the response or reading its fields are
                                    // swallowed, so the user sees no message in that case.
                                    try {
                                        String text = response.get().toString();
                                        ClientReq clientReq = (ClientReq) GsonHelp.getJsonData(text, new TypeToken<ClientReq>() {
                                        }.getType());
                                        // Only code "100001" changes local state. is_get becomes 1
                                        // and get_total goes up by one, so a later count shows one
                                        // fewer left; then checkData redraws the card and the
                                        // detail screen opens. The server's message is shown as a
                                        // toast in both branches.
                                        if (clientReq.code.equals("100001")) {
                                            openclass.get(position).coupon.is_get = 1;
                                            openclass.get(position).coupon.get_total++;
                                            checkData(vh, openclass.get(position));
                                            pushCouponDetail(openclass.get(position).coupon.id);
                                            ToastUtil.showToast(mContext, clientReq.message);
                                        } else {
                                            ToastUtil.showToast(mContext, clientReq.message);
                                        }
                                    } catch (Exception e) {
                                    }
                                }
                            }

                            // Network failures get no handling here; the card stays as it was.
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
        }
        vh.couponBannerIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens for an empty link. Otherwise the link is parsed as a URI and the
                // system chooses which app opens it.
                if (!Tools.isEmpty(openclass.get(position).class_intro_link)) {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(openclass.get(position).class_intro_link));
                    mContext.startActivity(i);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_class_coupon_code, parent, false);
        SearchOpenCLassViewHolder holder = new SearchOpenCLassViewHolder(view);
        return holder;
    }

    private void addOnListener(final SearchOpenCLassViewHolder holder, final int position) {

    }

    @Override
    public int getItemCount() {
        return openclass.size();
    }

    /**
     * Looks up each child view once per inflated item. couponBannerTitleTV and couponTitleTV are
     * found by the same id, so both refer to one view.
     */
    class SearchOpenCLassViewHolder extends RecyclerView.ViewHolder {
        ImageView        couponBannerIV;
        TextView        couponTitleTV;
        TextView        couponBannerTitleTV;
        TextView        couponTitleRemarkTV;
        TextView        couponReceiveTV;
        RelativeLayout rlItem;

        public SearchOpenCLassViewHolder(View itemView) {
            super(itemView);
            couponBannerIV = (ImageView) itemView.findViewById(R.id.iv_item_coupon_banner);
            couponTitleTV = (TextView) itemView.findViewById(R.id.tv_item_coupon_title);
            couponBannerTitleTV = (TextView) itemView.findViewById(R.id.tv_item_coupon_title);
            couponTitleRemarkTV = (TextView) itemView.findViewById(R.id.tv_item_coupon_title_remark);
            couponReceiveTV = (TextView) itemView.findViewById(R.id.tv_item_coupon_receive);
            rlItem = (RelativeLayout) itemView.findViewById(R.id.rl_item);

        }
    }
}
