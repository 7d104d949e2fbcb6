/*
 * Builds a grid of image tiles for a list of entries whose layout depends on how many entries
 * there are, loading each tile's picture with Glide. setImagesUrl is the only entry point: it
 * clears the view and picks a layout branch by list size. The branch then calls the two tile
 * factories and the two row and column helpers to nest LinearLayouts inside this vertical
 * container. Every tile reports its list position to the listener set through setOnChengItemIndex
 * when tapped. contentWidth and spacing are shared by all branches; imageHeight is state kept
 * between calls.
 */
package me.www.mepai.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

import me.www.mepai.R;
import me.www.mepai.entity.Event;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.Tools;

public class MyImagesView extends LinearLayout {
    /**
     * Margin in pixels put on each inner edge of a tile, so two neighbouring tiles are separated
     * by twice this value.
     */
    private int spacing = 2;//间隔
    /**
     * Computed in a field initializer, which runs after the super constructor, so getContext() is
     * already set. It is fixed at construction and does not follow later width changes.
     */
    private int contentWidth = Tools.getWidthPixels(getContext()) - Tools.convertDpToPixel(12, getContext());
    /**
     * Overwritten by the single-image branch on each call; it keeps its last value between calls.
     */
    private int imageHeight = 900;
    /**
     * Read as a dp value and converted to pixels before it caps the single-image height.
     */
    private float defaultHeight = 1108.0F;//默认图片最大高度

    public MyImagesView(Context context) {
        super(context);
    }

    public MyImagesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyImagesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MyImagesView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Creates a detached horizontal row with fixed pixel size. The caller fills it with tiles and
     * adds it to this view or to another row.
     */
    private LinearLayout getHorizontalView(int width, int height) {
        LinearLayout linearLayout = new LinearLayout(getContext());
        LayoutParams layoutParams = new LayoutParams(width, height);
        linearLayout.setOrientation(HORIZONTAL);
        linearLayout.setLayoutParams(layoutParams);
        return linearLayout;
    }

    /**
     * Same as getVerticalView's sibling but stacks children top to bottom; used for the two-tile
     * column beside a large tile.
     */
    private LinearLayout getVerticalView(int width, int height) {
        LinearLayout linearLayout = new LinearLayout(getContext());
        LayoutParams layoutParams = new LayoutParams(width, height);
        linearLayout.setOrientation(VERTICAL);
        linearLayout.setLayoutParams(layoutParams);
        return linearLayout;
    }

