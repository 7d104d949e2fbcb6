/*
 * Flow layout that places children left to right and wraps to a new row when a row would reach the
 * available width. Positioning is done inside onMeasure: each child is measured without
 * constraints, then laid out at once, and the height of all rows becomes the measured height.
 * onLayout only records the bounds it is given, and the next measure pass uses them as the width
 * to wrap against.
 */
package me.www.mepai.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class AutoWrapLinearLayout extends LinearLayout {

	private int layoutLeft;
	private int layoutRight;
	private int contentWidth;
	private int contentHeight;

	public AutoWrapLinearLayout(Context context) {
		super(context);
	}

	public AutoWrapLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Children are already positioned during onMeasure, so this only stores left and right.
	 * onMeasure therefore wraps against the width from the previous layout; before the first
	 * layout both values are 0.
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		layoutRight = r;
		layoutLeft = l;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Unspecified specs let each child take its own preferred size whatever the row width.
		int vwMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		int vhMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		int childCount = getChildCount();
		for (int i = 0; i < childCount; i++) {
			View child = getChildAt(i);
			try {
				child.measure(vwMeasureSpec, vhMeasureSpec);
			} catch (NullPointerException e) {
				continue;
			}
		}
		contentWidth = layoutRight - layoutLeft;
		int paddingLeft = getPaddingLeft();
		int paddingRight = getPaddingRight();
		int paddingTop = getPaddingTop();
		int paddingBottom = getPaddingBottom();
		int lastViewHeight = 0, lastViewMargin_Top = 0, lastViewMargin_Bottom = 0;
		int availableWidth = contentWidth - paddingLeft - paddingRight;
		int totalHeight = 0, curWidth = 0, curViewLeft = 0, rowHeight = 0;
		int childCount2 = getChildCount();
		for (int i = 0; i < childCount2; i++) {
			View child = getChildAt(i);
			int width = child.getMeasuredWidth();
			int height = child.getMeasuredHeight();
			LayoutParams layoutParams = (LayoutParams) child.getLayoutParams();
			int marginLeft = layoutParams.leftMargin;
			int marginRight = layoutParams.rightMargin;
			int marginTop = layoutParams.topMargin;
			int marginBottom = layoutParams.bottomMargin;
			lastViewHeight = height;
			lastViewMargin_Top = marginTop;
			lastViewMargin_Bottom = marginBottom;
			curWidth += marginLeft + width + marginRight;
			// wrap to a new line when the row is full
			if (curWidth >= availableWidth) { 
				// A child also wraps when it lands exactly on the width. With 300px available and
				// 100px children without margins, the third reaches 300 and starts row two, at a
				// top equal to the first row's height.
				totalHeight += rowHeight;
				rowHeight = 0;
				curWidth = marginLeft + width + marginRight; 
				curViewLeft = 0;
			}
			rowHeight = Math.max(rowHeight, marginTop + height + marginBottom);
			int cl = curViewLeft + marginLeft + paddingLeft;
			int ct = totalHeight + marginTop + paddingTop;
			int cr = cl + width;
			int cb = ct + height;
			child.layout(cl, ct, cr, cb); 
			curViewLeft += marginLeft + width + marginRight;
		}
		// Sums the finished rows, the last child's height and vertical margins, and the top and
		// bottom padding. Example: one finished row of 40, a last child of 30 with 5px margins and
		// 8px padding give 40+8+5+30+5+8 = 96.
		contentHeight = totalHeight + paddingTop + lastViewMargin_Top + lastViewHeight + lastViewMargin_Bottom + paddingBottom;
		// resolveSize fits these to the parent's specs; for example, an AT_MOST limit of 80 turns
		// a content height of 96 into 80.
		vwMeasureSpec = resolveSize(contentWidth, widthMeasureSpec);
		vhMeasureSpec = resolveSize(contentHeight, heightMeasureSpec);
		setMeasuredDimension(vwMeasureSpec, vhMeasureSpec); 
	}
}
