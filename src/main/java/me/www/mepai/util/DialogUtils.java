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
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import com.google.gson.reflect.TypeToken;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import me.www.mepai.adapter.CityListAdapter;
import me.www.mepai.entity.ClassDetailBean;
import me.www.mepai.interfaces.OnCityItemClickListener;
import me.www.mepai.interfaces.OnItemClickListener;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.view.LessonShareItem;
import android.widget.EditText;
import com.joooonho.SelectableRoundedImageView;
import com.umeng.analytics.MobclickAgent;
import me.www.mepai.interfaces.ICheckDialogBtnClickListener;
import me.www.mepai.interfaces.IDialogBtnClickListener;
import android.os.Environment;
import android.view.ViewTreeObserver;
import com.luck.picture.lib.tools.ScreenUtils;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import me.www.mepai.MPApplication;
import me.www.mepai.activity.ImageSelectActivity;
import me.www.mepai.entity.ActivityInfoBean;
import me.www.mepai.entity.User;
import me.www.mepai.entity.UserCheckBean;
import me.www.mepai.view.ActivitySharePicItem;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.widget.SeekBar;
import com.drivemode.android.typeface.TypefaceHelper;
import java.math.BigDecimal;
import me.www.mepai.adapter.DialogListAdapter;
import me.www.mepai.entity.Event;
import me.www.mepai.view.SeekArc;
import me.www.mepai.view.SquareMatchWidthImageView;
import android.support.v7.widget.CardView;
import android.widget.ScrollView;
import me.www.mepai.interfaces.MPUserProtocolListener;
import me.www.mepai.interfaces.OnDialogSharedUser;
import me.www.mepai.view.UserHeaderItem;
import me.www.mepai.view.UserShareItem;
import android.os.Bundle;
import me.www.mepai.activity.EventActivity;
import me.www.mepai.activity.EventDetailsNewActivity;
import me.www.mepai.activity.LoginActivity;
import me.www.mepai.activity.UpdateUserMobileActivity;
import me.www.mepai.entity.TagBean;
import me.www.mepai.entity.WorkEventBean;
import me.www.mepai.entity.TagInfoBean;
import me.www.mepai.entity.TickBean;
import me.www.mepai.entity.VersionBean;
import me.www.mepai.view.NoPaddingCustomTextView;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import me.www.mepai.view.TagShareBigPicItem;
import android.app.ProgressDialog;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import me.www.mepai.activity.OpusDetailsActivity;

public class DialogUtils {

    private static final String TAG = DialogUtils.class.getSimpleName();

    /***回答分享View***/
    private static AnswerSharedViewHolder vhr;
    /**
     * Controls whether showAnswerDialog shows its extra row. It starts true and changes only
     * through setZhuida, and because it is static the last value set stays in force for every
     * later answer dialog until changed again.
     */
    private static boolean is_zhuida = true;
    /**
     * The one modal Dialog shared by popConfig, both popFullWidthConfig overloads and
     * showLargedAvatarDialog. Callers that add a dismiss listener or change outside-touch handling
     * after popConfig rely on it pointing at the dialog just shown. killPop dismisses it but
     * leaves the reference in place.
     */
    private static Dialog pop;

    /**
     * Keeps showShareAppUpdateDialog from opening a second update panel. It is set after the panel
     * shows and cleared only by that panel's cancel button, so a forced update, which hides
     * cancel, leaves it set for the rest of the process.
     */
    private static boolean isShowUpdate;

    /**
     * Province chosen in the city picker. It is cleared when showCityDialog opens and set by a tap
     * in the province list, and the confirm button refuses to close the picker until both this and
     * cityBean are set.
     */
    private static CityBean provinceBean;
    /**
     * City chosen in the city picker. It is cleared on open and again on every province tap, so
     * changing the province always requires picking a city again before confirm is accepted.
     */
    private static CityBean cityBean;
    /**
     * Number of long-image render passes started by the current work share panel. It is reset to 0
     * when showWorkShareDialog opens, incremented just before each SavePiiicTask starts, and
     * handed to that task as its pass number.
     */
    private static int shareFooterCount;
    /**
     * Render-pass limit read by the draw loop in showWorkShareDialog and by
     * SavePiiicTask.onPostExecute. The show methods overwrite it every time: 3 when
     * hideShareLoading() is true, otherwise 5 for the class panel, and 6 or 8 for the work panel
     * depending on whether it lists up to four or five images.
     */
    private static int shareFooterCountMax = 8;
    /**
     * Most recent mini-program cover card rendered by BitmapUtils.createViewBitmap. Each
     * mini-program share overwrites it after its image loads and wraps it in a UMImage as the card
     * thumbnail.
     */
    private static Bitmap viewBitmap;
    /**
     * Recommended activity loaded by showPushTypeDialog. It stays null until that request
     * succeeds, so the action button's handler returns early when tapped before the response
     * arrives, and afterwards it keeps the last activity loaded.
     */
    private static ActivityBean activityBean;
    /**
     * Adapter of the long-image list in the work share panel, replaced every time
     * showWorkShareDialog runs. Being public and static, it always refers to the list of the panel
     * opened most recently.
     */
    public static DeriveAdapter deriveAdapter;

    /**
     * Gate for the draw-driven render loop. It is set true when a share panel opens and set false
     * by a grid item tap, by dismissShareDialog, or when the work panel reaches its pass limit;
     * the onDraw listener returns immediately while it is false.
     */
    private static boolean loopStatus;

    /**
     * Score label of the score dialog, replaced each time showHomeScore runs. It is static so the
     * OK handler can read back the number the seek bar wrote last.
     */
    private static TextView tvScoreNumber;


    /**
     * Path of the last share image written to disk, set by SavePiiicTask, showHomeDays and
     * showNotificationShare. Handlers pass it on as it stands, so until the current panel's image
     * has been saved it still holds the previous path, or null if nothing was saved yet.
     */
    public static String filePath;

    /**
     * Last long image captured by SavePiiicTask and drawn into the share thumbnail.
     * dismissShareDialog recycles and clears it, so it is usable only while the panel that
     * produced it is open.
     */
    public static Bitmap bitmap;


    /**
     * The one full-screen PopupWindow shared by the share panels, the city picker and the update
     * panel. Each show method replaces it, and dismissShareDialog dismisses it without clearing
     * the reference.
     */
    private static PopupWindow ppw;
    private static int count;


    /**
     * Thumbnail view of the share panel currently open. SavePiiicTask writes its captured image
     * here, so showClassShare and showWorkShareDialog set it before any render pass can finish.
     */
    private static ImageView ivThumbnailLeft;
    /**
     * Progress bar beside that thumbnail; SavePiiicTask hides it when it shows a captured image.
     */
    private static ProgressBar pbLoad;


    /**
     * Render task currently running for the work share panel. The draw loop starts a new one only
     * when this is null or finished, and stopShareTask cancels it and clears the field.
     */
    private static SavePiiicTask sptShareTask;


    /**
     * Holds the tappable rows of the answer share dialog; showAnswerDialog fills it and keeps it
     * in the static vhr field.
     */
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
     * Asks whether to discard an unfinished publish. Cancel only closes the dialog. Give-up clears
     * cached video frames and the stored IS_KUAI_PAI flag, runs PushFeedStatusTask with false,
     * closes every screen above home through ScreenManager, and then closes the dialog itself.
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

