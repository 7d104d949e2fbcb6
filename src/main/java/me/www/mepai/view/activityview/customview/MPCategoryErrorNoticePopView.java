/*
 * Popup panel with four rows, one per MPActivityCategoryType, each showing an icon and a message.
 * showSelectCategoryPopView builds a new view, stores the bean list, hides every row, then reveals
 * and fills the row matching each bean's type before placing the view in a centred Dialog. The
 * dialog lives in a static field shared by all instances, so showing a new popup dismisses one
 * still open, and the close icon dismisses whatever dialog that field holds. When two beans share
 * a type, the later one overwrites that row's icon and text.
 */
package me.www.mepai.view.activityview.customview;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import me.www.mepai.R;
import me.www.mepai.util.Tools;
import me.www.mepai.view.activityview.bean.MPActivityCategoryErrorBean;

// 其中包括了 有关参与分类的 错误提示信息
public class MPCategoryErrorNoticePopView extends RelativeLayout {

    private LinearLayout llType;
    private LinearLayout llWorkCount;
    private LinearLayout llPicCount;
    private LinearLayout llCategory;

    private ImageView ivType;
    private ImageView ivWorkCount;
    private ImageView ivPicCount;
    private ImageView ivCategory;

    private TextView tvType;
    private TextView tvWorkCount;
    private TextView tvPicCount;
    private TextView tvCategory;

    private ImageView ivClose;

    private List<MPActivityCategoryErrorBean> lists;

    /**
     * Static, so only one popup can be tracked at a time across every instance.
     */
    private static Dialog pop;

    public MPCategoryErrorNoticePopView(Context context) {
        super(context);
        init(null, 0);
    }

    public MPCategoryErrorNoticePopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public MPCategoryErrorNoticePopView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Inflating with this as the root attaches the layout's rows directly to this view, so the
        // lookups below find them.
        RelativeLayout.inflate(getContext(), R.layout.mp_item_category_error_notice, this);

        llType      = (LinearLayout)findViewById(R.id.ll_work_type);
        llWorkCount = (LinearLayout)findViewById(R.id.ll_work_count);
        llPicCount  = (LinearLayout)findViewById(R.id.ll_work_pic);
        llCategory  = (LinearLayout)findViewById(R.id.ll_work_category);

        ivType      = (ImageView)findViewById(R.id.iv_work_type);
        ivWorkCount = (ImageView)findViewById(R.id.iv_work_count);
        ivPicCount  = (ImageView)findViewById(R.id.iv_work_pic);
        ivCategory  = (ImageView)findViewById(R.id.iv_work_category);

        tvType      = (TextView)findViewById(R.id.tv_work_type);
        tvWorkCount = (TextView)findViewById(R.id.tv_work_count);
        tvPicCount  = (TextView)findViewById(R.id.tv_work_pic);
        tvCategory  = (TextView)findViewById(R.id.tv_work_category);

        ivClose     = (ImageView)findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the field means the next showCategory creates a fresh dialog instead of
                // reusing a dismissed one.
                if (pop!=null && pop.isShowing()){
                    pop.dismiss();
                    pop = null;
                }
            }
        });

    }


    private void hiddenAll(){
        llType.setVisibility(GONE);
        llWorkCount.setVisibility(GONE);
        llPicCount.setVisibility(GONE);
        llCategory.setVisibility(GONE);
    }

    //展示分类错误提示弹窗
    private void showCategory(){
        // Rows are hidden first so only the types present in lists become visible.
        hiddenAll();
        showErrorMsg();

        // Closes any popup still open from an earlier call before its reference is replaced.
        if (pop!=null && pop.isShowing()){
            pop.dismiss();
            pop = null;
        }
        pop = new Dialog(getContext(), R.style.CustomDialog);
        // This view becomes the dialog's content. showSelectCategoryPopView creates a new instance
        // per call, so the view has no earlier parent.
        pop.setContentView(this);
        // Touches outside the dialog don't close it, which leaves the close icon as the visible
        // way out.
        pop.setCanceledOnTouchOutside(false);
        pop.getWindow().setGravity(Gravity.CENTER);// 显示在屏幕中间
        pop.show();

    }

    //处理错误信息 显示
    private void showErrorMsg(){
        // When lists fails Tools.NotNull, every row stays hidden but the dialog still opens empty.
        if (Tools.NotNull(lists)){
            for (MPActivityCategoryErrorBean tempItem:lists) {
                switch (tempItem.type){
                    case MPActivityCategoryWorkType:
                        showWorkTypeMsg(tempItem);
                        break;

                    case MPActivityCategoryWorkCount:
                        showWorkCountMsg(tempItem);
                        break;

                    case MPActivityCategoryPicCount:
                        showWorkPicCountMsg(tempItem);
                        break;

                    case MPActivityCategoryCategoryCount:
                        showWorkCategoryMsg(tempItem);
                        break;
                }
            }
        }
    }

    //对外接口 展示
    public static void showSelectCategoryPopView(Context ctx, List<MPActivityCategoryErrorBean> erList){
        // A new view is built for each call, so no row state carries over from an earlier popup.
        MPCategoryErrorNoticePopView mPCategoryErrorNoticePopView = new MPCategoryErrorNoticePopView(ctx);
        mPCategoryErrorNoticePopView.lists = erList;
        mPCategoryErrorNoticePopView.showCategory();
    }

    /**
     * Each show method reveals its own row and copies the bean's icon and message into it.
     */
    private void showWorkTypeMsg(MPActivityCategoryErrorBean bean){
        llType.setVisibility(VISIBLE);
        ivType.setImageDrawable(bean.icon);
        tvType.setText(bean.msg);
    }

    private void showWorkCountMsg(MPActivityCategoryErrorBean bean){
        llWorkCount.setVisibility(VISIBLE);
        ivWorkCount.setImageDrawable(bean.icon);
        tvWorkCount.setText(bean.msg);
    }
    private void showWorkPicCountMsg(MPActivityCategoryErrorBean bean){
        llPicCount.setVisibility(VISIBLE);
        ivPicCount.setImageDrawable(bean.icon);
        tvPicCount.setText(bean.msg);
    }
    private void showWorkCategoryMsg(MPActivityCategoryErrorBean bean){
        llCategory.setVisibility(VISIBLE);
        ivCategory.setImageDrawable(bean.icon);
        tvCategory.setText(bean.msg);
    }

}
