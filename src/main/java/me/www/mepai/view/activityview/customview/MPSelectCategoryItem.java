/*
 * One selectable category row: the category name above an MPCategoryLimitedItem that shows its
 * limits, both filled by configureWithData.
 */
package me.www.mepai.view.activityview.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.www.mepai.R;
import me.www.mepai.entity.ActivityInfoBean;
import me.www.mepai.util.Tools;

/**
 * MPSelectCategoryItem 选择分类 具体的条目
 **/
public class MPSelectCategoryItem extends LinearLayout{
    private TextView tvName;
    private MPCategoryLimitedItem limitedItem;

    public MPSelectCategoryItem(Context context) {
        super(context);
        init(null, 0);
    }

    public MPSelectCategoryItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public MPSelectCategoryItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        inflate(getContext(), R.layout.mp_select_category_item, this);
        tvName = (TextView)findViewById(R.id.tv_category_name);
        // The layout must hold an MPCategoryLimitedItem under mp_limited for this cast to work.
        limitedItem = (MPCategoryLimitedItem)findViewById(R.id.mp_limited);
    }

    public void configureWithData(ActivityInfoBean.CategoryBean bean){
        // When the name fails Tools.NotNull, the TextView keeps whatever text it had before.
        if (Tools.NotNull(bean.name)) {
            tvName.setText(bean.name);
        }
        // The limits view resets and refills itself from the same bean.
        limitedItem.configureWithData(bean);
    }
}
