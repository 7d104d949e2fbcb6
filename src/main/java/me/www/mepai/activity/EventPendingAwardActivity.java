/*
 * Shows a screen of EventPerprizedWorkBean works sorted by EventPreprizedCaterotyBean categories,
 * with categories in rcClassification and works in a pull-to-refresh list. State shared across
 * calls lives in fields: the selected category id in mCategoryID, loaded works in mWorks, loaded
 * categories in mEventPreprizedCaterotyBeanList, and paging in pageSize and workPageCount. Every
 * method, including the static access helpers, packs its receiver and arguments into an Object
 * array and passes it with a fixed integer key to OmasStub. Methods that return a value cast what
 * OmasStub gives back to their declared type.
 */
package me.www.mepai.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;
import com.kevin.wraprecyclerview.b_2;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.omes.scorpion.OmasStub;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;
import me.www.mepai.adapter.EventPendingAdapter;
import me.www.mepai.adapter.EventPendingClassAdapter;
import me.www.mepai.entity.ActivityInfoBean;
import me.www.mepai.entity.EventPerprizedWorkBean;
import me.www.mepai.entity.EventPreprizedCaterotyBean;
import me.www.mepai.entity.User;

public class EventPendingAwardActivity extends BaseActivity {

    /**
     * xUtils injects these views by the ids in the annotations, so they stay null until injection
     * has run.
     */
    @ViewInject(R.id.tv_title)
    TextView tvTitle;
    @ViewInject(R.id.title_back)
    LinearLayout llBack;
    @ViewInject(R.id.app_bar)
    AppBarLayout appBarLayout;
    @ViewInject(R.id.tv_only_class)
    TextView tvOnlyClass;
    @ViewInject(R.id.rc_classification)
    RecyclerView rcClassification;
    @ViewInject(R.id.no_data)
    RelativeLayout noData;
    @ViewInject(R.id.xlv_lay_list_view_content)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    @ViewInject(R.id.swip_event_award)
    SwipeRefreshLayout swipRefresh;
    @ViewInject(R.id.linear_layout_panel)
    LinearLayout linearLayoutPanel;
    @ViewInject(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    @ViewInject(R.id.ll_only_class)
    LinearLayout llOnlyClass;
    @ViewInject(R.id.sw_ticket)
    Switch aSwitch;
    @ViewInject(R.id.ll_swtich)
    RelativeLayout rlSwitch;
    @ViewInject(R.id.tv_publish)
    TextView tvPublish;
    @ViewInject(R.id.ll_up_count)
    LinearLayout llUpCount;
    @ViewInject(R.id.tv_up_count)
    TextView tvUpCount;
    @ViewInject(R.id.tv_no_publish)
    TextView tvNoPublish;

    /**
     * Holds the activity itself as a Context, set in the constructor.
     */
    private Context mContext;
    private EventPendingAdapter adapter;

    RecyclerView rcAcademyList;
    private b_2 mWrapAdapter;
    private boolean mIs_master ;
    private String mActvityID;
    private List<EventPerprizedWorkBean> mWorks;
    private EventPendingClassAdapter mEventPendingClassAdapter;
    private ProgressDialog mMPDialog;
    private ActivityInfoBean mActivityInfoBean;
    private String mCategoryID;
    private boolean showTicketNum;

    private User currentUser;

    /**
     * Paging settings for the works list: page size 10 and a starting page number of 1.
     */
    private int pageSize = 10;
    private int workPageCount = 1;


    private List<EventPreprizedCaterotyBean> mEventPreprizedCaterotyBeanList;

    /**
     * Sets defaults before onCreate. The role flag and ticket display start false, the activity id
     * is empty, the category id is the string "0", and both lists start empty. Reads made before
     * the first reply therefore find empty lists rather than null.
     */
    public EventPendingAwardActivity() {
        mContext = this;
        mIs_master = false;
        showTicketNum = false;

        mActvityID = "";
        mWorks = new ArrayList<>();
        mCategoryID = "0";
        mEventPreprizedCaterotyBeanList = new ArrayList<>();
    }

    /**
     * These static helpers take the activity as an explicit first argument instead of using this.
     * Each forwards that activity, plus any extra argument, to OmasStub under its own key and
     * casts the result to the declared return type when there is one.
     */
    static void access$000(EventPendingAwardActivity activity, boolean z) {
        OmasStub.omasVoid(738, new Object[]{activity, z});
    }

    static int access$102(EventPendingAwardActivity activity, int i) {
        return OmasStub.omasInt(739, new Object[]{activity, i});
    }

    static String access$200(EventPendingAwardActivity activity) {
        return (String) OmasStub.omasObject(740, new Object[]{activity});
    }

    static Context access$300(EventPendingAwardActivity activity) {
        return (Context) OmasStub.omasObject(741, new Object[]{activity});
    }

    static void access$400(EventPendingAwardActivity activity, boolean z) {
        OmasStub.omasVoid(742, new Object[]{activity, z});
    }

    static String access$500(EventPendingAwardActivity activity) {
        return (String) OmasStub.omasObject(743, new Object[]{activity});
    }

    /**
     * Same shape as the private getCategory(String) below: a category id string in, a category
     * bean out.
     */
    static EventPreprizedCaterotyBean access$600(EventPendingAwardActivity activity, String s) {
        return (EventPreprizedCaterotyBean) OmasStub.omasObject(744, new Object[]{activity, s});
    }

    static void access$700(EventPendingAwardActivity activity, EventPreprizedCaterotyBean bean) {
        OmasStub.omasVoid(745, new Object[]{activity, bean});
    }

    /**
     * savedInstanceState is null on a first launch and non-null when Android recreates the
     * activity; either way it goes to OmasStub unchanged.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        OmasStub.omasVoid(755, new Object[]{this, savedInstanceState});
    }

    private void initView() {
        OmasStub.omasVoid(749, new Object[]{this});
    }


    private void initData() {
        OmasStub.omasVoid(748, new Object[]{this});
    }

    private void updateUpCount(EventPreprizedCaterotyBean bean) {
        OmasStub.omasVoid(751, new Object[]{this, bean});
    }

    /**
     * getCategory and getCategoryRefresh both take no arguments. The package has two separate
     * category-list TypeToken classes, one of them named for refresh.
     */
    public void getCategory() {
        OmasStub.omasVoid(752, new Object[]{this});
    }

    public void getCategoryRefresh() {
        OmasStub.omasVoid(753, new Object[]{this});
    }

    /**
     * Takes the id of the category whose works are wanted; mCategoryID holds "0" until it is
     * changed.
     */
    public void getCategoryWorks(String CategoryID) {
        OmasStub.omasVoid(754, new Object[]{this, CategoryID});
    }

    /**
     * Takes one flag, the same type as the showTicketNum field, which starts false.
     */
    private void changeTicketNum(boolean showTicket) {
        OmasStub.omasVoid(746, new Object[]{this, showTicket});
    }

    /**
     * Overloads the public getCategory(), so Java picks between them by argument count alone.
     * Calling getCategory with a String reaches this private lookup, which returns a bean; calling
     * it with no argument reaches the public method, which returns nothing.
     */
    private EventPreprizedCaterotyBean getCategory(String categoryID) {
        return (EventPreprizedCaterotyBean) OmasStub.omasObject(747, new Object[]{this, categoryID});
    }

    /**
     * NoHttp passes each request's what code to both onFailed and onSucceed, so a single handler
     * can tell apart the several requests this screen sends.
     */
    @Override
    public void onFailed(int what, Response response) {
        OmasStub.omasVoid(756, new Object[]{this, what, response});
    }

    /**
     * Takes one flag to show or hide progress; mMPDialog is the ProgressDialog field held on the
     * activity.
     */
    private void showOrHideProgressDialog(boolean show) {
        OmasStub.omasVoid(750, new Object[]{this, show});
    }

    @Override
    public void onSucceed(int what, Response response) {
        OmasStub.omasVoid(757, new Object[]{this, what, response});
    }


    public void refreshData() {
        OmasStub.omasVoid(758, new Object[]{this});
    }

}
