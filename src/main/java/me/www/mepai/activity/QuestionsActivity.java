/*
 * Question list screen built from a RecyclerView inside a SwipeRefreshLayout, plus a TextView
 * shown when there is no data. A static launcher takes a flag for rank mode. Lifecycle, click,
 * key, loading and response methods all pass their arguments to OmasStub, as do two static list
 * lookups and both overloads of a String comparator field.
 */
package me.www.mepai.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.omes.scorpion.OmasStub;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.Comparator;
import java.util.List;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;

public class QuestionsActivity extends BaseActivity {
    private static final String TAG = "QuestionsActivity";
    private static final String IS_RANK = "ISRANK";
    private static final int RESULT_BACK_POST_ANSWER = 0x456;
    @ViewInject(R.id.rc_question_rank)
    RecyclerView rcQuestionRank;
    @ViewInject(R.id.swip_rank)
    SwipeRefreshLayout swip;
    @ViewInject(R.id.no_data)
    TextView noData;
    private boolean isGoHome = false;
    /**
     * Starts at 0 and, like isGoHome, changes only inside the stubbed methods.
     */
    private int selectTag = 0;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        OmasStub.omasVoid(2180, new Object[]{this, savedInstanceState});
    }

    private void initEvents() {
        OmasStub.omasVoid(2171, new Object[]{this});
    }

    private void initRecyclerView() {
        OmasStub.omasVoid(2172, new Object[]{this});
    }

    // 是否是排行榜
    public static void startQuestionsActivity(Context context, boolean isRank) {
        OmasStub.omasVoid(2174, new Object[]{context, isRank});
    }

    /**
     * Static and instance-free: it returns a boolean from OmasStub.omasBoolean for the given list
     * and value, and no null check happens in Java.
     */
    public static boolean useLoop(List<String> targerList, String targetValue) {
        return OmasStub.omasBoolean(2175, new Object[]{targerList, targetValue});
    }

    /**
     * Matches useLoop but returns an int. What the int means, including any not-found value, is
     * decided inside OmasStub.
     */
    public static int usePOsition(List<String> targerList, String targetValue) {
        return OmasStub.omasInt(2176, new Object[]{targerList, targetValue});
    }

    // Raw comparator: the Object overload and the String overload dispatch to separate stubs
    Comparator<String> comparator = new Comparator() {
        @Override
        public int compare(Object o1, Object o2) {
            // Sorting through Comparator<String> always reaches this Object overload, because
            // compare(String, String) below is only an overload of it and does not override it.
            return OmasStub.omasInt(1300, new Object[]{this, o1, o2});
        }

        public int compare(String s1, String s2) {
            return OmasStub.omasInt(1301, new Object[]{this, s1, s2});
        }
    };

    @Override
    public void onResume() {
        OmasStub.omasVoid(2184, new Object[]{this});
    }

    @Override
    public void onPause() {
        OmasStub.omasVoid(2183, new Object[]{this});
    }

    @Override
    public void onBackPressed() {
        OmasStub.omasVoid(2178, new Object[]{this});
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return OmasStub.omasBoolean(2182, new Object[]{this, keyCode, event});
    }

    /**
     * Bound to one view id, the same id that appears in QuestionDetailActivity's click list.
     */
    @OnClick(2131297522)
    public void onClick(View view) {
        OmasStub.omasVoid(2179, new Object[]{this, view});
    }

    @Override
    protected void onDestroy() {
        OmasStub.omasVoid(2181, new Object[]{this});
    }


    public void loadData() {
        // Takes no arguments, so any paging or mode state it needs must come from this activity's
        // fields.
        OmasStub.omasVoid(2177, new Object[]{this});
    }

    @Override
    public void onSucceed(int what, Response response) {
        // Passes NoHttp's request identifier what and the response together with the activity.
        OmasStub.omasVoid(2185, new Object[]{this, what, response});
    }

    private void showNoData() {
        OmasStub.omasVoid(2173, new Object[]{this});
    }
}
