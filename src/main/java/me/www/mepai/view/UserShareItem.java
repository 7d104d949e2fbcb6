/*
 * Builds a user share card, renders it to a bitmap and saves that bitmap to the disk cache.
 * fillData copies the nickname, an optional personal domain, the b_2.d bitmap for the share URL,
 * popularity and works counts, the intro, the verification or join-days block and the level badge
 * from an OnDialogSharedUser. It then starts an asynchronous avatar load. Each layout pass
 * registers a one-shot global-layout listener that calls drawPic 1500 ms later. drawPic saves the
 * snapshot under the user id and mirrors it into thumbImageView. The optional progress bar runs
 * from fillData until drawPic finishes.
 */
package me.www.mepai.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.uuzuche.lib_zxing.activity.b_2;

import me.www.mepai.R;
import me.www.mepai.interfaces.OnDialogSharedUser;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.BitmapUtils;
import me.www.mepai.util.DateUtils;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;

public class UserShareItem extends LinearLayout {

    public RelativeLayout rlShareContainer;
    public RelativeLayout rlNoIndentify;
    public RelativeLayout rlIndentify;
    public SelectableRoundedImageView ivHeader;
    public SelectableRoundedImageView ivLevel;
    public TextView tvInfo;
    public TextView tvIntro;
    public TextView tvNickName;
    public ImageView ivQrCode;
    public TextView tvJionDays;
    public TextView tvIndetify;
    public TextView tvSearch;
    public TextView tvDomain;

    /**
     * Set by fillData. drawPic reads the user id from it for the file name, so fillData has to run
     * before the delayed draw.
     */
    private OnDialogSharedUser bean;

    public UserShareItem(Context context) {
        super(context);
        inflate(context, R.layout.user_share_item_layout, this);
        rlShareContainer = findViewById(R.id.rl_tag_share_container);

        rlNoIndentify = findViewById(R.id.rl_no_identify);
        rlIndentify = findViewById(R.id.rl_identify);
        ivHeader = findViewById(R.id.iv_avater);
        ivLevel = findViewById(R.id.hc_work_avatar_level_img);
        tvInfo = findViewById(R.id.tv_info);
        tvIntro = findViewById(R.id.tv_intro);
        tvNickName = findViewById(R.id.tv_name);
        ivQrCode = findViewById(R.id.iv_erweima);
        tvJionDays = findViewById(R.id.tv_jion_days);
        tvIndetify = findViewById(R.id.tv_identify);
        tvSearch = findViewById(R.id.tv_seach_name);
        tvDomain = findViewById(R.id.tv_domain);

        // The domain line starts hidden, and fillData shows it only when a username exists.
        tvDomain.setVisibility(GONE);
    }

    /**
     * Null until drawPic runs with a non-zero container size. After that it holds the path of the
     * latest snapshot.
     */
    public String filePath;

