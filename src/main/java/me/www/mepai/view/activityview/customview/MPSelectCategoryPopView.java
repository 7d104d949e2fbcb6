/*
 * Shows a centered dialog that lists an activity's categories in a vertical list and lets the user
 * pick one. The static entry point builds a new view, stores the activity beans and the caller's
 * callback, fills the list, then opens the dialog. Picking a row closes the dialog and starts a
 * category check through MPActivityCategorySelectService. The caller's callback runs only when
 * that check calls selectCategoryError with a message that Tools.NotNull rejects; otherwise the
 * message is shown as a toast. One static Dialog is shared by every instance, so opening a new
 * popup closes any that is still showing.
 */
package me.www.mepai.view.activityview.customview;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import me.www.mepai.R;
import me.www.mepai.adapter.MPActivityCategoryAdapter;
import me.www.mepai.entity.ActivityBean;
import me.www.mepai.entity.ActivityInfoBean;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;
import me.www.mepai.view.activityview.Service.MPActivityCategorySelectService;
import me.www.mepai.view.activityview.bean.MPActivityCategoryErrorBean;
import me.www.mepai.view.activityview.bean.MPActivityPostWorkCountBean;

//选择分类
public class MPSelectCategoryPopView extends RelativeLayout {

    /**
     * 分类回调
     */
    public interface MPSelectCategoryInterface {
        //选择分类成功后回调
        void selectCategory(ActivityInfoBean infoBean, ActivityBean activityBean, ActivityInfoBean.CategoryBean selectCategory);
    }

    private RecyclerView rcView;
    private RelativeLayout rlContainer;
    private ImageView ivClose;
    private TextView tvCategory;

    /**
     * Static, so at most one dialog is tracked across all instances; both the show and the dismiss
     * paths reset it to null after dismissing.
     */
    private static Dialog pop;
    private ActivityInfoBean activityInfoBean;
    private ActivityBean activityBean;
    public MPSelectCategoryInterface callBack;

    private MPActivityCategoryAdapter adpater;
    /**
     * The row picked last; it is copied into the service before the request and is not cleared
     * afterwards.
     */
    private ActivityInfoBean.CategoryBean currentSelectCategory;

    public MPSelectCategoryPopView(Context context) {
        super(context);
        init(null, 0);
    }