    /**
     * Creates one center-cropped tile of the given pixel size and margins. A src that does not
     * start with "http" gets a fixed host prefix. The urls suffix is then appended, so src "/a/b"
     * with suffix "!344w.jpg" loads the host plus "/a/b!344w.jpg". The same drawable is used for
     * placeholder and error. A src that fails Tools.NotNull shows that drawable directly and makes
     * no request.
     */
    private ImageView setImageViewData(final int index, String src, int width, int height, int left, int top, int right, int bottom, final String urls) {
        ImageView imageView = new ImageView(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        layoutParams.setMargins(left, top, right, bottom);
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (Tools.NotNull(src)) {
            // getDrawable(int) without a theme argument is deprecated on newer API levels but
            // still returns the resource.
            Drawable drawable = getResources().getDrawable(R.mipmap.tag_zhanwei);
            if (!src.startsWith("http")) {
                src = "https://images.photo-cdn.example" + src;
            }
            GlideApp.with(getContext())
                    .load(src + urls)
                    .placeholder(drawable)
                    .error(drawable)
                    .centerCrop()
                    .into(imageView);
        } else {
            imageView.setImageResource(R.mipmap.tag_zhanwei);
        }
        // The listener field is read when the tap happens, not when the tile is built. Setting the
        // listener after setImagesUrl still works, and a null listener makes taps do nothing.
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onChengItemIndex != null) {
                    onChengItemIndex.onChengItem(index);
                }
            }
        });
        return imageView;
    }

    /**
     * Variant for the single-image layout. The scale type comes from the caller and no Glide
     * centerCrop transform is applied, so the ImageView's own scale type alone decides how the
     * bitmap fills the box.
     */
    private ImageView setImageViewDataForOnly(final int index, String src, int width, int height, int left, int top, int right, int bottom, final String urls, ImageView.ScaleType scaleType) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(scaleType);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        layoutParams.setMargins(left, top, right, bottom);
        imageView.setLayoutParams(layoutParams);
        if (Tools.NotNull(src)) {
            Drawable drawable = getResources().getDrawable(R.mipmap.tag_zhanwei);
            if (!src.startsWith("http")) {
                src = "https://images.photo-cdn.example" + src;
            }
            GlideApp.with(getContext())
                    .load(src + urls)
                    .placeholder(drawable)
                    .error(drawable)
                    .into(imageView);
        } else {
            imageView.setImageResource(R.mipmap.tag_zhanwei);
        }
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onChengItemIndex != null) {
                    onChengItemIndex.onChengItem(index);
                }
            }
        });
        return imageView;
    }

    /**
     * Single receiver for tile taps; null until set.
     */
    private OnChengItemIndex onChengItemIndex;

    public void setOnChengItemIndex(OnChengItemIndex onChengItemIndex) {
        this.onChengItemIndex = onChengItemIndex;
    }

    /**
     * Rebuilds all tiles from the list. If the list fails Tools.NotNull the method returns before
     * removeAllViews, so the previous tiles stay on screen. Each branch reads src only from
     * indices 0 up to its own count.
     */
    public void setImagesUrl(List<Event.DetailsBean> list) {
        if (!Tools.NotNull(list)) {
            return;
        }
        // Raises imageHeight to at least contentWidth whenever there is more than one entry.
        if (list.size() > 1 && imageHeight < contentWidth) {
            imageHeight = contentWidth;
        }
        // Clears the old tiles so a repeated call replaces them instead of appending, for example
        // when the view is reused for another entry.
        removeAllViews();
        switch (list.size()) {
            case 1:
                // One image fills the full width, and its height follows the entry's own w/h
                // ratio. Float.valueOf parses the w and h strings.
                int scaleWidth = contentWidth;
                Event.DetailsBean detailsBean=list.get(0);
                float width=Float.valueOf(detailsBean.w);
                float height=Float.valueOf(detailsBean.h);
                if (width>0&&height>0){
                    // Example: contentWidth 1000, w 800, h 1200 gives round(1000*1200/800) = 1500.
                    imageHeight=Math.round(scaleWidth*height/width);
                    // Tall images are clamped to the pixel value of defaultHeight and
                    // center-cropped. Images under the cap use FIT_XY, which does not distort them
                    // because the box already has the image's aspect ratio.
                    if (imageHeight>Tools.convertDpToPixel((int) defaultHeight, getContext())){
                        imageHeight= Tools.convertDpToPixel((int) defaultHeight, getContext());
                        addView(setImageViewDataForOnly(0, list.get(0).src, contentWidth, imageHeight, 0, 0, 0, 0, "!720w.jpg", ImageView.ScaleType.CENTER_CROP));
                    }else {
                        addView(setImageViewDataForOnly(0, list.get(0).src, contentWidth, imageHeight, 0, 0, 0, 0, "!720w.jpg", ImageView.ScaleType.FIT_XY));
                    }
                }else {
                    // A non-positive w or h falls back to a fixed 330:370 box. Example: width 1000
                    // gives round(1121.2) = 1121, center-cropped.
                    imageHeight=Math.round(contentWidth*370/330.0F);
                    addView(setImageViewDataForOnly(0, list.get(0).src, contentWidth, imageHeight, 0, 0, 0, 0, "!720w.jpg", ImageView.ScaleType.CENTER_CROP));
                }
                break;
            case 2:

                // Two full-width tiles stacked vertically at a 680:400 ratio. Integer math on
                // width 1000 gives 1000*400/680 = 588. The bottom margin of the first tile and the
                // top margin of the second form the gap.
                addView(setImageViewData(0, list.get(0).src, contentWidth, contentWidth * 400 / 680, 0, 0, 0, spacing, "!720w.jpg"));
                addView(setImageViewData(1, list.get(1).src, contentWidth, contentWidth * 400 / 680, 0, spacing, 0, 0, "!720w.jpg"));
                break;
            case 3:
                // Three images: a full-width top tile at 680:520 (764 for width 1000), then a row
                // of two squares. Each square is contentWidth/2 - spacing wide, 498 for width
                // 1000. Their inner margins restore the full row width.
                addView(setImageViewData(0, list.get(0).src, contentWidth, contentWidth * 520 / 680, 0, 0, 0, spacing, "!720w.jpg"));
                LinearLayout three = getHorizontalView(contentWidth, contentWidth / 2);
                three.addView(setImageViewData(1, list.get(1).src, contentWidth / 2 - spacing, contentWidth / 2 - spacing, 0, spacing, spacing, 0, "!344w.jpg"));
                three.addView(setImageViewData(2, list.get(2).src, contentWidth / 2 - spacing, contentWidth / 2 - spacing, spacing, spacing, 0, 0, "!344w.jpg"));
                addView(three);
                break;
            case 4:
                // Four images: the same 680:520 top tile, then a row of three squares each
                // contentWidth/3 - spacing wide, 331 for width 1000. The middle square carries
                // spacing on both sides.
                addView(setImageViewData(0, list.get(0).src, contentWidth, contentWidth * 520 / 680, 0, 0, 0, spacing, "!720w.jpg"));
                LinearLayout four = getHorizontalView(contentWidth, contentWidth / 3);

                four.addView(setImageViewData(1, list.get(1).src, contentWidth / 3 - spacing, contentWidth / 3 - spacing, 0, spacing, spacing, 0, "!344w.jpg"));
                four.addView(setImageViewData(2, list.get(2).src, contentWidth / 3 - spacing, contentWidth / 3 - spacing, spacing, spacing, spacing, 0, "!344w.jpg"));
                four.addView(setImageViewData(3, list.get(3).src, contentWidth / 3 - spacing, contentWidth / 3 - spacing, spacing, spacing, 0, 0, "!344w.jpg"));
                addView(four);
                break;
            case 5:
                // Five images: a 2/3-width square on the left with a column of two 1/3 squares
                // beside it, then a row of two half-width squares.
                int halfWidth = contentWidth / 2;//宽度的一半
                // Division happens before multiplication, so width 1000 gives 333*2 = 666 rather
                // than 666.67 rounded.
                LinearLayout five = getHorizontalView(contentWidth, contentWidth / 3 * 2);
                five.addView(setImageViewData(0, list.get(0).src, contentWidth / 3 * 2 - spacing, contentWidth / 3 * 2 - spacing, 0, 0, spacing, spacing, "!720w.jpg"));
                LinearLayout five_v = getVerticalView(contentWidth / 3, contentWidth / 3 * 2);
                five_v.addView(setImageViewData(1, list.get(1).src, contentWidth / 3 - spacing, contentWidth / 3 - spacing, spacing, 0, 0, spacing, "!344w.jpg"));
                five_v.addView(setImageViewData(2, list.get(2).src, contentWidth / 3 - spacing, contentWidth / 3 - spacing, spacing, spacing, 0, spacing, "!344w.jpg"));
                five.addView(five_v);
                addView(five);

                LinearLayout five_h = getHorizontalView(contentWidth, halfWidth);
                five_h.addView(setImageViewData(3, list.get(3).src, halfWidth - spacing, halfWidth - spacing, 0, spacing, spacing, 0, "!344w.jpg"));
                five_h.addView(setImageViewData(4, list.get(4).src, halfWidth - spacing, halfWidth - spacing, spacing, spacing, 0, 0, "!344w.jpg"));
                addView(five_h);
                break;
            case 6:
                // Six images: like the five-image block but with sixWidth*2 for the large tile and
                // a bottom row of three third-width squares. All sizes derive from one truncated
                // third, so width 1000 uses 333 and 666.
                int sixWidth = contentWidth / 3;//宽度的三分之一
                LinearLayout six = getHorizontalView(contentWidth, sixWidth * 2);
                six.addView(setImageViewData(0, list.get(0).src, sixWidth * 2, sixWidth * 2 - spacing, 0, 0, spacing, spacing, "!720w.jpg"));
                LinearLayout six_v = getVerticalView(sixWidth, sixWidth * 2);
                six_v.addView(setImageViewData(1, list.get(1).src, sixWidth - spacing, sixWidth - spacing, spacing, 0, 0, spacing, "!344w.jpg"));
                six_v.addView(setImageViewData(2, list.get(2).src, sixWidth - spacing, sixWidth - spacing, spacing, spacing, 0, spacing, "!344w.jpg"));
                six.addView(six_v);
                addView(six);

                LinearLayout six_h = getHorizontalView(contentWidth, sixWidth);
                six_h.addView(setImageViewData(3, list.get(3).src, sixWidth - spacing, sixWidth - spacing, 0, spacing, spacing, 0, "!344w.jpg"));
                six_h.addView(setImageViewData(4, list.get(4).src, sixWidth - spacing, sixWidth - spacing, spacing, spacing, spacing, 0, "!344w.jpg"));
                six_h.addView(setImageViewData(5, list.get(5).src, sixWidth - spacing, sixWidth - spacing, spacing, spacing, 0, 0, "!344w.jpg"));
                addView(six_h);
                break;
            case 7:
                addView(setImageViewData(0, list.get(0).src, contentWidth, contentWidth * 520 / 680, 0, 0, 0, spacing, "!720w.jpg"));
                // Seven images: a 680:520 top tile, then two rows of three squares. The side is
                // computed once as (contentWidth - spacing)/3, 332 for width 1000. Tiles here keep
                // that full side instead of subtracting spacing, and margins are added around
                // them.
                int sevenWidth = (contentWidth - spacing) / 3;
                LinearLayout seven_h_1 = getHorizontalView(contentWidth, sevenWidth);
                seven_h_1.addView(setImageViewData(1, list.get(1).src, sevenWidth, sevenWidth, 0, spacing, spacing, spacing, "!344w.jpg"));
                seven_h_1.addView(setImageViewData(2, list.get(2).src, sevenWidth, sevenWidth, spacing, spacing, spacing, spacing, "!344w.jpg"));
                seven_h_1.addView(setImageViewData(3, list.get(3).src, sevenWidth, sevenWidth, spacing, spacing, 0, spacing, "!344w.jpg"));
                addView(seven_h_1);
                LinearLayout seven_h = getHorizontalView(contentWidth, sevenWidth);
                seven_h.addView(setImageViewData(4, list.get(4).src, sevenWidth, sevenWidth, 0, spacing, spacing, spacing, "!344w.jpg"));
                seven_h.addView(setImageViewData(5, list.get(5).src, sevenWidth, sevenWidth, spacing, spacing, spacing, spacing, "!344w.jpg"));
                seven_h.addView(setImageViewData(6, list.get(6).src, sevenWidth, sevenWidth, spacing, spacing, 0, spacing, "!344w.jpg"));
                addView(seven_h);
                break;
            case 8:
                // Eight images: a row of two half-width squares, then two rows of three
                // third-width squares. Only the first two tiles load the "!720w.jpg" suffix, while
                // the smaller ones use "!344w.jpg".
                LinearLayout eight_h1 = getHorizontalView(contentWidth, contentWidth / 2);
                eight_h1.addView(setImageViewData(0, list.get(0).src, contentWidth / 2 - spacing, contentWidth / 2 - spacing, 0, 0, spacing, spacing, "!720w.jpg"));
                eight_h1.addView(setImageViewData(1, list.get(1).src, contentWidth / 2 - spacing, contentWidth / 2 - spacing, spacing, 0, 0, spacing, "!720w.jpg"));
                addView(eight_h1);
                LinearLayout eight_h2 = getHorizontalView(contentWidth, contentWidth / 3);
                eight_h2.addView(setImageViewData(2, list.get(2).src, contentWidth / 3 - spacing, contentWidth / 3 - spacing, 0, spacing, spacing, spacing, "!344w.jpg"));
                eight_h2.addView(setImageViewData(3, list.get(3).src, contentWidth / 3 - spacing, contentWidth / 3 - spacing, spacing, spacing, spacing, spacing, "!344w.jpg"));
                eight_h2.addView(setImageViewData(4, list.get(4).src, contentWidth / 3 - spacing, contentWidth / 3 - spacing, spacing, spacing, 0, spacing, "!344w.jpg"));
                addView(eight_h2);
                LinearLayout eight_h3 = getHorizontalView(contentWidth, contentWidth / 3);
                eight_h3.addView(setImageViewData(5, list.get(5).src, contentWidth / 3 - spacing, contentWidth / 3 - spacing, 0, spacing, spacing, spacing, "!344w.jpg"));
                eight_h3.addView(setImageViewData(6, list.get(6).src, contentWidth / 3 - spacing, contentWidth / 3 - spacing, spacing, spacing, spacing, spacing, "!344w.jpg"));
                eight_h3.addView(setImageViewData(7, list.get(7).src, contentWidth / 3 - spacing, contentWidth / 3 - spacing, spacing, spacing, 0, spacing, "!344w.jpg"));
                addView(eight_h3);
                break;
            default:
                // Nine or more images fill a 3x3 grid of third-width squares. Only indices 0 to 8
                // are read, so entries after the ninth are not shown. This branch is also reached
                // when the list size is zero, and it then reads index 0.
                LinearLayout last_h1 = getHorizontalView(contentWidth, contentWidth / 3);
                last_h1.addView(setImageViewData(0, list.get(0).src, contentWidth / 3 - spacing, contentWidth / 3 - spacing, 0, 0, spacing, spacing, "!344w.jpg"));
                last_h1.addView(setImageViewData(1, list.get(1).src, contentWidth / 3 - spacing, contentWidth / 3 - spacing, spacing, 0, spacing, spacing, "!344w.jpg"));
                last_h1.addView(setImageViewData(2, list.get(2).src, contentWidth / 3 - spacing, contentWidth / 3 - spacing, spacing, 0, 0, spacing, "!344w.jpg"));
                addView(last_h1);
                LinearLayout last_h2 = getHorizontalView(contentWidth, contentWidth / 3);
                last_h2.addView(setImageViewData(3, list.get(3).src, contentWidth / 3 - spacing, contentWidth / 3 - spacing, 0, spacing, spacing, spacing, "!344w.jpg"));
                last_h2.addView(setImageViewData(4, list.get(4).src, contentWidth / 3 - spacing, contentWidth / 3 - spacing, spacing, spacing, spacing, spacing, "!344w.jpg"));
                last_h2.addView(setImageViewData(5, list.get(5).src, contentWidth / 3 - spacing, contentWidth / 3 - spacing, spacing, spacing, 0, spacing, "!344w.jpg"));
                addView(last_h2);
                LinearLayout last_h3 = getHorizontalView(contentWidth, contentWidth / 3);
                last_h3.addView(setImageViewData(6, list.get(6).src, contentWidth / 3 - spacing, contentWidth / 3 - spacing, 0, spacing, spacing, spacing, "!344w.jpg"));
                last_h3.addView(setImageViewData(7, list.get(7).src, contentWidth / 3 - spacing, contentWidth / 3 - spacing, spacing, spacing, spacing, spacing, "!344w.jpg"));
                last_h3.addView(setImageViewData(8, list.get(8).src, contentWidth / 3 - spacing, contentWidth / 3 - spacing, spacing, spacing, 0, spacing, "!344w.jpg"));
                addView(last_h3);
                break;
        }
    }

    /**
     * Callback for tile taps. The index is the tapped entry's position in the list passed to
     * setImagesUrl.
     */
    public interface OnChengItemIndex {
        void onChengItem(int index);
    }
}
