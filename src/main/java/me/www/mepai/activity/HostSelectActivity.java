/*
 * Activity for choosing among tags held as Event.TagsBean, with a type string that defaults to
 * WORK and a work id. The static startHostSelectActivity takes a context, a type string, a tag
 * list and another string, and forwards them all to OmasStub. onCreate, initData and initView each
 * hand this instance to OmasStub under their own fixed key.
 */
package me.www.mepai.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.omes.scorpion.OmasStub;

import java.util.ArrayList;
import java.util.List;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;
import me.www.mepai.entity.Event;

public class HostSelectActivity extends BaseActivity {


    /**
     * Each constant's value equals its own name, so the strings can be compared or passed on as
     * plain text.
     */
    public static final String TYPE = "TYPE";
    public static final String WORK = "WORK";
    public static final String READING = "READING";
    public static final String QUESTION = "QUESTION";
    public static final String CLASS = "CLASS";
    public static final String MANAGER_TAG = "MANAGER_TAG";
    @ViewInject(R.id.rl_tag_select)
    RelativeLayout rltagSelect;
    @ViewInject(R.id.rc_tag)
    RecyclerView rcTag;
    @ViewInject(R.id.rl_no_tag)
    RelativeLayout rlNotag;
    @ViewInject(R.id.tv1)
    TextView tv1;
    @ViewInject(R.id.tv_2)
    TextView tv2;
    @ViewInject(R.id.tv_3)
    TextView tv3;
    /**
     * Starts as an empty list rather than null, so reading it before any data arrives yields zero
     * tags.
     */
    private List<Event.TagsBean> mTagsBeans = new ArrayList<>();
    private String type = WORK;
    @ViewInject(R.id.btn_event_details_back)
    RelativeLayout btnBack;
    private String mWorkId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        OmasStub.omasVoid(2690, new Object[]{this, savedInstanceState});
    }

    /**
     * Static, so it needs no instance: the caller's context is passed first, in the place that
     * this takes in the other methods.
     */
    public static void startHostSelectActivity(Context context , String typeTrends, List<Event.TagsBean> trigger, String trends) {
        OmasStub.omasVoid(2689, new Object[]{context, typeTrends, trigger, trends});
    }

    private void initData() {
        OmasStub.omasVoid(2687, new Object[]{this});
    }

    private void initView() {
        OmasStub.omasVoid(2688, new Object[]{this});
    }


}
