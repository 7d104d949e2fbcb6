package me.www.mepai.util;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.joooonho.SelectableRoundedImageView;
import com.luck.picture.lib.tools.ScreenUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import me.www.mepai.R;
import me.www.mepai.activity.OpusDetailsActivity;
import me.www.mepai.enums.AppletPathTypeEnum;
import me.www.mepai.interfaces.IDialogBtnClickListener;
import me.www.mepai.net.glide.GlideApp;

public class DialogUtils {
    private static boolean is_zhuida;
    private static int shareFooterCountMax;
    private static ImageView ivThumbnailLeft;
    private static ProgressBar pbLoad;
    public static String filePath;
    private static Dialog pop;


    /**
     * 显示底部弹出框(占满全部布局)
     */
    public static void popFullWidthConfig(final Context context, View view, int style, int gravity, boolean outside_cancel, String url, WebView pop_webview) {
        // Only one dialog is held in the static pop field. A showing one is dismissed before it is
        // replaced, so repeated calls never stack dialogs.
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
        // Only the width is forced to full screen; the height stays as the layout and theme give
        // it.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        // A style of 0 keeps the theme's default window animation.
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
            // Height is three fifths of the screen, rounded down by integer division; a 1920 px
            // screen gives 1920*3/5 = 1152 px. Multiplying first keeps the precision that 3/5
            // alone would lose to 0.
            layoutParams.height=screenHeight*3/5;
            pop_webview.setLayoutParams(layoutParams);
            pop_webview.setWebViewClient(new WebViewClient(){
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Loading the link in the same WebView and returning true keeps navigation
                    // inside the dialog instead of handing it to another app.
                    view.loadUrl( url );
                    return true;
                }
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    // loadingBar is null when the inflated view has no loading_pb, so the page
                    // callbacks must tolerate its absence.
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
        // For example, a tag share with title "X" becomes "【邀你加入】这个#X#里，好东西有点多". In the default
        // case all three parts are empty, so the result is empty.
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
                        // Returning false lets Glide go on to show the error drawable. The
                        // target's onResourceReady is never called for a failed load.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model,
                                                   Target<Bitmap> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        // Returning false passes the bitmap on to the target below.
                        return false;
                    }
                })
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resutBitmap, @Nullable Transition<? super Bitmap> transition) {
                        // The cover is set before llDialog is snapshotted so that the shared
                        // thumbnail contains the loaded image. The share only starts here, so a
                        // failed cover load shows the toast and shares nothing.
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

                        // appPath is a format pattern with thumbId as its one argument. For
                        // example, "pages/a?id=%s" with "42" gives "pages/a?id=42". A pattern
                        // needing more arguments throws here, outside the try below.
                        String path=String.format(appPath,thumbId);
                        min.setPath(path);

                        // 小程序原始id
                        min.setUserName("YOUR_MINI_PROGRAM_ID");

                        // Any exception while building or sending the share is swallowed, so
                        // nothing is shown to the user.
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

    static class ViewHolder {
        TextView title;
        TextView leftBtn;
        TextView rightBtn;
        View line;
        SelectableRoundedImageView ivHeader;
        TextView tvNickName;
        TextView btnRandom;
        ImageView btnInput;
        EditText etRewardInputMoney;
        TextView content;
    }

    public static void createListDialog(final Context context, String[] items, IDialogBtnClickListener onClickListener) {
        showListDialog(context, items, false, onClickListener);

    }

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
            // The item count follows name. imgRes must be at least as long, or getView throws for
            // the missing positions.
            return name.length;
        }

        @Override
        public Object getItem(int position) {
            // The item is the position itself, not the name at that position.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            shareHolder holder;
            // Recycled views without a shareHolder tag are inflated again rather than cast.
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

    static class AnswerSharedViewHolder {
        LinearLayout qqspace;
        LinearLayout weixinSpace;
        LinearLayout qq;
        LinearLayout weixin;
        LinearLayout weibo;
        LinearLayout report;
        LinearLayout zhuijia;
        TextView mCouponClosedIV;

    }
    static class CouponSharedViewHolder {

        ImageView mCouponClosedIV;
        LinearLayout mCouponWxCrileSharedLL;
        LinearLayout mCouponWxFirendSharedLL;
        LinearLayout mCouponListDescLL;
        TextView mCouponDetailDescTV;

    }

    public interface OnSelectEventListener {
        void onSelectEvent(String id, String name, String status);
    }

    /**
     * The flag is static, so it stays in effect for every later caller until it is set again.
     */
    public static void setZhuida(boolean bool){
        is_zhuida =bool;
    }

    public interface OnSelectScoreNumberListener {
        void onSelectScoreNumber(int number);
    }

    public interface OnRewardListener {
        void onReward(double reward);
    }

    private static Bitmap viewBitmap;
    public static Bitmap bitmap;
    /**
     * Fetches the share thumbnail off the main thread, because Glide's get() blocks. If the fetch
     * fails, the app icon is used instead.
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
            // The progress dialog is shown before the fetch starts and is dismissed in
            // onPostExecute before the share begins.
            progressDialog= ProgressDialog.show(context,"", "");
            Tools.showCustomProgressDialogColor(context,progressDialog);
        }

        @Override
        protected Bitmap doInBackground(String... imageUrls) {
            Bitmap bitmap=null;
            try {
                // Any failure, including a drawable that is not a BitmapDrawable, ends in the
                // catch, leaves null, and falls back to the app icon.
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
                    // Every share outcome closes the share dialog, so success, error and cancel
                    // all end the same way.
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
     * Renders the scroll view to a bitmap in the background and caches it on disk. The results go
     * to the static bitmap and filePath fields that other code reads.
     */
    public static class SavePiiicTask extends AsyncTask<Integer, Integer, Void> {
             private String fileName;
        private Activity ac;
             private NestedScrollView scrollView;
            private String loopNum;



        public SavePiiicTask(Activity ac, String fileName, NestedScrollView scrollView) {
            this.fileName = fileName;
               this.ac = ac;
               this.scrollView=scrollView;
               this.loopNum=null;
        }


        @Override
        protected Void doInBackground(Integer... loop){
            // An empty argument list leaves loopNum null, which later counts as a final run.
            if (loop.length>0){
                loopNum=loop[0]+"";
            }else{
                loopNum=null;
            }
               // A null scrollView leaves bitmap and filePath unchanged from the previous run.
               if(scrollView!=null){
                   bitmap=DialogUtils.getBitmapByView(scrollView);
                   filePath = BitmapUtils.saveImageToCacheDisk(ac, bitmap, fileName);
                   if(ac instanceof OpusDetailsActivity){
                       ((OpusDetailsActivity)ac).saveLongImagePath(filePath);
                   }

               }

               return null;
           }



        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onPostExecute(Void v) {
            // The thumbnail is updated only when no loop number was passed, the loop number has
            // reached shareFooterCountMax, or hideShareLoading() returns true. With a max of 3,
            // runs 0 to 2 leave it alone unless that call says so. hideShareLoading() is only
            // called when both earlier checks fail.
            if(Tools.isEmpty(loopNum) || Integer.valueOf(loopNum)>=shareFooterCountMax || DialogUtils.hideShareLoading()){
                try {
                    // ivThumbnailLeft and pbLoad are static and must be assigned before this runs.
                    // onPostExecute is already on the UI thread, so the runnable executes at once.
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
     * Same as LoadingShareImageTask, but it requests a 300x240 image, sets no placeholder and
     * shows no progress dialog.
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
            // The app icon is the default thumbnail and is replaced only when a bitmap was
            // fetched.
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
