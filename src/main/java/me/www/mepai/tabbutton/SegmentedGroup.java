/*
 * Styles a RadioGroup's buttons as one joined segmented control. After inflation, and whenever the
 * tint changes, updateChildren gives each child a text color list and a checked/unchecked
 * background pair. That pair is built from two shape drawables, filled or outlined with tintColor
 * and stroked at borderWidth. CornerHelper picks each background's corner radii from the child's
 * position and the group's orientation, so only the outer ends of the control are rounded. Every
 * child but the last gets a negative trailing margin equal to the border width, so the outlines of
 * neighbours overlap into a single line.
 */
package me.www.mepai.tabbutton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import me.www.mepai.R;

public class SegmentedGroup extends RadioGroup {

    /**
     * Holds precomputed corner-radius arrays and caches the last one chosen. Each array follows
     * GradientDrawable.setCornerRadii's order of four x/y pairs: top-left, top-right,
     * bottom-right, bottom-left.
     */
    private final class CornerHelper {

        private float[] radii;
        private final int checkedRes;
        private final int uncheckedRes;
        /**
         * 0.1dp converted to pixels, used in place of zero wherever a corner should look square.
         */
        private final float minRadius;
        private float cornerRadius;
        private final float[] cornersFirstHorizontal;
        private final float[] cornersLastHorizontal;
        private final float[] cornersMiddle;
        private final float[] cornersSingle;
        private final float[] cornersFirstVertical;
        private final float[] cornersLastVertical;
        private int lastChildCount = -1;
        private int lastIndex = -1;

        public CornerHelper(float cornerRadius) {
            checkedRes = R.drawable.radio_checked;
            uncheckedRes = R.drawable.radio_unchecked;
            minRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.1f, getResources()
                    .getDisplayMetrics());
            this.cornerRadius = cornerRadius;
            // First horizontal segment: left corners rounded, right corners near-square. The
            // arrays below follow the same pattern: last (right rounded), middle (none), single
            // (all), vertical first (top rounded) and vertical last (bottom rounded).
            cornersFirstHorizontal = new float[] { this.cornerRadius, this.cornerRadius, minRadius, minRadius,
                    minRadius, minRadius, this.cornerRadius, this.cornerRadius };
            cornersLastHorizontal = new float[] { minRadius, minRadius, this.cornerRadius, this.cornerRadius,
                    this.cornerRadius, this.cornerRadius, minRadius, minRadius };
            cornersMiddle = new float[] { minRadius, minRadius, minRadius, minRadius, minRadius, minRadius,
                    minRadius, minRadius };
            cornersSingle = new float[] { this.cornerRadius, this.cornerRadius, this.cornerRadius, this.cornerRadius,
                    this.cornerRadius, this.cornerRadius, this.cornerRadius, this.cornerRadius };
            cornersFirstVertical = new float[] { this.cornerRadius, this.cornerRadius, this.cornerRadius,
                    this.cornerRadius, minRadius, minRadius, minRadius, minRadius };
            cornersLastVertical = new float[] { minRadius, minRadius, minRadius, minRadius, this.cornerRadius,
                    this.cornerRadius, this.cornerRadius, this.cornerRadius };
        }

        public final int getCheckedRes() {
            return checkedRes;
        }

        public final int getUncheckedRes() {
            return uncheckedRes;
        }

