/*
 * Shows a two-level image browser: an outer horizontal pager holds one page per work (Event), and
 * each page is its own PhotoViewPager that pages through that work's detail images. When the outer
 * adapter builds a page, it picks the inner pager's starting image from the swipe direction and
 * from a one-time starting index. All image pages share the screen height read in the constructor.
 * The Context passed in must be a BaseActivity, because the constructor casts it to read display
 * metrics and the close callback pops it from ScreenManager.
 */
package me.www.mepai.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

import me.www.mepai.BaseActivity;
import me.www.mepai.entity.Event;
import me.www.mepai.util.ScreenManager;
import me.www.mepai.util.Tools;
import me.www.mepai.view.MPBigImageItemView;
import me.www.mepai.view.viewpager.PhotoViewPager;

public class MPShowAllImageAdapter extends PagerAdapter {
    /**
     * Outer pager. Its current item is compared with a page's position to decide where that page's
     * inner pager starts.
     */
    private ViewPager baseVP;
    private Context context;
    private List<Event> worksArr;
    private int currentWorkIndex; // 当前作品
    private int currentImageIndex; // 当前作图
    private boolean showAd;
    /**
     * Screen height in pixels, read once here and handed to every MPBigImageItemView so each image
     * page can size itself.
     */
    int mScreenHeight;

    public MPShowAllImageAdapter(Context context, List<Event> worksArr, int currentWork, int currentIndex, ViewPager baseVP, boolean showAd) {
        this.baseVP = baseVP;
        this.context = context;
        this.worksArr = worksArr;
        this.currentWorkIndex = currentWork;
        this.currentImageIndex = currentIndex;
        this.showAd = showAd;

        // The cast below throws ClassCastException unless the context is a BaseActivity.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        //获取屏幕信息
        ((BaseActivity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        mScreenHeight = displayMetrics.heightPixels;
    }

    @Override
    public int getCount() {
        if (Tools.NotNull(worksArr)) {
            return worksArr.size();
        }
        return 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        try {
            // Positions past the end of the list, or a null list, fall through and return null
            // instead of a page.
            if (Tools.NotNull(worksArr) && position < worksArr.size()) {
                Event work = worksArr.get(position);
                ViewPager singleImageVP = new PhotoViewPager(context);
                MPSingleImageAdapter adapter = new MPSingleImageAdapter(context, work, currentImageIndex, singleImageVP);
                singleImageVP.setAdapter(adapter);
                container.addView(singleImageVP);
                // A page to the right of the current one starts at its first image, and a page at
                // or to the left starts at its last image. For example, with the outer pager on
                // work 2, work 3 opens at image 0, while work 1 with 5 images opens at image 4, so
                // a backward swipe continues from that work's end.
                if (Tools.NotNull(baseVP)) {
                    if (baseVP.getCurrentItem() < position) {
                        singleImageVP.setCurrentItem(0);
                    } else {
                        singleImageVP.setCurrentItem(work.details.size() - 1);
                    }
                }
                // The requested start image applies only to the work that was opened and overrides
                // the direction rule above.
                if (currentImageIndex != -1 && (position == currentWorkIndex)) {
                    singleImageVP.setCurrentItem(currentImageIndex);
                    // The -1 sentinel makes the start index apply once. Otherwise the work would
                    // jump back to that image whenever the pager destroys and rebuilds its page.
                    currentImageIndex = -1;
                }
                return singleImageVP;
            }
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
        return null;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * Pages through one work's detail images. Each page is an MPBigImageItemView whose callbacks
     * act on the inner pager or on the hosting activity.
     */
    public class MPSingleImageAdapter extends PagerAdapter {
        private ViewPager pager;
        private Context singleContext;
        private Event work;
        private int currentIndex;
        private ArrayList<Event.DetailsBean> imageDetails;

        public MPSingleImageAdapter(Context context, Event work, int currentIndex, ViewPager pager) {
            this.pager = pager;
            this.singleContext = context;
            this.work = work;
            this.currentIndex = currentIndex;
            // The adapter keeps its own list filled from work.details. A null work or null details
            // leaves it empty, and getCount then returns 0.
            imageDetails = new ArrayList<Event.DetailsBean>();
            if (Tools.NotNull(work) && Tools.NotNull(work.details)) {
                imageDetails.addAll(work.details);
            }
        }

        /**
         * Returns null for an index at or beyond the list size. instantiateItem then creates no
         * page.
         */
        private Event.DetailsBean getPositionDetailBean(int position) {
            if (Tools.NotNull(imageDetails) && position < imageDetails.size()) {
                return imageDetails.get(position);
            }
            return null;
        }

        @Override
        public int getCount() {
            if (Tools.NotNull(imageDetails)) {
                return imageDetails.size();
            }
            return 0;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            try {
                if (Tools.NotNull(getPositionDetailBean(position))) {
                    MPBigImageItemView bigImageItemView = new MPBigImageItemView(singleContext, mScreenHeight);
                    bigImageItemView.configureWithModel(work, (getPositionDetailBean(position)));
                    container.addView(bigImageItemView);
                    bigImageItemView.callBack = new MPBigImageItemView.MPImageItemCallBack() {
                        @Override
                        public void eventBeanDataChange(Event workBean) {
                        }

                        @Override
                        public void exifBtnClick() {
                            // Takes the pager child whose index equals the current item. If that
                            // child is a ScrollView, it scrolls to the bottom.
                            View currentView = pager.getChildAt(pager.getCurrentItem());
                            if (currentView instanceof ScrollView && currentView != null) {
                                ((ScrollView) currentView).fullScroll(ScrollView.FOCUS_DOWN);
                            }
                        }
                        @Override
                        public void closeBigImageModel() {
                            // Closing the big-image view pops the hosting activity, but only when
                            // the context is a BaseActivity.
                            if (Tools.NotNull(singleContext) && singleContext instanceof BaseActivity) {
                                BaseActivity baseActivity = (BaseActivity) singleContext;
                                ScreenManager.getScreenManager().popActivity(baseActivity);
                            }
                        }
                    };
                    return bigImageItemView;
                }
            } catch (Exception e) {
            }
            // This is reached when no detail exists for the position or when building the view
            // threw.
            return null;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