    public MPSelectCategoryPopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public MPSelectCategoryPopView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        LayoutInflater.from(getContext()).inflate(R.layout.mp_select_category_pop_item, this);
        rlContainer = (RelativeLayout) findViewById(R.id.rl_container);
        rcView = (RecyclerView) findViewById(R.id.rc_category);
        ivClose = (ImageView) findViewById(R.id.iv_close);
        tvCategory = (TextView) findViewById(R.id.tv_category);
        //recycleView 设置
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcView.setLayoutManager(layoutManager);
        //关闭
        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dissmissCategory();
            }
        });
    }


    //展示选择分类的界面
    public static void showSelectCategoryPopView(ActivityInfoBean activityInfoBean, ActivityBean activityBean, Context context, MPSelectCategoryInterface selectCategoryInterface) {
        MPSelectCategoryPopView mpSelectCategoryPopView = new MPSelectCategoryPopView(context);
        mpSelectCategoryPopView.activityInfoBean = activityInfoBean;
        mpSelectCategoryPopView.activityBean = activityBean;
        mpSelectCategoryPopView.callBack = selectCategoryInterface;
        // Must run before showCategory, because it reads the beans and callback assigned just
        // above to build the adapter.
        mpSelectCategoryPopView.reloadCategoryData();
        mpSelectCategoryPopView.showCategory();
    }

    //获取当前的活动id
    private String getActivityID() {
        // activityInfoBean is checked first, so its id is used when both beans are set; with
        // neither set the initial value is returned.
        String act_id = "";
        if (Tools.NotNull(activityInfoBean)) {
            act_id = activityInfoBean.id;
        } else if (Tools.NotNull(activityBean)) {
            act_id = activityBean.id;
        }
        return act_id;
    }

    //加载对应的分类数据
    private void reloadCategoryData() {
        // INVISIBLE rather than GONE, so the label keeps its layout space even when no limit is
        // shown.
        tvCategory.setVisibility(INVISIBLE);
        List<ActivityInfoBean.CategoryBean> categoryBeans = null;
        int category_limit = 0;
        // The two blocks run independently: when both beans are set, activityBean's list and limit
        // replace those taken from activityInfoBean. A null category_limit leaves the limit at 0.
        if (Tools.NotNull(activityInfoBean)) {
            categoryBeans = activityInfoBean.category;
            if (Tools.NotNull(activityInfoBean.category_limit)) {
                category_limit = activityInfoBean.category_limit;
            }
        }
        if (Tools.NotNull(activityBean)) {
            categoryBeans = activityBean.category;
            if (Tools.NotNull(activityBean.category_limit)) {
                category_limit = activityBean.category_limit;
            }
        }
        // A limit of 0 or less keeps the label hidden; a limit of 3, for example, makes it say the
        // activity allows at most 3 categories.
        if (category_limit > 0) {
            tvCategory.setVisibility(VISIBLE);
            tvCategory.setText("该活动最多可参与" + category_limit + "个分类");
        }

        // With no category list the adapter is never created, so the dialog opens with an empty
        // list.
        if(Tools.NotNull(categoryBeans)){
            // Lists of 0 to 2 rows let the container shrink to its content, so 2 categories give
            // WRAP_CONTENT; 3 or more keep the height set in the layout.
            if(categoryBeans.size() < 3){
                RelativeLayout.LayoutParams lp = (LayoutParams) rlContainer.getLayoutParams();
                lp.height = LayoutParams.WRAP_CONTENT;
                rlContainer.setLayoutParams(lp);
            }
            final Context context = getContext();
            // The adapter gets an internal callback rather than the caller's, so a pick is checked
            // by the service before the caller hears of it.
            adpater = new MPActivityCategoryAdapter(context, categoryBeans, new MPSelectCategoryInterface() {
                @Override
                public void selectCategory(ActivityInfoBean infoBean, ActivityBean activityBean, final ActivityInfoBean.CategoryBean selectCategory) {
                    currentSelectCategory = selectCategory;
                    // The dialog closes before the service answers, so any error toast appears
                    // over the screen underneath.
                    dissmissCategory();
                    MPActivityCategorySelectService mpActivityCategorySelectService = new MPActivityCategorySelectService(context, new MPActivityCategorySelectService.MPActivityCategorySelectInterface() {
                        @Override
                        public void getActivityCategoryPostWorkCount(List<MPActivityPostWorkCountBean> postWorkCountBeanList) {}

                        @Override
                        public void showPopCategoryError(List<MPActivityCategoryErrorBean> selectErrorList) {}

                        // Here a message is shown as a toast and the caller gets nothing; a
                        // rejected message instead forwards both beans and the picked category to
                        // the caller's callback.
                        @Override
                        public void selectCategoryError(String msg) {
                            if (Tools.NotNull(msg)) {
                                ToastUtil.showToast(context, msg);
                            } else {
                                if (Tools.NotNull(callBack)) {
                                    callBack.selectCategory(activityInfoBean, MPSelectCategoryPopView.this.activityBean, selectCategory);
                                }
                            }
                        }
                    });
                    // These fields must be set before the request, which reads them.
                    mpActivityCategorySelectService.infoBean = activityInfoBean;
                    mpActivityCategorySelectService.acBean = MPSelectCategoryPopView.this.activityBean;
                    mpActivityCategorySelectService.selectCategory = currentSelectCategory;
                    mpActivityCategorySelectService.getActivityPostWorkCount(getActivityID());
                }
            });
            rcView.setAdapter(adpater);
            adpater.notifyDataSetChanged();
        }
    }

    //显示分类
    private void showCategory() {
        // Any popup still showing, from this or another instance, is dismissed first because pop
        // is static.
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }
        pop = new Dialog(getContext(), R.style.CustomDialog);
        pop.setContentView(this);
        // Outside taps do not close it; only the close icon or a row pick does.
        pop.setCanceledOnTouchOutside(false);
        Window window = pop.getWindow();
        window.setGravity(Gravity.CENTER);
        pop.show();
    }

    //销毁分类
    private void dissmissCategory() {
        // Does nothing when no dialog is showing, so a second call has no effect.
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }
    }
}
