package me.www.mepai.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.joooonho.SelectableRoundedImageView;
import com.luck.picture.lib.tools.ScreenUtils;
import com.umeng.analytics.MobclickAgent;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import me.www.mepai.MPApplication;
import me.www.mepai.R;
import me.www.mepai.activity.ImageSelectActivity;
import me.www.mepai.entity.ActivityInfoBean;
import me.www.mepai.entity.User;
import me.www.mepai.entity.UserCheckBean;
import me.www.mepai.interfaces.ICheckDialogBtnClickListener;
import me.www.mepai.interfaces.OnItemClickListener;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.view.ActivitySharePicItem;

/**
 * Holds at most one Dialog (pop) and one PopupWindow (ppw) at a time. Each show call overwrites
 * the static reference, so dismiss helpers act only on the most recent one.
 */
public class DialogUtils {
    private static Dialog pop;
    private static PopupWindow ppw;

    /**
     * 事件 分享
     *
     * @param context
     * @param mTitle
     * @param imgs
     */
    public static void showEventShare(Activity context, String[] mTitle, final int[] imgs, final ActivityInfoBean bean, final OnItemClickListener onItemClickListener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_event_share, null, false);
        RelativeLayout largeImage = contentView.findViewById(R.id.personal_share_large_image);
        largeImage.setGravity(RelativeLayout.CENTER_IN_PARENT);
        RelativeLayout ll_large_save = contentView.findViewById(R.id.ll_large_save);
        ImageView iv_cover = contentView.findViewById(R.id.iv_cover);
        TextView tv_title = contentView.findViewById(R.id.tv_title);
        final RelativeLayout rlOpertaion = contentView.findViewById(R.id.personal_share_panel);
        ImageView iv_close = contentView.findViewById(R.id.btn_dialog_share_cancel);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissShareDialog();
            }
        });
        final RelativeLayout rl_left = contentView.findViewById(R.id.rl_left);
        ImageView iv_left = contentView.findViewById(R.id.iv_left);
        ProgressBar progress = contentView.findViewById(R.id.progress);
        RadioButton rb_select_left = contentView.findViewById(R.id.rb_select_left);
        final RelativeLayout rl_right = contentView.findViewById(R.id.rl_right);
        ImageView iv_right = contentView.findViewById(R.id.iv_right);
        TextView tv_right = contentView.findViewById(R.id.tv_right);
        final RadioButton rb_select_right = contentView.findViewById(R.id.rb_select_right);
        ActivitySharePicItem picItem = new ActivitySharePicItem(context);
        picItem.thumbImageView = iv_left;
        picItem.pbView = progress;
        picItem.fillData(bean);
        // Falls back to content when there is no subject.
        if (Tools.NotNull(bean.subject)) {
            tv_right.setText(bean.subject);
        } else {
            tv_right.setText(bean.content);
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Zero margins so the enlarged card fills the preview area edge to edge.
        params.leftMargin = 0;
        params.topMargin = 0;
        params.rightMargin = 0;
        params.bottomMargin = 0;
        largeImage.addView(picItem, params);
        GlideApp.with(context).load("https://images.app.example" + bean.cover + "!720w.jpg")
                .placeholder(R.mipmap.tag_zhanwei)
                .error(R.mipmap.tag_zhanwei)
                .into(iv_right);
        // The generated card on the left is the default choice.
        rb_select_left.setChecked(true);
        rl_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rb_select_right.setChecked(false);
                rb_select_left.setChecked(true);
            }
        });
        rl_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rb_select_left.setChecked(false);
                rb_select_right.setChecked(true);
            }
        });
        // A radio button tapped directly already checks itself, so only the other one needs
        // clearing.
        rb_select_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rb_select_right.setChecked(false);
            }
        });
        rb_select_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rb_select_left.setChecked(false);
            }
        });
        iv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the thumbnail hides the share panel and shows the full-size card.
                // Tapping that card swaps them back.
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
        GridView myGrid = contentView.findViewById(R.id.gv_dialog_share_content);
        ShareDialogAdapter adapter = new ShareDialogAdapter(context, mTitle, imgs);
        myGrid.setAdapter(adapter);
        Tools.setListViewHeightBasedOnChildren(myGrid, 5, Tools.dp2px(context, 15.0F));
        adapter.notifyDataSetChanged();
        myGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onItemClickListener != null) {
                    // The flag tells the listener whether the cover on the right was chosen over
                    // the generated card at picItem.filePath.
                    onItemClickListener.onItemClick(parent, view, position, id, rb_select_right.isChecked(), picItem.filePath);
                }
                dismissShareDialog();
            }
        });

        // Full-screen and focusable so that the popup takes key events, such as back, from the
        // activity.
        ppw = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ppw.setFocusable(true);
        ppw.setOutsideTouchable(true);

        ppw.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    public static void showHomeDays(Activity context, final ICheckDialogBtnClickListener ICheckDialogBtnClickListener, UserCheckBean userCheckBean, String time) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_home_days, null, false);

        ImageView iv_background = contentView.findViewById(R.id.iv_background);

        ImageView ivShareClose = contentView.findViewById(R.id.btn_dialog_share_cancel);
        LinearLayout shareContainerll = contentView.findViewById(R.id.share_container_ll);

        final SelectableRoundedImageView headImg = contentView.findViewById(R.id.sriv_event_details_header_img);
        SelectableRoundedImageView levelImg = (SelectableRoundedImageView) contentView.findViewById(R.id.event_details_level_img);
        TextView tvNickname = contentView.findViewById(R.id.tv_nickname);
        TextView tv_time1 = contentView.findViewById(R.id.tv_time1);
        TextView tv_time2 = contentView.findViewById(R.id.tv_time2);
        TextView tv_time3 = contentView.findViewById(R.id.tv_time3);
        TextView tv_time4 = contentView.findViewById(R.id.tv_time4);

        RelativeLayout rl_cover_container = contentView.findViewById(R.id.rl_cover_container);
        ImageView image_view_play = contentView.findViewById(R.id.image_view_play);

        final ImageView ivCover = contentView.findViewById(R.id.rl_cover);
        ImageView ivQrcode = contentView.findViewById(R.id.iv_erweima);
        TextView tv_below_date = contentView.findViewById(R.id.tv_below_date);

        RelativeLayout rl_1 = contentView.findViewById(R.id.rl_1);
        RelativeLayout rl_2 = contentView.findViewById(R.id.rl_2);
        RelativeLayout rl_3 = contentView.findViewById(R.id.rl_3);
        RelativeLayout rl_4 = contentView.findViewById(R.id.rl_4);
        RelativeLayout rl_5 = contentView.findViewById(R.id.rl_5);
        RelativeLayout rl_6 = contentView.findViewById(R.id.rl_6);

        int screenHeight = ScreenUtils.getScreenHeight(context);
        int minCoverHeight = Tools.convertDpToPixel(120, context);
        //封面的最大高度
        final int maxCoverHeight = (ScreenUtils.getScreenHeight(context) - Tools.convertDpToPixel(180 + 180, context)) - ScreenUtils.getStatusBarHeight(context);
        // The cover spans the screen width minus 35dp of padding on each side.
        final float realCoverWidth = ScreenUtils.getScreenWidth(context) - Tools.convertDpToPixel(35 * 2, context);

        ivCover.setImageResource(R.mipmap.tag_zhanwei);
        count = 0;

        try {
            User user = MPApplication.getInstance().getCurrentUser();
            tvNickname.setText(user.nickname);

            GlideApp.with(context).load("https://images.app.example" + user.avatar + "!170x170.jpg")
                    .placeholder(R.mipmap.default_icon_head)
                    .error(R.mipmap.default_icon_head)
                    .into(headImg);

            // If is_ident is null, the NPE lands in the catch below and calls killPop before this
            // dialog is built.
            if (user.is_ident.equals("0")) {    //普通用户
                levelImg.setVisibility(View.GONE);
            } else {
                levelImg.setVisibility(View.VISIBLE);
                if (Tools.NotNull(user.ident_type)) {
                    // ident_type values 1, 2 and 3 pick the gold, blue and black badges. Any other
                    // value keeps whatever image the layout declares.
                    if (user.ident_type == 1) {  //金V
                        levelImg.setImageResource(R.mipmap.icon_golden);
                    } else if (user.ident_type == 2) {  //蓝V
                        levelImg.setImageResource(R.mipmap.icon_blue);
                    } else if (user.ident_type == 3) {  //黑V
                        levelImg.setImageResource(R.mipmap.icon_balck);
                    }
                }
            }
        } catch (Exception e) {
            killPop();
        }

        // time must be a decimal count of seconds as text. Appending three zeros turns it into
        // milliseconds, so "1500000000" becomes 1500000000000L. This parse sits outside any try,
        // so a null or non-numeric time throws NumberFormatException out of this method.
        Date date = new Date(Long.valueOf(time + "000"));
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        String timeStr = format.format(date);
        tv_below_date.setText("" + timeStr);

        //底部
        try {
            // When userCheckBean is null, the digit boxes, QR code and cover keep their layout
            // defaults, and filePath is not updated.
            if (Tools.NotNull(userCheckBean)) {
                // source_type 1 marks video content, so the play icon is shown over the cover.
                if (userCheckBean.source_type == 1) {
                    image_view_play.setVisibility(View.VISIBLE);
                } else {
                    image_view_play.setVisibility(View.GONE);
                }

                if (Tools.NotNull(userCheckBean.link)) {
                    // Encodes link as a 100x100 pixel QR code.
                    Bitmap bitmap = CodeUtils.createImage(userCheckBean.link, 100, 100, null);
                    ivQrcode.setImageBitmap(bitmap);
                }

                if (Tools.NotNull(userCheckBean.cover)) {
                    GlideApp.with(context).asBitmap().load("https://images.app.example" + userCheckBean.cover + "!720w.jpg")
                            .placeholder(R.mipmap.tag_zhanwei)
                            .error(R.mipmap.tag_zhanwei)
                            .listener(new RequestListener<Bitmap>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                    // Returning false lets Glide go on to the error placeholder as
                                    // well as showing the toast.
                                    Toast.makeText(context, "图片加载失败", Toast.LENGTH_SHORT).show();
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                    // Returning false hands the bitmap on to the target below.
                                    return false;
                                }
                            })
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    float bitWidth = resource.getWidth();
                                    float bitHeight = resource.getHeight();

                                    ViewGroup.LayoutParams layoutParams = ivCover.getLayoutParams();
                                    // Scales the bitmap height to the cover width while keeping
                                    // its aspect ratio. With a realCoverWidth of 1000 and a
                                    // 720x1080 bitmap, the height is round(1000 * 1080 / 720) =
                                    // 1500.
                                    int coverRealHeight = Math.round(((realCoverWidth) * bitHeight) / bitWidth);

                                    // Above the cap the cover is cropped to maxCoverHeight. Below
                                    // it, FIT_XY only stretches within the same ratio, so the
                                    // image is not distorted.
                                    if (coverRealHeight > maxCoverHeight) {
                                        //超出最大值
                                        layoutParams.height = maxCoverHeight;
                                        ivCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                    } else {
                                        //不超出最大值
                                        layoutParams.height = coverRealHeight;
                                        ivCover.setScaleType(ImageView.ScaleType.FIT_XY);
                                    }
                                    ivCover.setLayoutParams(layoutParams);

                                    ivCover.setImageBitmap(resource);

                                    try {
                                        ViewTreeObserver vto = shareContainerll.getViewTreeObserver();
                                        // The snapshot has to wait for a layout pass, because
                                        // getWidth and getHeight are 0 before it and createBitmap
                                        // rejects a zero size.
                                        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                            @Override
                                            public void onGlobalLayout() {
                                                // The background is set before drawing so that the
                                                // saved image has the solid color instead of a
                                                // transparent backdrop.
                                                shareContainerll.setBackgroundResource(R.color.color_FFD216);
                                                Bitmap bitmap = Bitmap.createBitmap(shareContainerll.getWidth(), shareContainerll.getHeight(), Bitmap.Config.ARGB_8888);
                                                Canvas c = new Canvas(bitmap);
                                                shareContainerll.draw(c);
                                                // filePath is static and shared by every dialog.
                                                // Until this runs, the share buttons and the close
                                                // button see the value left by an earlier call, or
                                                // null. The file name is the check-in count.
                                                filePath = BitmapUtils.saveImageToCacheDisk(context, bitmap, "" + userCheckBean.checkin_count);
                                                // Removing the listener after the first pass saves
                                                // exactly one snapshot. Otherwise every later
                                                // layout, including the one the background change
                                                // triggers, would write the file again.
                                                shareContainerll.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                            }
                                        });
                                    } catch (Exception e) {

                                    }
                                }
                            });
                }

                int checkinCount = userCheckBean.checkin_count;
                // Splits the check-in count into four single digits for the four boxes. For
                // example, 1234 gives 1, 2, 3, 4 and 56 gives 0, 0, 5, 6. From 10000 on, d1 holds
                // more than one digit: 12345 gives 12.
                int d1 = checkinCount / 1000;
                int d2 = (checkinCount / 100) % 10;
                int d3 = (checkinCount / 10) % 10;
                int d4 = checkinCount % 10;
                tv_time4.setText("" + d4);
                tv_time3.setText("" + d3);
                tv_time2.setText("" + d2);
                tv_time1.setText("" + d1);
            }
        } catch (Exception e) {
            killPop();
        }

        ivShareClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The path is resolved under external storage. Any failure is ignored so that
                    // the dialog still closes.
                    File file = new File(Environment.getExternalStorageDirectory(), filePath);
                    file.delete();
                } catch (Exception e) {
                }
                killPop();
            }
        });
        rl_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ICheckDialogBtnClickListener != null) {
                    // The number passed to onConfirm identifies which of the six share rows was
                    // tapped (1 to 6), along with the current snapshot path.
                    ICheckDialogBtnClickListener.onConfirm(1, filePath);
                }
            }
        });
        rl_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ICheckDialogBtnClickListener != null) {
                    ICheckDialogBtnClickListener.onConfirm(2, filePath);
                }
            }
        });
        rl_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ICheckDialogBtnClickListener != null) {
                    ICheckDialogBtnClickListener.onConfirm(3, filePath);
                }
            }
        });
        rl_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ICheckDialogBtnClickListener != null) {
                    ICheckDialogBtnClickListener.onConfirm(4, filePath);
                }
            }
        });
        rl_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ICheckDialogBtnClickListener != null) {
                    ICheckDialogBtnClickListener.onConfirm(5, filePath);
                }
            }
        });
        rl_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ICheckDialogBtnClickListener != null) {
                    ICheckDialogBtnClickListener.onConfirm(6, filePath);
                }
            }
        });

        popConfig(context, contentView, R.style.scoreDialogWindowAnim, Gravity.FILL, true);
        pop.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
    }

    public static void showHomeNoDays(final Activity context, UserCheckBean userCheckBean, String time) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_home_no_days, null, false);

        ImageView ivShareClose = contentView.findViewById(R.id.btn_dialog_share_cancel);
        TextView tv_time_day = contentView.findViewById(R.id.tv_time_day);
        TextView tv_year = contentView.findViewById(R.id.tv_year);
        final ImageView ivCover = contentView.findViewById(R.id.iv_cover);
        final TextView tvSave = contentView.findViewById(R.id.tv_btn_push_work);
        RelativeLayout rl_days = contentView.findViewById(R.id.rl_days);
        RelativeLayout rl_share = contentView.findViewById(R.id.rl_share);
        RelativeLayout rl_cover = contentView.findViewById(R.id.rl_cover);
        final TextView tv_1 = contentView.findViewById(R.id.tv_1);

        ivShareClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                killPop();
            }
        });
        try {
            // Same seconds-to-milliseconds conversion as in showHomeDays. Here a bad value is
            // swallowed by the catch, and the date texts keep their layout defaults.
            Date date = new Date(Long.valueOf(time + "000"));
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            System.out.println();
            String timeStr = format.format(date);
            // Splitting "yyyy-MM-dd" gives year, month and day in that order, whatever the
            // variable names say. tv_time_day shows the day and tv_year shows "yyyy.MM".
            String[] timeArr = timeStr.split("-");
            String time_day = timeArr[0];
            String time_year = timeArr[1];
            String time_c = timeArr[2];
            tv_time_day.setText(time_c + "");
            tv_year.setText(time_day + "." + time_year);

            if (Tools.NotNull(userCheckBean)) {
                if (Tools.NotNull(userCheckBean.text)) {
                    tv_1.setText(userCheckBean.text);
                } else {
                    // Fallback caption when the server sends no text.
                    tv_1.setText("不放弃，才有可能去想要的地方");
                }
                if (Tools.NotNull(userCheckBean.cover)) {
                    GlideApp.with(context).asBitmap().load("https://images.app.example" + userCheckBean.cover + "!720w.jpg")
                            .placeholder(R.mipmap.tag_zhanwei)
                            .error(R.mipmap.tag_zhanwei)
                            .listener(new RequestListener<Bitmap>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                    Toast.makeText(context, "图片加载失败", Toast.LENGTH_SHORT).show();
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                    return false;
                                }
                            })
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    ivCover.setImageBitmap(resource);
                                }
                            });
                }
            }
        } catch (Exception e) {
        }
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context, "PublishPic");
                // While an upload is flagged as running, opening the picker is refused so that the
                // shared selection state is not cleared under it.
                if (SharedSaveUtils.getInstance(context).getBoolean("app_push_image_ing", Boolean.FALSE)) {
                    ToastUtil.showToast(context, "还有作品正在上传，请稍候。若需取消，可到个人中心-设置-清除缓存");
                } else {
                    // Resets the previous selection, saved bitmaps and event binding, so that the
                    // picker starts empty and the new work is not tied to an event.
                    ImageSelectObservable.getInstance().clearFolderImages();
                    ImageSelectObservable.getInstance().clearSelectImgs();
                    BitmapUtils.clearSaveList();
                    SharedSaveUtils.getInstance(context).delete("ActivityEventID");
                    ImageSelectActivity.startImageSelectActivity(context, false, false);
                    killPop();
                }
            }
        });
        popConfig(context, contentView, R.style.scoreDialogWindowAnim, Gravity.FILL, true);
        pop.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
    }

    public static Bitmap bitmap;
    public static String filePath;
    private static int count;
}
