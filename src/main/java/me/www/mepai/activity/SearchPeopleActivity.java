/*
 * Activity holding two XListViews, named follow and search, each paired with its own adapter and
 * page counters, and implementing click and text-change callbacks itself. Views are bound by
 * xUtils annotations from the layout set in @ContentView. A selected-people listener sits in a
 * static field, so every instance shares one. Every method body, including the static starters and
 * the network success callback, hands its receiver and arguments to OmasStub under a fixed integer
 * id and returns what that call returns.
 */
package me.www.mepai.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.omes.scorpion.OmasStub;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.List;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;
import me.www.mepai.adapter.SearchPeoplefollowAdapter;
import me.www.mepai.adapter.SearchPeoplesAdapter;
import me.www.mepai.entity.IDoIBean;
import me.www.mepai.entity.IDoUser;
import me.www.mepai.entity.MyIDolBean;
import me.www.mepai.entity.PeopleBean;
import me.www.mepai.interfaces.ISeletedAtPeopleListener;
import me.www.mepai.view.xlistview.XListView;

/**
 * xUtils reads this annotation to set the activity's content view from the given layout resource.
 */
@ContentView(R.layout.activity_seachpeople)
public class SearchPeopleActivity extends BaseActivity implements View.OnClickListener, TextWatcher {
    /**
     * Static, so one listener is shared by all instances and stays referenced until it is
     * reassigned.
     */
    public static ISeletedAtPeopleListener seletedAtPeopleListener;
    /**
     * Public compile-time constant 120, so classes that read it have the value inlined.
     */
    public static final int RESULT_BACK_SEACH_ATPEOPLE = 120;
    @ViewInject(R.id.ll_search_bg)
    LinearLayout searchLl;
    @ViewInject(R.id.rl_search_bg)
    RelativeLayout searchRl;
    @ViewInject(R.id.title_right_tv)
    TextView mOKTv;

    @ViewInject(R.id.search_et)
    EditText searchEt;

    @ViewInject(R.id.title_name)
    TextView titleNameTv;

    @ViewInject(R.id.title_back)
    LinearLayout backIv;

    @ViewInject(R.id.search_tv_tips)
    TextView tipsTv;

    String kw;

    /**
     * Both lists are XListViews, whose listener interface supplies the refresh and load-more
     * callbacks seen in the numbered listener classes.
     */
    private XListView followListview, searchListview;

    /**
     * The f and s size/counter pairs both start at a page size of 10 and a page counter of 1.
     */
    private int fPageSize = 10;
    private int fPageCount = 1;
    private int sPageSize = 10;
    private int sPageCount = 1;

    SearchPeoplesAdapter sAdapter;
    SearchPeoplefollowAdapter fAdapter;

    /**
     * These lists and the bean hold loaded data; MyIDolBean and List<IDoUser> match the types
     * captured by the two TypeToken classes.
     */
    List<PeopleBean> peopleBeanList;
    List<IDoIBean> iDoIBeanList;
    List<IDoUser> iDoUserList;
    MyIDolBean myIDolBean;

    /**
     * Package-visible static helpers that take the activity as an argument and forward only it to
     * OmasStub.
     */
    static void access$000(SearchPeopleActivity activity) {
        OmasStub.omasVoid(298, new Object[]{activity});
    }

    static void access$100(SearchPeopleActivity activity) {
        OmasStub.omasVoid(299, new Object[]{activity});
    }

    /**
     * Two static starters: one takes an Activity and an int, the other a Context and a selection
     * listener; neither touches instance fields directly.
     */
    public static void startSearchPeopleActivity(Activity activity, int parent_pager) {
        OmasStub.omasVoid(303, new Object[]{activity, parent_pager});
    }

    public static void startSearchPeopleActivity(Context context, ISeletedAtPeopleListener mListener) {
        OmasStub.omasVoid(304, new Object[]{context, mListener});
    }


    /**
     * Saved state may be null, as its annotation allows; it is forwarded together with the
     * activity.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        OmasStub.omasVoid(309, new Object[]{this, savedInstanceState});
    }

    private void initDatef() {
        OmasStub.omasVoid(300, new Object[]{this});
    }

    private void initDates() {
        OmasStub.omasVoid(301, new Object[]{this});
    }

    private void initView() {
        OmasStub.omasVoid(302, new Object[]{this});
    }

    /**
     * Returns OmasStub's boolean; in Android, true stops the key event from being handled further.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return OmasStub.omasBoolean(310, new Object[]{this, keyCode, event});
    }

    /**
     * A single click handler for the whole activity; the clicked view is forwarded with the
     * activity.
     */
    @Override
    public void onClick(View v) {
        OmasStub.omasVoid(308, new Object[]{this, v});
    }

    @Override
    public void onBackPressed() {
        OmasStub.omasVoid(307, new Object[]{this});
    }

    /**
     * Receives a request code and a NoHttp Response when a request succeeds.
     */
    @Override
    public void onSucceed(int what, Response response) {
        OmasStub.omasVoid(311, new Object[]{this, what, response});
    }

    /**
     * Android calls beforeTextChanged, then onTextChanged, then afterTextChanged for each edit;
     * each of the three forwards its text and offsets.
     */
    @Override
    public void afterTextChanged(Editable s) {
        OmasStub.omasVoid(305, new Object[]{this, s});
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        OmasStub.omasVoid(306, new Object[]{this, s, start, count, after});
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        OmasStub.omasVoid(312, new Object[]{this, s, start, before, count});
    }
}
