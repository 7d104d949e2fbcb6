package me.www.mepai.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import java.util.Locale;
import me.www.mepai.R;
import me.www.mepai.adapter.DeriveAdapter;
import me.www.mepai.entity.ActivityBean;
import me.www.mepai.entity.CityBean;
import me.www.mepai.enums.AppletPathTypeEnum;
import me.www.mepai.net.glide.GlideApp;

/**
 * Static helpers for the app's dialogs, popups and social shares. All state lives in static fields
 * shared across calls, so only one dialog and one share popup are tracked at a time.
 */
public class DialogUtils {

    private static final String TAG = DialogUtils.class.getSimpleName();

    /***回答分享View***/
    private static AnswerSharedViewHolder vhr;
    private static boolean is_zhuida = true;
    /**
     * Holds the single dialog owned by popConfig, popFullWidthConfig and killPop.
     */
    private static Dialog pop;

    private static boolean isShowUpdate;

    private static CityBean provinceBean;
    private static CityBean cityBean;
    private static int shareFooterCount;
    private static int shareFooterCountMax = 8;
    private static Bitmap viewBitmap;
    private static ActivityBean activityBean;
    public static DeriveAdapter deriveAdapter;

    private static boolean loopStatus;

    private static TextView tvScoreNumber;


    public static String filePath;

    /**
     * Recycled and cleared by dismissShareDialog.
     */
    public static Bitmap bitmap;


    private static PopupWindow ppw;
    private static int count;


    private static ImageView ivThumbnailLeft;
    private static ProgressBar pbLoad;


    private static SavePiiicTask sptShareTask;


    static class AnswerSharedViewHolder {
        LinearLayout zhuijia;
        LinearLayout qqspace;
        LinearLayout weixinSpace;
        LinearLayout report;
        LinearLayout qq;
        LinearLayout weixin;
        LinearLayout weibo;
        TextView mCouponClosedIV;
    }

