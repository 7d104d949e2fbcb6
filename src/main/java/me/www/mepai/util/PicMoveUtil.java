/*
 * Lets the user reorder a row of ImageViews that show the selected images by dragging one onto
 * another. showMove must run first: it loads the selection into beforeMap, keyed by zero-based
 * order, binds this object to each view and loads each image. On press the touched view becomes
 * fromViewPosition, and the first move replaces it with a translucent floating snapshot. Later
 * moves drag the snapshot, and its centre picks toViewPosition and previews the swap. Release
 * swaps the two beans' order and reloads both slots, and getMorePic reports the new order.
 */
package me.www.mepai.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import me.www.mepai.R;
import me.www.mepai.entity.ImageFolderBean;
import me.www.mepai.net.glide.GlideApp;

public class PicMoveUtil implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener {
    /**
     * ImageView列表
     */
    private List<ImageView> imageViewList;
    /**
     * 保存移动的次序和真实的ImageView的坐标
     */
    private Map<Integer, ImageFolderBean> beforeMap;
    /**
     * 保存交换之后真实次序和当前View的坐标
     */
    private Map<Integer, ImageFolderBean> afterMap;
    /**
     * 存放选择的图片对象集合
     */
    private List<ImageFolderBean> selectList;
    /**
     * UI拖动
     */
    private ImageView mDragImageView;
    /**
     * Vibrator 震动
     */
    private Vibrator mVibrator;
    /**
     * 拖动  ImageView的布局参数
     */
    private WindowManager.LayoutParams windowParams;
    /**
     * 拖动  WindowManager
     */
    private WindowManager windowManager;
    /**
     * 状态栏高度
     */
    private int mStatusHeight;
    /**
     * 拖动点X
     */
    private int dragPointX;
    /**
     * 拖动Y
     */
    private int dragPointY;
    /**
     * 拖动偏移量X
     */
    private int dragOffsetX;
    /**
     * 拖动偏移量Y
     */
    private int dragOffsetY;
    private Context context;
    /**
     * 交换动画
     */
    private Animation animation;
    /**
     * 按下坐标x
     */
    private int x;
    /**
     * 按下坐标y
     */
    private int y;

    /**
     * Set on ACTION_DOWN over a listed view and cleared on UP or CANCEL; it gates creation of the
     * floating snapshot.
     */
    private boolean isMove = false;
    /**
     * -1 means no view. fromViewPosition is the dragged slot and toViewPosition is the slot under
     * the snapshot's centre; both return to -1 after each exchange attempt.
     */
    private int fromViewPosition = -1, toViewPosition = -1;
    int from, to;
    /**
     * Holds one {left, top, right, bottom} screen rectangle per view.
     */
    private int[][] veiwPoints;


    /**
     * Walks indexes 0..size-1 so the list follows slot order. This relies on beforeMap keys being
     * contiguous, since a missing key puts null in the list. showMove must have run first.
     */
    public void getMorePic(OnClickMorePic clickMorePic){
        Iterator<Map.Entry<Integer, ImageFolderBean>> iterator = beforeMap.entrySet().iterator();
        subPositionList=new ArrayList<>();
        for (int i = 0; i < beforeMap.size(); i++) {
            subPositionList.add(beforeMap.get(i));
        }
        clickMorePic.swap(subPositionList);
    }
    private List<ImageFolderBean> subPositionList;
    public PicMoveUtil(List<ImageView> imageViews, Context con) {
        this.imageViewList = imageViews;
        this.context = con;
    }

    /**
     * 改变选择的次序
     *
     * @param fromViewPosition 目标View位置（当前占据该位置）
     * @param toViewPosition   被交换的View位置
     */
    private void changeSelectNum(int fromViewPosition, int toViewPosition) {
        // Swaps the two beans' 1-based selectPosition values, then rekeys every bean by its new
        // value minus one. For example, slot 0 holds A (1) and slot 2 holds C (3); after the swap
        // A has 3 and C has 1, so key 0 maps to C and key 2 maps to A. The beans are the same
        // objects held in selectList, so their order changes there too.
        int fromSelectPosition = beforeMap.get(fromViewPosition).selectPosition;
        int toSelectPosition = beforeMap.get(toViewPosition).selectPosition;
        beforeMap.get(fromViewPosition).selectPosition = toSelectPosition;
        beforeMap.get(toViewPosition).selectPosition = fromSelectPosition;
        Iterator<Map.Entry<Integer, ImageFolderBean>> iterator = beforeMap.entrySet().iterator();
        afterMap = new HashMap<>();
        while (iterator.hasNext()) {
            ImageFolderBean imageFolderBean = iterator.next().getValue();
            afterMap.put(imageFolderBean.selectPosition - 1, imageFolderBean);
        }
        beforeMap.clear();
        beforeMap.putAll(afterMap);
    }