    public void drawPic() {
        int height = rlShareContainer.getHeight();
        int width = rlShareContainer.getWidth();
        if (height > 0 && width > 0) {
            Bitmap bitmap = Bitmap.createBitmap(rlShareContainer.getWidth(), rlShareContainer.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            rlShareContainer.draw(canvas);
            // The file name is the user id as a string, so each user's card overwrites its own
            // cache entry, for example "1024".
            filePath = BitmapUtils.saveImageToCacheDisk(getContext(), bitmap, (bean.getUserId() + ""));
            if (Tools.NotNull(thumbImageView)) {
                thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                thumbImageView.setImageBitmap(bitmap);
            }
        }
        showPbView(false);
    }

    /**
     * Every step runs inside one try block. Any exception hides the progress bar and skips the
     * steps that remain.
     */
    public void fillData(final OnDialogSharedUser bean) {
        try {
            showPbView(true);
            this.bean = bean;

            final String nickname = bean.getUserNickname();
            tvNickName.setText(nickname);
            // Sets the same text again from a Runnable posted to the view's message queue, which
            // runs after the current UI work.
            tvNickName.post(new Runnable() {
                @Override
                public void run() {
                    tvNickName.setText(nickname);
                }
            });

            // An empty username hides the domain line. Otherwise the line shows the fixed domain
            // prefix followed by the username.
            if (Tools.isEmpty(bean.getUsername())) {
                tvDomain.setVisibility(GONE);
            } else {
                tvDomain.setVisibility(VISIBLE);
                tvDomain.setText("TA的专属域名:photoapp.example/" + bean.getUsername());
            }
            tvSearch.setText("下载拍友APP，搜索@" + nickname);

            // Reads getUserShared().other.url, passes it to b_2.d at 100x100 and places the
            // returned bitmap in ivQrCode.
            ivQrCode.setImageBitmap(b_2.d(bean.getUserShared().other.url, 100, 100, null));

            // Both counts go through Tools.formatNum and are joined into a single line of
            // popularity and works.
            tvInfo.setText(Tools.formatNum((bean.getTotalViewCount())) + "人气 | " + Tools.formatNum(bean.getWorksCount()) + "组作品");
            if (Tools.NotNull(bean.getUserIntroduce())) {
                tvIntro.setVisibility(VISIBLE);
                tvIntro.setText(bean.getUserIntroduce());
            } else {
                tvIntro.setVisibility(GONE);
            }

            // getUserIdentStatus must hold a numeric string. A value above 0 shows the
            // verification title, and 0 or less shows the days since getCreateTime.
            if (Integer.valueOf(bean.getUserIdentStatus()) > 0) {
                rlIndentify.setVisibility(VISIBLE);
                rlNoIndentify.setVisibility(GONE);
                tvIndetify.setText(bean.getUserIdentTitle());
            } else {
                rlIndentify.setVisibility(GONE);
                rlNoIndentify.setVisibility(VISIBLE);
                tvJionDays.setText("TA已加入拍友摄影社区" + DateUtils.daysFromStringDate(bean.getCreateTime()) + "天");
            }

            //1:黄金/2:蓝V/3:黑金

            String identType = bean.getUserIdent();
            // The badge appears only when getUserIdent parses to a positive number. The icon then
            // comes from getUserIdenttype.
            if (Tools.NotNull(identType) && Integer.parseInt(identType) > 0) {
                int type = bean.getUserIdenttype();
                ivLevel.setVisibility(VISIBLE);
                if (type == 1) {
                    //黄金
                    ivLevel.setImageResource(R.mipmap.icon_golden);
                } else if (type == 2) {
                    //蓝V
                    ivLevel.setImageResource(R.mipmap.icon_blue);
                } else if (type == 3) {
                    //黑金
                    ivLevel.setImageResource(R.mipmap.icon_balck);
                } else {
                    // An unknown type hides the badge here, whereas UserHeaderItem falls back to
                    // the golden icon.
                    ivLevel.setVisibility(GONE);
                }
            } else {
                ivLevel.setVisibility(GONE);
            }

            // The avatar URL is the image host, then the avatar path, then a fixed size suffix,
            // with the default head used as placeholder and on error.
            GlideApp.with(getContext()).
                    asBitmap()
                    .load("https://images.photoapp.example" + bean.getUserAvatar() + "!170x170.jpg")
                    .placeholder(R.mipmap.default_icon_head)
                    .error(R.mipmap.default_icon_head)
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap>
                                target, boolean isFirstResource) {
                            Toast.makeText(getContext(), "图片加载失败", Toast.LENGTH_SHORT).show();
                            // Returning false keeps Glide's normal delivery, so the SimpleTarget
                            // still receives a successful result. A failure shows only the toast.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target,
                                                       DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super
                                Bitmap> transition) {
                            // The avatar reaches ivHeader asynchronously, so it appears in the
                            // snapshot only if it arrives before the delayed drawPic runs.
                            ivHeader.setImageBitmap(resource);
                        }
                    });
        } catch (Exception e) {
            // Stops the spinner so that a failed fill does not leave the progress bar showing.
            showPbView(false);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        try {
            // A new listener is added on every layout pass, so several delayed drawPic calls can
            // be queued.
            rlShareContainer.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // drawPic is posted 1500 ms after the global layout. Any avatar that
                            // has arrived by then is drawn into the snapshot.
                            rlShareContainer.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    drawPic();
                                }
                            }, 1500);
                            // The listener removes itself after its first call, so each
                            // registration posts only one delayed draw.
                            rlShareContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    }
            );
        } catch (Exception e) {
            e.getLocalizedMessage();
            ToastUtil.showToast(getContext(), "图片生成失败");
            showPbView(false);
        }
    }

    /**
     * Optional view supplied by the host. When it is set, it receives the saved snapshot, scaled
     * with center crop.
     */
    public ImageView thumbImageView;

    public ProgressBar pbView;

    /**
     * Does nothing when pbView is null. Hiding uses GONE, unlike TagShareBigPicItem, so the
     * progress bar's space is released.
     */
    public void showPbView(Boolean show) {
        if (Tools.NotNull(pbView)) {
            if (show) {
                pbView.setVisibility(VISIBLE);
            } else {
                pbView.setVisibility(GONE);
            }
        }
    }
}
