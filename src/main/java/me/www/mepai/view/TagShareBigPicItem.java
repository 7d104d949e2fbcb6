/*
 * Builds the tag share poster, renders it to a bitmap and saves that bitmap to the disk cache.
 * fillData writes the tag title, the photographer count, the bitmap from b_2.d and up to six
 * deduplicated avatars, then starts an asynchronous Glide load of the cover. Each measure pass
 * registers a global-layout listener, and that listener calls drawPic once tagInfo holds a tag.
 * drawPic draws rlShareContainer into a bitmap, stores the saved path in filePath and mirrors the
 * bitmap into thumbImageView. The optional progress bar is shown when filling starts and hidden
 * once drawing ends.
 */
package me.www.mepai.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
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

import java.util.ArrayList;
import java.util.List;

import me.www.mepai.R;
import me.www.mepai.entity.TagInfoBean;
import me.www.mepai.entity.TagInfoBean.DakaBean;
import me.www.mepai.entity.TagInfoBean.MastersBean;
import me.www.mepai.entity.TagInfoBean.UsersBean;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.BitmapUtils;
import me.www.mepai.util.FastBlur;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;

public class TagShareBigPicItem extends LinearLayout {

    private RelativeLayout rlShareContainer;
    private SelectableRoundedImageView ivCover;
    private ImageView ivCoverSmall;
    private RelativeLayout rlUserHeaderContainer;
    private TextView tvTitle;
    private TextView tvTagCount;
    private ImageView ivQRCode;
    /**
     * Set by fillData and read by the layout listener, which uses it to decide whether a snapshot
     * is taken and to build its file name.
     */
    private TagInfoBean tagInfo;

    /**
     * Does not inflate the layout, so every view field stays null; only the two-argument
     * constructor, which XML inflation uses, binds the views.
     */
    public TagShareBigPicItem(Context context) {
        super(context);
    }

    public TagShareBigPicItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // LinearLayout does not draw itself by default, so this flag is cleared to keep the view
        // in the normal draw pass.
        setWillNotDraw(false);
        try {
            inflate(context, R.layout.tag_share_big_pic_item, this);

            rlShareContainer = findViewById(R.id.rl_tag_share_container);
            ivCover = findViewById(R.id.iv_tag_cover);
            ivCoverSmall = findViewById(R.id.iv_tag_samll_cover);
            rlUserHeaderContainer = findViewById(R.id.rl_user_header_container);
            tvTitle = findViewById(R.id.tv_tag_name);
            tvTagCount = findViewById(R.id.tv_tag_count);
            ivQRCode = findViewById(R.id.iv_erweima);
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
    }

    /**
     * Null until drawPic first runs with a non-zero container size. After that it holds the path
     * of the last saved snapshot, and a later zero-size call leaves it unchanged.
     */
    public String filePath;

