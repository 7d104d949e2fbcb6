/*
 * Activity built from two RecyclerViews, a button area, a layout above them and a progress dialog,
 * with two adapters and a list of InterestSelectBean items. Each method, including onCreate, the
 * network success callback and the two static helpers, packs its receiver and arguments into an
 * Object array and calls OmasStub under its own fixed id. The static helpers take the activity as
 * a parameter, so callers that hold an instance but are not inside it can reach the same entry
 * point.
 */
package me.www.mepai.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.omes.scorpion.OmasStub;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;
import me.www.mepai.adapter.ActiveInfoLevelsAdapter;
import me.www.mepai.adapter.IntereSelectAdapter;
import me.www.mepai.entity.InfoLevelsBean;
import me.www.mepai.entity.InterestSelectBean;

public class InterestSelectActivity extends BaseActivity {

    /**
     * Filled by xUtils view injection from the annotated layout id, like every view field here;
     * null before that runs.
     */
    @ViewInject( R.id.above_fl )
    RelativeLayout aboveFl;

    @ViewInject( R.id.rc_interest_select )
    RecyclerView rcInterestSelect;

    @ViewInject( R.id.rl_btn_interest )
    RelativeLayout rlBtnInterest;

    @ViewInject( R.id.tv_btn_interest )
    TextView tvBtnInterest;
    @ViewInject( R.id.rc_levels )
    RecyclerView rcLevels;

    private IntereSelectAdapter mIntereSelectAdapter;
    private ActiveInfoLevelsAdapter mActiveInfoLevelsAdapter;

    private ProgressDialog mPDialog;

    /**
     * Set to an empty ArrayList at construction, so the field is non-null before any data is
     * loaded.
     */
    private List< InterestSelectBean > listAll = new ArrayList< InterestSelectBean >();

    // Accessors used by the inner classes
    static void access$000(InterestSelectActivity activity, boolean isShow) {
        // The activity comes first in the array, in the slot where instance methods put this, and
        // isShow is autoboxed to Boolean.
        OmasStub.omasVoid(2992, new Object[]{activity, isShow});
    }

    static List access$100(InterestSelectActivity activity) {
        // Returns whatever OmasStub gives back, cast to a raw List; a non-List result would throw
        // ClassCastException at this cast.
        return (List) OmasStub.omasObject(2993, new Object[]{activity});
    }


    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        OmasStub.omasVoid(2998, new Object[]{this, savedInstanceState});
    }

    private void initData() {
        OmasStub.omasVoid(2994, new Object[]{this});
    }

    private void initView() {
        OmasStub.omasVoid(2995, new Object[]{this});
    }

    /**
     * The parameter shares its name with the field listAll, so inside this method the name means
     * the argument, not the stored list.
     */
    public void updateData(List< InterestSelectBean > listAll) {
        OmasStub.omasVoid(3001, new Object[]{this, listAll});
    }


    private void showOrHideProgressDialog(boolean isShow) {
        OmasStub.omasVoid(2996, new Object[]{this, isShow});
    }

    @Override
    public void onSucceed(int what, Response response) {
        // The int what is boxed to Integer and placed ahead of the response in the array.
        OmasStub.omasVoid(2999, new Object[]{this, what, response});
    }
    public void infoLevelsSelect(InfoLevelsBean bean) {
        OmasStub.omasVoid(2997, new Object[]{this, bean});
    }
    /**
     * Both ints, position and isAll, are autoboxed to Integer in the order they were received.
     */
    public void setInterestSelect(int position, int isAll) {
        OmasStub.omasVoid(3000, new Object[]{this, position, isAll});
    }
}
