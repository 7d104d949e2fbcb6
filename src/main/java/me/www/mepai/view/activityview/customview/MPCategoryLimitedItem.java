/*
 * Shows one category's submission limits: which media icons apply, how many work groups may be
 * posted, and the picture-count rule. Every child starts hidden after inflation. configureWithData
 * hides them all again before revealing those the bean asks for, so a reused item shows nothing
 * stale. A null bean leaves everything hidden.
 */
package me.www.mepai.view.activityview.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.www.mepai.R;
import me.www.mepai.entity.ActivityInfoBean;
import me.www.mepai.util.Tools;

/**
 * MPActivityCategoryLimitedItem 活动分类参赛限制
 **/
public class MPCategoryLimitedItem extends LinearLayout {
    private ImageView ivTypeImage;
    private ImageView ivTypeVideo;
    private View line1;
    private View line2;

    private TextView tvWorkRestict;
    private TextView tvWorkPicRestict;

    public MPCategoryLimitedItem (Context context) {
        super(context);
        init(null, 0);
    }

    public MPCategoryLimitedItem(Context context, AttributeSet attrs){
        super(context, attrs);
        init(attrs, 0);
    }

    public MPCategoryLimitedItem(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle){
        inflate(getContext(), R.layout.mp_category_limited_item, this);
        initSubView();
    }

    private void initSubView(){
        ivTypeImage = (ImageView)findViewById(R.id.iv_type_image);
        ivTypeVideo = (ImageView)findViewById(R.id.iv_type_video);
        line1       = (View)findViewById(R.id.view_line1);
        line2       = (View)findViewById(R.id.view_line2);
        tvWorkRestict   = (TextView)findViewById(R.id.tv_work_restict_count);
        tvWorkPicRestict= (TextView)findViewById(R.id.tv_work_pic_num_restict);

        // Every child starts hidden until configureWithData decides what to show.
        hiddenAllSubView();

    }
    //隐藏具体的每个视图
    private void hiddenAllSubView(){
        ivTypeImage.setVisibility(GONE);
        ivTypeVideo.setVisibility(GONE);
        line1.setVisibility(GONE);
        line2.setVisibility(GONE);
        tvWorkRestict.setVisibility(GONE);
        tvWorkPicRestict.setVisibility(GONE);

    }

    public void configureWithData(ActivityInfoBean.CategoryBean bean){
        // Reset before filling, so values from a previous bean don't linger.
        hiddenAllSubView();
        if (!Tools.NotNull(bean)){
            return;
        }
        //图片类型 0:全部类型，1:图片，2:视频
        switch (bean.works_type_restrict){
            case 0://图片和视频都显示
                ivTypeImage.setVisibility(VISIBLE);
                ivTypeVideo.setVisibility(VISIBLE);
                break;
            case 1:
                ivTypeImage.setVisibility(VISIBLE);
                ivTypeVideo.setVisibility(GONE);
                break;

            case 2:
                ivTypeImage.setVisibility(GONE);
                ivTypeVideo.setVisibility(VISIBLE);
                break;

        }

        // A limit of 0 hides the count and its divider. A limit of 5 shows "允许投稿5组" with line1.
        if (!(bean.works_restrict == 0)){
            line1.setVisibility(VISIBLE);
            tvWorkRestict.setVisibility(VISIBLE);
            tvWorkRestict.setText("允许投稿"+bean.works_restrict+"组");
        }else{
            tvWorkRestict.setVisibility(GONE);
            line1.setVisibility(GONE);
        }
        // 作品图片限制
        if (!(bean.works_pic_restrict == 0)) {
            // The text comes from the bean's getPicNumRestrict, shown with line2 only when
            // works_pic_restrict is non-zero.
            tvWorkPicRestict.setVisibility(VISIBLE);
            line2.setVisibility(VISIBLE);
            tvWorkPicRestict.setText(bean.getPicNumRestrict());
        }else{
            tvWorkPicRestict.setVisibility(GONE);
            line2.setVisibility(GONE);
        }

    }


}