        // Centered, animated and closable by an outside tap; popConfig first dismisses any other
        // pop that is still showing.
        popConfig(context, view, R.style.dialogWindowAnim, Gravity.CENTER, true);
    }

    /***当前设备版本不支持***/
    public static void defultTypeDialog(final Context ac) {

        // Uses a plain AlertDialog rather than the shared pop, so killPop does not close it and
        // later popConfig calls do not replace it.
        final AlertDialog.Builder builder = new AlertDialog.Builder(ac);
        builder.setMessage("当前版本不支持此类型,请尽快升级到最新版本");


        builder.setPositiveButton("前往下载", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Opens the fixed package download address with ACTION_VIEW, leaving the choice of
                // app to the system; a standard AlertDialog closes itself after any button press.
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
     * Sets the scale type and bitmap and, only when both w and h are positive, forces the image
     * and the optional mRelaDeride container to exactly w by h pixels. For example w=600 and h=400
     * resize both; w=0 or h=-1 leaves every layout size untouched, and a null container resizes
     * only the image. The views must already have layout params.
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
     * Switches the activity window in and out of full screen. Enabling sets FLAG_FULLSCREEN
     * through the window attributes and adds FLAG_LAYOUT_NO_LIMITS so content may extend past the
     * screen decorations; disabling masks the first flag out again and clears the second.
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
     * Draws the whole content of a scroll view, not only its visible part, into a new ARGB_8888
     * bitmap sized to the view width and the summed child heights. For example a 1080-pixel-wide
     * view with one 3000-pixel child gives a 1080 by 3000 bitmap of 1080*3000*4 = 12,960,000
     * bytes. An exception before the bitmap exists, such as createBitmap rejecting a zero width or
     * height before layout, returns null.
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
     * Returns false when the device maker name contains nubia or smartisan, and true for every
     * other maker. Callers use it to choose the render-pass limit and to decide whether the share
     * thumbnail refreshes on every pass or only on the last passes.
     */
    public static boolean hideShareLoading() {
        String manufacturer = Build.MANUFACTURER;
        new StringBuilder().append("=").append(manufacturer);
        // Lower-casing with the English locale keeps the match independent of the device language,
        // since locale-specific case rules such as the Turkish dotted and dotless i would
        // otherwise change the lower-cased text.
        Locale locale = Locale.ENGLISH;
        return !manufacturer.toLowerCase(locale).contains("nubia") && !manufacturer.toLowerCase(locale).contains("smartisan");
    }


    /**
     * Same as popConfig except that the window width is set to -1, which is
     * WindowManager.LayoutParams.MATCH_PARENT, before showing, so the dialog spans the full screen
     * width.
     */
    public static void popFullWidthConfig(Context ac, View v, int animres, int gravity, boolean style) {

        // Only a pop that is still showing is dismissed here; a pop already closed by killPop is
        // simply replaced by the new one.
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }

        pop = new Dialog(ac, R.style.CustomDialog);
        pop.setContentView(v);
        pop.setCanceledOnTouchOutside(style);
        Window window = pop.getWindow();

        WindowManager.LayoutParams lps = window.getAttributes();
        lps.width = -1;
        window.setAttributes(lps);

        if (animres != 0) {
            window.setWindowAnimations(animres);
        }
        window.setGravity(gravity);
        pop.show();
    }

    /**
     * Builds a new Dialog with the CustomDialog theme around v, lets style decide whether an
     * outside tap cancels it, applies the window animation only when animres is non-zero, sets the
     * gravity and shows it. Callers that adjust pop afterwards, such as adding a dismiss listener
     * or turning off outside cancel, must do so after this returns.
     */
    public static void popConfig(Context ac, View v, int animres, int gravity, boolean style) {

        // Only one pop exists at a time: a showing one is dismissed and dropped before the new
        // Dialog is built.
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
     * Dismisses the shared pop if one was ever created. The field keeps pointing at the dismissed
     * dialog, and the share PopupWindow ppw is not touched; dismissShareDialog handles that one.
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

        // Stopping the loop first means no onDraw callback can start another render task while the
        // bitmap is recycled and the panel torn down.
        loopStatus = false;

        // Recycling frees the pixel memory of the captured long image at once instead of waiting
        // for garbage collection; the thumbnail view must not draw it afterwards, which holds
        // because the panel is dismissed below.
        if (bitmap != null) {
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
                bitmap = null;
            }
        }

        // Cancels any render task still running, so a late SavePiiicTask does not reach
        // onPostExecute and write into the views of a closed panel.
        stopShareTask();

        // Closes whichever full-screen panel ppw holds; the reference stays, so calling this again
        // only repeats the dismiss.
        if (ppw != null) {
            ppw.dismiss();
        }

    }


    /**
     * Shares a web link through Umeng to one platform, with a thumbnail chosen by imgUrl: a value
     * Tools.NotNull rejects gives the app icon, a string containing R.mipmap gives a local
     * drawable id after the comma, and anything else is a remote image fetched first. The first
     * two share at once; the remote case hands the ShareAction to LoadingShareImageTask, which
     * shares later on the UI thread. Every outcome toasts the platform name and calls
     * dismissShareDialog. Any exception here is swallowed and then nothing is shared.
     */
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
            // An empty msg is replaced by a single space for both the description and the share
            // text, so both are always set to something.
            web.setDescription(" ");//描述
            shareAction.withText(" ");

        }

        try {
            if (Tools.NotNull(imgUrl)) {
                // 本地资源图片以 "R.mipmap,资源id" 的形式传入
                if (imgUrl.contains("R.mipmap")) {
                    // For a value such as R.mipmap,2131230720 the split gives two parts and the
                    // second is parsed as the drawable id; a value with no comma or a non-numeric
                    // id throws, the outer catch swallows it, and nothing is shared.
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
                    // Any value not starting with http, which also covers https, is treated as a
                    // path on the image host and gets the host prepended; for example /a/b.jpg
                    // becomes the host followed by /a/b.jpg. Full URLs pass through unchanged.
                    String shareImgUrl = !imgUrl.startsWith("http") && !imgUrl.startsWith("https") ? ("https://images.photo-share.example" + imgUrl) : imgUrl;

                    // The share happens in the task's onPostExecute after the thumbnail download,
                    // so this method returns before anything is shared and the catch below never
                    // sees errors raised by the task.
                    new LoadingShareImageTask(activity, shareAction, web).execute(shareImgUrl);


                }
            } else {
                // No image given: the bundled app icon becomes the thumbnail and the share starts
                // at once.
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
     * Shares a web link with a fixed drawable as its thumbnail. Title and description are set only
     * when Tools.NotNull accepts them, and unlike shareUM there is no single-space fallback, so an
     * empty msg sends no share text at all. Result, error and cancel each toast the platform name
     * and close the share panel; any exception is swallowed.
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

    /**
     * Shares a user's portfolio as a WeChat mini-program card. It inflates a detached cover
     * layout, loads the avatar circle-cropped, and only when the image is ready renders the layout
     * to viewBitmap and shares it as the card thumbnail; the card title is built from nickName. If
     * the avatar fails, the listener toasts and nothing is shared. The share callbacks here only
     * toast and do not close any panel.
     */
    public static void shareOrtherUMWxMin(Activity activity, String title, String content, String shareUrl, String avatarUrl, String id, String localAppletPath, String nickName) {
        View mBottomView = LayoutInflater.from(activity).inflate(R.layout.dialog_min_app_orther_cover, null, false);
        final ImageView minCover = (ImageView) mBottomView.findViewById(R.id.space_img);
        TextView mTvNickName = (TextView) mBottomView.findViewById(R.id.tv_nickname);
        final RelativeLayout mLL = (RelativeLayout) mBottomView.findViewById(R.id.ll_min_app);

        mTvNickName.setText(nickName);

        // With nickName X the title reads 【X@你】 followed by the fixed invitation to view and
        // follow the portfolio.
        String minTitle = "【" + nickName + "@你】来看看我的作品集，喜欢加个关注呀！";

        GlideApp.with(activity).asBitmap().load("https://images.photo-share.example" + avatarUrl + "!170x170.jpg")
                .circleCrop()
                .placeholder(R.mipmap.default_icon_head)
                .error(R.mipmap.default_icon_head)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        Toast.makeText(activity, "图片加载失败", Toast.LENGTH_SHORT).show();
                        // Returning false lets Glide continue with its normal failure handling;
                        // the SimpleTarget below does nothing on failure, so the share step never
                        // runs.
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
                        // The card is rendered only after the avatar has been set into it, so the
                        // thumbnail contains the loaded image rather than the placeholder.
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
                        // localAppletPath is a format string whose placeholder receives id; for
                        // example pages/work?id=%s with id 42 gives pages/work?id=42. A path with
                        // no placeholder is used unchanged, since String.format ignores extra
                        // arguments.
                        String videoLocalMinPath = String.format(localAppletPath, id);
                        min.setPath(videoLocalMinPath);
                        // setUserName names the mini program that the shared card opens.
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

    /**
     * Shares content as a WeChat mini-program card whose title template and button label depend on
     * videoUrl, the AppletPathTypeEnum value: work pages use nickName and title, a user page uses
     * title as the name, tag and event pages wrap title in their own wording, and other values
     * give an empty title that is then not set. The cover card is rendered once the image at
     * appIcon loads, then shared with a path formatted from localAppletPath and id.
     */
    public static void shareUMWxMin(Activity activity, String title, String nickName, String content, String shareUrl, String appIcon, String id, String localAppletPath, AppletPathTypeEnum videoUrl) {
        View mBottomView = LayoutInflater.from(activity).inflate(R.layout.dialog_min_app_cover, null, false);
        final ImageView minCover = (ImageView) mBottomView.findViewById(R.id.iv_cover);
        TextView mTvBtnText = (TextView) mBottomView.findViewById(R.id.tv_btn_text);
        final RelativeLayout mLL = (RelativeLayout) mBottomView.findViewById(R.id.ll_min_app);
        final String minTitle;
        switch (videoUrl) {
            case AppletPathTypeEnumWorkDetail:
            case AppletPathTypeEnumWorkDetailVideo:
                // For nickName X and title Y the title reads 【X@你】新作《Y》 followed by the fixed
                // request for a like.
                minTitle = "【" + nickName + "@你】新作《" + title + "》出炉，想蹲一个你的点赞";
                mTvBtnText.setText("点击评分");
                // Only the user-page case leaves the button label visible; every other named case
                // sets its text and then hides it.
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

        // appIcon is a path on the image host with the size suffix appended; the app icon is shown
        // while loading and on failure, and the share only happens once a bitmap reaches the
        // SimpleTarget.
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
                        viewBitmap = BitmapUtils.createViewBitmap(mLL, activity, false);
                        ShareAction shareAction = new ShareAction(activity);
                        shareAction.setPlatform(SHARE_MEDIA.WEIXIN);

                        UMMin min = new UMMin(shareUrl);
                        if (Tools.NotNull(minTitle)) {
                            min.setTitle(minTitle);
                        }
                        // content becomes both the card description and the share text, and both
                        // are skipped when Tools.NotNull rejects it.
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


    /**
     * Shows the answer share sheet full screen. Every platform row plus the extra and report rows
     * share one caller-supplied listener, which tells them apart by the clicked view; only the
     * close text is handled here, by killPop.
     */
    public static void showAnswerDialog(final Context ac, String anaswerid, String content, View.OnClickListener onClickListener) {
        vhr = new AnswerSharedViewHolder();
        View view = LayoutInflater.from(ac).inflate(R.layout.dialog_answer_share, null, false);
        vhr.weibo = (LinearLayout) view.findViewById(R.id.ll_weibo);
        vhr.weixin = (LinearLayout) view.findViewById(R.id.ll_weixin);
        vhr.weixinSpace = (LinearLayout) view.findViewById(R.id.ll_weixin_space);
        vhr.qq = (LinearLayout) view.findViewById(R.id.ll_qq);
        vhr.qqspace = (LinearLayout) view.findViewById(R.id.ll_qq_space);
        vhr.zhuijia = (LinearLayout) view.findViewById(R.id.ll_zhuijia);
        vhr.report = (LinearLayout) view.findViewById(R.id.ll_report);
        vhr.mCouponClosedIV = (TextView) view.findViewById(R.id.btn_dialog_coupon_shared_close);

        vhr.mCouponClosedIV = (TextView) view.findViewById(R.id.btn_dialog_coupon_shared_close);

        // The extra row follows the static is_zhuida flag, which setZhuida must set before this
        // call to take effect.
        if (is_zhuida) {
            vhr.zhuijia.setVisibility(View.VISIBLE);
        } else {
            vhr.zhuijia.setVisibility(View.GONE);
        }
        vhr.weibo.setOnClickListener(onClickListener);
        vhr.weixin.setOnClickListener(onClickListener);
        vhr.weixinSpace.setOnClickListener(onClickListener);
        vhr.qq.setOnClickListener(onClickListener);
        vhr.qqspace.setOnClickListener(onClickListener);
        vhr.zhuijia.setOnClickListener(onClickListener);
        vhr.report.setOnClickListener(onClickListener);

        vhr.mCouponClosedIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                killPop();
            }
        });
        // Gravity.FILL makes the sheet cover the whole window, and an outside tap cancels it.
        popConfig(ac, view, R.style.dialogWindowAnim, Gravity.FILL, true);
    }


    /**
     * Full-screen province and city picker. The province list loads from the city endpoint on
     * open; tapping a province loads its cities with the province id as pid, except the first row,
     * which is the prepended unlimited entry and gets one unlimited city without a request.
     * Confirm requires both picks, passes them to the listener and closes; cancel just closes.
     * Selection lives in the static provinceBean and cityBean fields.
     */
    public static void showCityDialog(final Activity ac, final OnCityItemClickListener onCityItemClickListener) {
        View view = LayoutInflater.from(ac).inflate(R.layout.dialog_city_selected, null, false);
        provinceBean = null;
        cityBean = null;
        TextView cancel = (TextView) view.findViewById(R.id.tv_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The picker is shown in ppw, so it is closed with dismissShareDialog rather than
                // killPop.
                dismissShareDialog();
            }
        });
        TextView selected = (TextView) view.findViewById(R.id.tv_selected);
        selected.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Tapping confirm after choosing only a province shows a toast and leaves the
                // picker open; a null listener still lets confirm close it.
                if (provinceBean == null || cityBean == null) {
                    ToastUtil.showToast(ac, "请选择省份和城市");
                    return;
                }
                if (onCityItemClickListener != null) {
                    onCityItemClickListener.onItemClick(provinceBean, cityBean);
                }
                dismissShareDialog();
            }
        });

        /**
         * 选择地址弹出列表填充内容
         */
        ClientRes clientRes;
        ListView lv_province = (ListView) view.findViewById(R.id.lv_province);

        final ProgressBar pb_province = (ProgressBar) view.findViewById(R.id.pb_province);

        final List<CityBean> provinceBeans = new ArrayList<>();

        final CityListAdapter provinceAdapter = new CityListAdapter(ac, provinceBeans, false);

        lv_province.setAdapter(provinceAdapter);
        clientRes = new ClientRes();
        // Request 160001 without pid returns the province list; the same code and path with pid
        // set returns the cities of that province.
        PostServer.getInstance(ac).netGet(160001, clientRes, "/v5/city", new OnResponseListener() {

            @Override
            public void onStart(int i) {
                pb_province.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSucceed(int i, Response response) {
                pb_province.setVisibility(View.GONE);
                try {
                    // Parsed twice: first into a raw ClientReq only to read code, then, when code
                    // is 100001, into a typed list of CityBean. Any other code shows a failure
                    // toast, and any parse error is swallowed with the spinner already hidden.
                    ClientReq clientReq = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                    }.getType());
                    if (clientReq.code.equals("100001")) {
                        clientReq = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq<List<CityBean>>>() {
                        }.getType());
                        // The unlimited entry with id 0 is inserted at index 0 only when the
                        // server returned at least one province; an empty list leaves the province
                        // column empty.
                        if (((List) clientReq.data).size() > 0) {
                            CityBean unlimitedCity = new CityBean();
                            unlimitedCity.name = "不限";
                            unlimitedCity.id = "0";
                            ((List) clientReq.data).add(0, unlimitedCity);
                            provinceBeans.clear();
                            provinceBeans.addAll((Collection) clientReq.data);
                        }
                        provinceAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.showToast(ac, "获取城市列表失败");
                    }

                } catch (Exception e) {
                }
            }

            @Override
            public void onFailed(int i, Response response) {
                pb_province.setVisibility(View.GONE);
            }

            @Override
            public void onFinish(int i) {
                pb_province.setVisibility(View.GONE);
            }
        });

        final ListView lv_city = (ListView) view.findViewById(R.id.lv_city);
        final ProgressBar pb_city = (ProgressBar) view.findViewById(R.id.pb_city);
        final List<CityBean> cityBeans = new ArrayList<>();
        final CityListAdapter cityAdapter = new CityListAdapter(ac, cityBeans, true);
        lv_city.setAdapter(cityAdapter);

        lv_province.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                cityBean = null;
                cityAdapter.notifyDataSetChangedByPostion(-1);
                // Row 0 is the prepended unlimited province, so its city column is filled locally
                // with a single unlimited city and no request is sent.
                if (position == 0) {
                    provinceBean = provinceAdapter.getItem(position);
                    provinceAdapter.notifyDataSetChangedByPostion(position);
                    cityBeans.clear();
                    CityBean unlimitedCity = new CityBean();
                    unlimitedCity.name = "不限";
                    unlimitedCity.id = "0";
                    cityBeans.add(unlimitedCity);
                    cityAdapter.notifyDataSetChanged();
                } else {
                    provinceBean = provinceAdapter.getItem(position);
                    provinceAdapter.notifyDataSetChangedByPostion(position);
                    // Each province tap sends its own request, and the city list is replaced by
                    // whichever response is handled.
                    ClientRes clientRes = new ClientRes();
                    clientRes.pid = provinceBean.id;
                    PostServer.getInstance(ac).netGet(160001, clientRes, "/v5/city", new OnResponseListener() {

                        @Override
                        public void onStart(int i) {
                            pb_city.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onSucceed(int i, Response response) {
                            pb_city.setVisibility(View.GONE);
                            try {
                                ClientReq clientReq = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                                }.getType());
                                if (clientReq.code.equals("100001")) {
                                    clientReq = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq<List<CityBean>>>() {
                                    }.getType());
                                    // An empty city list shows a toast and returns before
                                    // clearing, so the previous province's cities stay in the
                                    // column.
                                    if (((List) clientReq.data).size() <= 0) {
                                        ToastUtil.showToast(ac, "获取城市列表失败");
                                        return;
                                    }
                                    cityBeans.clear();
                                    CityBean unlimitedCity = new CityBean();
                                    unlimitedCity.name = "不限";
                                    unlimitedCity.id = "0";
                                    ((List) clientReq.data).add(0, unlimitedCity);
                                    cityBeans.addAll((Collection) clientReq.data);
                                    cityAdapter.notifyDataSetChanged();
                                } else {
                                    ToastUtil.showToast(ac, "获取城市列表失败");
                                }
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onFailed(int i, Response response) {
                            pb_city.setVisibility(View.GONE);
                        }

                        @Override
                        public void onFinish(int i) {
                            pb_city.setVisibility(View.GONE);
                        }
                    });

                }

            }
        });
        lv_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                cityBean = cityAdapter.getItem(position);
                cityAdapter.notifyDataSetChangedByPostion(position);
            }
        });

        // A focusable, full-size PopupWindow receives key events, so the back key closes it; it is
        // anchored to the activity's decor view at the center.
        ppw = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置允许在外点击消失
        ppw.setFocusable(true);
        ppw.setOutsideTouchable(true);
        ppw.showAtLocation(ac.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }


    /**
     * 展示课程分享弹窗
     */
    public static void showClassShare(final Activity activity, final ClassDetailBean lessonDetailBean, final OnItemClickListener itemSelectListener) {
        // Labels and icons are parallel arrays, so index i of each describes grid cell i and is
        // the position passed to the listener: 0 WeChat, 1 Moments, 2 QQ, 3 QQ Zone, 4 Weibo, 5
        // host feature, 6 save card, 7 copy link.
        final String[] listText = {"微信", "朋友圈", "QQ", "QQ空间", "微博", "主持人加精", "保存卡片", "复制链接"};
        final int[] listPic = {R.mipmap.share_icon_wechat, R.mipmap.share_icon_circle, R.mipmap.share_icon_qq,
                R.mipmap.share_icon_space, R.mipmap.share_icon_weibo, R.mipmap.icon_boutique, R.mipmap.me_icon_card, R.mipmap.share_icon_link};
        final View view = LayoutInflater.from(activity).inflate(R.layout.dialog_class_share, null, false);
        // Enlarged card panel; the close button first collapses it when it is showing and only
        // closes the whole sheet when it is hidden.
        final RelativeLayout llLargeSavePanel = view.findViewById(R.id.ll_large_save);
        final ImageView ivClose = view.findViewById(R.id.btn_dialog_share_cancel);
        final LinearLayout llButton = view.findViewById(R.id.ll_button);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (llLargeSavePanel.getVisibility() == View.VISIBLE) {
                    llLargeSavePanel.performClick();
                } else {
                    dismissShareDialog();
                }
            }
        });
        // Tapping the sheet background behaves exactly like the close button.
        view.findViewById(R.id.personal_share_panel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ivClose.performClick();
            }
        });
        RelativeLayout rlLeft = view.findViewById(R.id.rl_left);
        // The thumbnail and progress views go into the static fields that SavePiiicTask writes to,
        // and are also handed to the LessonShareItem below.
        ivThumbnailLeft = view.findViewById(R.id.iv_left);
        pbLoad = (ProgressBar) view.findViewById(R.id.progress);
        final RadioButton rbLeft = view.findViewById(R.id.rb_select_left);

        RelativeLayout rlRight = view.findViewById(R.id.rl_right);
        final ImageView ivRight = view.findViewById(R.id.iv_right);
        TextView tvRight = view.findViewById(R.id.tv_right);
        final RadioButton rbRight = view.findViewById(R.id.rb_select_right);
        // The LessonShareItem is the full share card shown in the enlarged panel; it receives the
        // thumbnail and progress views and the lesson data, and its filePath is what the grid
        // passes to the listener.
        final LessonShareItem teacherShareItem = new LessonShareItem(activity);
        teacherShareItem.thumbImageView = ivThumbnailLeft;
        teacherShareItem.pbView = pbLoad;
        teacherShareItem.fillData(lessonDetailBean);
        llLargeSavePanel.addView(teacherShareItem);
        rbLeft.setChecked(true);
        // The two radio buttons sit in separate rows, so exclusivity is kept by hand: tapping a
        // row checks its own button and clears the other, and tapping a button clears the other
        // one.
        rlLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
            public void onClick(View view) {
                rbRight.setChecked(false);
            }
        });

        rbRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rbLeft.setChecked(false);
            }
        });
        // The right-hand link option shows the lesson cover and, as its label, the subject or
        // otherwise the content.
        if (Tools.NotNull(lessonDetailBean.cover)) {
            GlideApp.with(activity).load("https://images.app.example" + lessonDetailBean.cover + "!344w.jpg").
                    placeholder(R.mipmap.tag_zhanwei).error(R.mipmap.tag_zhanwei).into(ivRight);
        }
        if (Tools.NotNull(lessonDetailBean.subject)) {
            tvRight.setText(lessonDetailBean.subject);
        } else if (Tools.NotNull(lessonDetailBean.content)) {
            tvRight.setText(lessonDetailBean.content);
        }
        // Sets the shared render-pass limit and turns the loop on; SavePiiicTask compares its pass
        // number with shareFooterCountMax when deciding whether to refresh the thumbnail.
        if (hideShareLoading()) {
            shareFooterCountMax = 3;
        } else {
            shareFooterCountMax = 5;
        }
        loopStatus = true;
        // Tapping the thumbnail hides the platform buttons and shows the enlarged card with the
        // dark close icon; tapping the card panel restores the buttons and the white icon.
        ivThumbnailLeft.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                llButton.setVisibility(View.INVISIBLE);
                llLargeSavePanel.setVisibility(View.VISIBLE);
                ivClose.setImageResource(R.mipmap.share_icon_close);
            }
        });
        llLargeSavePanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llButton.setVisibility(View.VISIBLE);
                llLargeSavePanel.setVisibility(View.INVISIBLE);
                ivClose.setImageResource(R.mipmap.share_icon_close_white);
            }
        });
        GridView gv_content = (GridView) view.findViewById(R.id.gv_dialog_share_content);
        BaseAdapter adapter = new ShareDialogAdapter(activity, listText, listPic);
        gv_content.setAdapter(adapter);
        // Tools.setListViewHeightBasedOnChildren fixes the grid height from its children using 5
        // columns and a 25dp value; the eight entries fill one row of five and one of three.
        int columnnumber = 5;
        Tools.setListViewHeightBasedOnChildren(gv_content, columnnumber, Tools.dp2px(activity, 25.0F));
        adapter.notifyDataSetChanged();
        gv_content.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The loop is stopped before the callback so no new render starts while the
                // listener works; the listener gets the cell position, whether the link option on
                // the right is chosen, and the card's saved file path, and then the sheet closes.
                loopStatus = false;
                if (itemSelectListener != null) {
                    itemSelectListener.onItemClick(parent, view, position, id, rbRight.isChecked(), teacherShareItem.filePath);
                }
                dismissShareDialog();
            }
        });
        ppw = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置允许在外点击消失
        ppw.setFocusable(true);
        ppw.setOutsideTouchable(true);
        ppw.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }


    /**
     * Shows a fixed help image centered in the shared pop; tapping the image closes it.
     */
    public static void showCouponHelp(final Context context, final OnSelectScoreNumberListener onSelectScoreNumberListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_coupon_helper, null, false);
        ImageView iv_coupon_help = (ImageView) view.findViewById(R.id.iv_coupon_help);
        GlideApp.with(context).load("https://images.app.example/web/www/images/key.jpg!720w.jpg").
                placeholder(R.mipmap.tag_zhanwei).error(R.mipmap.tag_zhanwei).into(iv_coupon_help);
        iv_coupon_help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                killPop();
            }
        });
        popConfig(context, view, R.style.scoreDialogWindowAnim, Gravity.CENTER, true);
        // pop already refers to the dialog popConfig just showed, so this listener attaches to the
        // help dialog; its body is empty.
        pop.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
            }
        });
    }


    public interface OnSelectScoreNumberListener {
        /**
         * Receives the score read back from the score label when OK is tapped.
         */
        void onSelectScoreNumber(int number);
    }


    /**
     * Views of the coupon share dialog, bound once in showCouponSharedDialog and captured by its
     * click handlers.
     */
    static class CouponSharedViewHolder{
        ImageView mCouponClosedIV;
        TextView mCouponDetailDescTV;
        LinearLayout mCouponListDescLL;
        LinearLayout mCouponWxCrileSharedLL;
        LinearLayout mCouponWxFirendSharedLL;
    }


    /**
     * Coupon share dialog with WeChat friend and Moments buttons; isListDesc picks which
     * description block is visible. Each button fills an empty title, content or url with built-in
     * defaults, shares with the fixed coupon drawable when icon is empty or through shareUM with
     * icon otherwise, then closes the dialog. context must be an Activity, because it is cast for
     * sharing.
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
                // An empty icon selects the fixed coupon drawable instead of a downloaded
                // thumbnail.
                boolean isNormalIcon = Tools.isEmpty(icon);
                if (isNormalIcon) {//未指定图标时采用通用图标
                    // For example an empty title with content Hi and a given url shares the
                    // default title with Hi and that url. The share continues after killPop closes
                    // this dialog, since shareUM may still be downloading its thumbnail.
                    shareUMFixedIcon((Activity) context, SHARE_MEDIA.WEIXIN, Tools.isEmpty(title) ? mShareTitle : title, Tools.isEmpty(content)?mShareContent:content, Tools.isEmpty(url)?mShareUrl:url,R.mipmap.coupon_share);
                } else {//采用指定图标
                    shareUM((Activity) context, SHARE_MEDIA.WEIXIN, Tools.isEmpty(title) ? mShareTitle : title, Tools.isEmpty(content)?mShareContent:content, Tools.isEmpty(url)?mShareUrl:url, icon);
                }
                killPop();
            }
        });
        holder.mCouponWxCrileSharedLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String mShareTitle = "点这里→去听拾光摄影公开课啦！";
                String mShareContent = "到拾光APP里可以领取更多公开课优惠码哦。";
                String mShareUrl = "https://m.qlchat.com/live/310000045013065.htm?from=singlemessage&isappinstalled=1";
                boolean isNormalIcon = Tools.isEmpty(icon);
                if(isNormalIcon){//未指定图标时采用通用图标
                    // Same as the friend button except that the target platform is Moments.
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
     * Full-screen share grid in ppw: tapping the background view closes it, and tapping a cell
     * calls the listener with its position and then closes. Names and icons must be parallel
     * arrays.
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
        // Five columns with a 15dp value; the icon array must be at least as long as the name
        // array, since the adapter indexes both by position.
        Tools.setListViewHeightBasedOnChildren(gridView,5, Tools.dp2px(ac,15f));
        adapter.notifyDataSetChanged();

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(onItemClickListener!=null){
                    onItemClickListener.onItemClick(parent ,view, position, id);
                }
                dismissShareDialog();
            }
        });

        ppw = new PopupWindow(popLayout,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        ppw.setFocusable(true);
        ppw.setOutsideTouchable(true);
        ppw.showAtLocation(ac.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }


    /**
     * One holder type reused by several dialogs; each fills only the views its own layout has and
     * leaves the rest null.
     */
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
     * Two-button confirm dialog with title and text: left calls onCancel, right calls
     * onConfirm(0), and either closes it. Passing 0 as the animation skips setting one.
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
        popConfig(context, view, 0, Gravity.CENTER, true);
    }

    /**
     * Domain qualification dialog: four actions report onConfirm with 1 to 4 and close, and
     * tapping the panel closes without a callback. The work count line uses the cached
     * APP_DOMAIN_WORK_COUNT value and keeps the layout's text when that value is missing or
     * reading it fails.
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

        try {
             String count= SharedSaveUtils.getInstance(context).getString("APP_DOMAIN_WORK_COUNT", "");
             if(Tools.NotNull(count)){
                 // For a stored count of 1200 the line reads 作品总数达1200组.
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
        pop.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
    }


    /**
     * Bottom share sheet whose six cells report onConfirm with 1 to 6 and an empty path. The cells
     * do not close the sheet, so the listener must call killPop itself if it should close; a tap
     * on the panel closes it.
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
        popConfig(ac,view, R.style.scoreDialogWindowAnim, Gravity.BOTTOM, true);
        pop.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
    }


    public interface OnSelectEventListener{
        /**
         * eventName and remark are free text; count is the rank string exactly as typed.
         */
        void onSelectEvent(String eventName,String count,String remark);
    }

    /**
     * Form for an award entry: name and rank are required and pre-filled from the arguments when
     * present, the comment is optional. Submit checks that the rank is at most 250, hands the
     * three values to the listener and closes; outside taps do not cancel it.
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
                // With no listener the submit button does nothing and the form stays open.
                if(listener!=null){
                    if( Tools.NotNull(etawardsname.getText().toString())&&
                            Tools.NotNull(ethit.getText().toString())){
                       //名次
                        int count=Integer.valueOf(ethit.getText().toString());
                        // For example rank 251 shows the limit toast and keeps the form open,
                        // while rank 3 passes the string 3 to the listener.
                        if(count>250){
                            ToastUtil.showToast(context,"获奖名次不能超过250");
                            return;
                        }
                        String commentmsg="";
                        if(Tools.NotNull(etcomment.getText().toString())){
                            commentmsg=etcomment.getText().toString();
                        }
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
        // Overrides the true passed to popConfig, so only the close button and a successful submit
        // dismiss this form.
        pop.setCanceledOnTouchOutside(false);
    }



    /**
     * Reuses the publish layout but hides everything except the image and vlog entries and shows
     * the hot badge. Image logs PublishPic and reports onConfirm(0), vlog reports onConfirm(1),
     * close reports onCancel; each then closes.
     */
    public static void showEventPushTypeDialog(final Context context, final IDialogBtnClickListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_push, null, false);
        LinearLayout llquestion=(LinearLayout)view.findViewById(R.id.ll_push_question);
        LinearLayout llvideo=(LinearLayout)view.findViewById(R.id.ll_push_video);
        RelativeLayout llread=(RelativeLayout)view.findViewById(R.id.ll_push_read);
        RelativeLayout llevent=(RelativeLayout)view.findViewById(R.id.ll_event_panel);
        LinearLayout wlogin=(LinearLayout)view.findViewById(R.id.mepai_web_login);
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
                MobclickAgent.onEvent(context, "PublishPic");
                if (listener != null) {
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

        popConfig(context,view, R.style.dialogWindowAnim, Gravity.FILL, true);

    }


    /**
     * 事件 分享
     *
     * @param context
     * @param mTitle
     * @param imgs
     */
    public static void showEventShare(Activity context, String[] mTitle, final int[] imgs, final ActivityInfoBean bean, final OnItemClickListener onItemClickListener) {
        // Builds the activity share sheet: the ActivitySharePicItem is the full card shown in the
        // enlarged panel, the right option shows the cover and title, and grid taps pass position,
        // the right option's state and the card's file path to the listener before closing. Unlike
        // the class sheet, the close button always dismisses the whole sheet.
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
        // subject is preferred; content is used whenever Tools.NotNull rejects the subject.
        if (Tools.NotNull(bean.subject)) {
            tv_right.setText(bean.subject);
        } else {
            tv_right.setText(bean.content);
        }
        // The card fills the panel width with zero margins and keeps its own height.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = 0;
        params.topMargin = 0;
        params.rightMargin = 0;
        params.bottomMargin = 0;
        largeImage.addView(picItem, params);
        GlideApp.with(context).load("https://images.app.example" + bean.cover + "!720w.jpg")
                .placeholder(R.mipmap.tag_zhanwei)
                .error(R.mipmap.tag_zhanwei)
                .into(iv_right);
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
        // A thumbnail tap swaps the operation panel for the enlarged card, and a tap on the card
        // swaps them back.
        iv_left.setOnClickListener(new View.OnClickListener() {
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
        GridView myGrid = contentView.findViewById(R.id.gv_dialog_share_content);
        ShareDialogAdapter adapter = new ShareDialogAdapter(context, mTitle, imgs);
        myGrid.setAdapter(adapter);
        Tools.setListViewHeightBasedOnChildren(myGrid, 5, Tools.dp2px(context, 15.0F));
        adapter.notifyDataSetChanged();
        myGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(parent, view, position, id, rb_select_right.isChecked(), picItem.filePath);
                }
                dismissShareDialog();
            }
        });

        ppw = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ppw.setFocusable(true);
        ppw.setOutsideTouchable(true);

        ppw.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }


    /**
     * Check-in share card. It fills the header and badge from the logged-in user, formats the date
     * from time, draws a QR code for the check-in link, splits the check-in count into four digit
     * boxes and loads the cover. Once the cover is laid out it captures the card and saves it,
     * setting filePath; the six share cells report their index with that path, and close deletes
     * the file before closing.
     */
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
        // Cover width is the screen width minus 35dp on each side, e.g. 1080 - 210 = 870 pixels at
        // density 3. maxCoverHeight above leaves 360dp and the status bar free: a 2340-pixel
        // screen at density 3 with a 72-pixel status bar gives 2340 - 1080 - 72 = 1188.
        final float realCoverWidth = ScreenUtils.getScreenWidth(context) - Tools.convertDpToPixel(35 * 2, context);

        ivCover.setImageResource(R.mipmap.tag_zhanwei);
        count = 0;

        try {
            User user = MPApplication.getInstance().getUser_2();
            tvNickname.setText(user.nickname);

            GlideApp.with(context).load("https://images.app.example" + user.avatar + "!170x170.jpg")
                    .placeholder(R.mipmap.default_icon_head)
                    .error(R.mipmap.default_icon_head)
                    .into(headImg);

            // is_ident 0 marks an ordinary user without a badge; otherwise ident_type 1, 2 and 3
            // choose the gold, blue and black badges, and other values keep the layout's image.
            if (user.is_ident.equals("0")) {    //普通用户
                levelImg.setVisibility(View.GONE);
            } else {
                levelImg.setVisibility(View.VISIBLE);
                if (Tools.NotNull(user.ident_type)) {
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
            // A failure while reading the user, such as no logged-in user, calls killPop, which at
            // this point closes whichever pop was shown before, since this dialog is only created
            // at the end of the method.
            killPop();
        }

        // time is in seconds; appending three zeros turns it into milliseconds, so 1600000000
        // becomes 1600000000000. Formatting uses the device's default time zone.
        Date date = new Date(Long.valueOf(time + "000"));
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        String timeStr = format.format(date);
        tv_below_date.setText("" + timeStr);

        //底部
        try {
            // The whole bottom section is skipped when Tools.NotNull rejects userCheckBean; any
            // exception inside it calls killPop.
            if (Tools.NotNull(userCheckBean)) {
                // source_type 1 marks a video check-in, which gets the play mark over the cover.
                if (userCheckBean.source_type == 1) {
                    image_view_play.setVisibility(View.VISIBLE);
                } else {
                    image_view_play.setVisibility(View.GONE);
                }

                if (Tools.NotNull(userCheckBean.link)) {
                    // The QR code encodes the check-in link at 100 by 100 pixels.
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
                                    float bitWidth = resource.getWidth();
                                    float bitHeight = resource.getHeight();

                                    ViewGroup.LayoutParams layoutParams = ivCover.getLayoutParams();
                                    // Height keeps the aspect ratio at cover width: a 1000 by 1500
                                    // image at width 870 gives 1305, above the 1188 cap, so the
                                    // height becomes 1188 and the image is cropped; a 1000 by 800
                                    // image gives 696 and is stretched to fit exactly.
                                    int coverRealHeight = Math.round(((realCoverWidth) * bitHeight) / bitWidth);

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
                                        // The capture waits for the next layout, so the card is
                                        // drawn with the new cover height; the listener removes
                                        // itself after its first run, so one file is saved per
                                        // cover load.
                                        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                            @Override
                                            public void onGlobalLayout() {
                                                // The color_FFD216 background is set before drawing,
                                                // so the saved image has an opaque background
                                                // instead of a transparent one.
                                                shareContainerll.setBackgroundResource(R.color.color_FFD216);
                                                Bitmap bitmap = Bitmap.createBitmap(shareContainerll.getWidth(), shareContainerll.getHeight(), Bitmap.Config.ARGB_8888);
                                                Canvas c = new Canvas(bitmap);
                                                shareContainerll.draw(c);
                                                // The file is named after the check-in count; the
                                                // path BitmapUtils returns is kept in the static
                                                // filePath.
                                                filePath = BitmapUtils.saveImageToCacheDisk(context, bitmap, "" + userCheckBean.checkin_count);
                                                shareContainerll.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                            }
                                        });
                                    } catch (Exception e) {

                                    }
                                }
                            });
                }

                int checkinCount = userCheckBean.checkin_count;
                // Splits the count into thousands, hundreds, tens and units: 1234 gives 1, 2, 3, 4
                // and 57 gives 0, 0, 5, 7. Counts of 10000 or more put all higher digits into the
                // first box, so 12345 shows 12, 3, 4, 5.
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
                    // filePath is resolved against the external storage root; a failed delete is
                    // ignored and the dialog still closes.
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
                    // filePath is read at tap time, so a tap before the capture has run passes
                    // whatever path was saved earlier, or null.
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


    /**
     * Check-in reminder for a user without a streak: shows the date, a line of text from
     * userCheckBean or a default line, and the cover; the publish button opens image selection
     * unless an upload is still running.
     */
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
            Date date = new Date(Long.valueOf(time + "000"));
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            System.out.println();
            String timeStr = format.format(date);
            // The yyyy-MM-dd string splits into year, month and day: the day goes to tv_time_day
            // and year.month to tv_year.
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
                // While the app_push_image_ing flag is set another upload is still running, so
                // only a toast shows and the dialog stays open.
                if (SharedSaveUtils.getInstance(context).getBoolean("app_push_image_ing", Boolean.FALSE)) {
                    ToastUtil.showToast(context, "还有作品正在上传，请稍候。若需取消，可到个人中心-设置-清除缓存");
                } else {
                    // Clears any previous image selection, saved list and stored activity id so
                    // the new publish starts empty, then opens the image selector and closes.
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


	public interface OnRewardListener{
		/**
		 * Receives the amount parsed from the input field.
		 */
		void onReward(double money);
	}


	/**
	 * Reward dialog for a user. The amount field starts read-only; the pen button unlocks and
	 * clears it, and the random button locks it again and fills in a whole amount from 1 to 10. A
	 * text watcher keeps typed values between 1 and 200. OK passes a valid amount to the listener
	 * and always closes.
	 */
	public static void showHomeReward(final Context context, Event.UserBean userBean, final OnRewardListener listener){
		final ViewHolder holder = new ViewHolder();
		View view = LayoutInflater.from(context).inflate(
				R.layout.dialog_home_reward, null, false);
		holder.etRewardInputMoney = (EditText) view.findViewById(R.id.et_dialog_home_reward_input_money);
		holder.btnRandom = (TextView) view.findViewById(R.id.btn_dialog_home_reward_random);
		holder.btnInput = (ImageView) view.findViewById(R.id.btn_dialog_home_reward_input);
		holder.line = (View)view.findViewById(R.id.line_dialog_home_reward);
		holder.ivHeader = (SelectableRoundedImageView) view.findViewById(R.id.iv_dialog_home_reward_header_img);
		holder.tvNickName = (TextView) view.findViewById(R.id.tv_dialog_home_reward_nick_name);
		GlideApp.with(context)
				.load(
						"https://images.cdn.example" + userBean.avatar
								+"!170x170.jpg")
				.placeholder(R.mipmap.default_icon_head)
				.error(R.mipmap.default_icon_head)
				.into(holder.ivHeader);
		holder.tvNickName.setText(userBean.nickname);
		holder.etRewardInputMoney.clearFocus();
		holder.etRewardInputMoney.setCursorVisible(false);
		holder.etRewardInputMoney.setEnabled(false);
		view.findViewById(R.id.btn_dialog_home_reward_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(listener != null){
					String s = holder.etRewardInputMoney.getText().toString();
					// Text that Tools.isMoneyNumber rejects, such as an empty field, closes the
					// dialog without calling the listener.
					if(Tools.NotNull(s) && Tools.isMoneyNumber(s)){
						listener.onReward(Double.parseDouble(s.trim()));
					}
				}
				killPop();
			}
		});

		holder.btnInput.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				holder.etRewardInputMoney.setCursorVisible(true);
				holder.etRewardInputMoney.setEnabled(true);
				holder.etRewardInputMoney.requestFocus();
				holder.etRewardInputMoney.setText("");
				holder.btnInput.setVisibility(View.GONE);
				holder.line.setVisibility(View.VISIBLE);
			}
		});

		// The ten candidate amounts for the random button, indexed 0 to 9.
		final double[] randomValue = new double[]{1f, 2f, 3f, 4f, 5f, 6f, 7f, 8f, 9f, 10f};
		holder.btnRandom.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(holder.line.getVisibility() == View.VISIBLE){
					holder.line.setVisibility(View.GONE);
					holder.btnInput.setVisibility(View.VISIBLE);
					holder.etRewardInputMoney.clearFocus();
					holder.etRewardInputMoney.setCursorVisible(false);
					holder.etRewardInputMoney.setEnabled(false);
				}
				// Math.random() is below 1, so the index is 0 to 9 and never runs past the array.
				int i = (int)(Math.random()*10);
				// For 5 the BigDecimal is scaled to 5.00, and doubleValue then prints as 5.0,
				// which is what the field shows.
				BigDecimal bigDecimal = new BigDecimal(randomValue[i]);
				bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
				holder.etRewardInputMoney.setText(String.valueOf(bigDecimal.doubleValue()));
			}
		});

		holder.etRewardInputMoney.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if(s == null || !Tools.NotNull(s.toString())
						|| !Tools.isMoneyNumber(s.toString())){
					return;
				}else{
					double v = Double.parseDouble(s.toString().trim());
					if(v < 1f || v >200f){
						// Out-of-range input is replaced: 250 becomes 200.0 and 0.5 becomes 1.0.
						// Setting the text fires this watcher again, which then finds the value in
						// range and stops.
						holder.etRewardInputMoney.setText(String.valueOf(v < 1f ? 1f: 200f));
						// Moves the cursor to the end of the replaced text so further typing
						// continues after it.
						holder.etRewardInputMoney.setSelection(holder.etRewardInputMoney.length());
						ToastUtil.showToast(context, "请输入1~200的数字!");
					}
				}
			}
			@Override
			public void afterTextChanged(Editable editable) {

			}
		});

		view.findViewById(R.id.btn_dialog_home_reward_close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				killPop();
			}
		});

		popConfig(context, view, R.style.dialogWindowAnim, Gravity.CENTER, true);
	}

	/**
	 * Score dialog: a seek bar drives the number, the five stars and a circular arc, and OK sends
	 * the number shown to the listener and closes.
	 */
	public static void showHomeScore(final Context context, final OnSelectScoreNumberListener listener){
		View view = LayoutInflater.from(context).inflate(
				R.layout.dialog_home_score, null, false);
		tvScoreNumber = (TextView) view.findViewById(R.id.tv_dialog_home_score_content);
		TypefaceHelper.getInstance().setTypeface(tvScoreNumber, "font/PoliticaThin.ttf");
		tvScoreNumber.getPaint().setFakeBoldText(true);
		int color1 = context.getResources().getColor(R.color.color_FFD801);
		int color2 = context.getResources().getColor(R.color.color_FFBC00);
		int color3 = context.getResources().getColor(R.color.color_FF9000);

		// Diagonal gradient across a box the size of the text, from its lower left to its upper
		// right: color3 at the start, color1 at the end, and the edge colours repeated beyond the
		// box.
		Shader shader = new LinearGradient(
				0,
				tvScoreNumber.getPaint().getTextSize(),
				tvScoreNumber.getPaint().getTextSize(),
				0,
				new int[] {color3,color2,color1}, null, Shader.TileMode.CLAMP);
		tvScoreNumber.getPaint().setShader(shader);

		final ImageView ivStar50 = (ImageView) view.findViewById(R.id.iv_star_50);
		final ImageView ivStar60 = (ImageView) view.findViewById(R.id.iv_star_60);
		final ImageView ivStar70 = (ImageView) view.findViewById(R.id.iv_star_70);
		final ImageView ivStar80 = (ImageView) view.findViewById(R.id.iv_star_80);
		final ImageView ivStar90 = (ImageView) view.findViewById(R.id.iv_star_90);
		ImageView ivTips = (ImageView) view.findViewById(R.id.iv_tips);
		final TextView tvTips = (TextView) view.findViewById(R.id.tv_tips);
		ivTips.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The tip icon toggles the tip text between shown and hidden.
				if(tvTips.getVisibility() == View.GONE){
					tvTips.setVisibility(View.VISIBLE);
				}else{
					tvTips.setVisibility(View.GONE);
				}
			}
		});

		SeekBar seekBar = (SeekBar)view.findViewById(R.id.sb_dialog_home_score);
		TextView btnOk = (TextView) view.findViewById(R.id.btn_dialog_works_score_ok);
		/* 圆形seekbar */
		final SeekArc seekArc = (SeekArc)view.findViewById(R.id.sb_dialog_circular_score);
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
				tvScoreNumber.setText(""+i);

				// Star k turns on once the score reaches k, for k in 50, 60, 70, 80 and 90; for
				// example 75 lights the first three stars and anything under 50 lights none.
				if(i >= 90){
					ivStar50.setImageResource(R.mipmap.score_start_selected);
					ivStar60.setImageResource(R.mipmap.score_start_selected);
					ivStar70.setImageResource(R.mipmap.score_start_selected);
					ivStar80.setImageResource(R.mipmap.score_start_selected);
					ivStar90.setImageResource(R.mipmap.score_start_selected);
				}else if(i < 90 && i >= 80){
					ivStar50.setImageResource(R.mipmap.score_start_selected);
					ivStar60.setImageResource(R.mipmap.score_start_selected);
					ivStar70.setImageResource(R.mipmap.score_start_selected);
					ivStar80.setImageResource(R.mipmap.score_start_selected);
					ivStar90.setImageResource(R.mipmap.score_start_normal);
				}else if(i < 80 && i >= 70){
					ivStar50.setImageResource(R.mipmap.score_start_selected);
					ivStar60.setImageResource(R.mipmap.score_start_selected);
					ivStar70.setImageResource(R.mipmap.score_start_selected);
					ivStar80.setImageResource(R.mipmap.score_start_normal);
					ivStar90.setImageResource(R.mipmap.score_start_normal);
				}else if(i < 70 && i >= 60){
					ivStar50.setImageResource(R.mipmap.score_start_selected);
					ivStar60.setImageResource(R.mipmap.score_start_selected);
					ivStar70.setImageResource(R.mipmap.score_start_normal);
					ivStar80.setImageResource(R.mipmap.score_start_normal);
					ivStar90.setImageResource(R.mipmap.score_start_normal);
				}else if(i < 60 && i >= 50){
					ivStar50.setImageResource(R.mipmap.score_start_selected);
					ivStar60.setImageResource(R.mipmap.score_start_normal);
					ivStar70.setImageResource(R.mipmap.score_start_normal);
					ivStar80.setImageResource(R.mipmap.score_start_normal);
					ivStar90.setImageResource(R.mipmap.score_start_normal);
				}else{
					ivStar50.setImageResource(R.mipmap.score_start_normal);
					ivStar60.setImageResource(R.mipmap.score_start_normal);
					ivStar70.setImageResource(R.mipmap.score_start_normal);
					ivStar80.setImageResource(R.mipmap.score_start_normal);
					ivStar90.setImageResource(R.mipmap.score_start_normal);
				}
				// The arc mirrors the seek bar's value on every change.
				seekArc.setProgress(i);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) { }

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) { }
		});

		btnOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(listener != null){
					// Reads the number back from the label, so it sends whatever value the seek
					// bar wrote last.
					listener.onSelectScoreNumber(Integer.parseInt(tvScoreNumber.getText().toString()));
				}
				killPop();
			}
		});

		popConfig(context, view, R.style.scoreDialogWindowAnim, Gravity.CENTER, true);
		pop.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
			}
		});
	}


	/**
	 * Shows an avatar at full display size, and a tap anywhere closes it. It builds pop directly
	 * instead of through popConfig, so a pop still showing is not dismissed first, and context
	 * must be an Activity for the display lookup.
	 */
	public static void showLargedAvatarDialog(final Context context, String url){
		View inflater = LayoutInflater.from(context).inflate(R.layout.dialog_large_avatar,
				null,false);

		ImageView squareMatchWidthImageView = (SquareMatchWidthImageView) inflater.findViewById(R.id.iv_large_avatar);
		ImageView ivClose = (ImageView)inflater.findViewById(R.id.iv_icon_close);
		ivClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				killPop();
			}
		});

		GlideApp.with(context)
				.load("https://images.cdn.example" + url + "!720w.jpg")
				.placeholder(R.mipmap.default_icon_head)
				.error(R.mipmap.default_icon_head)
				.into(squareMatchWidthImageView);
		squareMatchWidthImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				killPop();
			}
		});

		pop = new Dialog(context, R.style.CustomDialog);
		pop.setContentView(inflater);
		pop.setCanceledOnTouchOutside(true);

		inflater.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				killPop();
			}
		});

		Display display = ((Activity)context).getWindowManager().getDefaultDisplay();

		Window dialogWindow = pop.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		// The window is sized to the display's current width and height in pixels.
		lp.height = display.getHeight();
		lp.width = display.getWidth();
		dialogWindow.setAttributes(lp);
		dialogWindow.setWindowAnimations(R.style.dialogWindowAnim);
		dialogWindow.setGravity(Gravity.CENTER);
		pop.show();
	}



	/**
	 * Bottom list dialog: tapping row i reports onConfirm(i), the left button reports onCancel,
	 * and both close it. isLeftBtnHighlight also colours the left button blue.
	 */
	public static void showListDialog(
			final Context context, String[] datas, boolean isLeftBtnHighlight, final IDialogBtnClickListener listener){
		final ViewHolder holder = new ViewHolder();
		View view = LayoutInflater.from(context).inflate(
				R.layout.dialog_sex_photo, null, false);
		holder.leftBtn = (TextView) view.findViewById(R.id.dialog_tv_cancle);
		ListView listView = (ListView) view.findViewById(R.id.dialog_lv);
		listView.setAdapter(new DialogListAdapter(datas, isLeftBtnHighlight));
		if(isLeftBtnHighlight){
			holder.leftBtn.setTextColor(Color.parseColor("#0c86ff"));
		}
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				if(listener != null){
					listener.onConfirm(i);
				}
				killPop();
			}
		});
		holder.leftBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(listener != null){
					listener.onCancel();
				}
				killPop();
			}
		});
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)listView.getLayoutParams();
		// The list takes 90% of the screen width, for example 972 of 1080 pixels.
		params.width = (int)(Tools.getWidthPixels(context) * 0.9);
		listView.setLayoutParams(params);
		popConfig(context, view, R.style.dialogWindowAnim, Gravity.BOTTOM, true);
	}


    /**
     * Share card for a work fetched by works_id. The response fills the nickname, play mark, QR
     * code, header and cover; once the cover is sized, the whole scroll content is captured and
     * saved, setting filePath. A non-success code, parse error or failed request closes with a
     * toast. The six cells report their index with filePath and do not close; close deletes the
     * file and closes.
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
        ivCover.setImageResource(R.mipmap.tag_zhanwei);
        final CardView cardView = view.findViewById(R.id.card_view);
        // Cover width: the screen width minus 30dp.
        int displayWidth = ScreenUtils.getScreenWidth(context) - Tools.convertDpToPixel(30, context);
        ClientRes clientRes = new ClientRes();
        clientRes.works_id = works_id;
        // Request 105005 fetches the work details; until the response is handled the dialog shows
        // the placeholder cover.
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
                    // 100001 is the success code; any other code closes the dialog with a
                    // deleted-work toast.
                    if (codeResult.code.equals("100001")) {
                        final ClientReq<Event> eventDetalis = (ClientReq<Event>) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq<Event>>() {
                        }.getType());
                        // source_type 1 marks a video, which gets the play mark over the cover.
                        if (eventDetalis.data.source_type.equals("1")) {
                            imageViewPlay.setVisibility(View.VISIBLE);
                        } else {
                            imageViewPlay.setVisibility(View.GONE);
                        }
                        Event.UserBean user = eventDetalis.data.user;
                        tvNickName.setText(user.nickname);
                        if (Tools.NotNull(eventDetalis.data.shared.wx.url)) {
                            Bitmap circleCodeBitmap = CodeUtils.createImage(eventDetalis.data.shared.wx.url, 100, 100, null);
                            ivErweima.setImageBitmap(circleCodeBitmap);
                        }
                        userHeaderItem.fillData(eventDetalis.data.user);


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
                                            float width = resource.getWidth();
                                            float height = resource.getHeight();
                                            ViewGroup.LayoutParams layoutParams = ivCover.getLayoutParams();
                                            // Height at card width keeping the aspect ratio: with
                                            // displayWidth 1000, an 800 by 1200 image gives 1500
                                            // and is cut to a 1000 square, while 1200 by 900 gives
                                            // 750.
                                            int newHeight = Math.round(displayWidth * height / width);


                                            // Images taller than square are cropped to a square;
                                            // others keep their aspect ratio at card width.
                                            if (newHeight > displayWidth) {
                                                layoutParams.height = displayWidth;
                                                ivCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                            } else {
                                                layoutParams.height = newHeight;
                                                ivCover.setScaleType(ImageView.ScaleType.FIT_XY);
                                            }

                                            // The listener is registered before the new layout
                                            // params are applied, so the layout pass they trigger
                                            // runs the capture with the final cover size; it
                                            // removes itself after one capture.
                                            rlShare.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                                @Override
                                                public void onGlobalLayout() {
                                                    int h = 0;
                                                    // Summing the child heights captures the full scroll
                                                    // content rather than only the visible part.
                                                    for (int i = 0; i < rlShare.getChildCount(); i++) {
                                                        h += rlShare.getChildAt(i).getHeight();
                                                    }
                                                    Bitmap b = Bitmap.createBitmap(rlShare.getWidth(), h, Bitmap.Config.ARGB_8888);
                                                    Canvas c = new Canvas(b);
                                                    rlShare.draw(c);
                                                    // Saved under the work id, so filePath now points at
                                                    // this card.
                                                    filePath = BitmapUtils.saveImageToCacheDisk(context, b, eventDetalis.data.id + "");
                                                    rlShare.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                                }
                                            });

                                            ivCover.setLayoutParams(layoutParams);
                                            ivCover.setImageBitmap(resource);
                                        }
                                    });
                        }

                    } else {
                        // killPop closes whichever dialog pop holds when the response is handled.
                        killPop();
                        ToastUtil.showToast(context, "作品已删除");
                    }
                } catch (Exception e) {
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
        // Labels in grid order; the listener sees 0 WeChat through 7 block, matching the icon
        // array below by index.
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
        // Opaque yellow background behind the enlarged card.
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

        rbLeft.setChecked(true);

        rlLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // UserShareItem is the full personal card in the enlarged panel; like the other cards it
        // takes the thumbnail and progress views, and its filePath is passed on grid taps.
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
        // The right option shows the shared avatar and the title from the user's shared other
        // entry.
        tvRight.setText(shareDialogedUser.getUserShared().other.title);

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
        // A tap on the card's inner container collapses the panel just as a tap on the panel
        // itself does.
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
                    onItemClickListener.onItemClick(parent, view, position, id, rbRight.isChecked(), userShareItem.filePath);
                }
                dismissShareDialog();
            }
        });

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
        // User agreement dialog: the two links report which agreement to open and leave it open;
        // agree reports and closes; disagree reports, closes and ends the process. Closing it by
        // an outside tap reports nothing.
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
                // Terminates the whole process right after the callback returns, so anything the
                // listener schedules for later does not run.
                System.exit(0);
            }
        });

        popConfig(context, view, 0, Gravity.CENTER, true);
    }


    //显示上传页面Dialog
    public static void showPushTypeDialog(final Context context, final IDialogBtnClickListener listener) {
        // Publish chooser that also promotes one recommended activity. Fixed entries report
        // onConfirm with 0 image, 1 question, 2 video, 3 read, 5 web login and 6 vlog, close
        // reports onCancel, and each closes. The recommended activity is fetched on open, and its
        // state decides the text and enabled state of the action button and the countdown line.
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_push, null, false);
        LinearLayout push_img = contentView.findViewById(R.id.ll_push_img);
        LinearLayout push_question = contentView.findViewById(R.id.ll_push_question);
        LinearLayout push_video = contentView.findViewById(R.id.ll_push_video);
        RelativeLayout push_vlog = contentView.findViewById(R.id.ll_push_vlog);
        RelativeLayout push_read = contentView.findViewById(R.id.ll_push_read);
        ImageView btn_close = (ImageView) contentView.findViewById(R.id.imageview_btn_close);
        ImageView iv_cover = contentView.findViewById(R.id.iv_cover);
        TextView tv_activity_name = contentView.findViewById(R.id.tv_activity_name);
        TextView tv_event_push = contentView.findViewById(R.id.tv_event_push);
        TextView all_event = contentView.findViewById(R.id.all_event);
        TextView item_act_end_time = (TextView) contentView.findViewById(R.id.item_act_end_time);
        RelativeLayout rl_event = contentView.findViewById(R.id.rl_event);
        LinearLayout mepai_web_login = contentView.findViewById(R.id.mepai_web_login);

        // Request 160029 returns one recommended activity together with the server time used for
        // the window checks and countdowns below.
        PostServer.getInstance(context).netPost(160029, new ClientRes(), "/v5/activity/recommend", new OnResponseListener() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response response) {
                ClientReq resData;
                try {
                    resData = GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                    }.getType());
                    if (resData.code.equals("100001")) {
                        ClientReq<ActivityBean> resData1 = GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq<ActivityBean>>() {
                        }.getType());
                        // Stored in the static field so the button handler, which runs later, can
                        // read it.
                        activityBean = resData1.data;
                        if (Tools.NotNull(activityBean) && Tools.NotNull(activityBean.cover)) {
                            GlideApp.with(context).load("https://images.photo-app.example" + activityBean.cover + "!720w.jpg").centerCrop().placeholder(R.mipmap.defaultpic).error(R.mipmap.defaultpic).into(iv_cover);
                        }
                        if (Tools.NotNull(activityBean) && Tools.NotNull(activityBean.subject))
                            tv_activity_name.setText(activityBean.subject);

                        // The cover opens the activity's detail page by id.
                        iv_cover.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                EventDetailsNewActivity.startEventDetailsNewActivity(context, activityBean.id);
                                killPop();
                            }
                        });

                        // For total_count 12 the link reads 查看全部活动(12); a missing value or 0 gives
                        // the plain label.
                        if (Tools.NotNull(activityBean.total_count) && !activityBean.total_count.equals("0")) {
                            all_event.setText("查看全部活动(" + activityBean.total_count + ")");
                        } else {
                            all_event.setText("查看全部活动");
                        }

                        String need_check = activityBean.need_check;
                        String status = activityBean.status;
                        // Turns check_status into a string so it can be switched on, for example
                        // -1 becomes "-1".
                        String check_status = "" + activityBean.check_status;
                        String end_time = activityBean.end_time;
                        String register_end_time = activityBean.register_end_time;

                        String countDownString = "";
                        // Start from a visible, enabled button; the cases below disable or hide
                        // it.
                        tv_event_push.setVisibility(View.VISIBLE);
                        item_act_end_time.setEnabled(true);
                        tv_event_push.setEnabled(true);

                        // Activities that need sign-up: status 1 is the sign-up phase and 2 the
                        // submission phase, in which check_status -1 means not signed up, 0 under
                        // review, 1 approved and 2 rejected; statuses 3, 4 and 5 hide the button
                        // and show judging, awarded or ended.
                        if (need_check.equals("1")) {
                            //需要报名
                            switch (status) {
                                case "1":
                                    countDownString = "距离报名结束";
                                    switch (check_status) {
                                        case "-1":
                                            // Not signed up during sign-up: the button offers
                                            // sign-up when DateUtils.checkOverTime accepts the
                                            // sign-up window at server time, otherwise it is
                                            // disabled with a missed-deadline text.
                                            if (DateUtils.checkOverTime(activityBean.register_time, activityBean.register_end_time, resData1.time)) {
                                                tv_event_push.setText("点击报名");
                                            } else {
                                                tv_event_push.setText("你错过了报名时间");

                                                tv_event_push.setEnabled(false);
                                            }

                                            break;
                                        case "0":
                                            tv_event_push.setText("审核中");
                                            tv_event_push.setEnabled(false);

                                            break;
                                        case "1":
                                            // Approved: upload is offered when
                                            // DateUtils.checkOverTime accepts the activity window;
                                            // otherwise the button is disabled and the countdown
                                            // switches to the time until the start.
                                            if (DateUtils.checkOverTime(activityBean.start_time, activityBean.end_time, resData1.time)) {
                                                tv_event_push.setText("上传作品");
                                            } else {
                                                tv_event_push.setText("审核通过，等待活动开始");
                                                tv_event_push.setEnabled(false);
                                                countDownString = "距离活动开始";
                                            }

                                            break;
                                        case "2":
                                            tv_event_push.setText("审核未通过");
                                            tv_event_push.setEnabled(false);

                                            break;
                                    }
                                    break;
                                case "2":
                                    countDownString = "距离投稿结束";
                                    // c is the same string as check_status.
                                    String c = check_status + "";
                                    switch (c) {
                                        case "-1":
                                            tv_event_push.setText("你错过了报名时间");
                                            tv_event_push.setEnabled(false);

                                            break;
                                        case "0":
                                            tv_event_push.setText("审核中");
                                            tv_event_push.setEnabled(false);

                                            break;
                                        case "1":
                                            if (DateUtils.checkOverTime(activityBean.start_time, activityBean.end_time, resData1.time)) {
                                                tv_event_push.setText("上传作品");
                                            } else {
                                                tv_event_push.setText("审核通过，等待活动开始");
                                                tv_event_push.setEnabled(false);
                                                countDownString = "距离活动开始";
                                            }

                                            break;
                                        case "2":
                                            tv_event_push.setText("审核未通过");
                                            tv_event_push.setEnabled(false);

                                            break;
                                    }
                                    break;
                                case "3":
                                    tv_event_push.setVisibility(View.INVISIBLE);
                                    item_act_end_time.setText("活动正在评奖中");

                                    break;
                                case "4":
                                    tv_event_push.setVisibility(View.INVISIBLE);
                                    item_act_end_time.setText("活动已颁奖");

                                    break;
                                case "5":
                                    tv_event_push.setVisibility(View.INVISIBLE);
                                    item_act_end_time.setText("活动已结束");

                                    break;
                            }
                        } else {
                            //不需要报名
                            switch (status) {
                                case "2":
                                    // Without sign-up only status 2 offers upload, when
                                    // DateUtils.checkOverTime accepts the activity window; outside
                                    // it the button is hidden, and both branches keep the
                                    // countdown to the end.
                                    if (DateUtils.checkOverTime(activityBean.start_time, activityBean.end_time, resData1.time)) {
                                        countDownString = "距离投稿结束";
                                        tv_event_push.setText("上传作品");
                                    } else {
                                        tv_event_push.setVisibility(View.INVISIBLE);
                                        countDownString = "距离投稿结束";

                                    }

                                    break;
                                case "3":
                                    tv_event_push.setVisibility(View.INVISIBLE);
                                    item_act_end_time.setText("活动正在评奖中");

                                    break;
                                case "4":
                                    tv_event_push.setVisibility(View.INVISIBLE);
                                    item_act_end_time.setText("活动已颁奖");

                                    break;
                                case "5":
                                    tv_event_push.setVisibility(View.INVISIBLE);
                                    item_act_end_time.setText("活动已结束");

                                    break;
                            }
                        }

                        // The label "距离投稿结束" counts down to end_time, "距离活动开始" to start_time
                        // and "距离报名结束" to register_end_time. All use the server time from the
                        // response rather than the device clock.
                        if (Tools.NotNull(countDownString)) {
                            if (countDownString.equals("距离投稿结束")) {
                                // An empty result from dateDifference replaces the countdown with
                                // a submission-closed text.
                                String countDown = DateUtils.dateDifference(resData1.time, end_time);
                                if (Tools.NotNull(countDown)) {
                                    item_act_end_time.setText(countDownString + countDown);
                                } else item_act_end_time.setText("投稿已结束");
                            } else {
                                // An empty difference shows the sign-up-closed text for both
                                // remaining labels, including the start countdown.
                                String countDown = DateUtils.dateDifference(resData1.time, countDownString.equals("距离活动开始") ? activityBean.start_time : register_end_time);
                                if (Tools.NotNull(countDown)) {
                                    item_act_end_time.setText(countDownString + countDown);
                                } else item_act_end_time.setText("报名已结束");
                            }

                        }
                    } else if (resData.code.equals("100002")) {
                        // Code 100002 shows the message and clears the stored login.
                        ToastUtil.showToast(context, resData.message);
                        Tools.resetLoginInfo(context);
                    } else {
                        ToastUtil.showToast(context, resData.message);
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

        // Action button. It logs the tap, then sends a logged-out user to login and a user without
        // a phone number to the profile page, returning without closing the dialog. With an
        // activity loaded it either starts a publish tied to that activity or, for a user not yet
        // signed up, sends the sign-up request; the dialog closes afterwards in both cases.
        tv_event_push.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context, "ActivityDetailsPublish");
                if (MPApplication.getInstance().getUser_2() == null) {
                    MPLoginUtils.getInstance().startLoginActivity(context, new Intent(context, LoginActivity.class));
                    return;
                } else {
                    if (!Tools.NotNull(MPApplication.getInstance().getUser_2().mobile)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "完善资料");
                        bundle.putBoolean("showNotice", true);
                        Intent intent = new Intent(context, UpdateUserMobileActivity.class);
                        intent.putExtra("data", bundle);
                        context.startActivity(intent);
                        return;
                    }

                    // Tapped before the recommendation loaded: nothing happens and the dialog
                    // stays open.
                    if (activityBean == null) {
                        return;
                    }
                    // Publishing is allowed when sign-up was approved for an activity that needs
                    // it, or when the activity needs no sign-up and is in status 2.
                    if ((Tools.NotNull(activityBean.check_status) && activityBean.check_status == 1 && activityBean.need_check.equals("1"))
                            || (activityBean.need_check.equals("0") && activityBean.status.equals("2"))) {
                        if (SharedSaveUtils.getInstance(context).getBoolean("app_push_image_ing", false)) {
                            ToastUtil.showToast(context, "还有作品正在上传，请稍候。若需取消，可到个人中心-设置-清除缓存");
                            return;
                        } else {
                            // Clears any earlier publish state before the activity's tag and event
                            // are saved into the publish cache.
                            SharedSaveUtils.clearPostFeedStatus(context, false);

                            if (Tools.NotNull(activityBean.tag) && Tools.NotNull(activityBean.tag.id) && Tools.NotNull(activityBean.tag.text)) {
                                TagBean tagBean = new TagBean();
                                // The tag id arrives as a string and is parsed to an int here; the
                                // WorkEventBean tag below keeps it as a string.
                                tagBean.id = Integer.valueOf(activityBean.tag.id);
                                tagBean.text = activityBean.tag.text;
                                SharedSaveUtils.getInstance(context).savePushCache(tagBean);
                            }

                            WorkEventBean event = new WorkEventBean();
                            event.is_select = true;
                            event.subject = activityBean.subject;
                            event.id = activityBean.id;
                            event.cover = activityBean.cover;
                            if (Tools.NotNull(activityBean.category) && activityBean.category.size() > 0) {
                                event.category_id = activityBean.category.get(0).id;
                            }
                            event.start_time = activityBean.start_time;
                            event.end_time = activityBean.end_time;
                            if (Tools.NotNull(activityBean.tag)) {
                                WorkEventBean.TagBean tagBean1 = new WorkEventBean.TagBean();
                                tagBean1.id = activityBean.tag.id;
                                tagBean1.text = activityBean.tag.text;
                                event.tag = tagBean1;
                            }

                            // True only when has_category is above 0 and there are at least two
                            // categories: has_category 2 with three categories gives true, with
                            // one category false.
                            event.has_category_size = Tools.NotNull(activityBean.has_category)
                                    && Integer.valueOf(activityBean.has_category) > 0
                                    && Tools.NotNull(activityBean.category)
                                    && activityBean.category.size() > 1;

                            SharedSaveUtils.getInstance(context).savePushCache(event);

                            Intent intent = new Intent(context, ImageSelectActivity.class);
                            intent.putExtra("single", false);
                            intent.putExtra("fromScan", false);
                            context.startActivity(intent);
                        }
                    } else if (("" + activityBean.check_status).equals("-1")) {
                        // Not signed up: sends the sign-up request, whose result only shows a
                        // toast, which appears after this dialog has closed.
                        ClientRes clientRes = new ClientRes();
                        clientRes.id = activityBean.id;
                        PostServer.getInstance(context).netPost(108005, clientRes, "/v1/activity/sign", new OnResponseListener() {
                            @Override
                            public void onStart(int what) {

                            }

                            @Override
                            public void onSucceed(int what, Response response) {
                                try {
                                    ClientReq resData;
                                    resData = GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                                    }.getType());
                                    if (resData.code.equals("100001")) {
                                        ToastUtil.showToast(context, resData.message);
                                    } else if (resData.code.equals("100002")) {
                                        ToastUtil.showToast(context, resData.message);
                                        Tools.resetLoginInfo(context);
                                    } else {
                                        ToastUtil.showToast(context, resData.message);
                                    }
                                } catch (Exception ignored) {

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

                // Reached after the publish start, after sending the sign-up, and when none of the
                // cases apply; only the early returns above keep the dialog open.
                killPop();
            }
        });

        all_event.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, EventActivity.class));
                killPop();
            }
        });

        push_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context, "PublishPic");
                if (listener != null) listener.onConfirm(0);
                killPop();
            }
        });
        push_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context, "PublishPost");
                if (listener != null) listener.onConfirm(1);
                killPop();
            }
        });
        push_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context, "Publish");
                if (listener != null) listener.onConfirm(2);
                killPop();
            }
        });
        push_read.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context, "Publish");
                if (listener != null) listener.onConfirm(3);
                killPop();
            }
        });
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onCancel();
                killPop();
            }
        });
        mepai_web_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) listener.onConfirm(5);
                killPop();
            }
        });

        push_vlog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) listener.onConfirm(6);
                killPop();
            }
        });

        popConfig(context, contentView, R.style.dialogWindowAnim, Gravity.FILL, true);
    }



  /**
   * 选择跳转页面的dialog
   */
  public static void showTagPushTypeDialog(final Context context, TagInfoBean bean, final IDialogBtnClickListener listener) {
    // Publish chooser inside a tag: hides the web login and activity panel and shows the hot
    // badge. Entries report onConfirm with 0 image, 1 vlog, 2 read, 3 video, 4 question and 5
    // activity; close reports onCancel. The numbers differ from showPushTypeDialog, so a listener
    // written for one dialog does not fit the other.
    View popupWindow_view = LayoutInflater.from(context).inflate(R.layout.dialog_push, null, false);
    LinearLayout pushImg = (LinearLayout) popupWindow_view.findViewById(R.id.ll_push_img);
    LinearLayout questionImg = (LinearLayout) popupWindow_view.findViewById(R.id.ll_push_question);
    RelativeLayout tagRead = (RelativeLayout) popupWindow_view.findViewById(R.id.ll_push_read);
    LinearLayout pushVideo = (LinearLayout) popupWindow_view.findViewById(R.id.ll_push_video);
    RelativeLayout pushVlog = (RelativeLayout) popupWindow_view.findViewById(R.id.ll_push_vlog);
    ImageView btnClose = (ImageView) popupWindow_view.findViewById(R.id.imageview_btn_close);
    RelativeLayout tagEvent = (RelativeLayout) popupWindow_view.findViewById(R.id.ll_push_event);


    LinearLayout ll_web_login=(LinearLayout) popupWindow_view.findViewById(R.id.mepai_web_login);

    ll_web_login.setVisibility(View.GONE);

    ImageView iv_want=(ImageView) popupWindow_view.findViewById(R.id.iv_hot_tag);
    iv_want.setVisibility(View.VISIBLE);



    RelativeLayout ll_event_panel=(RelativeLayout)popupWindow_view.findViewById(R.id.ll_event_panel);
    ll_event_panel.setVisibility(View.GONE);

    // The activity entry shows only when the tag's master value parses above 0, for example 1; 0
    // or a null bean hides it.
    if (bean != null && Integer.valueOf(bean.master) > 0) {
      tagEvent.setVisibility(View.VISIBLE);
    } else {
      tagEvent.setVisibility(View.GONE);
    }


    btnClose.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (listener != null) {
          listener.onCancel();
        }
        killPop();
      }
    });
    pushImg.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        MobclickAgent.onEvent(context, "PublishPic");
        if (listener != null) {
          listener.onConfirm(0);
        }
        killPop();
      }
    });
    pushVlog.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Vlog logs the same PublishPic event as the image entry.
        MobclickAgent.onEvent(context, "PublishPic");
        if (listener != null) {
          listener.onConfirm(1);
        }
        killPop();
      }
    });
    tagRead.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        MobclickAgent.onEvent(context, "TagPublishArticle");
        if (listener != null) {
          listener.onConfirm(2);
        }
        killPop();
      }
    });

    pushVideo.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        MobclickAgent.onEvent(context, "TagPublishClass");
        if (listener != null) {
          listener.onConfirm(3);
        }
        killPop();
      }
    });

    questionImg.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        MobclickAgent.onEvent(context, "TagPublishPost");
        if (listener != null) {
          listener.onConfirm(4);
        }
        killPop();
      }
    });

    tagEvent.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        MobclickAgent.onEvent(context, "TagPublishClass");
        if (listener != null) {
          listener.onConfirm(5);
        }
        killPop();
      }
    });

    popConfig(context, popupWindow_view, R.style.dialogWindowAnim, Gravity.FILL, true);
  }


  /**
   * 票券弹框
   */
  public static void showTickDialog(final Context context, TickBean bean) {
    // Ticket dialog: shows the product name and the quantity as N张, for example 2张, when the bean
    // and its products are present; the close icon closes it.
    View popupWindow_view = LayoutInflater.from(context).inflate(R.layout.dialog_tick, null, false);

    TextView tvTitle = (TextView) popupWindow_view.findViewById(R.id.tv_title);
    TextView tvTickTpe = (TextView) popupWindow_view.findViewById(R.id.tv_tick_type);
    ImageView close = (ImageView) popupWindow_view.findViewById(R.id.iv_close);
    if (Tools.NotNull(bean) && Tools.NotNull(bean.products)) {
      tvTitle.setText(bean.products.product_name);
    }
    if (Tools.NotNull(bean) && Tools.NotNull(bean.products)) {
      tvTickTpe.setText(bean.products.quantity + "张");
    }
    close.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        killPop();
      }
    });
    popConfig(context, popupWindow_view, R.style.scoreDialogWindowAnim, Gravity.CENTER, true);
    pop.setOnDismissListener(new DialogInterface.OnDismissListener() {
      @Override
      public void onDismiss(DialogInterface dialog) {
        //这里可以做移除
      }
    });
  }


  /**
   * app更新dialog
   */
  public static void showShareAppUpdateDialog(final Activity context, VersionBean versionBean, boolean isForce, final IDialogBtnClickListener onBtnClickListener) {
    // Returns at once while an update panel is already marked as showing.
    if (isShowUpdate) {
      return;
    }

    View view = LayoutInflater.from(context).inflate(R.layout.dialog_app_update, null, false);

    NoPaddingCustomTextView tvVersion = (NoPaddingCustomTextView) view.findViewById(R.id.iv_app_update_version);
    TextView tvDesc = (TextView) view.findViewById(R.id.tv_app_update_desc);
    TextView tvBtnOK = (TextView) view.findViewById(R.id.iv_app_update_ok);
    TextView tvBtnCancel = (TextView) view.findViewById(R.id.iv_app_update_cancel);


    tvBtnCancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (onBtnClickListener != null) {
          onBtnClickListener.onCancel();
        }
        // dismissShareDialog already closes ppw and stops the render loop; the block below
        // dismisses it again and is what clears isShowUpdate.
        DialogUtils.dismissShareDialog();

        if (Tools.NotNull(ppw)) {
          ppw.dismiss();
          isShowUpdate = false;
        }

      }
    });
    if (isForce) {
      // A forced update hides cancel, leaving only the update button, so the panel can only be
      // left through what the listener does.
      tvBtnCancel.setVisibility(View.GONE);
    } else {
      tvBtnCancel.setVisibility(View.VISIBLE);
    }
    // Version text from its three parts, for example 2, 3 and 1 give 2.3.1.
    tvVersion.setText(versionBean.major + "." + versionBean.minor + "." + versionBean.revise);
    tvDesc.setText(versionBean.notes);
    tvBtnOK.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Update reports onConfirm(1) and leaves the panel open; the listener decides what happens
        // next.
        if (onBtnClickListener != null) {
          onBtnClickListener.onConfirm(1);
        }
      }
    });

    ppw = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    ppw.setFocusable(true);
    ppw.setOutsideTouchable(true);

    ppw.showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    isShowUpdate = true;
  }


  /**
   * 分享dialog
   */
  public static void showShareDialog(final Activity context, String[] itemStrings, int[] itemDrawable, final AdapterView.OnItemClickListener onItemClickListener) {
    // Simple share grid in ppw with its title row hidden; a cell tap reports its position and
    // closes, as does the cancel button.
    View view = LayoutInflater.from(context).inflate(R.layout.dialog_share, null, false);
    View cancel = view.findViewById(R.id.btn_dialog_share_cancel);
    cancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        DialogUtils.dismissShareDialog();
      }
    });
    GridView gvContent = (GridView) view.findViewById(R.id.gv_dialog_share_content);
    LinearLayout llTitle = (LinearLayout) view.findViewById(R.id.ll_title);

    llTitle.setVisibility(View.GONE);

    ShareDialogAdapter shareAdapter = new ShareDialogAdapter(context, itemStrings, itemDrawable);
    gvContent.setAdapter(shareAdapter);

    Tools.setListViewHeightBasedOnChildren(gvContent, 5, Tools.dp2px(context, 25));

    shareAdapter.notifyDataSetChanged();

    gvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (onItemClickListener != null) {
          onItemClickListener.onItemClick(parent, view, position, id);
        }
        DialogUtils.dismissShareDialog();
      }
    });
    ppw = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    ppw.setFocusable(true);
    ppw.setOutsideTouchable(true);
    ppw.showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
  }


    /**
     * Work share sheet with a long-image option. It fills the author header, QR code and right
     * link option from data, lists up to five images in a RecyclerView inside a NestedScrollView,
     * and once all are loaded re-captures that long image on draws through SavePiiicTask until the
     * pass limit or a close stops the loop. Grid taps pass position, the right option's state and
     * the static filePath to the listener. Any exception while building leaves nothing shown.
     */
    public static void showWorkShareDialog(final Activity activity, final Event data, String[] names, int[] img, final OnItemClickListener onItemClickListener) {
        try {

            View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_share, null, false);

            // Opening a new sheet restarts the render loop and its pass count.
            loopStatus = true;
            shareFooterCount = 0;

            final NestedScrollView largePanelRef = contentView.findViewById(R.id.ll_large_save);//详情页长图Layout
            final RecyclerView rcDerive = contentView.findViewById(R.id.rc_derive);//"衍生"图片
            ImageView ivPlayMark = contentView.findViewById(R.id.iv_play_icon);
            SelectableRoundedImageView headerImg = contentView.findViewById(R.id.header_img);
            SelectableRoundedImageView levelImg = contentView.findViewById(R.id.level_img);
            TextView nicknameTv = contentView.findViewById(R.id.tv_nickname);
            final ImageView iv_url = contentView.findViewById(R.id.iv_url);//二维码
            TextView tv_titile = contentView.findViewById(R.id.tv_title);
            final TextView tv_down_look = contentView.findViewById(R.id.tv_down_look);
            ImageView iv_title_left = contentView.findViewById(R.id.iv_title_left);
            final ImageView iv_share_btn_cancel = contentView.findViewById(R.id.btn_dialog_share_cancel);
            final LinearLayout ll_button = contentView.findViewById(R.id.ll_button);
            final RadioButton rb_left = contentView.findViewById(R.id.rb_select_left);
            final RadioButton rb_right = contentView.findViewById(R.id.rb_select_right);

            iv_share_btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Close collapses the long image when it is showing and closes the sheet only
                    // when it is hidden.
                    if (largePanelRef.getVisibility() == View.VISIBLE) {
                        largePanelRef.performClick();
                    } else {
                        DialogUtils.dismissShareDialog();
                    }
                }
            });

            contentView.findViewById(R.id.personal_share_panel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    iv_share_btn_cancel.performClick();
                }
            });

            RelativeLayout rlLeft = contentView.findViewById(R.id.rl_left);
            // Sets the static thumbnail and progress views that SavePiiicTask updates after a
            // render pass.
            ivThumbnailLeft = contentView.findViewById(R.id.iv_left);
            pbLoad = contentView.findViewById(R.id.progress);

            rb_left.setChecked(true);
            rlLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rb_right.setChecked(false);
                    rb_left.setChecked(true);
                }
            });
            RelativeLayout rlRight = contentView.findViewById(R.id.rl_right);
            ImageView ivRight = contentView.findViewById(R.id.iv_right);
            TextView tvRight = contentView.findViewById(R.id.tv_right);
            rlRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rb_left.setChecked(false);
                    rb_right.setChecked(true);
                }
            });
            rb_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rb_right.setChecked(false);
                }
            });
            rb_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rb_left.setChecked(false);
                }
            });
            if (Tools.NotNull(data.title)) {
                tv_titile.setVisibility(View.VISIBLE);
                iv_title_left.setVisibility(View.VISIBLE);
                tv_titile.setText(data.title);
            } else {
                tv_titile.setVisibility(View.INVISIBLE);
                iv_title_left.setVisibility(View.INVISIBLE);
            }
            // Avatar paths go to the image host; an empty avatar loads the bundled default head,
            // both with full disk caching.
            if (Tools.NotNull(data.user.avatar)) {
                GlideApp.with(activity).load("https://img.sharecdn.example" + data.user.avatar + "!170x170.jpg").placeholder(R.mipmap.default_icon_head).error(R.mipmap.default_icon_head).diskCacheStrategy(DiskCacheStrategy.ALL).into(headerImg);
            } else {
                GlideApp.with(activity).load(R.mipmap.default_icon_head).diskCacheStrategy(DiskCacheStrategy.ALL).into(headerImg);
            }
            // is_ident above 0 shows the badge, with ident_type 1, 2 or 3 choosing gold, blue or
            // black; 0 or a missing value hides it.
            if (Tools.NotNull(data.user.is_ident)) {
                if (Integer.valueOf(data.user.is_ident) > 0) {
                    levelImg.setVisibility(View.VISIBLE);
                    if (Tools.NotNull(data.user.ident_type)) {
                        switch (data.user.ident_type) {
                            case 1:
                                levelImg.setImageResource(R.mipmap.icon_golden);
                                break;
                            case 2:
                                levelImg.setImageResource(R.mipmap.icon_blue);
                                break;
                            case 3:
                                levelImg.setImageResource(R.mipmap.icon_balck);
                                break;
                            default:
                                break;
                        }
                    }

                } else {
                    levelImg.setVisibility(View.INVISIBLE);
                }
            } else {
                levelImg.setVisibility(View.INVISIBLE);
            }

            nicknameTv.setText(data.user.nickname);
            // The QR code encodes the shared link at 100 by 100 pixels.
            Bitmap qrCodeBitmap = CodeUtils.createImage(data.shared.other.url, 100, 100, null);
            iv_url.setImageDrawable(new BitmapDrawable(contentView.getContext().getResources(), qrCodeBitmap));
            GlideApp.with(activity).load("https://img.sharecdn.example" + data.shared.other.icon + "!344w.jpg").placeholder(R.mipmap.default_icon_head_sq).error(R.mipmap.default_icon_head_sq).into(ivRight);
            tvRight.setText(data.shared.other.title);
            // A video work is shown as a single image: data.details is replaced, on the caller's
            // object, by one entry built from the cover and its width and height.
            if (data.source_type.equals("1")) {
                ivPlayMark.setVisibility(View.VISIBLE);
                List<Event.DetailsBean> list = new ArrayList<>();
                Event.DetailsBean detailBean = new Event.DetailsBean();
                detailBean.src = data.cover;
                detailBean.h = data.h;
                detailBean.w = data.w;
                list.add(detailBean);
                data.details = list;
            } else {
                ivPlayMark.setVisibility(View.GONE);
            }

            final List<Event.DetailsBean> details;
            // Only the first five images are rendered; subList returns a view backed by
            // data.details.
            if (data.details.size() >= 5) {
                details = data.details.subList(0, 5);
            } else {
                details = data.details;
            }
            StringBuilder sb = new StringBuilder();
            sb.append("showWorkShareDialog: ").append(details.size());
            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(activity);
            mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rcDerive.setLayoutManager(mLinearLayoutManager);
            if (Tools.NotNull(data) && Tools.NotNull(details)) {
                // Pass limit: 3 when hideShareLoading() is true; on the two makers it excludes, 6
                // for up to four images and 8 for five.
                if (hideShareLoading()) {
                    shareFooterCountMax = 3;
                } else {
                    if (details.size() <= 4) {
                        shareFooterCountMax = 6;
                    } else {
                        shareFooterCountMax = 8;
                    }
                }
                rcDerive.setAdapter(deriveAdapter = new DeriveAdapter(details, activity));
                // Fires when the first item loads; updateItemData is called only while the list is
                // idle and not computing a layout, because RecyclerView rejects adapter
                // notifications during a layout pass.
                deriveAdapter.setOnFirstLoadItemListener(new DeriveAdapter.OnFirstLoadItemListener() {
                    @Override
                    public void itemOnLoadFirst() {
                        if (rcDerive.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && !rcDerive.isComputingLayout()) {
                            deriveAdapter.updateItemData();
                        }

                    }
                });

                // Each draw of the long-image panel may start one render pass: none while the loop
                // is off or a pass is still running. A new pass increments shareFooterCount and
                // runs SavePiiicTask on the thread pool. On the two makers for which
                // hideShareLoading() is false the loop stops once the count passes the limit;
                // elsewhere it keeps going until a tap or close turns loopStatus off.
                final ViewTreeObserver.OnDrawListener onDrawListener = new ViewTreeObserver.OnDrawListener() {
                    @Override
                    public void onDraw() {
                        if (!loopStatus) return;
                        // A pass starts only when none exists or the previous one has finished, so
                        // at most one render task runs at a time.
                        if (sptShareTask == null || sptShareTask.getStatus() == AsyncTask.Status.FINISHED) {
                            stopShareTask();
                            shareFooterCount++;
                            // The file name joins the work id and the author id, for example 42_7
                            // for work 42 by user 7, and is the same for every pass of this sheet.
                            sptShareTask = new SavePiiicTask(activity, (data.id + "_" + data.user.id), largePanelRef);
                            sptShareTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, shareFooterCount);
                            // Example on one of those makers with three images: limit 6, passes 1
                            // to 7 start, and starting pass 7 turns the loop off and removes this
                            // listener.
                            if (shareFooterCount > shareFooterCountMax && !hideShareLoading()) {
                                loopStatus = false;
                                largePanelRef.getViewTreeObserver().removeOnDrawListener(this);
                            }
                        }
                    }
                };
                deriveAdapter.setOnLoadListener(new DeriveAdapter.OnLoadListener() {
                    @Override
                    public void getNum(int num) {
                        // The draw listener is attached only after every listed image has reported
                        // loading, so the first capture already includes all of them.
                        if (num == details.size()) {
                            largePanelRef.getViewTreeObserver().addOnDrawListener(onDrawListener);
                        }
                    }

                    @Override
                    public void itemOnClick() {
                        // Tapping an image in the long view collapses it, like tapping the panel.
                        if (largePanelRef.getVisibility() == View.VISIBLE) {
                            largePanelRef.performClick();
                        }
                    }
                });

            }
            ivThumbnailLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    ll_button.setVisibility(View.INVISIBLE);
                    // More than two images use the dark close icon and fewer use the white one;
                    // the panel is scrolled to the top before it shows.
                    if (details.size() > 2) {
                        iv_share_btn_cancel.setImageResource(R.mipmap.share_icon_close);
                    } else {
                        iv_share_btn_cancel.setImageResource(R.mipmap.share_icon_close_white);
                    }
                    largePanelRef.fullScroll(View.FOCUS_UP);
                    largePanelRef.setVisibility(View.VISIBLE);
                    // The scroll-down hint appears only when the work has more than the five
                    // images shown.
                    if (Tools.NotNull(data.details) && data.details.size() > 5) {
                        tv_down_look.setVisibility(View.VISIBLE);
                    } else {
                        tv_down_look.setVisibility(View.GONE);
                    }
                }
            });

            largePanelRef.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ll_button.setVisibility(View.VISIBLE);
                    iv_share_btn_cancel.setImageResource(R.mipmap.share_icon_close_white);
                    largePanelRef.setVisibility(View.INVISIBLE);
                    tv_down_look.setVisibility(View.INVISIBLE);
                }
            });
            GridView gvContent = contentView.findViewById(R.id.gv_dialog_share_content);
            ShareDialogAdapter adapter = new ShareDialogAdapter(activity, names, img);
            gvContent.setAdapter(adapter);
            int columnWidth = Tools.dp2px(activity, 25);
            Tools.setListViewHeightBasedOnChildren(gvContent, 5, columnWidth);
            adapter.notifyDataSetChanged();
            // The listener gets the static filePath, which holds whatever the last finished render
            // pass saved.
            gvContent.setOnItemClickListener((adapterView, view, position, id) -> {
                loopStatus = false;
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(adapterView, view, position, id, rb_right.isChecked(), filePath);
                }
                dismissShareDialog();
            });

            ppw = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ppw.setFocusable(true);
            ppw.setOutsideTouchable(true);
            ppw.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        } catch (Exception e) {
        }
    }


    public static void showtagShare(Activity activity, String[] names, int[] img, TagInfoBean tagdata, final OnItemClickListener onItemClickListener) {
        try {
            // Tag share sheet in which the TagShareBigPicItem is itself the enlarged panel and
            // produces the share image. Grid taps go through only once its filePath is set; before
            // that they show a still-generating toast and keep the sheet open. With no listener a
            // tap does nothing.
            View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_tag_share, null, false);
            TagShareBigPicItem largePanelRef = contentView.findViewById(R.id.personal_share_large_image);//详情页长图Layout
            largePanelRef.setGravity(13);
            RelativeLayout rlOpertaion = contentView.findViewById(R.id.personal_share_panel);
            ImageView iv_share_btn_cancel = contentView.findViewById(R.id.btn_dialog_share_cancel);
            iv_share_btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DialogUtils.dismissShareDialog();
                }
            });
            final RadioButton rb_left = contentView.findViewById(R.id.rb_select_left);
            final RadioButton rb_right = contentView.findViewById(R.id.rb_select_right);
            RelativeLayout rlLeft = contentView.findViewById(R.id.rl_left);
            // These thumbnail and progress views are locals handed to the tag card, not the static
            // fields that SavePiiicTask writes.
            ImageView ivThumbnailLeft = contentView.findViewById(R.id.iv_left);
            ProgressBar pbLoad = contentView.findViewById(R.id.progress);
            RelativeLayout rlRight = contentView.findViewById(R.id.rl_right);
            ImageView ivRight = contentView.findViewById(R.id.iv_right);
            TextView tvRight = contentView.findViewById(R.id.tv_right);
            largePanelRef.thumbImageView = ivThumbnailLeft;
            largePanelRef.pbView = pbLoad;
            largePanelRef.fillData(tagdata);
            rb_left.setChecked(true);
            rlLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rb_right.setChecked(false);
                    rb_left.setChecked(true);
                }
            });
            rlRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rb_left.setChecked(false);
                    rb_right.setChecked(true);
                }
            });
            rb_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rb_right.setChecked(false);
                }
            });
            rb_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rb_left.setChecked(false);
                }
            });

            // The right option shows the tag cover and the tag text.
            GlideApp.with(activity).load("https://img.sharecdn.example" + tagdata.tag.cover + "!720w.jpg").placeholder(R.mipmap.tag_zhanwei).error(R.mipmap.tag_zhanwei).into(ivRight);
            tvRight.setText(tagdata.tag.text);
            ivThumbnailLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rlOpertaion.setVisibility(View.INVISIBLE);
                    largePanelRef.setVisibility(View.VISIBLE);
                }
            });
            largePanelRef.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rlOpertaion.setVisibility(View.VISIBLE);
                    largePanelRef.setVisibility(View.INVISIBLE);
                }
            });
            GridView gvContent = contentView.findViewById(R.id.gv_dialog_share_content);
            ShareDialogAdapter adapter = new ShareDialogAdapter(activity, names, img);
            gvContent.setAdapter(adapter);
            int columnWidth = Tools.dp2px(activity, 15);
            Tools.setListViewHeightBasedOnChildren(gvContent, 5, columnWidth);
            adapter.notifyDataSetChanged();
            gvContent.setOnItemClickListener((adapterView, view, position, id) -> {
                if (onItemClickListener != null) {
                    if (Tools.NotNull(largePanelRef.filePath)) {
                        onItemClickListener.onItemClick(adapterView, view, position, id, rb_right.isChecked(), largePanelRef.filePath);
                        dismissShareDialog();
                    } else {
                        ToastUtil.showToast(activity, "图片生成中，请稍后");
                    }
                }
            });

            ppw = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ppw.setFocusable(true);
            ppw.setOutsideTouchable(true);
            ppw.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
    }


    /**
     * cancel(true) also interrupts the worker thread if the pass is still saving, and a cancelled
     * AsyncTask skips onPostExecute, so it will not touch the thumbnail. Cancelling a finished
     * task has no effect, which is the case when the draw loop calls this before starting the next
     * pass.
     */
    private static void stopShareTask() {
        if (sptShareTask != null) {
            if (!sptShareTask.isCancelled()) {
                sptShareTask.cancel(true);
            }
            sptShareTask = null;
        }
    }


    /**
     * Two-button dialog with custom labels; an empty label keeps the layout's text. Left reports
     * onCancel, right onConfirm(0), and both close it.
     */
    public static void showDialogWithBtnTwo(Context context, String title, String content, String leftBtnText, String rightBtnText, final IDialogBtnClickListener dialogBtnClickListener) {
        ViewHolder holder = new ViewHolder();
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_with_two_btn_and_title, null, false);
        holder.title = contentView.findViewById(R.id.dialog_title_tv);
        holder.content = contentView.findViewById(R.id.dialog_content_tv);
        holder.title.setText(title);
        holder.content.setText(content);
        holder.leftBtn = contentView.findViewById(R.id.dialog_cancel_tv);
        if (Tools.NotNull(leftBtnText)) {
            holder.leftBtn.setText(leftBtnText);
        }
        holder.rightBtn = contentView.findViewById(R.id.dialog_confirm_tv);
        if (Tools.NotNull(rightBtnText)) {
            holder.rightBtn.setText(rightBtnText);
        }
        holder.leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogBtnClickListener != null) {
                    dialogBtnClickListener.onCancel();
                }
                killPop();
            }
        });
        holder.rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogBtnClickListener != null) {
                    dialogBtnClickListener.onConfirm(0);
                }
                killPop();
            }
        });
        popConfig(context, contentView, 0, Gravity.CENTER, true);

    }



    /**
     * 显示底部弹出框(占满全部布局)
     */
    public static void popFullWidthConfig(final Context context, View view, int style, int gravity, boolean outside_cancel, String url, WebView pop_webview) {
        // Full-width variant that can also host a WebView: after showing the dialog it sizes the
        // WebView to three fifths of the screen height, keeps links inside it, toggles the
        // loading_pb spinner while pages load and loads url. Without a WebView or url it behaves
        // like the shorter overload.
        if(pop != null && pop.isShowing()){
            pop.dismiss();
            pop = null;
        }
        pop = new Dialog(context, R.style.CustomDialog);
        pop.setContentView(view);
        pop.setCanceledOnTouchOutside(outside_cancel);
        Window dialogWindow = pop.getWindow();
        // 设置Dialog大小
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        if(style != 0){
            dialogWindow.setWindowAnimations(style);
        }
        dialogWindow.setGravity(gravity);
        pop.show();
        final ProgressBar loadingBar = view.findViewById(R.id.loading_pb);

        if(pop_webview!=null && url!=null){
            int screenHeight = ScreenUtils.getScreenHeight(context);
            //设置WebView的高度为屏幕高度的3/5
            ViewGroup.LayoutParams layoutParams=pop_webview.getLayoutParams();
            // Three fifths of the screen height: 2400 pixels gives 1440.
            layoutParams.height=screenHeight*3/5;
            pop_webview.setLayoutParams(layoutParams);
            pop_webview.setWebViewClient(new WebViewClient(){
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning true after loading the URL in this view keeps every link inside
                    // the dialog instead of handing it to another app.
                    view.loadUrl( url );
                    return true;
                }
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    if(loadingBar!=null){
                        loadingBar.setVisibility(View.VISIBLE);
                    }
                }
                @Override
                public void onPageFinished(WebView view, String url) {
                    if(loadingBar!=null){
                        loadingBar.setVisibility(View.GONE);
                    }
                }
            });
            pop_webview.loadUrl(url);

        }
    }


    /**
     * Mini-program share whose title is built as prefix, title and suffix chosen by pathType, with
     * the cover loaded from coverPic and the path from appPath formatted with thumbId. The default
     * case clears title, so the built title is empty and is not set.
     */
    public static void shareUMWxMin(final Activity ac, String title, String content, String url, String coverPic, String thumbId, String appPath, AppletPathTypeEnum pathType){
        View shareView = null;
        shareView=LayoutInflater.from(ac).inflate(R.layout.dialog_min_app_cover,null);
        final ImageView ivCover=shareView.findViewById(R.id.iv_cover);
        final TextView tvBtnText=shareView.findViewById(R.id.tv_btn_text);
        final RelativeLayout llDialog=shareView.findViewById(R.id.ll_min_app);

        String minTitleSign="";
        String minTitle="";
        switch (pathType){
            case AppletPathTypeEnumWorkDetail:
                minTitleSign="【";
                minTitle="@你】新作出炉，想蹲一个你的点赞";
                tvBtnText.setText("点击评分");
                tvBtnText.setVisibility(View.GONE);
                break;
            case AppletPathTypeEnumWorkDetailVideo:
                minTitleSign="【";
                minTitle="@你】新作出炉，想蹲一个你的点赞";
                tvBtnText.setText("点击评分");
                tvBtnText.setVisibility(View.GONE);
                break;
            case AppletPathTypeEnumOtherUserDetail:
                minTitleSign="【";
                minTitle="@你】来看看我的作品集，喜欢加个关注呀！";
                tvBtnText.setText("点击了解TA");
                break;
            case AppletPathTypeEnumTagDetail:
                minTitleSign="【邀你加入】这个#";
                minTitle="#里，好东西有点多";
                tvBtnText.setText("点击围观");
                tvBtnText.setVisibility(View.GONE);
                break;
            case AppletPathTypeEnumEventDetail:
                minTitleSign="【活动邀请函】《";
                minTitle="》邀请你来投稿";
                tvBtnText.setText("点击投稿");
                tvBtnText.setVisibility(View.GONE);
                break;
            default:
                // 其他类型不设置小程序标题
                title="";
                break;
        }
        // For a tag named X the title reads 【邀你加入】这个#X#里，好东西有点多; for a user page it is 【X@你】
        // followed by the follow text.
        final String finalMinTitle=minTitleSign+title+minTitle;

        GlideApp.with(ac)
                .asBitmap()
                .load("https://images.example"+coverPic+"!300w.jpg")
                .placeholder(R.mipmap.app_icon)
                .error(R.mipmap.app_icon)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e,
                                                Object model, Target<Bitmap> target,
                                                boolean isFirstResource) {
                        Toast.makeText(ac, "图片加载失败", Toast.LENGTH_SHORT).show();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model,
                                                   Target<Bitmap> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resutBitmap, @Nullable Transition<? super Bitmap> transition) {
                        ivCover.setImageBitmap(resutBitmap);
                        viewBitmap=BitmapUtils.createViewBitmap(llDialog,ac,false);

                        //创建分享
                        ShareAction action = new ShareAction(ac);
                        action.setPlatform(SHARE_MEDIA.WEIXIN);

                        UMMin min = new UMMin(url);
                        if(Tools.NotNull(finalMinTitle)){
                            min.setTitle(finalMinTitle);
                        }

                        if(Tools.NotNull(content)){
                            min.setDescription(content);
                            action.withText(content);
                        }

                        String path=String.format(appPath,thumbId);
                        min.setPath(path);

                        // 小程序原始id
                        min.setUserName("YOUR_MINI_PROGRAM_ID");

                        try {
                            UMImage image = new UMImage(ac,viewBitmap);
                            min.setThumb(image);
                            action.withMedia(min);
                            action.setCallback(new UMShareListener() {
                                /**
                                 * @param platform 平台类型
                                 * @desc 开始分享
                                 */
                                @Override
                                public void onStart(SHARE_MEDIA platform) {

                                }

                                /**
                                 * @param platform 平台类型
                                 * @desc 分享成功的回调
                                 */
                                @Override
                                public void onResult(SHARE_MEDIA platform) {
                                    ToastUtil.showToast(ac, platform + " 分享成功啦");
                                }

                                /**
                                 * @param platform 平台类型
                                 * @param t        错误原因
                                 * @desc 分享失败的回调
                                 */
                                @Override
                                public void onError(SHARE_MEDIA platform, Throwable t) {
                                    ToastUtil.showToast(ac, platform + " 分享失败啦");
                                }

                                /**
                                 * @param platform 平台类型
                                 * @desc 分享取消的回调
                                 */
                                @Override
                                public void onCancel(SHARE_MEDIA platform) {
                                    ToastUtil.showToast(ac, platform + " 分享取消了");
                                }
                            });
                            action.share();
                        } catch (Exception e) {
                        }
                    }
                });
    }


    /**
     * List dialog with the left button not highlighted.
     */
    public static void createListDialog(final Context context, String[] items, IDialogBtnClickListener onClickListener) {
        showListDialog(context, items, false, onClickListener);

    }


    /**
     * Grid adapter for share cells: item i shows name[i] with icon imgRes[i], so imgRes must be at
     * least as long as name, and getItem returns the position itself.
     */
    public static class ShareDialogAdapter extends BaseAdapter {
        private int[] imgRes;
        private Context context;
        private String[] name;

        public ShareDialogAdapter(Context context,String[] name,int[] imgRes) {
            this.context = context;
            this.name = name;
            this.imgRes = imgRes;
        }

        @Override
        public int getCount() {
            return name.length;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            shareHolder holder;
            // A recycled cell is reused only when it carries a holder tag; otherwise a new cell is
            // inflated and tagged.
            if (convertView == null || convertView.getTag() == null) {
                holder = new shareHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_dialog_share, null, false);
                holder.imageView = convertView.findViewById(R.id.iv_item_dialog_share);
                holder.textView = convertView.findViewById(R.id.tv_item_dialog_share);
                convertView.setTag(holder);
            } else {
                holder = (shareHolder) convertView.getTag();
            }

            holder.imageView.setImageResource(imgRes[position]);
            holder.textView.setText(name[position]);

            return convertView;
        }

        class shareHolder {
            ImageView imageView;
            TextView textView;
        }
    }


    /**
     * Sets whether the next answer share dialog shows the extra row.
     */
    public static void setZhuida(boolean bool){
        is_zhuida =bool;
    }

    /**
     * Downloads a link thumbnail in the background and then shares the prepared UMWeb; shareUM
     * uses it for remote images. A progress dialog covers the download and is dismissed before
     * sharing.
     */
    static class LoadingShareImageTask extends AsyncTask<String, Integer, Bitmap> {
        private Context context;
        private ShareAction shareAction;
        private UMWeb web;
        private ProgressDialog progressDialog;

        LoadingShareImageTask(Context context,ShareAction shareAction,UMWeb web){
            this.context=context;
            this.shareAction=shareAction;
            this.web=web;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shows an empty progress dialog, styled by Tools, that stays up until onPostExecute.
            progressDialog= ProgressDialog.show(context,"", "");
            Tools.showCustomProgressDialogColor(context,progressDialog);
        }

        @Override
        protected Bitmap doInBackground(String... imageUrls) {
            Bitmap bitmap=null;
            try {
                // Glide's blocking get must run off the main thread, which doInBackground
                // provides; it waits for a 300 by 300 load of the URL with the size suffix
                // appended. Any failure, including the cast when the result is not a
                // BitmapDrawable, yields null.
                bitmap= ((BitmapDrawable) GlideApp.with(context)
                        .load(imageUrls[0]+"!300w.jpg")
                        .placeholder(R.mipmap.tag_zhanwei)
                        .error(R.mipmap.tag_zhanwei)
                        .into(300,300)
                        .get()).getBitmap();
            } catch (Exception e) {
                bitmap=null;
            }
              return bitmap;
        }

        @Override
        public void onPostExecute(Bitmap result) {
            // Falls back to the app icon when the download gave nothing.
            UMImage image=new UMImage(context, R.mipmap.app_icon);
            if(result!=null){
                image=new UMImage(context, result);
            }
            progressDialog.dismiss();
                 web.setThumb(image);
                 shareAction.withMedia(web);
                 shareAction.setCallback(new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }


                @Override
                public void onResult(SHARE_MEDIA platform) {
                    ToastUtil.showToast(context, platform + " 分享成功啦");
                    DialogUtils.dismissShareDialog();
                }


                @Override
                public void onError(SHARE_MEDIA platform, Throwable t) {
                    ToastUtil.showToast(context, platform + " 分享失败啦");
                    DialogUtils.dismissShareDialog();
                }


                @Override
                public void onCancel(SHARE_MEDIA platform) {
                    ToastUtil.showToast(context, platform + " 分享取消了");
                    DialogUtils.dismissShareDialog();
                }

            });

            shareAction.share();

        }
    }


    /**
     * Renders the scroll view to a bitmap on the UI thread and caches it on disk in the
     * background. The results go
     * to the static bitmap and filePath fields that other code reads.
     */
    public static class SavePiiicTask extends AsyncTask<Integer, Integer, Void> {
             /**
              * Name under which the capture is saved; the work sheet passes the work id and author
              * id joined by an underscore.
              */
             private String fileName;
        private Activity ac;
             private NestedScrollView scrollView;
            /**
             * Pass number as text, taken from the first execute argument; null when none was
             * given.
             */
            private String loopNum;
        /**
         * Bitmap captured on the UI thread in onPreExecute and saved in doInBackground.
         */
        private Bitmap captured;



        public SavePiiicTask(Activity ac, String fileName, NestedScrollView scrollView) {
            this.fileName = fileName;
               this.ac = ac;
               this.scrollView=scrollView;
               this.loopNum=null;
        }


        /**
         * Saves the bitmap captured in onPreExecute on the worker thread and publishes the path in
         * the static filePath; an OpusDetailsActivity also gets the path through
         * saveLongImagePath, called from this worker thread.
         */
        @Override
        protected Void doInBackground(Integer... loop){
            if (loop.length>0){
                loopNum=loop[0]+"";
            }else{
                loopNum=null;
            }
               if(scrollView!=null){
                   filePath = BitmapUtils.saveImageToCacheDisk(ac, captured, fileName);
                   if(ac instanceof OpusDetailsActivity){
                       ((OpusDetailsActivity)ac).saveLongImagePath(filePath);
                   }

               }

               return null;
           }



        /**
         * Capturing draws the view, so it happens here on the UI thread before the background save
         * starts.
         */
        @Override
        protected void onPreExecute() {
            if(scrollView!=null){
                captured=DialogUtils.getBitmapByView(scrollView);
            }
        }

        /**
         * Publishes the capture as the static bitmap. The thumbnail is refreshed when no pass
         * number was given, when the pass reached shareFooterCountMax, or on every pass when
         * hideShareLoading() is true; for example pass 3 with limit 3 refreshes it.
         */
        @Override
        protected void onPostExecute(Void v) {
            if(scrollView!=null){
                bitmap=captured;
            }
            if(Tools.isEmpty(loopNum) || Integer.valueOf(loopNum)>=shareFooterCountMax || DialogUtils.hideShareLoading()){
                try {
                    // onPostExecute already runs on the UI thread, so runOnUiThread runs the
                    // update at once; the catch repeats the update directly.
                    ac.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ivThumbnailLeft.setImageBitmap(bitmap);
                            pbLoad.setVisibility(View.GONE);
                        }
                    });
                }catch (Exception e){
                    ivThumbnailLeft.setImageBitmap(bitmap);
                    pbLoad.setVisibility(View.GONE);
                }
            }

        }
    }



    /**
     * Variant of LoadingShareImageTask for a mini-program card: no progress dialog, a 300 by 240
     * load and the app icon as fallback thumbnail. The share is then sent, and each outcome toasts
     * and closes the share panel.
     */
    static class LoadingShareImageMinTask extends AsyncTask<String, Integer, Bitmap> {
        private Context context;
        private ShareAction shareAction;
        private UMMin web;

        LoadingShareImageMinTask(Context context,ShareAction shareAction,UMMin web){
            this.context=context;
            this.shareAction=shareAction;
            this.web=web;
        }

        @Override
        protected Bitmap doInBackground(String... imageUrls) {
            Bitmap bitmap=null;
            try {
                bitmap= ((BitmapDrawable) GlideApp.with(context)
                        .load(imageUrls[0]+"!300w.jpg")
                        .into(300,240)
                        .get()).getBitmap();
            } catch (Exception e) {
                bitmap=null;
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            UMImage image=new UMImage(context, R.mipmap.app_icon);
            if(Tools.NotNull(result)){
                image=new UMImage(context, result);
            }
            web.setThumb(image);
            shareAction.withMedia(web);
            shareAction.setCallback(new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }


                @Override
                public void onResult(SHARE_MEDIA platform) {
                    ToastUtil.showToast(context, platform + " 分享成功啦");
                    DialogUtils.dismissShareDialog();
                }


                @Override
                public void onError(SHARE_MEDIA platform, Throwable t) {
                    ToastUtil.showToast(context, platform + " 分享失败啦");
                    DialogUtils.dismissShareDialog();
                }


                @Override
                public void onCancel(SHARE_MEDIA platform) {
                    ToastUtil.showToast(context, platform + " 分享取消了");
                    DialogUtils.dismissShareDialog();
                }

            });

            shareAction.share();

        }
    }
}