    /**
     * Asks whether to give up, in a centered dialog that closes on an outside touch. Give up
     * clears the saved video frame images and the IS_KUAI_PAI flag, then starts PushFeedStatusTask
     * with false. It then returns to the home screen before closing, while cancel only closes.
     */
    public static void createGiveUpDialog(final Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_ispublish, null, false);
        TextView mTvCancle = (TextView) view.findViewById(R.id.dialog_tv_cancle);
        TextView mTvGiveup = (TextView) view.findViewById(R.id.dialog_tv_giveup);
        mTvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                killPop();
            }
        });
        mTvGiveup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BitmapUtils.clearVideoFrameImage();
                SharedSaveUtils.getInstance(context).delete("IS_KUAI_PAI");
                new PushFeedStatusTask(context, false).execute();
                ScreenManager.getScreenManager().popAllWithoutHome();
                killPop();
            }
        });

        popConfig(context, view, R.style.dialogWindowAnim, Gravity.CENTER, true);
    }

    /***当前设备版本不支持***/
    public static void defultTypeDialog(final Context ac) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(ac);
        builder.setMessage("当前版本不支持此类型,请尽快升级到最新版本");


        // AlertDialog closes itself on a button click, so this button needs no explicit dismiss.
        // It opens the download link in whatever app handles ACTION_VIEW.
        builder.setPositiveButton("前往下载", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Uri uri = Uri.parse("https://images.photo-share.example/web/www/app_android.apk");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                ac.startActivity(intent);
            }
        });
        builder.setNegativeButton("下次再说", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.show();

    }


    /**
     * Size is applied only when both w and h are positive; otherwise the image and container keep
     * their current layout size. When a container is given, it gets the same size as the image.
     * The scale type and bitmap are always set.
     */
    public static void setImageViewDataForOnly(RelativeLayout mRelaDeride, ImageView v, Bitmap bi, int w, int h, ImageView.ScaleType value) {
        ViewGroup.LayoutParams lp = null;
        v.setScaleType(value);
        if (w > 0 && h > 0) {
            lp = v.getLayoutParams();
            lp.height = h;
            lp.width = w;
            v.setLayoutParams(lp);

            if (mRelaDeride != null) {
                lp = mRelaDeride.getLayoutParams();
                lp.height = h;
                lp.width = w;
                mRelaDeride.setLayoutParams(lp);
            }
        }
        v.setImageBitmap(bi);
    }

    /**
     * The enable branch adds FLAG_FULLSCREEN and FLAG_LAYOUT_NO_LIMITS, and the disable branch
     * removes exactly those two, so each branch undoes the other.
     */
    private static void full(boolean enable, Activity act) {
        if (enable) {
            WindowManager.LayoutParams lp = act.getWindow().getAttributes();
            lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            act.getWindow().setAttributes(lp);
            act.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            WindowManager.LayoutParams attr = act.getWindow().getAttributes();
            attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            act.getWindow().setAttributes(attr);
            act.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    /**
     * Renders the whole scroll content, not just the visible part, because the height is the sum
     * of the children's heights. For example, children of 1200 and 800 px in a 1080 px wide view
     * give a 1080x2000 ARGB_8888 bitmap of about 8.6 MB at 4 bytes per pixel.
     */
    public static Bitmap getBitmapByView(NestedScrollView scrollView) {
        int h = 0;
        Bitmap bit = null;
        try {
            for (int i = 0; i < scrollView.getChildCount(); i++) {
                h += scrollView.getChildAt(i).getHeight();
            }
            bit = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bit);
            scrollView.draw(canvas);
            return bit;
        } catch (Exception e) {
            return bit;
        }
    }

    /**
     * Returns false when the manufacturer name contains "nubia" or "smartisan", and true on every
     * other device.
     */
    public static boolean hideShareLoading() {
        String manufacturer = Build.MANUFACTURER;
        new StringBuilder().append("=").append(manufacturer);
        // A fixed English locale keeps the lowercase match independent of the device language.
        Locale locale = Locale.ENGLISH;
        return !manufacturer.toLowerCase(locale).contains("nubia") && !manufacturer.toLowerCase(locale).contains("smartisan");
    }


    public static void popFullWidthConfig(Context ac, View v, int animres, int gravity, boolean style) {

        // Only one dialog is kept in pop, so any dialog still showing is dismissed before the new
        // one replaces it.
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }

        pop = new Dialog(ac, R.style.CustomDialog);
        pop.setContentView(v);
        pop.setCanceledOnTouchOutside(style);
        Window window = pop.getWindow();

        WindowManager.LayoutParams lps = window.getAttributes();
        // -1 is MATCH_PARENT, so the dialog window spans the full screen width.
        lps.width = -1;
        window.setAttributes(lps);

        if (animres != 0) {
            window.setWindowAnimations(animres);
        }
        window.setGravity(gravity);
        pop.show();
    }

    public static void popConfig(Context ac, View v, int animres, int gravity, boolean style) {

        // This keeps the same one-dialog rule as popFullWidthConfig, but the window keeps the
        // width that the style and content give it.
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }

        pop = new Dialog(ac, R.style.CustomDialog);
        pop.setContentView(v);
        pop.setCanceledOnTouchOutside(style);
        Window window = pop.getWindow();
        if (animres != 0) {
            window.setWindowAnimations(animres);
        }
        window.setGravity(gravity);
        pop.show();
    }

    /**
     * pop is dismissed but not cleared. The next popConfig call sees isShowing() false and simply
     * builds a new dialog.
     */
    public static void killPop() {
        if (pop != null) {
            pop.dismiss();
        }
    }


    /**
     * 关闭分享弹出框&释放资源
     */
    public static void dismissShareDialog() {

        loopStatus = false;

        // The shared bitmap is recycled and cleared once; a later call finds it null and skips
        // this step.
        if (bitmap != null) {
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
                bitmap = null;
            }
        }

        stopShareTask();

        // ppw is dismissed but the reference is kept.
        if (ppw != null) {
            ppw.dismiss();
        }

    }


    public static void shareUM(Activity activity, SHARE_MEDIA type, String title, String msg, String url, String imgUrl) {


        ShareAction shareAction = new ShareAction(activity);
        shareAction.setPlatform(type);


        UMWeb web = new UMWeb(url);

        if(!Tools.isEmpty(title)){
            web.setTitle(title);//标题
        }

        if (!Tools.isEmpty(msg)) {
            web.setDescription(msg);//描述

            shareAction.withText(msg);


        } else {
            // With no msg, the description and text become a single space, so the web share never
            // goes out without them.
            web.setDescription(" ");//描述
            shareAction.withText(" ");

        }

        // Any exception while building or starting the share is swallowed, so the caller gets no
        // sign of failure.
        try {
            if (Tools.NotNull(imgUrl)) {
                // 本地资源图片以 "R.mipmap,资源id" 的形式传入
                if (imgUrl.contains("R.mipmap")) {
                    String[] split = imgUrl.split(",");
                    int imgInt = Integer.valueOf(split[1]);
                    UMImage image = new UMImage(activity, imgInt);
                    web.setThumb(image);
                    shareAction.withMedia(web);
                    shareAction.setCallback(new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA platform) {

                        }

                        @Override
                        public void onResult(SHARE_MEDIA platform) {
                            ToastUtil.showToast(activity, platform + " 分享成功啦");
                            // Every outcome closes the share popup and releases its bitmap and
                            // task.
                            dismissShareDialog();
                        }

                        @Override
                        public void onError(SHARE_MEDIA platform, Throwable t) {
                            ToastUtil.showToast(activity, platform + " 分享失败啦");
                            dismissShareDialog();
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA platform) {
                            ToastUtil.showToast(activity, platform + " 分享取消了");
                            dismissShareDialog();
                        }
                    });
                    shareAction.share();
                } else {
                    // Any value starting with "http" (which already covers "https") is used as
                    // given. Other values are treated as a path on the image host, e.g.
                    // "/works/a.jpg" is appended to the host.
                    String shareImgUrl = !imgUrl.startsWith("http") && !imgUrl.startsWith("https") ? ("https://images.photo-share.example" + imgUrl) : imgUrl;

                    new LoadingShareImageTask(activity, shareAction, web).execute(shareImgUrl);


                }
            } else {
                // With no image given, the app icon is used as the thumbnail.
                UMImage image = new UMImage(activity, R.mipmap.app_icon);
                web.setThumb(image);
                shareAction.withMedia(web);
                shareAction.setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        ToastUtil.showToast(activity, platform + " 分享成功啦");
                        dismissShareDialog();
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        ToastUtil.showToast(activity, platform + " 分享失败啦");
                        dismissShareDialog();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        ToastUtil.showToast(activity, platform + " 分享取消了");
                        dismissShareDialog();
                    }
                });
                shareAction.share();
            }
        } catch (Exception e) {
        }
    }

    /**
     * This works like shareUM but with a fixed local thumbnail. A missing title or msg is left
     * unset rather than replaced with a space.
     */
    public static void shareUMFixedIcon(Activity activity, SHARE_MEDIA type, String title, String msg, String url, int resId) {

        ShareAction shareAction = new ShareAction(activity);
        shareAction.setPlatform(type);


        UMWeb web = new UMWeb(url);


        if (Tools.NotNull(title)) {
            web.setTitle(title);//标题
        }

        if (Tools.NotNull(msg)) {
            web.setDescription(msg);//描述

            shareAction.withText(msg);


        }

        try {
            UMImage image = new UMImage(activity, resId);
            web.setThumb(image);
            shareAction.withMedia(web);
            shareAction.setCallback(new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA platform) {

                }

                @Override
                public void onResult(SHARE_MEDIA platform) {
                    ToastUtil.showToast(activity, platform + " 分享成功啦");
                    dismissShareDialog();
                }

                @Override
                public void onError(SHARE_MEDIA platform, Throwable t) {
                    ToastUtil.showToast(activity, platform + " 分享失败啦");
                    dismissShareDialog();
                }

                @Override
                public void onCancel(SHARE_MEDIA platform) {
                    ToastUtil.showToast(activity, platform + " 分享取消了");
                    dismissShareDialog();
                }
            });
            shareAction.share();

        } catch (Exception e) {
        }
    }

    public static void shareOrtherUMWxMin(Activity activity, String title, String content, String shareUrl, String avatarUrl, String id, String localAppletPath, String nickName) {
        View mBottomView = LayoutInflater.from(activity).inflate(R.layout.dialog_min_app_orther_cover, null, false);
        final ImageView minCover = (ImageView) mBottomView.findViewById(R.id.space_img);
        TextView mTvNickName = (TextView) mBottomView.findViewById(R.id.tv_nickname);
        final RelativeLayout mLL = (RelativeLayout) mBottomView.findViewById(R.id.ll_min_app);

        mTvNickName.setText(nickName);

        String minTitle = "【" + nickName + "@你】来看看我的作品集，喜欢加个关注呀！";

        // The share is built only inside the target's onResourceReady, so if the avatar fails to
        // load the user sees the toast and nothing is shared. The listener returns false so Glide
        // still delivers the bitmap to that target. The avatar path gets the image host in front
        // and "!170x170.jpg" after it, e.g. "/u/1.png" becomes host + "/u/1.png!170x170.jpg".
        GlideApp.with(activity).asBitmap().load("https://images.photo-share.example" + avatarUrl + "!170x170.jpg")
                .circleCrop()
                .placeholder(R.mipmap.default_icon_head)
                .error(R.mipmap.default_icon_head)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        Toast.makeText(activity, "图片加载失败", Toast.LENGTH_SHORT).show();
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
                        minCover.setImageBitmap(resource);
                        // This must run after setImageBitmap so the snapshot of the cover layout
                        // includes the avatar. The snapshot is kept in viewBitmap and becomes the
                        // mini-program thumbnail.
                        viewBitmap = BitmapUtils.createViewBitmap(mLL, activity, false);
                        ShareAction shareAction = new ShareAction(activity);
                        shareAction.setPlatform(SHARE_MEDIA.WEIXIN);

                        UMMin min = new UMMin(shareUrl);
                        if (Tools.NotNull(minTitle)) {
                            min.setTitle(minTitle);
                        }
                        if (Tools.NotNull(content)) {
                            min.setDescription(content);
                            shareAction.withText(content);
                        }
                        // localAppletPath is a format string filled with id. For example,
                        // "pages/work?id=%s" with id "42" gives "pages/work?id=42"; a path without
                        // a placeholder drops the id.
                        String videoLocalMinPath = String.format(localAppletPath, id);
                        min.setPath(videoLocalMinPath);
                        min.setUserName("YOUR_MINI_PROGRAM_USERNAME");
                        try {

                            min.setThumb(new UMImage(activity, viewBitmap));
                            shareAction.withMedia(min);

                            // Unlike the web shares, these callbacks only toast and never call
                            // dismissShareDialog.
                            shareAction.setCallback(new UMShareListener() {
                                @Override
                                public void onStart(SHARE_MEDIA platform) {

                                }

                                @Override
                                public void onResult(SHARE_MEDIA platform) {
                                    ToastUtil.showToast(activity, platform + " 分享成功啦");
                                }

                                @Override
                                public void onError(SHARE_MEDIA platform, Throwable t) {
                                    ToastUtil.showToast(activity, platform + " 分享失败啦");

                                }

                                @Override
                                public void onCancel(SHARE_MEDIA platform) {
                                    ToastUtil.showToast(activity, platform + " 分享取消了");
                                }
                            });
                            shareAction.share();
                        } catch (Exception e) {
                        }

                    }
                });


    }

    public static void shareUMWxMin(Activity activity, String title, String nickName, String content, String shareUrl, String appIcon, String id, String localAppletPath, AppletPathTypeEnum videoUrl) {
        View mBottomView = LayoutInflater.from(activity).inflate(R.layout.dialog_min_app_cover, null, false);
        final ImageView minCover = (ImageView) mBottomView.findViewById(R.id.iv_cover);
        TextView mTvBtnText = (TextView) mBottomView.findViewById(R.id.tv_btn_text);
        final RelativeLayout mLL = (RelativeLayout) mBottomView.findViewById(R.id.ll_min_app);
        final String minTitle;
        // Every branch must assign minTitle because it is final and read later inside the image
        // callback; the default case gives an empty title. The button text is hidden in every case
        // except the other-user one.
        switch (videoUrl) {
            case AppletPathTypeEnumWorkDetail:
            case AppletPathTypeEnumWorkDetailVideo:
                minTitle = "【" + nickName + "@你】新作《" + title + "》出炉，想蹲一个你的点赞";
                mTvBtnText.setText("点击评分");
                mTvBtnText.setVisibility(View.GONE);
                break;
            case AppletPathTypeEnumOtherUserDetail:
                minTitle = "【" + title + "@你】来看看我的作品集，喜欢加个关注呀！";
                mTvBtnText.setText("点击了解TA");
                break;
            case AppletPathTypeEnumTagDetail:
                minTitle = "【邀你加入】这个#" + title + "#里，好东西有点多";
                mTvBtnText.setText("点击围观");
                mTvBtnText.setVisibility(View.GONE);

                break;
            case AppletPathTypeEnumEventDetail:
                minTitle = "【活动邀请函】《" + title + "》邀请你来投稿";
                mTvBtnText.setText("点击投稿");

                mTvBtnText.setVisibility(View.GONE);
                break;
            default:
                minTitle = "";
                break;
        }

        // This follows the same flow as shareOrtherUMWxMin: nothing is shared unless the icon
        // loads. The icon path gets the host in front and "!300w.jpg" after it.
        GlideApp.with(activity).asBitmap().load("https://images.photo-share.example" + appIcon + "!300w.jpg")
                .placeholder(R.mipmap.app_icon)
                .error(R.mipmap.app_icon)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        Toast.makeText(activity, "图片加载失败", Toast.LENGTH_SHORT).show();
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
                        minCover.setImageBitmap(resource);
                        // This must follow setImageBitmap so the snapshot includes the loaded
                        // icon.
                        viewBitmap = BitmapUtils.createViewBitmap(mLL, activity, false);
                        ShareAction shareAction = new ShareAction(activity);
                        shareAction.setPlatform(SHARE_MEDIA.WEIXIN);

                        UMMin min = new UMMin(shareUrl);
                        if (Tools.NotNull(minTitle)) {
                            min.setTitle(minTitle);
                        }
                        if (Tools.NotNull(content)) {
                            min.setDescription(content);
                            shareAction.withText(content);
                        }
                        String videoLocalMinPath = String.format(localAppletPath, id);
                        min.setPath(videoLocalMinPath);
                        min.setUserName("YOUR_MINI_PROGRAM_USERNAME");
                        try {

                            min.setThumb(new UMImage(activity, viewBitmap));
                            shareAction.withMedia(min);

                            shareAction.setCallback(new UMShareListener() {
                                @Override
                                public void onStart(SHARE_MEDIA platform) {

                                }

                                @Override
                                public void onResult(SHARE_MEDIA platform) {
                                    ToastUtil.showToast(activity, platform + " 分享成功啦");
                                }

                                @Override
                                public void onError(SHARE_MEDIA platform, Throwable t) {
                                    ToastUtil.showToast(activity, platform + " 分享失败啦");

                                }

                                @Override
                                public void onCancel(SHARE_MEDIA platform) {
                                    ToastUtil.showToast(activity, platform + " 分享取消了");
                                }
                            });
                            shareAction.share();
                        } catch (Exception e) {
                        }

                    }
                });


    }

}
