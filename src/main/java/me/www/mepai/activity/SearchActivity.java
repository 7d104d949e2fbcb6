/*
 * Search screen with a search field, a tab strip over a ViewPager of six result tabs, a GridView
 * and a history layout. It keeps a page size, one page counter per result kind and one ClientReq
 * holder per kind. Every method body, from lifecycle and key handling to clicks and network
 * success, passes this activity and its arguments to OmasStub under a fixed index and does nothing
 * else. xUtils injects the annotated views and binds the two click ids to onClick.
 */
package me.www.mepai.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.flyco.tablayout.SlidingTabLayout;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.omes.scorpion.OmasStub;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;
import me.www.mepai.adapter.SearchHistoryAdapter;
import me.www.mepai.entity.ClassBean;
import me.www.mepai.entity.Event;
import me.www.mepai.entity.IDoUser;
import me.www.mepai.entity.QuestionBean;
import me.www.mepai.entity.ReadingItemBean;
import me.www.mepai.entity.TagBean;
import me.www.mepai.net.ClientReq;

public class SearchActivity extends BaseActivity {
    /**
     * xUtils fills this from the layout id. It stays null until injection has run, so views should
     * only be touched after that.
     */
    @ViewInject(R.id.et_found_search_value)
    EditText etSearch;
    @ViewInject(R.id.stl_found_search_tab)
    SlidingTabLayout tabLayout;
    @ViewInject(R.id.vp_found_search_content)
    ViewPager viewPager;
    @ViewInject(R.id.gv_fragment_found_search_content)
    GridView gridView;
    @ViewInject(R.id.ll_fragment_found_history)
    LinearLayout llHistory;

    public static final String SEARCH_TAB_NUM = "SEARCH_TAB_NUM";
    /**
     * Six tab labels: works, photographers, tags, courses, articles and posts. The six page
     * counters and six ClientReq fields below share this count.
     */
    String[] tabName = new String[]{"作品", "摄影师", "标签", "课程", "文章", "帖子"};
    ArrayList<Fragment> fragments = new ArrayList<>();

    private SearchHistoryAdapter historyAdapter;
    private String mSearchString;
    private String searchHistoryData;
    /**
     * A general page counter starting at 1, kept apart from the per-kind counters below.
     */
    private int pageCount = 1;
    private int selectViewIndex = 0;
    private int pageSize = 20;
    /**
     * Each result kind has its own public counter, all starting at page 1, so moving through one
     * kind leaves the others' positions unchanged.
     */
    public int workPageCount = 1;
    public int userPageCount = 1;
    public int labelPageCount = 1;
    public int questionPageCount = 1;
    public int readingPageCount = 1;
    public int classPageCount = 1;
    /**
     * Starts as an empty list rather than null.
     */
    private List<String> historyTag = new ArrayList<>();
    private int mIs_question = 0;

    /**
     * Static and package-private, so other classes in this package can call it with an explicit
     * instance. It returns OmasStub's int result.
     */
    static int access$000(SearchActivity searchActivity) {
        return OmasStub.omasInt(1814, new Object[]{searchActivity});
    }

    /**
     * Takes a new int value alongside the instance and returns OmasStub's int result.
     */
    static int access$002(SearchActivity searchActivity, int value) {
        return OmasStub.omasInt(1815, new Object[]{searchActivity, value});
    }

    static void access$100(SearchActivity searchActivity, String key) {
        OmasStub.omasVoid(1816, new Object[]{searchActivity, key});
    }

    /**
     * OmasStub's Object result is cast to a raw List. A result that is not a List would throw
     * ClassCastException here.
     */
    static List access$200(SearchActivity searchActivity) {
        return (List) OmasStub.omasObject(1817, new Object[]{searchActivity});
    }

    static int access$302(SearchActivity searchActivity, int value) {
        return OmasStub.omasInt(1818, new Object[]{searchActivity, value});
    }

    /**
     * Static entry point taking a Context and a tab index, so no activity instance is needed to
     * call it.
     */
    public static void startSearchActivity(Context context, int tabIndex) {
        OmasStub.omasVoid(1820, new Object[]{context, tabIndex});
    }

    /**
     * Both ids are bound to this one method, so the id of v is what tells a tap on one view from a
     * tap on the other.
     */
    @OnClick({R.id.tv_found_cancel,R.id.iv_found_delete_history})
    public void onClick(View v) {
        OmasStub.omasVoid(1823, new Object[]{this, v});
    }

    @Override
    public void onBackPressed() {
        OmasStub.omasVoid(1822, new Object[]{this});
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Android calls onCreate, onResume, onPause, onStop and onDestroy in that order over a
        // normal lifetime. Each one here forwards this and any arguments.
        OmasStub.omasVoid(1824, new Object[]{this, savedInstanceState});
    }

    @Override
    protected void onDestroy() {
        OmasStub.omasVoid(1825, new Object[]{this});
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, and the system's default handling of it is skipped.
        return OmasStub.omasBoolean(1826, new Object[]{this, keyCode, event});
    }

    @Override
    protected void onStop() {
        OmasStub.omasVoid(1831, new Object[]{this});
    }

    /**
     * Private. It takes the search key string and forwards it with this.
     */
    private void getSearchData(String key) {
        OmasStub.omasVoid(1819, new Object[]{this, key});
    }

    /**
     * 获取搜索历史
     */
    public void getSearchHistory() {
        OmasStub.omasVoid(1821, new Object[]{this});
    }

    /**
     * One result holder per kind, each typed to match one of the list TypeTokens among the nested
     * classes so Gson can fill it with the right element type.
     */
    ClientReq<List<Event>> searchWorkReq;
    ClientReq<List<IDoUser>> searchUserReq;
    ClientReq<List<TagBean>> searchTagReq;
    ClientReq<List<QuestionBean>> searchQuestionReq;
    ClientReq<List<ReadingItemBean>> searchReadingReq;
    ClientReq<List<ClassBean>> searchClassReq;


    /**
     * Takes no arguments, so any page position it relies on has to come from the activity's
     * fields.
     */
    public void onRefresh() {
        OmasStub.omasVoid(1829, new Object[]{this});
    }

    public void onLoad() {
        OmasStub.omasVoid(1827, new Object[]{this});
    }

    @Override
    protected void onResume() {
        OmasStub.omasVoid(1830, new Object[]{this});
    }

    @Override
    protected void onPause() {
        OmasStub.omasVoid(1828, new Object[]{this});
    }

    @Override
    public void onSucceed(int what, Response response) {
        OmasStub.omasVoid(1832, new Object[]{this, what, response});
    }

}