    /**
     * 创建拖动ImageView
     *
     * @param bitmap
     * @param X
     * @param Y
     */
    private void createDragImage(Bitmap bitmap, int X, int Y) {
        windowParams = new WindowManager.LayoutParams();
        windowParams.gravity = Gravity.TOP | Gravity.LEFT;
        // dragPointX equals X when this runs, so X cancels and the window starts at dragOffsetX,
        // the view's screen left; y works the same way, less the status bar height. The copy
        // therefore appears exactly over the pressed view.
        windowParams.x = X - dragPointX + dragOffsetX;
        windowParams.y = Y - dragPointY + dragOffsetY - mStatusHeight;
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        windowParams.alpha = 0.5f; // 设置拖动ImageView的透明度

        ImageView imageView = new ImageView(context);
        imageView.setImageBitmap(bitmap);

        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(imageView, windowParams);
        mDragImageView = imageView;
    }

    /**
     * 交换两个条目的位置，并交换Map保存的数据
     */
    private boolean exchange() {
        // Swaps only when both slots are set and differ. changeSelectNum runs first, so the loads
        // below fetch each slot's new image.
        if (fromViewPosition != -1 && toViewPosition != -1 && fromViewPosition != toViewPosition) {
            from = fromViewPosition;
            to = toViewPosition;
            changeSelectNum(fromViewPosition, toViewPosition);
            //交换数据源中对应的数据
            GlideApp.with(context).load(beforeMap.get(fromViewPosition).path)
                    .placeholder(R.mipmap.tag_zhanwei).error(R.mipmap.tag_zhanwei).into(imageViewList.get(fromViewPosition));
            GlideApp.with(context).load(beforeMap.get(toViewPosition).path)
                    .placeholder(R.mipmap.tag_zhanwei).error(R.mipmap.tag_zhanwei).into(imageViewList.get(toViewPosition));
            imageViewList.get(fromViewPosition).startAnimation(animation);    //启动动画
            // Both branches reset the positions, so every drag starts with no pending pair.
            fromViewPosition = -1;
            toViewPosition = -1;
            return true;
        }
        fromViewPosition = -1;
        toViewPosition = -1;
        return false;
    }

    /**
     * 获得ImageView的中心点
     *
     * @param watchView
     * @return
     */
    private int[] getCentroPoint(ImageView watchView) {
        int[] location = new int[2];
        if (watchView != null) {
            location = new int[2];
            watchView.getLocationOnScreen(location);
            location[0] += watchView.getWidth() / 2;
            location[1] += watchView.getHeight() / 2;
        }
        return location;
    }

    private Path getCurrentPath(View v) {
        Path path = new Path();
        int width = v.getWidth();
        int height = v.getHeight();
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        path.moveTo(location[0], location[1]);
        path.lineTo(location[0] + width, location[1]);
        path.lineTo(location[0] + width, location[1] + height);
        path.lineTo(location[0], location[1] + height);
        path.close();
        return path;
    }

    /**
     * 初始化所有View的初始坐标
     */

    private void initViewPoints() {
        for (int i = 0; i < imageViewList.size(); i++) {
            veiwPoints[i] = getPoint(imageViewList.get(i));
        }
    }

    /**
     * 获取ImageView的四个点坐标
     *
     * @param watchView
     * @return
     */
    private int[] getPoint(ImageView watchView) {
        int[] location = new int[2];
        watchView.getLocationOnScreen(location);
        int[] points = new int[4];
        points[0] = location[0];
        points[1] = location[1];
        points[2] = location[0] + watchView.getWidth();
        points[3] = location[1] + watchView.getHeight();
        return points;
    }