    /**
     * Needs a completed layout, because the bitmap takes the container's current size. Before
     * layout both sizes are 0, so nothing is drawn or saved.
     */
    public void drawPic(String fileName) {
        int height = rlShareContainer.getHeight();
        int width = rlShareContainer.getWidth();
        if (height > 0 && width > 0) {
            // The bitmap matches the container pixel for pixel, for example 1080x1600 for a
            // 1080x1600 container, and ARGB_8888 keeps transparency.
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);

            rlShareContainer.draw(canvas);
            // fileName fixes the cache entry, so repeated draws for the same tag reuse one name,
            // for example "tag42" when the tag id is 42.
            filePath = BitmapUtils.saveImageToCacheDisk(getContext(), bitmap, fileName);
            if (Tools.NotNull(thumbImageView)) {
                thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                thumbImageView.setImageBitmap(bitmap);
            }
        }
        // Runs on both paths, so the spinner also stops when the container has no size yet.
        showPbView(false);
    }

    /**
     * Calls run() directly on an anonymous Runnable, so all the work runs synchronously on the
     * caller's thread. Only the cover image arrives later, through the Glide callback. Any
     * exception, including one from parsing, is caught by the outer catch and stops the remaining
     * steps.
     */
    public void fillData(final TagInfoBean info) {
        try {
            showPbView(true);
            this.tagInfo = info;

            new Runnable() {
                @Override
                public void run() {
                    // maxHeight is the screen height minus a fixed dp allowance and the status
                    // bar. desWidth is the screen width minus 30 dp. The Glide callback uses both
                    // later to size the cover.
                    int maxHeight = ScreenUtils.getScreenHeight(getContext()) - Tools.convertDpToPixel(0x1db, getContext()) - ScreenUtils.getStatusBarHeight(getContext());
                    float desWidth = ScreenUtils.getScreenWidth(getContext()) - Tools.convertDpToPixel(30, getContext());
                    if (Tools.NotNull(info)) {
                        if (Tools.NotNull(info.tag)) {
                            tvTitle.setText(info.tag.text);
                            // user_used_count must be a numeric string, and the count is clamped
                            // to at least 1. "0" and "-3" both show 1, while "12" shows 12.
                            int i = Integer.parseInt(info.tag.user_used_count);
                            int count = i <= 0 ? 1 : i;
                            tvTagCount.setText(count + "名摄影师在等你一起拍拍拍");
                        }

                        if (Tools.NotNull(info.shared.wx.url)) {
                            // The share URL goes through b_2.d with a 100x100 size, and the
                            // returned bitmap is placed in ivQRCode.
                            ivQRCode.setImageBitmap(b_2.d(info.shared.wx.url, 100, 100, null));
                        }

                        //数据组装
                        List<Object> linkedList = new ArrayList<>();
                        // Every master is added without a cap, so this list can hold more than six
                        // entries. The rendering loop below still draws only the first six.
                        if (Tools.NotNull(info.masters)) {
                            linkedList.addAll(info.masters);
                        }

                        // Daka fill the slots that remain. For example, with 4 masters and daka
                        // ids 5, 9 and 12, where 9 is also a master id, 5 and 12 are added. The
                        // list then reaches 6 and the loop stops.
                        if (linkedList.size() < 6 && Tools.NotNull(info.daka)) {
                            for (int i = 0, dakaSize = info.daka.size(); i < dakaSize; i++) {
                                DakaBean dakaBean = info.daka.get(i);
                                boolean isContains = false;
                                for (int j = 0, size = Tools.NotNull(info.masters) ? info.masters.size() : 0; j < size; j++) {
                                    // Daka ids are strings, so each one is parsed to int before it
                                    // is compared with the int master id.
                                    if (info.masters.get(j).id == Integer.parseInt(dakaBean.id)) {
                                        isContains = true;
                                        break;
                                    }
                                }
                                if (!isContains) {
                                    linkedList.add(dakaBean);
                                }
                                if (linkedList.size() >= 6)
                                    break;
                            }
                        }

                        // Users are checked against every entry already in the list, covering both
                        // masters and daka.
                        if (linkedList.size() < 6 && Tools.NotNull(info.users)) {
                            for (int i = 0, size = info.users.size(); i < size; i++) {
                                UsersBean userBean = info.users.get(i);
                                boolean isContains = false;
                                for (int j = 0, lsize = linkedList.size(); j < lsize; j++) {
                                    Object obj = linkedList.get(j);
                                    if (obj instanceof MastersBean) {
                                        if (((MastersBean) obj).id == Integer.parseInt(userBean.id)) {
                                            isContains = true;
                                            break;
                                        }
                                    } else if (obj instanceof DakaBean) {
                                        // Against daka the comparison is string equality with no
                                        // parsing, so "7" and "007" count as different users.
                                        if (((DakaBean) obj).id.equals(userBean.id)) {
                                            isContains = true;
                                            break;
                                        }
                                    }
                                }
                                if (!isContains) {
                                    linkedList.add(userBean);
                                }
                                if (linkedList.size() >= 6)
                                    break;
                            }
                        }

                        //填充
                        for (int i = Math.min(6, linkedList.size()) - 1; i >= 0; i--) {
                            // Iterates from the last index down to 0. Lower-index avatars are
                            // therefore added later and draw on top where they overlap.
                            Object obj = linkedList.get(i);
                            UserHeaderItem item = new UserHeaderItem(getContext());
                            if (obj instanceof MastersBean) {
                                item.fillData((MastersBean) obj);
                            } else if (obj instanceof DakaBean) {
                                item.fillData((DakaBean) obj);
                            } else if (obj instanceof UsersBean) {
                                item.fillData((UsersBean) obj);
                            }
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            // Each avatar steps 74 px to the right, so index 0 sits at 0 px and
                            // index 5 at 370 px.
                            layoutParams.leftMargin = i * (46 + 28);
                            layoutParams.topMargin = 0;
                            rlUserHeaderContainer.addView(item, layoutParams);
                        }

                        // info.tag is read here without the null check used above. The URL is the
                        // image host, then the cover path, then a fixed suffix.
                        if (Tools.NotNull(info.tag.cover)) {
                            GlideApp.with(getContext()).
                                    asBitmap()
                                    .load("https://images.photoapp.example" + info.tag.cover + "!720w.jpg")
                                    .placeholder(R.mipmap.tag_zhanwei)
                                    .error(R.mipmap.tag_zhanwei)
                                    .listener(new RequestListener<Bitmap>() {
                                        @Override
                                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                            // Hides the spinner and shows a short toast that the
                                            // image failed to load.
                                            showPbView(false);
                                            Toast.makeText(getContext(), "图片加载失败", Toast.LENGTH_SHORT).show();
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap>
                                                target, DataSource dataSource, boolean isFirstResource) {
                                            // Returning false from either listener callback lets
                                            // Glide continue its normal delivery, so the
                                            // SimpleTarget below still receives the bitmap.
                                            return false;
                                        }
                                    })
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super
                                                Bitmap> transition) {
                                            float iWidth = resource.getWidth();
                                            float iHeight = resource.getHeight();
                                            // Scales the image height to fit desWidth. A 720x960
                                            // image at desWidth 1050 gives 1400, which is cut to
                                            // maxHeight when maxHeight is smaller, for example
                                            // 1200.
                                            float realDesHeight = desWidth * iHeight / iWidth;
                                            ViewGroup.LayoutParams params = ivCover.getLayoutParams();
                                            ivCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                            if (Math.round(realDesHeight) > maxHeight) {
                                                params.height = maxHeight;
                                            } else {
                                                // Heights that round to 70 or less become 80. For
                                                // example, 60 becomes 80, while 75 stays 75.
                                                params.height = Math.round(realDesHeight) > 70 ? Math.round(realDesHeight) : 80;
                                            }
                                            // Changing the layout params requests a new layout.
                                            // That measure pass registers another listener, so a
                                            // later snapshot can include the resized cover.
                                            ivCover.setLayoutParams(params);

                                            // The blur is applied to the result of
                                            // Bitmap.createBitmap(resource), so that FastBlur
                                            // never receives the same bitmap object that
                                            // ivCoverSmall shows unblurred.
                                            Bitmap newBitmap = Bitmap.createBitmap(resource);

                                            //模糊效果
                                            Bitmap blurBitmap = FastBlur.doBlur(newBitmap, 20, true);
                                            ivCover.setImageBitmap(blurBitmap);

                                            ivCoverSmall.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                            ivCoverSmall.setImageBitmap(resource);
                                        }
                                    });
                        }
                    }
                }
            }.run();
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
    }

    /**
     * Every measure pass registers another one-shot listener. Each listener removes itself after
     * firing, but several can be pending, so drawPic can run more than once. A layout that comes
     * before fillData has set tagInfo with a tag saves nothing.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The listener sits on rlShareContainer's tree observer and fires once the whole tree has
        // been laid out, when the container has real width and height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        try {
            rlShareContainer.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            if (Tools.NotNull(tagInfo) && Tools.NotNull(tagInfo.tag)) {
                                // The file name is "tag" followed by the tag id, for example
                                // "tag42".
                                drawPic(("tag" + tagInfo.tag.id));
                            } else {
                                showPbView(false);
                            }
                            // The listener removes itself after its first call, so each
                            // registration triggers at most one drawPic.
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
     * Optional view supplied by the host. When it is set, it receives each saved snapshot, scaled
     * with center crop.
     */
    public ImageView thumbImageView;

    /**
     * Optional, host-supplied progress bar. When it is null, showPbView does nothing.
     */
    public ProgressBar pbView;

    /**
     * Hiding uses INVISIBLE, so the progress bar keeps its layout space.
     */
    public void showPbView(Boolean show) {
        if (Tools.NotNull(pbView)) {
            if (show) {
                pbView.setVisibility(VISIBLE);
            } else {
                pbView.setVisibility(INVISIBLE);
            }
        }
    }
}
