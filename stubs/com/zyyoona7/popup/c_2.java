// Stand-in for zyyoona7 EasyPopup (not served; obfuscated names kept): a PopupWindow of a given content view,
// shown next to an anchor view.
package com.zyyoona7.popup;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class c_2 {

    private View contentView;
    private int animationStyle = -1;
    private boolean focusAndOutside;
    private PopupWindow popup;

    /** Creates a popup to configure. */
    public static c_2 I0() {
        return new c_2();
    }

    /** Sets the content view. */
    public c_2 d0(View contentView) {
        this.contentView = contentView;
        return this;
    }

    /** Sets the window animation style. */
    public c_2 X(int animationStyle) {
        this.animationStyle = animationStyle;
        return this;
    }

    /** Makes the popup focusable and dismissed by a touch outside it. */
    public c_2 l0(boolean enable) {
        focusAndOutside = enable;
        return this;
    }

    /** Builds the PopupWindow from the settings. */
    public c_2 p() {
        popup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (animationStyle != -1) popup.setAnimationStyle(animationStyle);
        popup.setFocusable(focusAndOutside);
        popup.setOutsideTouchable(focusAndOutside);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return this;
    }

    /** Whether the popup shows. */
    public boolean P() {
        return popup != null && popup.isShowing();
    }

    /** Dismisses the popup. */
    public void y() {
        if (popup != null) popup.dismiss();
    }

    /**
     * Shows the popup at anchor, moved by x and y. Vertical: 0 centred on, 1 above, 2 below, 3 top aligned
     * with, 4 bottom aligned with the anchor; horizontal: 0 centred on, 1 left of, 2 right of, 3 left edge
     * aligned with, 4 right edge aligned with the anchor.
     */
    public void F0(View anchor, int vertical, int horizontal, int x, int y) {
        if (popup == null) p();
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int w = contentView.getMeasuredWidth(), h = contentView.getMeasuredHeight();
        int aw = anchor.getWidth(), ah = anchor.getHeight();
        int[] dy = {-(ah + h) / 2, -(ah + h), 0, -ah, -h};
        int[] dx = {(aw - w) / 2, -w, aw, 0, aw - w};
        popup.showAsDropDown(anchor, x + dx[horizontal], y + dy[vertical]);
    }
}