    /**
     * 初始化数据
     */
    private void intiDate() {
        /**
         * 初始化选择的ImageView的数据
         */
        selectList = ImageSelectObservable.getInstance().getSelectImages();
        // selectPosition is 1-based, so it is shifted to a 0-based slot key; a repeated position
        // overwrites the earlier bean.
        beforeMap = new HashMap<>();
        for (int i = 0; i < selectList.size(); i++) {
            beforeMap.put(selectList.get(i).selectPosition - 1, selectList.get(i));
        }
    }

    /**
     * 初始化控件
     */
    private void intView() {
        /**
         *到时候移动图片的时候的动画
         */
        animation = AnimationUtils.loadAnimation(context, R.anim.flash);
        mVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        mStatusHeight = getStatusHeight(context);
        veiwPoints = new int[imageViewList.size()][4];
        for (int i = 0; i < imageViewList.size(); i++) {
            imageViewList.get(i).setOnClickListener(this);
            imageViewList.get(i).setOnLongClickListener(this);
            imageViewList.get(i).setOnTouchListener(this);
            // Needs a bean at every index below imageViewList.size(); beforeMap.get(i) returns
            // null otherwise, so there must not be more views than selected images.
            GlideApp.with(context).load(beforeMap.get(i).path).placeholder(R.mipmap.tag_zhanwei).error(R.mipmap.tag_zhanwei).into(imageViewList.get(i));
        }
    }

