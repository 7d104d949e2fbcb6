/*
 * A feed-item view for a shared hand-picked tag work. The constructor inflates the layout and
 * keeps its children in public fields, and fillData copies an Event into them: the recommending
 * host line, the author name and badge, a cover sized to a width-derived height, the video icon,
 * and Glide loads for the avatar and cover. The public activity field must be assigned before
 * fillData for the avatar load result to be reported through finishLoadImage. Any exception in
 * either method is caught and dropped, leaving the views as far as they got.
 */
package me.www.mepai.component.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.joooonho.SelectableRoundedImageView;

import me.www.mepai.R;
import me.www.mepai.activity.TagHandPickShareActivity;
import me.www.mepai.entity.Event;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.Tools;

public class TagHandPickShareWorkItem extends LinearLayout {
	public TextView tvRecommendUser;
	public TextView tvUser;
	public ImageView ivCover;
	public SelectableRoundedImageView ivHeader;
	public SelectableRoundedImageView ivLevel;
    public ImageView ivVideo;
    /**
     * Cover width is the screen width minus 30 dp, computed once when the item is created.
     */
    private int w = Tools.getWidthPixels(getContext())-Tools.convertDpToPixel(30, getContext());
    private int h = 900;
    /**
     * Height cap in dp; it is converted to pixels before being compared with the scaled cover
     * height.
     */
    private float defaultH = 1108f;
    public TagHandPickShareActivity activity;

	public TagHandPickShareWorkItem(Context context) {
		super(context);

		// If inflation or a lookup throws, the remaining fields stay null, and later fillData
		// calls then fail inside their own catch.
		try {
			inflate(context, R.layout.tag_handpick_share_work_item, this);
			tvRecommendUser = (TextView) findViewById(R.id.share_work_item_tag_recommend_user);
			tvUser = (TextView) findViewById(R.id.share_work_item_user);
			ivCover = (ImageView) findViewById(R.id.share_work_item_tag_cover);
			ivHeader = (SelectableRoundedImageView) findViewById(R.id.share_work_item_user_head);
            ivLevel = (SelectableRoundedImageView) findViewById(R.id.share_work_item_user__level_img);
            ivVideo = (ImageView) findViewById(R.id.video_icon_iv);
		} catch (Exception e) {

		}
	}

	public void fillData(final Event datamodel, final boolean isFirstVisibleItem) {
		try {
			if (Tools.NotNull(datamodel)) {

                if(Tools.NotNull(datamodel.master.nickname)){
                    // The line shows the host's nickname between a fixed prefix and suffix.
                    tvRecommendUser.setText("主持人·" + datamodel.master.nickname + "  " + "推荐");
                }

                if (Tools.NotNull(datamodel.user.nickname)) {
                    tvUser.setText(datamodel.user.nickname);
                }

                // The badge shows only for users with is_ident above zero. ident_type 1, 2 and 3
                // pick one of three icons; any other value keeps the current image.
                if (Tools.NotNull(datamodel.user) && datamodel.user.is_ident > 0) {
                    ivLevel.setVisibility(VISIBLE);
                    if (Tools.NotNull(Integer.valueOf(datamodel.user.ident_type))) {
                        switch (datamodel.user.ident_type) {
                            case 1:
                                ivLevel.setImageResource(R.mipmap.icon_golden);
                                break;
                            case 2:
                                ivLevel.setImageResource(R.mipmap.icon_blue);
                                break;
                            case 3:
                                ivLevel.setImageResource(R.mipmap.icon_balck);
                                break;
                            default:
                                break;
                        }
                    }
                }else{
                    ivLevel.setVisibility(GONE);
                }

                // parseInt throws on a missing or non-numeric size, which ends fillData here, so
                // the video icon and images are not updated.
                int sourceW = Integer.parseInt(datamodel.w);
                int sourceH = Integer.parseInt(datamodel.h);
                int desiredWidth = w;

                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ivCover.getLayoutParams();
                if(sourceW > 0 && sourceH > 0){
                    // Scales the height by the source aspect using integer math. Example: width
                    // 1050 and a 1000x1500 source give 1050*1500/1000 = 1575.
                    int desiredHeight = Math.round(desiredWidth * sourceH / sourceW);

                    //limit defaultH height
                    if(desiredHeight > Tools.convertDpToPixel((int)defaultH, getContext())){
                        // A taller cover is cut to the cap and cropped to fill rather than
                        // stretched.
                        desiredHeight = Tools.convertDpToPixel((int)defaultH, getContext());
                        lp.height = desiredHeight;
                        ivCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    }else{
                        lp.height = desiredHeight;
                        ivCover.setLayoutParams(lp);
                        // Below the cap the box matches the source aspect, so FIT_XY does not
                        // distort the image.
                        ivCover.setScaleType(ImageView.ScaleType.FIT_XY);
                    }

                }else{
                    // Unknown dimensions fall back to a 330:370 box: width 1050 gives
                    // round(1177.27) = 1177.
                    int desiredHeight = Math.round(desiredWidth * 370 / 330f);
                    lp.height = desiredHeight;
                    ivCover.setLayoutParams(lp);
                    ivCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }

                if(isFirstVisibleItem) {
                    // Adds a 30 px bottom margin under the cover for the first visible item.
                    lp.bottomMargin = 30;
                }

                ivCover.setLayoutParams(lp);

                // source_type 1 marks a video work; INVISIBLE keeps the icon's space in the
                // layout.
                if(Tools.NotNull(datamodel.source_type) && Integer.parseInt(datamodel.source_type) == 1) {
                    ivVideo.setVisibility(VISIBLE);
                } else {
                    ivVideo.setVisibility(INVISIBLE);
                }

                // The avatar URL joins a fixed host prefix, the user's avatar path and a size
                // suffix.
                GlideApp.with(this)
                        .load("https://images.photo-cdn.example" + datamodel.user.avatar + "!170x170.jpg")
                        .placeholder(R.mipmap.default_icon_head)
                        .error(R.mipmap.default_icon_head)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // Returning false lets Glide go on to show the error drawable; the
                                // activity is only told about the failure.
                                if (Tools.NotNull(activity)) {
                                    activity.finishLoadImage(false);
                                }
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // Returning false lets Glide set the drawable on ivHeader as usual
                                // after the activity is notified.
                                if (Tools.NotNull(activity)) {
                                    activity.finishLoadImage(true);
                                }
                                return false;
                            }
                        })
                        .into(ivHeader);

                // The cover load reports nothing back to the activity; only the avatar result is
                // signaled.
                GlideApp.with(this)
                        .load("https://images.photo-cdn.example" + datamodel.cover + "!344w.jpg")
                        .placeholder(R.mipmap.tag_zhanwei)
                        .error(R.mipmap.tag_zhanwei)
                        .into(ivCover);

			}

		} catch (Exception e) {

		}
	}

}
