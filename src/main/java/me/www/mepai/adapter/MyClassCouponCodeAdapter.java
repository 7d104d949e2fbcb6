/*
 * Lists class coupons in a ListView. Each row has a banner, a title, an optional teacher row and a
 * receive button. The row's views are looked up once into a tagged ViewHolder. Each getView binds
 * the data and then reattaches click listeners. The listeners look the item up by position when
 * clicked. Receiving or opening a coupon needs a logged-in user; otherwise the login state is
 * reset. Teacher, coupon-detail and intro-link clicks each start a different screen.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import me.www.mepai.MPApplication;
import me.www.mepai.R;
import me.www.mepai.activity.ClassCouponDetailActivity;
import me.www.mepai.activity.SomeoneSpaceNewActivity;
import me.www.mepai.entity.CouponBean;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.Tools;

public class MyClassCouponCodeAdapter extends BaseAdapter {

    private List<CouponBean> data;
    private Context context;

    public MyClassCouponCodeAdapter(Context context, List<CouponBean> list) {
        this.context = context;
        this.data = list;
    }

    class ViewHolder {
        ImageView couponBannerIV;
        TextView couponTitleTV;
        ImageView couponIvRight;
        TextView couponReceiveTV;
        TextView teacherNameTV;
        LinearLayout couponCell;
        RelativeLayout teacherLL;
    }

    @Override
    public CouponBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // A row without a holder tag is re-inflated as if it were new, so getTag below never
        // returns null.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_myclass_coupon_code, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.couponBannerIV = (ImageView) convertView.findViewById(R.id.iv_item_coupon_banner);
            viewHolder.couponIvRight = (ImageView) convertView.findViewById(R.id.iv_coupon_right);
            viewHolder.couponTitleTV = (TextView) convertView.findViewById(R.id.tv_item_coupon_title);
            viewHolder.couponReceiveTV = (TextView) convertView.findViewById(R.id.tv_item_coupon_receive);
            viewHolder.teacherLL = (RelativeLayout) convertView.findViewById(R.id.teacherLL);
            viewHolder.teacherNameTV = (TextView) convertView.findViewById(R.id.teacherNameTV);
            viewHolder.couponCell = (LinearLayout) convertView.findViewById(R.id.ll_coupon_cell);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final CouponBean couponBean = getItem(position);
        // The banner URL is the subject's cover string plus the "!720w.jpg" suffix. A null subject
        // throws here.
        GlideApp.with(context)
                .load(couponBean.subject.getCoverStr() + "!720w.jpg")
                .error(R.mipmap.tag_zhanwei)
                .placeholder(R.mipmap.tag_zhanwei)
                .into(viewHolder.couponBannerIV);
        viewHolder.couponTitleTV.setText(couponBean.title);


        // The teacher row shows if the id is set and not "0", or if there is a name. For example,
        // id "0" with name "A" shows the row with the name but no arrow. Id "12" with no name
        // shows the arrow and keeps the name's space empty.
        if ((!Tools.isEmpty(couponBean.subject.teacher_id) && !couponBean.subject.teacher_id.equals("0")
                || (!Tools.isEmpty(couponBean.subject.teacher_name)))) {
            viewHolder.teacherLL.setVisibility(View.VISIBLE);
            if (!Tools.isEmpty(couponBean.subject.teacher_name)) {
                viewHolder.teacherNameTV.setVisibility(View.VISIBLE);
                viewHolder.teacherNameTV.setText(String.format("主讲人: %s", couponBean.subject.teacher_name));
            } else {
                // INVISIBLE rather than GONE keeps the name's space, so the row layout stays the
                // same.
                viewHolder.teacherNameTV.setVisibility(View.INVISIBLE);
            }
            if (!Tools.isEmpty(couponBean.subject.teacher_id) && !couponBean.subject.teacher_id.equals("0")) {
                viewHolder.couponIvRight.setVisibility(View.VISIBLE);
            } else {
                viewHolder.couponIvRight.setVisibility(View.INVISIBLE);
            }
        } else {
            // With neither a usable id nor a name, the whole teacher row is removed.
            viewHolder.teacherLL.setVisibility(View.GONE);
        }

        addOnListener(viewHolder, position);

        return convertView;
    }

    /**
     * Listeners are set again on every bind because views are recycled. Each one calls
     * getItem(position) at click time instead of keeping a bean.
     */
    private void addOnListener(ViewHolder viewHolder, final int position) {

        viewHolder.teacherLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A profile opens only when the id is usable and a name is present. Otherwise the
                // tap does nothing, even when the arrow is visible.
                if (!Tools.isEmpty(getItem(position).subject.teacher_id) && !getItem(position).subject.teacher_id.equals("0")) {
                    if (Tools.isEmpty(getItem(position).subject.teacher_name)) {
                        return;
                    }
                    Intent intent = new Intent(context, SomeoneSpaceNewActivity.class);
                    intent.putExtra("uid", getItem(position).subject.teacher_id);
                    context.startActivity(intent);
                }
            }
        });

        viewHolder.couponReceiveTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null user means nobody is logged in. resetLoginInfo runs and no detail screen
                // opens.
                if (MPApplication.getInstance().getUser_2() == null) {
                    Tools.resetLoginInfo(context);
                    return;
                }
                pushCouponDetail(getItem(position).id);
            }
        });

        // The whole cell behaves exactly like the receive button.
        viewHolder.couponCell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MPApplication.getInstance().getUser_2() == null) {
                    Tools.resetLoginInfo(context);
                    return;
                }
                pushCouponDetail(getItem(position).id);
            }
        });

        viewHolder.couponBannerIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty intro link is handed to whatever app handles ACTION_VIEW for that
                // URI.
                if (!Tools.isEmpty(getItem(position).subject.class_intro_link)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getItem(position).subject.class_intro_link));
                    context.startActivity(intent);
                }
            }
        });

    }

    /**
     * The coupon id is put in a Bundle under "coupon_id", and that Bundle is the "data" extra, so
     * the detail screen must read it in that nested form.
     */
    private void pushCouponDetail(String id) {
        Intent intent = new Intent(context, ClassCouponDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("coupon_id", id);
        intent.putExtra("data", bundle);
        context.startActivity(intent);
    }

}
