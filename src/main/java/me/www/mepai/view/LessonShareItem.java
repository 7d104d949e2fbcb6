/*
 * Builds a shareable lesson card and snapshots it to an image. fillData() fills in the avatar
 * header, nickname, title, a 250 by 250 bitmap made from the lesson's shared URL, and a cover
 * loaded with Glide and sized to fit the screen. After layout, a global-layout listener calls
 * drawPic(), which renders the card container into a bitmap, saves it to the disk cache and shows
 * it in an optional thumbnail. Callers assign pbView, rlParent and thumbImageView directly, and
 * each is null-checked before use. The progress bar is shown when filling starts and hidden after
 * the snapshot or when filling throws.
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
import com.luck.picture.lib.tools.ScreenUtils;
import com.uuzuche.lib_zxing.activity.b_2;

import me.www.mepai.R;
import me.www.mepai.entity.ClassDetailBean;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.BitmapUtils;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;

public class LessonShareItem extends LinearLayout {

    public ProgressBar pbView;
    public ImageView ivClose;
    public LinearLayout rlShareContainer;
    public RelativeLayout rlHeader;
    public RelativeLayout rlParent;
    public TextView tvNickname;
    public ImageView ivCover;
    public TextView tvTitle;
    public ImageView ivQrCode;
    public ImageView thumbImageView;
    /**
     * Path returned by the cache save; it stays null until drawPic() has run with a non-empty
     * container.
     */
    public String filePath;
    ClassDetailBean infoBean;

    public LessonShareItem(Context context) {
        super(context);
        inflate(context, R.layout.lesson_share_item_layout, this);
        ivClose = (ImageView) findViewById(R.id.btn_dialog_share_cancel);
        rlShareContainer = (LinearLayout) findViewById(R.id.share_container_ll);
        rlHeader = (RelativeLayout) findViewById(R.id.rl_avater);
        tvNickname = (TextView) findViewById(R.id.tv_nickname);
        ivCover = (ImageView) findViewById(R.id.iv_cover);
        tvTitle = (TextView) findViewById(R.id.tv_lesson_title);
        ivQrCode = (ImageView) findViewById(R.id.iv_erweima);
        // Close only makes rlParent invisible, so it keeps its space in its own parent's layout.
        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Tools.NotNull(rlParent)) {
                    rlParent.setVisibility(View.INVISIBLE);
                }
            }
        });
    }


    /**
     * Draws the container and its children onto an ARGB_8888 bitmap of the same size; if the
     * container has no size yet, nothing is drawn or saved, but the progress bar is still hidden.
     */
    public void drawPic(final String filename) {
        int height = rlShareContainer.getHeight();
        int width = rlShareContainer.getWidth();
        if (height > 0 && width > 0) {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            rlShareContainer.draw(canvas);
            filePath = BitmapUtils.saveImageToCacheDisk(getContext(), bitmap, filename);
            if (Tools.NotNull(thumbImageView)) {
                thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                thumbImageView.setImageBitmap(bitmap);
            }
        }
        showPbView(false);
    }


    public void fillData(ClassDetailBean infoBean) {
        try {
            this.infoBean = infoBean;
            // The maximum cover height is the screen height minus 440dp minus the status bar,
            // leaving room for the rest of the card; the cover width is the screen width minus
            // 30dp.
            final int maxCoverHeight = ScreenUtils.getScreenHeight(getContext()) - Tools.convertDpToPixel(440, getContext()) - ScreenUtils.getStatusBarHeight(getContext());
            final float realCoverWidth = ScreenUtils.getScreenWidth(getContext()) - Tools.convertDpToPixel(30, getContext());
            showPbView(true);
            // A new header view is created and appended to rlHeader on each call.
            UserHeaderItem userHeaderItem = new UserHeaderItem(getContext());
            userHeaderItem.fillData(infoBean.publisher);
            rlHeader.addView(userHeaderItem);
            tvNickname.setText(infoBean.publisher.nickname);
            tvTitle.setText(infoBean.subject);
            Bitmap qrCodeBitmap = b_2.d(infoBean.shared.other.url, 250, 250, null);
            ivQrCode.setImageBitmap(qrCodeBitmap);
            // The cover URL is the CDN host plus the cover path plus a 1080-wide suffix; the
            // placeholder image also serves as the error image.
            GlideApp.with(getContext())
                    .asBitmap()
                    .load("https://images.cdn.example" + infoBean.cover + "!1080w.jpg")
                    .placeholder(R.mipmap.tag_zhanwei)
                    .error(R.mipmap.tag_zhanwei)
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            Toast.makeText(getContext(), "图片加载失败", Toast.LENGTH_SHORT).show();
                            // Returning false in both listener methods lets Glide go on to its own
                            // handling: the error image on failure, and delivery to the target on
                            // success.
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
                            float w = resource.getWidth();
                            float h = resource.getHeight();
                            ViewGroup.LayoutParams lp = ivCover.getLayoutParams();
                            // Height keeps the image's aspect ratio at the card width, e.g. width
                            // 1050 and a 1080 by 720 image give 700; with a limit of 600 it
                            // becomes 600, while 60 becomes 80 and 71 stays 71.
                            int coverHeight = Math.round((realCoverWidth * h) / w);
                            ivCover.setScaleType(ImageView.ScaleType.CENTER_CROP);

                            if (coverHeight > maxCoverHeight) {
                                lp.height = maxCoverHeight;
                            } else {
                                //如果图片过小,给个比较小的值
                                lp.height = coverHeight > 70 ? coverHeight : 80;
                            }
                            ivCover.setLayoutParams(lp);
                            ivCover.setImageBitmap(resource);
                        }
                    });
        } catch (Exception e) {
            showPbView(false);
        }
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        try {
            // A listener is added on every layout pass and does nothing until Tools.NotNull
            // accepts the lesson id; each listener removes itself after it draws once. The
            // snapshot file is named "lesson" plus the id.
            rlShareContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (Tools.NotNull(infoBean.id)) {
                        drawPic("lesson" + infoBean.id);
                        rlShareContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });
        } catch (Exception e) {
            e.getLocalizedMessage();
            ToastUtil.showToast(getContext(), "图片生成失败");
            showPbView(false);
        }
    }


    /**
     * Does nothing when no progress bar has been assigned.
     */
    public void showPbView(Boolean flag) {
        if (Tools.NotNull(pbView)) {
            if (flag) {
                pbView.setVisibility(View.VISIBLE);
            } else {
                pbView.setVisibility(View.GONE);
            }
        }
    }
}
