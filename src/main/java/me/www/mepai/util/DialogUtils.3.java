package me.www.mepai.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.joooonho.SelectableRoundedImageView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import me.www.mepai.R;
import me.www.mepai.interfaces.ICheckDialogBtnClickListener;
import me.www.mepai.interfaces.IDialogBtnClickListener;

/*
 * Builds and shows popup dialogs and share sheets.
 */
public class DialogUtils {
    /**
     * Only one dialog is held at a time. Each show method replaces this reference, so an earlier
     * dialog is no longer reachable through it.
     */
    private static Dialog pop;
    /**
     * Holds the share sheet from showDefaultShareDialog. A new call overwrites it.
     */
    private static PopupWindow ppw;

    static class CouponSharedViewHolder{
        ImageView mCouponClosedIV;
        TextView mCouponDetailDescTV;
        LinearLayout mCouponListDescLL;
        LinearLayout mCouponWxCrileSharedLL;
        LinearLayout mCouponWxFirendSharedLL;
    }

    /**
     * context is cast to Activity in both share handlers, so it must be an Activity or a click
     * throws ClassCastException. An empty title, content, url or icon falls back to the fixed
     * values in the handlers.
     */
    public static  void showCouponSharedDialog(final Context context,boolean isListDesc,final String title,final String content,final String url,final String icon) {
        //初始化需要的View
        final CouponSharedViewHolder holder = new CouponSharedViewHolder();
        View popLayout = LayoutInflater.from(context).inflate(R.layout.dialog_coupon_shared, null, false);
        //绑定控件
        holder.mCouponListDescLL = (LinearLayout) popLayout.findViewById(R.id.ll_coupon_dialog_list_desc);
        holder.mCouponDetailDescTV = (TextView) popLayout.findViewById(R.id.tv_coupon_dialog_details_desc);
        holder.mCouponWxFirendSharedLL = (LinearLayout) popLayout.findViewById(R.id.ll_wx_friends_shared);
        holder.mCouponWxCrileSharedLL = (LinearLayout) popLayout.findViewById(R.id.ll_wx_circle_shared);

        holder.mCouponClosedIV = (ImageView) popLayout.findViewById(R.id.btn_dialog_coupon_shared_close);


        // Exactly one of the two description blocks is visible.
        if (isListDesc) {//列表页显示列表说明，否则显示详情说明
            holder.mCouponListDescLL.setVisibility(View.VISIBLE);
            holder.mCouponDetailDescTV.setVisibility(View.GONE);
        } else {
            holder.mCouponListDescLL.setVisibility(View.GONE);
            holder.mCouponDetailDescTV.setVisibility(View.VISIBLE);
        }
        holder.mCouponWxFirendSharedLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String mShareTitle = "点这里→去听拾光摄影公开课啦！";
                String mShareContent = "到拾光APP里可以领取更多公开课优惠码哦。";
                String mShareUrl = "https://m.qlchat.com/live/310000045013065.htm?from=singlemessage&isappinstalled=1";
                // With no icon, the share uses the bundled coupon_share image; otherwise it uses
                // the given icon. Each text field falls back on its own, so a custom title can go
                // out with the default url.
                boolean isNormalIcon = Tools.isEmpty(icon);
                if (isNormalIcon) {//未指定图标时采用通用图标
                    shareUMFixedIcon((Activity) context, SHARE_MEDIA.WEIXIN, Tools.isEmpty(title) ? mShareTitle : title, Tools.isEmpty(content)?mShareContent:content, Tools.isEmpty(url)?mShareUrl:url,R.mipmap.coupon_share);
                } else {//采用指定图标
                    shareUM((Activity) context, SHARE_MEDIA.WEIXIN, Tools.isEmpty(title) ? mShareTitle : title, Tools.isEmpty(content)?mShareContent:content, Tools.isEmpty(url)?mShareUrl:url, icon);
                }
                // The dialog closes after the share call is made, whatever the share's outcome.
                killPop();
            }
        });
        // Same as the friends handler except the platform is WEIXIN_CIRCLE. Keep the two in step.
        holder.mCouponWxCrileSharedLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String mShareTitle = "点这里→去听拾光摄影公开课啦！";
                String mShareContent = "到拾光APP里可以领取更多公开课优惠码哦。";
                String mShareUrl = "https://m.qlchat.com/live/310000045013065.htm?from=singlemessage&isappinstalled=1";
                boolean isNormalIcon = Tools.isEmpty(icon);
                if(isNormalIcon){//未指定图标时采用通用图标
                    shareUMFixedIcon((Activity) context, SHARE_MEDIA.WEIXIN_CIRCLE, Tools.isEmpty(title) ? mShareTitle : title, Tools.isEmpty(content)?mShareContent:content, Tools.isEmpty(url)?mShareUrl:url,R.mipmap.coupon_share);
                }else{
                    shareUM((Activity) context, SHARE_MEDIA.WEIXIN_CIRCLE, Tools.isEmpty(title) ? mShareTitle : title, Tools.isEmpty(content)?mShareContent:content, Tools.isEmpty(url)?mShareUrl:url, icon);
                }
                killPop();
            }
        });
        holder.mCouponClosedIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                killPop();
            }
        });
        popConfig (context,popLayout, R.style.dialogWindowAnim, Gravity.CENTER, true);
    }

    /**
     * sharePlatformName and sharePlatformIcon go to the adapter together, so they are expected to
     * line up by position.
     */
    public static void showDefaultShareDialog(final Activity ac,String[] sharePlatformName,int[] sharePlatformIcon,AdapterView.OnItemClickListener onItemClickListener) {
        //初始化需要的View
        View popLayout = LayoutInflater.from(ac).inflate(R.layout.dialog_default_share, null, false);
        //绑定控件
        popLayout.findViewById(R.id.view_dialog_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissShareDialog();
            }
        });

        GridView gridView = (GridView) popLayout.findViewById(R.id.gv_dialog_share_content);
        ShareDialogAdapter adapter=new ShareDialogAdapter(ac,sharePlatformName,sharePlatformIcon);

        gridView.setAdapter(adapter);
        // Sizes the grid from its children, using 5 and 15dp converted to pixels. It runs after
        // setAdapter so there are children to measure.
        Tools.setListViewHeightBasedOnChildren(gridView,5, Tools.dp2px(ac,15f));
        adapter.notifyDataSetChanged();

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The caller's listener runs before the sheet is dismissed. A null listener still
                // dismisses the sheet.
                if(onItemClickListener!=null){
                    onItemClickListener.onItemClick(parent ,view, position, id);
                }
                dismissShareDialog();
            }
        });

        // Full-screen window, so taps on the backdrop view reach the dismiss handler above.
        ppw = new PopupWindow(popLayout,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        ppw.setFocusable(true);
        // Focusable plus outside-touchable lets back presses and outside touches close the window.
        ppw.setOutsideTouchable(true);
        // Anchored to the activity's decor view, so the activity's window must already be
        // attached.
        ppw.showAtLocation(ac.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    static class ViewHolder {
        SelectableRoundedImageView ivHeader;
        TextView tvNickName;
        TextView title;
        TextView content;
        EditText etRewardInputMoney;
        TextView btnRandom;
        ImageView btnInput;
        TextView leftBtn;
        TextView rightBtn;
        View line;
    }

    /**
     * Cancel maps to onCancel and confirm maps to onConfirm(0). Both close the dialog afterwards.
     * A null listener only closes it.
     */
    public static void showDialogWithBtnTwo(Context context, String tit, String cont, final IDialogBtnClickListener listener) {
        ViewHolder holder = new ViewHolder();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_with_two_btn_and_title, null, false);
        holder.title = (TextView) view.findViewById(R.id.dialog_title_tv);
        holder.content = (TextView) view.findViewById(R.id.dialog_content_tv);

        holder.title.setText(tit);
        holder.content.setText(cont);
        holder.leftBtn = (TextView) view.findViewById(R.id.dialog_cancel_tv);
        holder.rightBtn = (TextView) view.findViewById(R.id.dialog_confirm_tv);
        holder.leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                }
                killPop();
            }
        });
        holder.rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm(0);
                }
                killPop();
            }
        });
        // Animation style 0 is passed, unlike the other dialogs, which pass an explicit style.
        popConfig(context, view, 0, Gravity.CENTER, true);
    }
    /**
     * The four actions report codes 1 to 4 through onConfirm. A tap on the outer panel closes the
     * dialog with no callback.
     */
    public static void showDomainDialog(Context context, final IDialogBtnClickListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_domain_qualification, null, false);
        LinearLayout panel=(LinearLayout)view.findViewById(R.id.domain_dialog_panel);
        panel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                killPop();
            }
        });
        TextView work_reg=(TextView)view.findViewById(R.id.tv_domain_dialog_reg);
        TextView work_reg_tag=(TextView)view.findViewById(R.id.tv_domain_dialog_reg_tag);
        TextView work_publish=(TextView)view.findViewById(R.id.tv_domain_dialog_publish_work);
        TextView work_detail=(TextView)view.findViewById(R.id.tv_domain_dialog_view_detail);
        TextView  work_count_tv= (TextView)view.findViewById(R.id.domain_work_count_tv);

        // A stored count is shown only when present; otherwise the layout's own text stays. Any
        // exception here is swallowed so the dialog still opens.
        try {
             String count= SharedSaveUtils.getInstance(context).getString("APP_DOMAIN_WORK_COUNT", "");
             if(Tools.NotNull(count)){
                 work_count_tv.setText("作品总数达"+ count+"组");
             }
        }catch (Exception e){}

        work_reg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm(1);
                }
                killPop();
            }
        });
        work_reg_tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm(2);
                }
                killPop();
            }
        });
        work_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm(3);
                }
                killPop();
            }
        });
        work_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm(4);
                }
                killPop();
            }
        });
        popConfig(context,view, R.style.scoreDialogWindowAnim, Gravity.CENTER, true);
        // Sets an empty dismiss listener on the dialog just built.
        pop.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
    }

    /**
     * Options 1 to 6 report their index with an empty string. They do not close the dialog, so the
     * listener decides when to close it. Only the outer panel closes it here.
     */
    public static void showDomainShareDialog(Activity ac, final ICheckDialogBtnClickListener listener) {
        View view = LayoutInflater.from(ac).inflate(R.layout.dialog_domain_share, null, false);
        RelativeLayout panel=(RelativeLayout)view.findViewById(R.id.domain_dialog_share_dialog_panel);
        RelativeLayout rl1=(RelativeLayout)view.findViewById(R.id.rl_1);
        RelativeLayout rl2=(RelativeLayout)view.findViewById(R.id.rl_2);
        RelativeLayout rl3=(RelativeLayout)view.findViewById(R.id.rl_3);
        RelativeLayout rl4=(RelativeLayout)view.findViewById(R.id.rl_4);
        RelativeLayout rl5=(RelativeLayout)view.findViewById(R.id.rl_5);
        RelativeLayout rl6=(RelativeLayout)view.findViewById(R.id.rl_6);
        panel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                killPop();
            }
        });
        rl1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm(1,"");
                }
            }
        });
        rl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm(2,"");
                }
            }
        });
        rl3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm(3,"");
                }
            }
        });
        rl4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm(4,"");
                }
            }
        });
        rl5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm(5,"");
                }
            }
        });
        rl6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm(6,"");
                }
            }
        });
        // Anchored to the bottom, unlike the centred dialogs.
        popConfig(ac,view, R.style.scoreDialogWindowAnim, Gravity.BOTTOM, true);
        pop.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
    }

    public interface OnSelectEventListener{
        void onSelectEvent(String eventName,String count,String remark);
    }
    /**
     * Non-empty arguments pre-fill the three fields. Empty ones leave the fields as laid out.
     */
    public static void showEventDialog(final Context context, String awardsname, String hit,String comment_msg,final OnSelectEventListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_event, null, false);
        ImageView btnClose=(ImageView)view.findViewById(R.id.imageview_btn_close);
        final EditText etawardsname=(EditText)view.findViewById(R.id.et_1);
        final EditText ethit=(EditText)view.findViewById(R.id.et_2);
        final EditText etcomment=(EditText)view.findViewById(R.id.et_3);
        TextView tv_tijiao=(TextView)view.findViewById(R.id.tv_tijiao);

        if(Tools.NotNull(awardsname)){
            etawardsname.setText(awardsname);
        }
        if(Tools.NotNull(hit)){
            ethit.setText(hit);
        }
        if(Tools.NotNull(comment_msg)){
            etcomment.setText(comment_msg);
        }

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                killPop();
            }
        });
        tv_tijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener, submit does nothing and the dialog stays open.
                if(listener!=null){
                    if( Tools.NotNull(etawardsname.getText().toString())&&
                            Tools.NotNull(ethit.getText().toString())){
                       //名次
                        int count=Integer.valueOf(ethit.getText().toString());
                        // The limit is inclusive: 250 is accepted and 251 is rejected with a
                        // toast. The dialog stays open so the value can be corrected.
                        if(count>250){
                            ToastUtil.showToast(context,"获奖名次不能超过250");
                            return;
                        }
                        // The remark is optional and is passed as an empty string when blank.
                        String commentmsg="";
                        if(Tools.NotNull(etcomment.getText().toString())){
                            commentmsg=etcomment.getText().toString();
                        }
                        // The count goes out as the raw field text, not the parsed int, so "012"
                        // is passed as "012".
                        listener.onSelectEvent(etawardsname.getText().toString(),ethit.getText().toString(),commentmsg);
                        killPop();
                    }else{
                        ToastUtil.showToast(context,"请填写必填内容");
                    }
                }
            }
        });

        popConfig(context,view, R.style.scoreDialogWindowAnim, Gravity.CENTER, true);
        pop.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        // Applied after popConfig so this is the last touch-outside setting. Outside taps must not
        // discard typed input.
        pop.setCanceledOnTouchOutside(false);
    }


    public static void showEventPushTypeDialog(final Context context, final IDialogBtnClickListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_push, null, false);
        LinearLayout llquestion=(LinearLayout)view.findViewById(R.id.ll_push_question);
        LinearLayout llvideo=(LinearLayout)view.findViewById(R.id.ll_push_video);
        RelativeLayout llread=(RelativeLayout)view.findViewById(R.id.ll_push_read);
        RelativeLayout llevent=(RelativeLayout)view.findViewById(R.id.ll_event_panel);
        LinearLayout wlogin=(LinearLayout)view.findViewById(R.id.mepai_web_login);
        // Only the image and vlog entries remain visible. The other entry points are hidden and
        // the hot tag is shown.
        llread.setVisibility(View.GONE);
        llquestion.setVisibility(View.GONE);
        llvideo.setVisibility(View.GONE);
        llevent.setVisibility(View.GONE);
        wlogin.setVisibility(View.GONE);
        ImageView ivhot = (ImageView)view.findViewById(R.id.iv_hot_tag);
        ivhot.setVisibility(View.VISIBLE);


        LinearLayout llimg=(LinearLayout)view.findViewById(R.id.ll_push_img);
        RelativeLayout llvlog=(RelativeLayout)view.findViewById(R.id.ll_push_vlog);

        ImageView btnClose=(ImageView)view.findViewById(R.id.imageview_btn_close);

        llimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The analytics event is logged before the listener runs, and even when the
                // listener is null.
                MobclickAgent.onEvent(context, "PublishPic");
                if (listener != null) {
                    // Image publish reports 0 and vlog reports 1. Close reports onCancel.
                    listener.onConfirm(0);
                }

                killPop();
            }
        });
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                }
                killPop();
            }
        });
        llvlog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm(1);
                }
                killPop();
            }
        });

        // Gravity.FILL lets the dialog cover the whole window.
        popConfig(context,view, R.style.dialogWindowAnim, Gravity.FILL, true);

    }




}