    /**
     * 当拖动ImageView，活跃的ImageView隐藏
     */
    private void hideView() {
        int[] point = getCentroPoint(mDragImageView);
        for (int i = 0; i < imageViewList.size(); i++) {
            RectF rectF = new RectF();
            Region region = new Region();
            Path imageViewPath = getCurrentPath(imageViewList.get(i));
            imageViewPath.computeBounds(rectF, true);
            // The clip region is the path's own bounds, so contains acts as a point-in-rectangle
            // test in screen coordinates.
            region.setPath(imageViewPath, new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom));
            if (region.contains(point[0], point[1])) {
                // Entering a visible slot makes it the target, previews its image in the dragged
                // slot and hides it. The isShown check stops this from repeating on each move
                // while the centre stays inside.
                if (imageViewList.get(i).isShown()) {
                    toViewPosition = i;
                    onExchange();
                    imageViewList.get(i).setVisibility(View.INVISIBLE);
                }
            } else {
                // Leaving the current target clears it and restores the dragged slot's own image.
                if (toViewPosition == i) {
                    toViewPosition = -1;
                    onExchange();
                }
                // Re-shows any slot the centre is not over. This includes the dragged slot once
                // the snapshot leaves it, which then shows the preview image.
                if (!imageViewList.get(i).isShown()) {
                    imageViewList.get(i).setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 点击回调(可选操作）
     *
     * @param v
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * 长按事件处理
     *
     * @param v
     * @return
     */
    @Override
    public boolean onLongClick(View v) {
        // Consumes the long press so it triggers nothing further; dragging is driven by onTouch
        // instead.
        return true;
    }

    /**
     * 触摸事件
     *
     * @param v
     * @param event
     * @return
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Coordinates are relative to v, and the rest of the gesture goes to the view that got
        // ACTION_DOWN, so x and y stay in that view's frame.
        x = (int) event.getX();
        y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                for (int i = 0; i < imageViewList.size(); i++) {
                    if (v.equals(imageViewList.get(i))) {
                        fromViewPosition = i;
                        isMove = true;
                    }
                }
                // Screen rectangles are read on the first press, after layout. If the first view's
                // left edge is 0, this check passes again and they are recomputed on every press.
                if (veiwPoints[0][0] == 0) {
                    initViewPoints();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                //拖动
                if (isMove && mDragImageView == null) {
                    dragPointX = x;
                    dragPointY = y;
                    dragOffsetX = (int) event.getRawX() - x;
                    dragOffsetY = (int) event.getRawY() - y;
                    v.setDrawingCacheEnabled(true);
                    v.setDrawingCacheBackgroundColor(Color.BLACK);
                    // Copied with createBitmap because destroyDrawingCache, called just below,
                    // frees the cache bitmap.
                    Bitmap bitmap = Bitmap.createBitmap(v.getDrawingCache(true)); //创建快照.
                    v.setDrawingCacheEnabled(false);
                    v.destroyDrawingCache();
                    createDragImage(bitmap, x, y);
                    v.setVisibility(View.INVISIBLE);
                } else {
                    onDrag(x, y);
                    hideView();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                isMove = false;
                stopDrag();
                // Restores the dragged slot's own image. With toViewPosition at -1, the following
                // exchange swaps nothing, so a cancelled drag keeps the order.
                if (fromViewPosition != -1) {
                    toViewPosition = -1;
                    onExchange();
                }
                exchange();
                show();
                break;
            case MotionEvent.ACTION_UP:
                // 拖动结束后恢复活动ImageView
                isMove = false;
                stopDrag();
                // Swaps with whichever slot hideView last marked as the target; if there is none,
                // exchange only resets the positions.
                exchange();
                show();
                break;
            default:
                break;
        }
        // Returning false leaves the event to the view's own handling. The click listeners make
        // the views clickable, so they keep receiving the rest of the gesture.
        return false;
    }

    /**
     * 执行拖动
     *
     * @param X
     * @param Y
     */
    private void onDrag(int X, int Y) {
        if (mDragImageView != null) {
            windowParams.alpha = 0.5f;
            // The copy moves by the finger's displacement within v. For example, pressing at local
            // (40, 30) on a view at screen (100, 500) and moving to local (60, 50) places the
            // window at (120, 520 minus the status bar height).
            windowParams.x = X - dragPointX + dragOffsetX;
            windowParams.y = Y - dragPointY + dragOffsetY - mStatusHeight;
            windowManager.updateViewLayout(mDragImageView, windowParams);
        }
    }

    /**
     * 执行交换
     */
    private void onExchange() {
        // Previews the swap by showing the target's image in the dragged slot; otherwise it puts
        // the dragged slot's own image back. fromViewPosition must be set, since both branches
        // read it.
        if (fromViewPosition != -1 && toViewPosition != -1 && fromViewPosition != toViewPosition) {
            GlideApp.with(context).load(beforeMap.get(toViewPosition).path)
                    .placeholder(R.mipmap.tag_zhanwei).error(R.mipmap.tag_zhanwei).into(imageViewList.get(fromViewPosition));
        } else {
            GlideApp.with(context).load(beforeMap.get(fromViewPosition).path)
                    .placeholder(R.mipmap.tag_zhanwei).error(R.mipmap.tag_zhanwei).into(imageViewList.get(fromViewPosition));
        }
    }

    /**
     * 恢复显示所有ImageView
     */
    private void show() {

        // Slots hidden during the drag, usually the target, play the animation as they reappear.
        for (int i = 0; i < imageViewList.size(); i++) {

            if (!imageViewList.get(i).isShown()) {
                imageViewList.get(i).setVisibility(View.VISIBLE);
                imageViewList.get(i).startAnimation(animation);    //执行移动动画

            }
            imageViewList.get(i).setVisibility(View.VISIBLE);
        }
    }

    /**
     * 停止拖动
     */
    private void stopDrag() {
        if (mDragImageView != null) {
            windowManager.removeView(mDragImageView);
            mDragImageView = null;

        }
    }

    /**
     * 获取状态栏高度
     *
     * @param context
     * @return
     */
    private static int getStatusHeight(Context context) {
        int statusHeight = 0;
        Rect localRect = new Rect();
        ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(localRect);
        statusHeight = localRect.top;
        // The context is cast to Activity above, so it must be one. A top of 0, as before the
        // window is laid out, falls back to reading the platform's internal status_bar_height
        // dimension by reflection, and the height stays 0 if that fails.
        if (0 == statusHeight) {
            Class<?> localClass = null;
            try {
                localClass = Class.forName("com.android.internal.R$dimen");
                Object localObject = localClass.newInstance();
                int statusBarId = Integer.parseInt(localClass.getField("status_bar_height").get(localObject).toString());
                statusHeight = context.getResources().getDimensionPixelSize(statusBarId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return statusHeight;
    }

    public void showMove() {
        // intiDate must run before intView, which reads beforeMap to load each view's image.
        intiDate();
        intView();
    }

    public interface OnClickMorePic {
        void swap(List<ImageFolderBean> imageFolderBeanList);
    }
}
