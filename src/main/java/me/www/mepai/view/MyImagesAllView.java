/*
 * Lays out a list of image entries as a grid with three per row, each row a horizontal
 * LinearLayout added to this layout. Cells are squares sized from a width derived from the screen.
 * Images load through Glide, with relative paths completed against a fixed host and a size suffix
 * appended. A click on a cell reports its column and row to the listener set with
 * setOnChengItemIndex.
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

public class MyImagesAllView extends LinearLayout {

    /**
     * Gap in pixels, used as the cell margin and subtracted from each cell's side.
     */
    private int step = 2;
    /**
     * Computed during field initialisation, which runs after the super constructor, so
     * getContext() is already available; equals the screen width minus 12dp.
     */
    private int width  =  Tools.getWidthPixels(getContext()) -Tools.convertDpToPixel(12,getContext());
    private int height = 900;
    private float defaultHeight = 1108;

    public MyImagesAllView(Context context) {
        super(context);
    }

    public MyImagesAllView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyImagesAllView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MyImagesAllView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private LinearLayout getHorizontalView(int width, int height) {
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        linearLayout.setLayoutParams(layoutParams);
        return linearLayout;
    }

    private LinearLayout getVerticalView(int width, int height) {
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        linearLayout.setLayoutParams(layoutParams);
        return linearLayout;
    }


    /**
     * position is the row and index the column passed back on click; the margins let each column
     * leave gaps on its shared sides.
     */
    private ImageView setImageViewData(final int position, final int index, String imgUrl, int width, int height, int left, int top, int right, int bottom,String suffix) {
        ImageView imageView = new ImageView(getContext());
        LinearLayout.LayoutParams layoutParams = new LayoutParams(width, height);
        layoutParams.setMargins(left, top, right, bottom);
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (Tools.NotNull(imgUrl)) {
            // The same placeholder drawable also stands in when loading fails.
            Drawable drawable = getResources().getDrawable(R.mipmap.tag_zhanwei);
            String baseUrl = "";
            // Paths not starting with "http" are appended to the fixed image host: "/a.jpg" with
            // suffix "!344w.jpg" loads the host followed by "/a.jpg!344w.jpg". Full URLs only get
            // the suffix.
            if(!imgUrl.startsWith("http")){
                baseUrl = "https://images.mepai.me"+imgUrl ;
            }else {
                baseUrl = imgUrl ;
            }
            GlideApp.with(getContext())
                    .load( baseUrl + suffix)
                    .placeholder(drawable)
                    .error(drawable)
                    .centerCrop()
                    .into(imageView);
        }else {
            // A null or empty URL shows the placeholder without any load.
            imageView.setImageResource(R.mipmap.tag_zhanwei);
        }
        // The listener field is read at click time, so setting it after the grid is built still
        // takes effect.
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onChengItemIndex!=null){
                    onChengItemIndex.onChengItem(index,position);
                }
            }
        });
        return imageView;
    }

    /**
     * Works like setImageViewData, but the caller picks the scale type and Glide does not force a
     * centre crop.
     */
    private ImageView setImageViewDataForOnly(final int position, final int index, String imgUrl, int width, int height, int left, int top, int right, int bottom, String suffix, ImageView.ScaleType scaleType) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(scaleType);
        LinearLayout.LayoutParams layoutParams = new LayoutParams(width, height);
        layoutParams.setMargins(left, top, right, bottom);
        imageView.setLayoutParams(layoutParams);
        if (Tools.NotNull(imgUrl)) {
            Drawable drawable = getResources().getDrawable(R.mipmap.tag_zhanwei);
            String baseUrl = "";
            if(!imgUrl.startsWith("http")){
                baseUrl = "https://images.mepai.me"+imgUrl ;
            }else {
                baseUrl = imgUrl ;
            }
            GlideApp.with(getContext())
                    .load(baseUrl + suffix)
                    .placeholder(drawable)
                    .error(drawable)
                    .into(imageView);
        }else {
            imageView.setImageResource(R.mipmap.tag_zhanwei);
        }

        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onChengItemIndex!=null){
                    onChengItemIndex.onChengItem(index,position);
                }
            }
        });
        return imageView;
    }

    public void setImagesUrl(List<Event.DetailsBean> details) {

        // A null list leaves the current views untouched.
        if(!Tools.NotNull(details)){
            return;
        }
        // With two or more entries, height is raised to at least width; the rows below size
        // themselves from width alone.
        if (details.size() > 1) {
            if (height < width) {
                height = width;
            }
        }
        // Cleared first, so repeated calls rebuild the rows rather than append to them.
        removeAllViews();
        double size = (double) details.size();
        // One row per started group of three: 7 entries give ceil(7/3) = 3 rows, the last holding
        // only entry 6.
        double horizontalViewCount = Math.ceil(size / 3.0);
        for (int i = 0; i < horizontalViewCount; i++) {
            LinearLayout horizontalLinearLayout = getHorizontalView(width, (width / 3));
            {
                int startIndex = i * 3;
                // The first cell of a row is always added, even with an empty src, which shows the
                // placeholder; startIndex stays below size because i < ceil(size/3).
                String url = details.get(startIndex).src;
                // Integer division sets the sizes: width 1068 gives rows 356 high and cells 354
                // square, and the bottom margin of 2 brings each cell to the row height.
                ImageView imageView = setImageViewData(i,0, url, (width / 3) - step, (width / 3) - step, 0, 0, step, step,"!344w.jpg");
                horizontalLinearLayout.addView(imageView);
            }
            // size >= 2 + 3i means index 3i+1 exists; with 5 entries, row 1 gets index 4 here but
            // fails the third-cell check, since 5 < 6.
            if (details.size() >= 2 + i * 3) {
                int index = i * 3 + 1;
                // Unlike the first cell, entries with an empty src are skipped here, so a later
                // cell in the row moves left into the gap.
                if (Tools.NotNull(details.get(index).src)) {
                    String url1 = details.get(index).src;
                    ImageView imageView = setImageViewData(i,1, url1, (width / 3) - step, (width / 3) - step, step, 0, step, step,"!344w.jpg");
                    horizontalLinearLayout.addView(imageView);
                }
            }
            if (details.size() >= 3 + i * 3) {
                int index = i * 3 + 2;
                if (Tools.NotNull(details.get(index).src)) {
                    String url3 = details.get(index).src;
                    ImageView imageView = setImageViewData(i,2,url3, (width / 3) - step, (width / 3) - step, step, 0, 0, step,"!344w.jpg");
                    horizontalLinearLayout.addView(imageView);
                }
            }
            addView(horizontalLinearLayout);
        }
    }



    private OnChengItemIndex onChengItemIndex ;


    public void setOnChengItemIndex(OnChengItemIndex onChengItemIndex) {
        this.onChengItemIndex = onChengItemIndex;
    }

    /**
     * index is the column (0 to 2) and position the row of the tapped cell.
     */
    public interface OnChengItemIndex{
        void onChengItem(int index, int position);
    }
}
