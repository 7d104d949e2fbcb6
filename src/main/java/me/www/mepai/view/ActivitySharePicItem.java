/*
 * Builds a shareable card for an activity and saves a rendered image of it. fillData fills in the
 * title, the host tag, the date range and the image returned by b_2.d from an ActivityInfoBean. It
 * then loads the cover with Glide and sizes the cover view to the image's aspect ratio within
 * screen limits. After each measure pass, a one-shot global layout listener calls drawPic, which
 * draws rlShareContainer into a bitmap, writes it to the cache disk and records the path in
 * filePath. The caller assigns pbView and thumbImageView, which show progress and the rendered
 * preview when set.
 */
package me.www.mepai.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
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
import com.uuzuche.lib_zxing.activity.b_2;

import java.util.Date;

import me.www.mepai.R;
import me.www.mepai.entity.ActivityInfoBean;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.BitmapUtils;
import me.www.mepai.util.DateUtils;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;

public class ActivitySharePicItem extends LinearLayout {
    /**
     * Set by drawPic to the path BitmapUtils.saveImageToCacheDisk returns; it stays unchanged
     * while the container has no size.
     */
    public String filePath;
    /**
     * Assigned from outside; every use goes through showPbView, which skips it while it is null.
     */
    public ProgressBar pbView;
    public ImageView thumbImageView;

    public RelativeLayout rlShareContainer;
    public SelectableRoundedImageView ivCover;
    public TextView tvTitle;
    public TextView tvHostTagName;
    public RelativeLayout rlTagContainer;
    public TextView tvDate;
    public ImageView ivQRCode;


    /**
     * Kept by fillData so the layout listener in onMeasure can name the saved file from its id;
     * fillData must run before the first layout pass, or that listener reads a null bean.
     */
    ActivityInfoBean infoBean;

    public ActivitySharePicItem(Context context) {
        super(context);

        // Inflates into this view itself, so the findViewById lookups below search the inflated
        // layout.
        inflate(context, R.layout.activity_share_pic_item, this);
        rlShareContainer = (RelativeLayout) findViewById(R.id.rl_tag_share_container);
        ivCover = (SelectableRoundedImageView) findViewById(R.id.iv_cover);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvHostTagName = (TextView) findViewById(R.id.tv_host_tag_name);
        rlTagContainer = (RelativeLayout) findViewById(R.id.rl_tag_container);
        tvDate = (TextView) findViewById(R.id.tv_date);
        ivQRCode = (ImageView) findViewById(R.id.iv_erweima);
    }


    public void drawPic(String fileName){

        int cHeight = this.rlShareContainer.getHeight();
        int cWidth = this.rlShareContainer.getWidth();

        // Before the first layout both sizes are zero, so nothing is drawn or saved, but the
        // progress bar is still hidden.
        if(cHeight > 0 && cWidth > 0) {
            Bitmap bitmap = Bitmap.createBitmap(cWidth, cHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Draws only the container, not the whole item, so the saved image holds the card
            // alone.
            this.rlShareContainer.draw(canvas);
            filePath = BitmapUtils.saveImageToCacheDisk(getContext(), bitmap, fileName);

            if(Tools.NotNull(thumbImageView)){
                thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                thumbImageView.setImageBitmap(bitmap);
            }
        }
        showPbView(false);

    }

    public void fillData(final ActivityInfoBean infoBean){

        try {
            this.infoBean = infoBean;

            // Space left for the cover is the screen height minus 436dp for the rest of the card
            // and minus the status bar, e.g. 1920 - 1308 - 72 = 540 px at density 3.
            final int maxCoverHeight = ScreenUtils.getScreenHeight(getContext()) -
                    Tools.convertDpToPixel(436, getContext()) - ScreenUtils.getStatusBarHeight(getContext()) ;
            // Cover width is the screen width less 30dp of margin, e.g. 1080 - 90 = 990 px at
            // density 3.
            final float realCoverWidth = ScreenUtils.getScreenWidth(getContext()) - Tools.convertDpToPixel(30, getContext());
            Bitmap QRBitmap = b_2.d(infoBean.shared.other.url, 100, 100, null);
            ivQRCode.setImageBitmap(QRBitmap);

            tvTitle.setText(infoBean.subject);

            if(Tools.NotNull(infoBean.tag) && Tools.NotNull(infoBean.tag.text)) {
                rlTagContainer.setVisibility(View.VISIBLE);
                tvHostTagName.setText(infoBean.tag.text+"主办");
            }
            else{
                rlTagContainer.setVisibility(View.GONE);
            }

            // Start and end times are parsed with one pattern and shown as year.month.day, joined
            // by a dash.
            Date startDate = DateUtils.stringToDate(infoBean.start_time, "yyyy-MM-dd hh:mm:ss");
            String startTime = DateUtils.formatDate(startDate , "yyyy.MM.dd");

            Date endDate = DateUtils.stringToDate(infoBean.end_time, "yyyy-MM-dd hh:mm:ss");
            String endTime = DateUtils.formatDate(endDate , "yyyy.MM.dd");

            tvDate.setText("征稿日期："+startTime+"-"+endTime);
            // The bar stays visible until drawPic or the catch below hides it; a Glide failure
            // only shows a toast.
            showPbView(true);


            GlideApp.with(getContext()).asBitmap()
                    .load("https://images.photo.example" + infoBean.cover + "!1080w.jpg")
                    .placeholder(R.mipmap.tag_zhanwei)
                    .error(R.mipmap.tag_zhanwei)
                    .listener(new RequestListener<Bitmap>(){
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            Toast.makeText(getContext(), "图片加载失败", Toast.LENGTH_SHORT).show();
                            // Returning false leaves the failure to Glide's normal handling after
                            // the toast.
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

                            float imgWidth = resource.getWidth();
                            float imgHeight = resource.getHeight();
                            ViewGroup.LayoutParams ivCoverParams = ivCover.getLayoutParams();
                            // Height that keeps the image's aspect ratio at the card width: 990 *
                            // 720 / 1080 = 660 for a 1080x720 image.
                            int tageImageHeight = Math.round(realCoverWidth * imgHeight / imgWidth);
                            ivCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            // Taller results are clamped to maxCoverHeight, so 660 becomes 540 in
                            // the examples above; results of 70 or less become 80, and 71 to 80
                            // are kept as they are.
                            if (tageImageHeight > maxCoverHeight) {
                                ivCoverParams.height = maxCoverHeight;
                            }else {
                                ivCoverParams.height = tageImageHeight > 70 ? tageImageHeight : 80;
                            }
                            ivCover.setLayoutParams(ivCoverParams);
                            ivCover.setImageBitmap(resource);
                        }
                    });
        }catch (Exception ex){
            // Any exception while filling, such as a null nested field in the bean, hides the
            // progress bar and leaves the card partly filled.
            showPbView(false);
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        try {
            // Each measure pass registers a new listener, and each listener removes itself after
            // its first call, so drawPic runs once per pass, after layout has given the container
            // its size.
            final ViewTreeObserver vto = ivCover.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    drawPic("event" + infoBean.id);
                    vto.removeOnGlobalLayoutListener(this);
                }
            });
        }catch (Exception ex){
            ex.getLocalizedMessage();
            ToastUtil.showToast(getContext(), "图片生成失败");
            showPbView(false);
        }
    }


    public void showPbView(Boolean flag){
        if(Tools.NotNull(pbView)){
            if(flag){
                pbView.setVisibility(View.VISIBLE);
            }else{
                pbView.setVisibility(View.GONE);
            }
        }
    }
}
