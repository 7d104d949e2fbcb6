/*
 * Lists coupon entries, each with a cover, a title and a status line, and chooses what a card tap
 * does from the coupon's state. An already claimed coupon opens its detail screen. A coupon with
 * no places left shows a dialog that points to the coupon code screen. Otherwise the tap posts a
 * claim to "/v2/coupon/receive". On success the bean is marked claimed, its claim count rises by
 * one, the list refreshes and the detail screen opens. The remaining count is total minus
 * get_total, worked out again on every bind.
 */
package me.www.mepai.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.List;

import me.www.mepai.R;
import me.www.mepai.activity.ClassCouponCodeActivity;
import me.www.mepai.activity.ClassCouponDetailActivity;
import me.www.mepai.entity.StudyAcademyBean;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;

public class StudyOpenClassAdapter extends RecyclerView.Adapter{
    private Context mContext;
    private List<StudyAcademyBean.CouponBean> data;

    public StudyOpenClassAdapter(Context mContext,List<StudyAcademyBean.CouponBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        StudyOpenClassHolder studyHolder = (StudyOpenClassHolder) holder;
        // The cover is loaded as given, with no host prefix added. "!300w.jpg" is appended only
        // when the URL is non-empty and has no "!" yet: "x.jpg" becomes "x.jpg!300w.jpg", while
        // "x.jpg!720w.jpg" stays as it is.
        String url = data.get(position).subject.cover;
        if(!Tools.isEmpty(url) && !url.contains("!")){
              url = url + "!300w.jpg";
        }
        GlideApp.with(mContext)
                .load(url)
                .placeholder(R.mipmap.tag_zhanwei)
                .error(R.mipmap.tag_zhanwei)
                .dontAnimate()
                .into(studyHolder.ivCover);
        // total and get_total are numeric strings. For example, total "50" and get_total "48" give
        // num 2, which shows "剩余2个名额". Non-numeric values make parseInt throw.
        final int num = Integer.parseInt(data.get(position).total) - Integer.parseInt(data.get(position).get_total);

        if (Tools.NotNull(data.get(position).title)) {
            //名称
            studyHolder.tvTitle.setText(data.get(position).title);
        }
        // is_get is checked first, so a claimed coupon shows "已领取" even when num is 0 or less.
        if(data.get(position).is_get > 0){
            //用户已领取过
            studyHolder.data.setText(String.format("已领取"));
            studyHolder.mCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The coupon id travels in a Bundle under "coupon_id", and the Bundle itself
                    // is the "data" extra.
                    Intent intent = new Intent(mContext, ClassCouponDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("coupon_id",data.get(position).id);
                    intent.putExtra("data",bundle);
                    mContext.startActivity(intent);
                }
            });
        }else if(num <= 0){
            //次名额已领完
            studyHolder.data.setText(String.format("优惠券已领完"));
            studyHolder.mCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The positive button opens ClassCouponCodeActivity. The negative button has
                    // an empty handler, so it only closes the dialog.
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setMessage("优惠券已被领完，去看看其他课");
                    builder.setPositiveButton("去看看", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mContext.startActivity(new Intent(mContext, ClassCouponCodeActivity.class));
                        }
                    });
                    builder.setNegativeButton("下次吧", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    builder.show();
                }
            });
        }else{
            //次名额可领取
            studyHolder.data.setText(String.format("剩余%d个名额", num));
            studyHolder.mCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(mContext, "LearnGetCoupon");

                    ClientRes res=new ClientRes();
                    res.coupon_id=data.get(position).id;
                    // 114001 is the request code, and onSucceed ignores responses carrying any
                    // other code.
                    PostServer.getInstance(mContext).netPost(114001, res, "/v2/coupon/receive", new OnResponseListener() {
                        @Override
                        public void onStart(int what) {

                        }

                        @Override
                        public void onSucceed(int what, Response response) {
                            if(what == 114001){
                                try {
                                    ClientReq jsonData = (ClientReq) GsonHelp.getJsonData(response.get().toString(),new TypeToken<ClientReq>() {}.getType());

                                    // "100001" means claimed. "100002" means the login expired:
                                    // the message is shown and the login info is reset. Any other
                                    // code shows the server message.
                                    if (jsonData.code.equals("100001")) {
                                        //领取
                                        data.get(position).is_get = 1;
                                        // The bean is updated before the refresh, so the rebind
                                        // shows the claimed label. For example, get_total "48"
                                        // becomes "49".
                                        data.get(position).get_total = String.valueOf(Integer.parseInt(data.get(position).get_total) + 1);
                                        notifyDataSetChanged();
                                        Intent intent = new Intent(mContext, ClassCouponDetailActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("coupon_id", data.get(position).id);
                                        intent.putExtra("data", bundle);
                                        mContext.startActivity(intent);
                                    } else if (jsonData.code.equals("100002")) {
                                        ToastUtil.showToast(mContext, jsonData.message);
                                        Tools.resetLoginInfo(mContext);
                                    } else {
                                        //领取失败
                                        ToastUtil.showToast(mContext, jsonData.message);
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
            });

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the inflated item itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_study_open_class, parent, false);
        return new StudyOpenClassHolder(view);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class StudyOpenClassHolder extends RecyclerView.ViewHolder {
        ImageView ivCover;
        /**
         * This TextView is the status label. Inside the holder it hides the adapter's data list of
         * the same name, which is why the bind code reaches it as studyHolder.data.
         */
        TextView data;
        TextView tvTitle;
        CardView mCardView;

        public StudyOpenClassHolder(View itemView) {
            super(itemView);
            mCardView = (CardView) itemView.findViewById(R.id.card_view);
            ivCover = (ImageView) itemView.findViewById(R.id.iv_cover);
            data = (TextView) itemView.findViewById(R.id.tv_data);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_open_class_title);
        }
    }
}
