package me.www.mepai.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.tools.ScreenUtils;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.File;
import me.www.mepai.R;
import me.www.mepai.entity.Event;
import me.www.mepai.interfaces.ICheckDialogBtnClickListener;
import me.www.mepai.interfaces.MPUserProtocolListener;
import me.www.mepai.interfaces.OnDialogSharedUser;
import me.www.mepai.interfaces.OnItemClickListener;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.view.UserHeaderItem;
import me.www.mepai.view.UserShareItem;

public class DialogUtils {

    private static final String TAG;
    private static Dialog pop;
    public static Bitmap bitmap;
    public static String filePath;
    private static PopupWindow ppw;

    /**
     * Builds the share card for one work: fetches the work info, fills the card, and once the
     * cover has loaded, saves a snapshot of the card to disk. The six share rows each pass their
     * own index (1 to 6) and the static filePath to the listener. filePath is only written when
     * the cover loads. Until then, or when the work has no cover, a click passes whatever filePath
     * already holds, which may be null or a path left by an earlier card.
     */
    public static void showNotificationShare(final Context context, final ICheckDialogBtnClickListener listener, final String works_id) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_notification, null, false);
        ImageView btnDialogShareCancel = (ImageView) view.findViewById(R.id.btn_dialog_share_cancel);
        final ImageView ivCover = (ImageView) view.findViewById(R.id.rl_cover);
        final LinearLayout linearLayout = view.findViewById(R.id.header_container);
        final ImageView ivErweima = view.findViewById(R.id.iv_erweima);
        final ImageView imageViewPlay = (ImageView) view.findViewById(R.id.image_view_play);
        final ScrollView rlShare = view.findViewById(R.id.rl_share);
        final RelativeLayout rl1 = view.findViewById(R.id.rl_cover_bg);
        final TextView tvNickName = view.findViewById(R.id.tv_nickname);
        final RelativeLayout rl_1 = (RelativeLayout) view.findViewById(R.id.rl_1);
        final RelativeLayout rl_2 = (RelativeLayout) view.findViewById(R.id.rl_2);
        final RelativeLayout rl_3 = (RelativeLayout) view.findViewById(R.id.rl_3);
        final RelativeLayout rl_4 = (RelativeLayout) view.findViewById(R.id.rl_4);
        final RelativeLayout rl_5 = (RelativeLayout) view.findViewById(R.id.rl_5);
        final RelativeLayout rl_6 = (RelativeLayout) view.findViewById(R.id.rl_6);

        final UserHeaderItem userHeaderItem = new UserHeaderItem(context);
        linearLayout.addView(userHeaderItem);
        // Show the placeholder right away so the card keeps a cover slot while the request is in
        // flight.
        ivCover.setImageResource(R.mipmap.tag_zhanwei);
        final CardView cardView = view.findViewById(R.id.card_view);
        // Card width in pixels: screen width less 30dp of margin. For example, 1080 - 30 = 1050 at
        // a density of 1. The cover height is derived from this value below.
        int displayWidth = ScreenUtils.getScreenWidth(context) - Tools.convertDpToPixel(30, context);
        ClientRes clientRes = new ClientRes();
        clientRes.works_id = works_id;
        PostServer.getInstance(context).netGet(105005, clientRes, "/v6/works/info", new OnResponseListener() {
            @Override
            public void onStart(int i) {

            }

            @Override
            public void onSucceed(int i, final Response response) {
                try {
                    // 先只解析返回码，成功后再按作品详情解析
                    ClientReq codeResult = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                    }.getType());
                    // Only code "100001" counts as success. Any other code closes the popup and
                    // reports the work as deleted.
                    if (codeResult.code.equals("100001")) {
                        final ClientReq<Event> eventDetalis = (ClientReq<Event>) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq<Event>>() {
                        }.getType());
                        // Only source_type "1" shows the play overlay. Any other value hides it. A
                        // null source_type throws here and ends in the catch below.
                        if (eventDetalis.data.source_type.equals("1")) {
                            imageViewPlay.setVisibility(View.VISIBLE);
                        } else {
                            imageViewPlay.setVisibility(View.GONE);
                        }
                        Event.UserBean user = eventDetalis.data.user;
                        tvNickName.setText(user.nickname);
                        // A null shared or wx object also throws here. The QR code is a 100x100
                        // pixel bitmap built from the WeChat share url, and is skipped when the
                        // url is empty.
                        if (Tools.NotNull(eventDetalis.data.shared.wx.url)) {
                            Bitmap circleCodeBitmap = CodeUtils.createImage(eventDetalis.data.shared.wx.url, 100, 100, null);
                            ivErweima.setImageBitmap(circleCodeBitmap);
                        }
                        userHeaderItem.fillData(eventDetalis.data.user);


                        // With no cover, no snapshot is taken, so filePath is not updated for this
                        // work.
                        if (Tools.NotNull(eventDetalis.data.cover)) {
                            GlideApp.with((Context) context)
                                    .asBitmap()
                                    .load("https://images.example" + eventDetalis.data.cover + "!720w.jpg")
                                    .placeholder(R.mipmap.tag_zhanwei)
                                    .error(R.mipmap.tag_zhanwei)
                                    .listener(new RequestListener<Bitmap>() {
                                        @Override
                                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                            Toast.makeText(context, "图片加载失败", Toast.LENGTH_SHORT).show();
                                            // Returning false lets Glide go on to the error
                                            // drawable after the toast.
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                            // Returning false hands the bitmap on to the
                                            // SimpleTarget below.
                                            return false;
                                        }
                                    })
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            float width = resource.getWidth();
                                            float height = resource.getHeight();
                                            ViewGroup.LayoutParams layoutParams = ivCover.getLayoutParams();
                                            // Height the cover would need to keep its aspect ratio
                                            // at card width. For 1050 wide, a 720x1080 image gives
                                            // 1575 and a 720x480 image gives 700.
                                            int newHeight = Math.round(displayWidth * height / width);


                                            // Both branches set the height to displayWidth, so the
                                            // cover is always square. Only the scale type differs:
                                            // images taller than square are cropped, and others
                                            // are stretched to fill.
                                            if (newHeight > displayWidth) {
                                                layoutParams.height = displayWidth;
                                                ivCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                            } else {
                                                layoutParams.height = displayWidth;
                                                ivCover.setScaleType(ImageView.ScaleType.FIT_XY);
                                            }

                                            // The listener is added before the new size and bitmap
                                            // are applied, so it fires on the layout pass that
                                            // includes them.
                                            rlShare.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                                @Override
                                                public void onGlobalLayout() {
                                                    int h = 0;
                                                    // Sum the children rather than use the ScrollView's
                                                    // own height, so the snapshot covers content
                                                    // scrolled out of view.
                                                    for (int i = 0; i < rlShare.getChildCount(); i++) {
                                                        h += rlShare.getChildAt(i).getHeight();
                                                    }
                                                    // createBitmap throws if either the width or h is 0.
                                                    // That exception is not caught by the network
                                                    // callback's try block, because this code runs
                                                    // later.
                                                    Bitmap b = Bitmap.createBitmap(rlShare.getWidth(), h, Bitmap.Config.ARGB_8888);
                                                    Canvas c = new Canvas(b);
                                                    rlShare.draw(c);
                                                    // The file is named after the work id, so sharing
                                                    // the same work again writes under the same name.
                                                    filePath = BitmapUtils.saveImageToCacheDisk(context, b, eventDetalis.data.id + "");
                                                    // Remove the listener after the first snapshot.
                                                    // Otherwise every later layout pass would redraw and
                                                    // save the card again.
                                                    rlShare.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                                }
                                            });

                                            ivCover.setLayoutParams(layoutParams);
                                            ivCover.setImageBitmap(resource);
                                        }
                                    });
                        }

                    } else {
                        killPop();
                        ToastUtil.showToast(context, "作品已删除");
                    }
                } catch (Exception e) {
                    // Any parse error or null field in the response ends here. The popup closes
                    // and a failure toast is shown.
                    e.printStackTrace();
                    killPop();
                    ToastUtil.showToast(context, "生成分享卡失败");
                }
            }

            @Override
            public void onFailed(int i, Response response) {
                killPop();
                ToastUtil.showToast(context, "生成分享卡失败");
            }

            @Override
            public void onFinish(int i) {

            }
        });

        btnDialogShareCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // new File(parent, null) throws NullPointerException when no snapshot was
                    // saved. The empty catch swallows it, so the popup still closes.
                    File f = new File(Environment.getExternalStorageDirectory(), filePath);
                    f.delete();
                } catch (Exception e) {
                }
                killPop();
            }
        });

        rl_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onConfirm(1, filePath);
            }
        });
        rl_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onConfirm(2, filePath);
            }
        });
        rl_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onConfirm(3, filePath);
            }
        });
        rl_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onConfirm(4, filePath);
            }
        });
        rl_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onConfirm(5, filePath);
            }
        });
        rl_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onConfirm(6, filePath);
            }
        });

        popConfig(context, view, R.style.scoreDialogWindowAnim, Gravity.FILL, true);
        pop.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
    }
    /**
     * 个人中心页面分享
     *
     * @param activity             用于加载布局和显示PopupWindow
     * @param shareDialogedUser    分享的用户对象
     */
    public static void showPersonalCenter(final Activity activity, final OnDialogSharedUser shareDialogedUser, final OnItemClickListener onItemClickListener) {
        // Labels are matched to the icon array below by index. The grid position passed to
        // onItemClickListener indexes both, so all three must keep the same order.
        String[] contents = new String[]{
                "微信",
                "朋友圈",
                "QQ",
                "QQ空间",
                "微博",
                "保存名片",
                "复制链接",
                "屏蔽"
        };
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_personal_center_share, null, false);
        final RelativeLayout largeImage = view.findViewById(R.id.personal_share_large_image);
        largeImage.setGravity(RelativeLayout.CENTER_IN_PARENT);
        final LinearLayout llLargeSave = view.findViewById(R.id.ll_large_save);
        largeImage.setBackgroundColor(Color.parseColor("#ffFFD216"));
        /*大图分享面板*/

        final RelativeLayout rlOpertaion = view.findViewById(R.id.personal_share_panel);
        ImageView btnDialogShareCancel = view.findViewById(R.id.btn_dialog_share_cancel);
        btnDialogShareCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissShareDialog();
            }
        });
        RelativeLayout rlLeft = view.findViewById(R.id.rl_left);
        ImageView ivLeft = view.findViewById(R.id.iv_left);
        ProgressBar progressBar = view.findViewById(R.id.progress);
        final RadioButton rbLeft = view.findViewById(R.id.rb_select_left);
        RelativeLayout rlRight = view.findViewById(R.id.rl_right);
        ImageView ivRight = view.findViewById(R.id.iv_right);
        TextView tvRight = view.findViewById(R.id.tv_right);
        final RadioButton rbRight = view.findViewById(R.id.rb_select_right);

        // The left option (the large personal card) is selected by default.
        rbLeft.setChecked(true);

        rlLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two radio buttons are kept mutually exclusive by hand: each row click and
                // each button click clears the other one.
                rbRight.setChecked(false);
                rbLeft.setChecked(true);
            }
        });

        rlRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbLeft.setChecked(false);
                rbRight.setChecked(true);
            }
        });

        rbLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbRight.setChecked(false);
            }
        });
        rbRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbLeft.setChecked(false);
            }
        });

        /*创建个人名片*/

        final UserShareItem userShareItem = new UserShareItem(activity);
        // UserShareItem gets the left thumbnail and progress bar, and its filePath is read when a
        // grid item is clicked.
        userShareItem.thumbImageView = ivLeft;
        userShareItem.pbView = progressBar;
        userShareItem.fillData(shareDialogedUser);
        RelativeLayout.LayoutParams userShareLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        userShareLayoutParams.setMargins(0, 0, 0, 0);

        largeImage.addView(userShareItem, userShareLayoutParams);


        GlideApp.with(activity).load("https://images.example" + shareDialogedUser.getUserAvatar() + "!170x170.jpg")
                .placeholder(R.mipmap.default_icon_head_sq)
                .error(R.mipmap.default_icon_head_sq)
                .into(ivRight);
        tvRight.setText(shareDialogedUser.getUserShared().other.title);

        // Tapping the thumbnail swaps the share panel for the full card. Tapping the card, or its
        // tag container, swaps back.
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlOpertaion.setVisibility(View.INVISIBLE);
                largeImage.setVisibility(View.VISIBLE);
            }
        });
        largeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlOpertaion.setVisibility(View.VISIBLE);
                largeImage.setVisibility(View.INVISIBLE);
            }
        });
        userShareItem.findViewById(R.id.rl_tag_share_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlOpertaion.setVisibility(View.VISIBLE);
                largeImage.setVisibility(View.INVISIBLE);
            }
        });
        /*分享面板结束*/

        /*创建下方分享按钮布局*/

        GridView gvDialogShareContent = (GridView) view.findViewById(R.id.gv_dialog_share_content);
        BaseAdapter adapter = new ShareDialogAdapter(
                activity,
                contents,
                new int[]{
                        R.mipmap.share_icon_wechat,
                        R.mipmap.share_icon_circle,
                        R.mipmap.share_icon_qq,
                        R.mipmap.share_icon_space,
                        R.mipmap.share_icon_weibo,
                        R.mipmap.me_icon_card,
                        R.mipmap.share_icon_link,
                        R.mipmap.share_icon_warning
                }
        );
        gvDialogShareContent.setAdapter(adapter);
        Tools.setListViewHeightBasedOnChildren(gvDialogShareContent, 5, Tools.dp2px(activity, 15.0F));
        adapter.notifyDataSetChanged();
        gvDialogShareContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onItemClickListener != null) {
                    // The flag tells the caller which option is selected: true for the right
                    // (link) option, false for the left (card image). The card's filePath is
                    // passed either way.
                    onItemClickListener.onItemClick(parent, view, position, id, rbRight.isChecked(), userShareItem.filePath);
                }
                // The dialog is dismissed after every item click, even when no listener is set.
                dismissShareDialog();
            }
        });

        // This popup is held in ppw, separately from the static pop used by the other dialogs.
        ppw = new PopupWindow(view, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        //设置PopupWindow可获得焦点
        ppw.setFocusable(true);
        //设置PopupWindow可触摸
        ppw.setOutsideTouchable(true);
        ppw.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * 用户协议弹窗，不同意直接退出应用
     */
    public static void showProtocolView(Context context, final MPUserProtocolListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_show_protocol_view, null, false);
        TextView tvUserProtocol = view.findViewById(R.id.tv_user_protocol);
        TextView tvPrivateProtocol = view.findViewById(R.id.tv_private_protocol);
        TextView tvConfirmBtn = view.findViewById(R.id.dialog_confirm_tv);
        TextView tvCancelBtn = view.findViewById(R.id.dialog_cancel_tv);
        tvUserProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.clickUserProtocl();
                }
            }
        });

        tvPrivateProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.clickPrivateProtocol();
                }
            }
        });

        tvConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.clickAgreeBtn();
                }
                killPop();
            }
        });

        tvCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.clickNotAgreeBtn();
                }
                killPop();
                // Declining terminates the process. The listener and killPop run first, so any
                // cleanup the listener does must finish synchronously before this line.
                System.exit(0);
            }
        });

        popConfig(context, view, 0, Gravity.CENTER, true);
    }


}
