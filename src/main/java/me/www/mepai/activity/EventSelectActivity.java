/*
 * Activity with a pull-to-refresh RecyclerView of WorkEventBean entries and a title bar with back
 * and OK views; it handles clicks through View.OnClickListener. The static
 * createEventSelectActivity takes the calling Activity, a valid video count, tag and
 * selected-event lists, a work id, an isVideo flag and an asset count. Paging counters, the
 * events, listItems and selectTagBeanList lists and the adapter are fields shared by the
 * dispatched lifecycle, click, network and setEventResult calls. Every method body is reached
 * through OmasStub with the receiver in slot 0.
 */
package me.www.mepai.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.omes.scorpion.OmasStub;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;
import me.www.mepai.adapter.EventSelectAdapter;
import me.www.mepai.entity.TagBean;
import me.www.mepai.entity.WorkEventBean;
import me.www.mepai.util.DialogUtils;

// Method bodies are dispatched through OmasStub by numeric method index.
public class EventSelectActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled in by xUtils view injection from the resource ids, and null until injection has run.
     */
    @ViewInject(R.id.title_name)
    TextView titleNameTv;
    @ViewInject(R.id.title_right_tv)
    TextView mOKTv;
    @ViewInject(R.id.title_back)
    LinearLayout backIv;
    @ViewInject(R.id.rc_event_select)
    RecyclerView rcEvent;
    @ViewInject(R.id.pull)
    PullToRefreshLayout pull;
    @ViewInject(R.id.tv_no_data)
    TextView no_data;

    /**
     * Compile-time String constants, inlined into any class that references them.
     */
    public static final String EVENTS = "EVENTS";
    public static final String TAGS = "TAGS";
    private DialogUtils mDialogUtils;
    /**
     * Each list is created empty at construction, so none of them is null before data arrives.
     */
    private List<WorkEventBean> events = new ArrayList<>();
    private List<TagBean> selectTagBeanList = new ArrayList<>();
    private EventSelectAdapter mEventSelectAdapter;
    private int assetCount;
    /**
     * Defaults to an empty string, not null, until a value is assigned.
     */
    private String work_id = "";
    private boolean isVideo;
    /**
     * Start at 20 and 1, and persist across loadMore and refresh calls on the pull listener.
     */
    private int pigesize = 20;
    private int page = 1;
    private List<WorkEventBean> listItems = new ArrayList<>();


    /**
     * Static and package-private, taking the activity as its only argument so code in the same
     * package can reach index 2930 with a given instance.
     */
    static void access$000(EventSelectActivity activity) {
        OmasStub.omasVoid(2930, new Object[]{activity});
    }

    public static void createEventSelectActivity(Activity context, int validVideoCount,
                                                 List<TagBean> tagBeanList,
                                                 List<WorkEventBean> selectWorkEventList,
                                                 String work_id,
                                                 boolean isVideo,
                                                 int assetCount
    ) {
        // The int and boolean arguments are autoboxed, and slot 0 holds the caller's Activity
        // because the method is static.
        OmasStub.omasVoid(2931, new Object[]{context, validVideoCount, tagBeanList, selectWorkEventList, work_id, isVideo, assetCount});
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        OmasStub.omasVoid(2935, new Object[]{this, savedInstanceState});
    }

    private void initView() {
        OmasStub.omasVoid(2933, new Object[]{this});
    }

    private void initData() {
        OmasStub.omasVoid(2932, new Object[]{this});
    }

    /**
     * Public, so code outside this class such as an adapter can call it on the activity.
     */
    public void setEventResult() {
        OmasStub.omasVoid(2937, new Object[]{this});
    }


    @Override
    public void onClick(View v) {
        // One handler serves every view this activity registers as its click listener, so the body
        // behind index 2934 has to tell the views apart by v.
        OmasStub.omasVoid(2934, new Object[]{this, v});
    }

    @Override
    public void onSucceed(int what, Response response) {
        OmasStub.omasVoid(2936, new Object[]{this, what, response});
    }
}