        /**
         * Picks radii by position: a lone child gets all corners rounded, index 0 the leading end,
         * the last index the trailing end, anything else square. The choice is cached and
         * recomputed only when child count or index differs from the previous call. A view that is
         * not a child has index -1 and gets the middle array when there are two or more children.
         * Example: with 3 horizontal children, index 2 yields cornersLastHorizontal.
         */
        public final float[] getCornerRadii(View view) {
            int childCount = getChildCount();
            int index = indexOfChild(view);
            if (lastChildCount != childCount || lastIndex != index) {
                lastChildCount = childCount;
                lastIndex = index;
                if (lastChildCount == 1) {
                    radii = cornersSingle;
                } else if (lastIndex == 0) {
                    if (getOrientation() == HORIZONTAL)
                        radii = cornersFirstHorizontal;
                    else
                        radii = cornersFirstVertical;
                } else if (lastIndex == lastChildCount - 1) {
                    if (getOrientation() == HORIZONTAL)
                        radii = cornersLastHorizontal;
                    else
                        radii = cornersLastVertical;
                } else {
                    radii = cornersMiddle;
                }
            }
            return radii;
        }
    }

    private CornerHelper cornerHelper;
    private int checkedTextColor = Color.WHITE;
    private int borderWidth;
    private Float cornerRadius;
    private int tintColor;
    private Resources resources;

    /**
     * Without attributes, tint, border and radius come from resources, and the checked text color
     * stays at the white default.
     */
    public SegmentedGroup(Context context) {
        super(context);
        resources = getResources();
        tintColor = resources.getColor(R.color.radio_button_selected_color);
        borderWidth = (int) getResources().getDimension(R.dimen.radio_button_stroke_border);
        cornerRadius = getResources().getDimension(R.dimen.radio_button_conner_radius);
        cornerHelper = new CornerHelper(cornerRadius);
    }

    public SegmentedGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        resources = getResources();
        // Reads the sc_ attributes, falling back to the same resource values the one-argument
        // constructor uses. The TypedArray is recycled in finally even if a read throws.
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.SegmentedGroup, 0, 0);
        try {
            borderWidth = (int)typedArray.getDimension(R.styleable.SegmentedGroup_sc_border_width,
                    getResources().getDimension(R.dimen.radio_button_stroke_border));
            cornerRadius = typedArray.getDimension(R.styleable.SegmentedGroup_sc_corner_radius,
                    getResources().getDimension(R.dimen.radio_button_conner_radius));
            tintColor = typedArray.getColor(R.styleable.SegmentedGroup_sc_tint_color,
                    getResources().getColor(R.color.radio_button_selected_color));
            checkedTextColor = typedArray.getColor(R.styleable.SegmentedGroup_sc_checked_text_color,
                    getResources().getColor(android.R.color.white));
        } finally {
            typedArray.recycle();
        }
        // Built only after cornerRadius is resolved, because the helper copies the radius into its
        // arrays when it is constructed.
        cornerHelper = new CornerHelper(cornerRadius);
    }

    /**
     * Children exist only once inflation finishes, so styling runs here rather than in the
     * constructors.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        updateChildren();
    }

    /**
     * Restyles every current child with the new tint. updateChildren runs only from here, the
     * overload below and onFinishInflate, so children added later stay unstyled until a setter
     * runs again.
     */
    public void setTintColor(int tintColor) {
        this.tintColor = tintColor;
        updateChildren();
    }

    public void setTintColor(int tintColor, int checkedTextColor) {
        this.tintColor = tintColor;
        this.checkedTextColor = checkedTextColor;
        updateChildren();
    }

    /**
     * Rebuilds each child's text colors and background from scratch. Each child must be a Button,
     * and both drawable resources must inflate to GradientDrawable, or the casts throw
     * ClassCastException.
     */
    private void updateChildren() {
        final int childCount = super.getChildCount();
        for (int index = 0; index < childCount; index++) {
            View childView = getChildAt(index);
            int checkedRes = cornerHelper.getCheckedRes();
            int uncheckedRes = cornerHelper.getUncheckedRes();
            // State sets are matched in order, so the first that fits wins: pressed shows gray,
            // unpressed and unchecked shows tintColor, unpressed and checked shows
            // checkedTextColor.
            int[][] statPressed = {
                    new int[]{android.R.attr.state_pressed},
                    new int[]{-android.R.attr.state_pressed,-android.R.attr.state_checked},
                    new int[]{-android.R.attr.state_pressed,android.R.attr.state_checked}
            };
            int[] colors = new int[]{Color.GRAY, tintColor, checkedTextColor};
            ColorStateList colorStateList = new ColorStateList(statPressed,colors);
            ((Button)childView).setTextColor(colorStateList);
            // mutate() gives each child its own drawable state, so recoloring and reshaping here
            // does not change other drawables loaded from the same resource.
            Drawable checkedDrawable = resources.getDrawable(checkedRes).mutate();
            Drawable uncheckedDrawable = resources.getDrawable(uncheckedRes).mutate();
            ((GradientDrawable) checkedDrawable).setColor(tintColor);
            ((GradientDrawable) checkedDrawable).setStroke(borderWidth, tintColor);
            ((GradientDrawable) uncheckedDrawable).setStroke(borderWidth, tintColor);
            ((GradientDrawable) checkedDrawable).setCornerRadii(cornerHelper.getCornerRadii(childView));
            ((GradientDrawable) uncheckedDrawable).setCornerRadii(cornerHelper.getCornerRadii(childView));
            // Checked backgrounds are filled and stroked with the tint, while unchecked ones are
            // only stroked. The two state sets are disjoint, so the order they are added in does
            // not decide which one applies.
            StateListDrawable stateListDrawable = new StateListDrawable();
            stateListDrawable.addState(new int[]{-android.R.attr.state_checked}, uncheckedDrawable);
            stateListDrawable.addState(new int[]{android.R.attr.state_checked}, checkedDrawable);
            // setBackground exists from API 16 on; older versions use setBackgroundDrawable
            // instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                childView.setBackground(stateListDrawable);
            } else {
                childView.setBackgroundDrawable(stateListDrawable);
            }
            // The last child keeps its own layout params, so the group's trailing edge is not
            // pulled inward.
            if (index == childCount - 1) {
                return;
            }
            // The replacement params copy only width, height and weight, so any other margins or
            // gravity set on the child are dropped.
            RadioGroup.LayoutParams currentLayoutParams = (RadioGroup.LayoutParams) childView.getLayoutParams();
            RadioGroup.LayoutParams nextLayoutParams = new RadioGroup.LayoutParams(currentLayoutParams.width,
                    currentLayoutParams.height, currentLayoutParams.weight);
            // A negative right (or bottom) margin of borderWidth slides the next child over this
            // one's outline. With a 2px border, the two strokes show as one 2px line instead of
            // 4px.
            if (getOrientation() == HORIZONTAL) {
                nextLayoutParams.setMargins(0, 0, -borderWidth, 0);
            } else {
                nextLayoutParams.setMargins(0, 0, 0, -borderWidth);
            }
            childView.setLayoutParams(nextLayoutParams);
        }
    }

}
