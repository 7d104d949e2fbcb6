/*
 * Shows an earnings list popup for a work over whichever activity is on top. showMpEarnList builds
 * a throwaway instance that holds the context, work id and self flag. It then wraps an
 * MPEarnListView in a full-screen, focusable PopupWindow, and tapping the view's background
 * dismisses it.
 */
package me.www.mepai.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import me.www.mepai.MPApplication;
import me.www.mepai.view.MPEarnListView;

public class MPEarningList {

    private Context context;

    private String workId;

    /**
     * Static, so dissmissDialog on any instance dismisses the most recently created popup.
     */
    private static PopupWindow ppw;
    private static Dialog pop;

    private boolean isSelf;

    private void showEarnList() {
        MPEarnListView mpSlideView = new MPEarnListView(context,workId);
        mpSlideView.bgRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dissmissDialog();
            }
        });
        ppw = new PopupWindow(mpSlideView, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        ppw.setFocusable(true);
        ppw.setOutsideTouchable(true);
        mpSlideView.isSelf = isSelf;
        Activity activity = MPApplication.getInstance().getAppTopActivity();
        // With no top activity, the popup is built but never shown.
        if(activity!=null) {
            View rootView = activity.getWindow().getDecorView();
            ppw.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        }
    }

    public static void showMpEarnList(Context context,String workId,Boolean isSelf) {
        MPEarningList mpSlide = new MPEarningList();
        mpSlide.context = context;
        mpSlide.workId = workId;
        mpSlide.isSelf = isSelf;
        mpSlide.showEarnList();
    }
    public void dissmissDialog() {
        if (ppw != null) {
            ppw.dismiss();
        }
    }
}
