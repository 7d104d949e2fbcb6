/*
 * Shows one tag's works in a two-column staggered list and lets the user page through them, either
 * all works (type 0) or recommended works (type 1). Loading runs in a fixed order: initTagInfo
 * fetches the tag details, and onSucceed stores them, builds the ranked people list and the page
 * count, and then calls getWorks for page 1. Each works response clears or appends to the shared
 * worlsAll list that TagWorksAdapter draws, with a header Event always at index 0. The page picker
 * (GridAdapter), pull-to-refresh and click handlers all lead back to getWorks or SelectPage, and
 * both read and write the shared page counters allPage and goodsPage.
 */
package me.www.mepai.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.jzvd.Jzvd;

import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import me.www.mepai.BaseFragment;
import me.www.mepai.R;
import me.www.mepai.activity.ActiveCameramanaActivity;
import me.www.mepai.activity.SuperTagActivity;
import me.www.mepai.activity.ZiTagActivity;
import me.www.mepai.adapter.TagWorksAdapter;
import me.www.mepai.broadcasttest.MPLoginSuccessReceiver;
import me.www.mepai.entity.Event;
import me.www.mepai.entity.TagInfoBean;
import me.www.mepai.entity.TagInfoPeopleBean;
import me.www.mepai.entity.TagWorkListBean;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.util.DateUtils;
import me.www.mepai.util.DialogUtils;
import me.www.mepai.util.SpacesItemDecoration;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;
import me.www.mepai.view.GridSpacingItemDecoration;

public class SuperTagHomeWorkFragment extends BaseFragment {

    private static final String TAG = SuperTagHomeWorkFragment.class.getSimpleName();

    /**
     * Pull-to-refresh wrapper around the works list; rcTagWorks is taken from it in
     * initFragmentView only after view injection has filled this field.
     */
    @ViewInject(R.id.rc_tag_works)
    PullToRefreshRecyclerView swipReading;
    RecyclerView rcTagWorks;
    private TagWorksAdapter tagWorksAdapter;
    private ProgressDialog pDialog;
    /**
     * Read from the fragment arguments set by getInstance, and sent with every tag-info, works and
     * apply request.
     */
    private String tag_id;
    private TagInfoBean tagInfoBean;
    /**
     * 0 selects all works and 1 selects recommended works, matching the tv_select_all and
     * tv_select_recommend handlers; getWorks overwrites it on every request.
     */
    private int workType = 0;
    private List<TagInfoPeopleBean> tagPeopleList;
    /**
     * Current page of the recommended list; allPage below is the same for the all-works list, and
     * each type keeps its own position.
     */
    private int goodsPage = 1;
    private int allPage = 1;
    /**
     * Holds total_rows from the latest works response, lowered by one in delWorkCount.
     */
    private int workCount;


    @ViewInject(R.id.tv_right)
    TextView tv_right;

    @ViewInject(R.id.above_fl)
    LinearLayout above_fl;

    @ViewInject(R.id.tv_left)
    TextView tv_left;
    @ViewInject(R.id.btn_ll)
    RelativeLayout btn_ll;

    @ViewInject(R.id.rc_select_page)
    RecyclerView rc_select_page;
    @ViewInject(R.id.rc_page_item)
    RecyclerView rcPageItem;

    private int mWorksUsedCount; // 全部作品数
    private int mWorkPagingCount = 0; // 分页用的作品数
    private int mPagecount; // 页数
    private int mWorksRecommendCount; // 精选作品数

    /**
     * Used as both the per_num request parameter and the divisor in the page-count math, so the
     * number of pages shown always matches the server's page size.
     */
    private int pageSize = 20;
    private int spanCount = 3;
    private int spacing = 5;
    private boolean includeEdge = true;
    /**
     * Created once and added only while null, because each addItemDecoration call on
     * rc_select_page would stack another set of spacing.
     */
    private GridSpacingItemDecoration pageSpacingDecoration;

    /**
     * True when the last works response filled a whole page, meaning another page may exist.
     */
    private boolean is_work_load = false;

    /**
     * The tag id travels in the arguments Bundle so that initFragmentView can read it back under
     * the "tag_id" key.
     */
    public static SuperTagHomeWorkFragment getInstance(String tag_id) {
        SuperTagHomeWorkFragment superTagWorkFragment = new SuperTagHomeWorkFragment();
        Bundle args = new Bundle();
        args.putString("tag_id", tag_id);
        superTagWorkFragment.setArguments(args);
        return superTagWorkFragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_super_tag_work;
    }

    public void fragmentFinish() {

    }

    /**
     * The same list object is handed to TagWorksAdapter on first load and afterwards is only
     * cleared and refilled, never reassigned, so the adapter redraws from it after
     * notifyDataSetChanged.
     */
    private List<Event> worlsAll = new ArrayList<>();

    /**
     * Builds the placeholder Event marked "TAG_HEADER_TYPE" that is placed at index 0 whenever the
     * list restarts at page 1.
     */
    private Event getTagHeader() {
        Event event = new Event();
        event.type = "TAG_HEADER_TYPE";
        return event;
    }

    private void initTagInfo() {
        ClientRes clientRes = new ClientRes();
        clientRes.tag_id = tag_id;
        // Request id 120003 routes the response to the matching case in onSucceed, which in turn
        // starts the works request for page 1.
        PostServer.getInstance(getContext()).netGet(120003, clientRes, "/v4/tags/info", this);
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // Two columns scrolling vertically; item heights may differ because the layout is
        // staggered.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        rcTagWorks.setLayoutManager(layoutManager);
        rcTagWorks.setNestedScrollingEnabled(false);
        SpacesItemDecoration itemDecoration = new SpacesItemDecoration((int) 12);
        rcTagWorks.addItemDecoration(itemDecoration);

        swipReading.setOnRefreshListener(new PullToRefreshBase.g_2<RecyclerView>() {

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Pulling up fetches the next page of whichever type is active and shows the new
                // number in tv_left; for example, on page 2 of all works, allPage becomes 3 and
                // page 3 is requested.
                btn_ll.setVisibility(View.VISIBLE);
                if (workType == 0) {
                    allPage = allPage + 1;
                    getWorks(allPage, workType);
                    tv_left.setText(allPage + "");
                } else {
                    goodsPage = goodsPage + 1;
                    tv_left.setText(goodsPage + "");
                    getWorks(goodsPage, workType);

                }
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // A pull down reloads the tag details, and their success handler requests page 1
                // again, so the list restarts from the top.
                initTagInfo();
            }
        });
        // Only pull-down is possible at first; the works handler switches to BOTH once a full page
        // arrives, which is what makes the pull-up handler reachable.
        swipReading.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        tv_left.setText("1");
    }


    /**
     * 根据id查重
     *
     * @param list
     * @param id
     * @return
     */
    public static boolean listUtils(List<TagInfoPeopleBean> list, String id) {
        // Counts every entry whose id equals the given id and reports true if there is at least
        // one, so it scans the whole list each call; each element's id must be non-null because
        // equals is called on it.
        int sum = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).id.equals(id)) {
                sum++;
            }
        }
        if (sum > 0) {
            return true;
        } else {
            return false;
        }

    }


    private void refreshTagData() {
        // Resets both page counters before reloading so a later pull-up continues from page 1 of
        // either type.
        allPage= 1;
        goodsPage = 1;
        tv_left.setText("1");
        initTagInfo();
        showOrHideProgressDialog(true);
    }

    /**
     * Keeps the first entry seen for each id and drops later ones, so input order decides which
     * copy survives; listUtils is called for each element, so the cost grows with the square of
     * the list size.
     */
    public static List<TagInfoPeopleBean> removeDuplicateWithOrder(List<TagInfoPeopleBean> list) {
        List<TagInfoPeopleBean> newList = new ArrayList<>();
        for (TagInfoPeopleBean i : list) {
            if (!listUtils(newList, i.id)) {
                newList.add(i);
            }
        }
        return newList;
    }

    /**
     *显示申请达人Dialog
     *
     */
    @SuppressLint("InflateParams")
    private void showApplyHost() {
        // The dialog text comes from tagInfoBean.apply_protocal, so nothing is shown until the tag
        // details have loaded.
        if (tagInfoBean == null) return;
        Context context = getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_apply_host, null, false);
        TextView iv_dialog_apply_resualt = (TextView) view.findViewById(R.id.iv_dialog_apply_resualt);
        final TextView iv_dialog_apply = (TextView) view.findViewById(R.id.iv_dialog_apply);
        final TextView apply_protocal = (TextView) view.findViewById(R.id.apply_protocal);
        ScrollView sc_apply = (ScrollView) view.findViewById(R.id.sc_apply);
        RelativeLayout rl_button = (RelativeLayout) view.findViewById(R.id.rl_button);

        //申请成为达人悬浮窗
        sc_apply.setVisibility(View.VISIBLE);
        WebView js_declare_web = (WebView) view.findViewById(R.id.web);
        js_declare_web.setVisibility(View.GONE);

        // Protocol text longer than 300 characters gets a taller scroll area of 800 pixels;
        // shorter text gets 500.
        if(tagInfoBean.apply_protocal.length() > 300){
            ViewGroup.LayoutParams params = sc_apply.getLayoutParams();
            params.height = 800;
            sc_apply.setLayoutParams(params);
        }else{

            ViewGroup.LayoutParams params = sc_apply.getLayoutParams();
            params.height = 500;
            sc_apply.setLayoutParams(params);
        }



        iv_dialog_apply_resualt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtils.killPop();

            }
        });

        iv_dialog_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tagMasterApply();
                DialogUtils.killPop();
            }
        });
        // HTML rendering ignores plain newlines, so they are turned into <br> tags before
        // Html.fromHtml to keep the line breaks.
        String ss = tagInfoBean.apply_protocal.replace("\n","<br>");
        apply_protocal.setText(Html.fromHtml(ss));

        // setOnClickListener keeps only the last listener set, so this one, which logs the
        // analytics event before sending the apply request, is the one in effect when the dialog
        // shows.
        iv_dialog_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(getContext(), "ApplyTagsHostYesButton");
                tagMasterApply();
                DialogUtils.killPop();
            }
        });
        iv_dialog_apply_resualt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.killPop();
            }
        });
        DialogUtils.popConfig(getContext(), view, R.style.dialogWindowAnim, Gravity.CENTER, true);
    }

    /**
     * Posts under request id 120007; on success the handler sets tagInfoBean.master to "1" and
     * redraws the list.
     */
    public void tagMasterApply() {
        showOrHideProgressDialog(true);
        ClientRes clientRes = new ClientRes();
        clientRes.tag_id = tag_id;
        PostServer.getInstance(getContext()).netPost(120007, clientRes, "/v1/tags/master/apply", this);

    }

    /**
     * At most one dialog exists at a time: showing does nothing while pDialog is set, and hiding
     * clears it so the next show creates a fresh one. Any exception is ignored, so a failure here
     * never stops the caller.
     */
    private void showOrHideProgressDialog(boolean isshow) {
        try {
            if (isshow) {
                if (pDialog == null) {
                    pDialog = ProgressDialog.show(getContext(), "", "加载中...", false, true);
                    Tools.showCustomProgressDialogColor(getContext(), pDialog);
                }
            } else {
                if (pDialog != null) {
                    pDialog.dismiss();
                    pDialog = null;
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void initFragmentView(View view) {
        // Injection has to run first because the next line reads swipReading, which is filled by
        // the @ViewInject annotations.
        ViewUtils.inject(this, view);
        rcTagWorks = swipReading.getRefreshableView();
        try {
            // If arguments are missing, the exception is swallowed and tag_id stays null for the
            // requests that follow.
            tag_id = getArguments().getString("tag_id");
        } catch (Exception e) {

        }
        workType = 0;

        initView();
        initTagInfo();

        // 注册登录成功监听
        registerLoginSuccessBroadCoast(new MPLoginSuccessReceiver.MPLoginSuccessInterface() {
            @Override
            public void loginSuccess() {
                refreshTagData();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The outer switch keys on resultCode and only the RESULT_OK case looks at requestCode.
        // Every case that reads data assumes a non-null Intent.
        switch (resultCode) {
            case 100: {
                String imageDes = data.getStringExtra("DESCRIPTION");
                // Writes the returned description into the tag and hands the same bean to the
                // adapter so the header redraws with it.
                tagInfoBean.tag.description = imageDes;
                if (tagWorksAdapter != null) {
                    tagWorksAdapter.infoBean = tagInfoBean;
                    tagWorksAdapter.notifyDataSetChanged();
                }
            }
            break;
            case Activity.RESULT_OK: {
                switch (requestCode) {
                    // Replaces the tag's category only when the result carries a TagCategory; a
                    // failed read leaves the old one in place.
                    case 7788: {
                        try {
                            TagInfoBean.TagCategory tagCategory = (TagInfoBean.TagCategory) data.getSerializableExtra("TAG_CATEGORY");
                            if (tagCategory != null) {
                                tagInfoBean.tag.category = tagCategory;
                            }
                        } catch (Exception e) {

                        }

                        break;
                    }

                    case 11001:
                    case 11002: {
                        Event event = (Event)data.getSerializableExtra("workData");
                        // The index is a position in worlsAll, which counts the header at 0; -1
                        // means no index was returned, and nothing is replaced then.
                        int index = data.getIntExtra("listIndex", -1);
                        if (index != -1 && event != null) {
                            reloadCurrentSelectedItemData(event, index);
                        }
                        break;
                    }
                }
                break;
            }
            case 400: {
                String finish = data.getStringExtra("finish");
                // Reloads the tag details only when the "finish" extra equals "finish"; a missing
                // extra would throw here.
                if (finish.equals("finish")) {
                  initTagInfo();
                }

                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Switches between all works (0) and recommended works (1), restarts at page 1 and rebuilds
     * the page picker from the counts cached by the last tag-info response; it does not fetch
     * those counts again.
     */
    public void allOrRecommend(int type) {
        showOrHideProgressDialog(true);
        if (type == 0) {
            allPage = 1;
            if (tagWorksAdapter != null) {
                tagWorksAdapter.setWorkType(0);
            }
            getWorks(1, 0);
            mWorkPagingCount = mWorksUsedCount;
            mPagecount = 1;
            // Pages are rounded up, and an empty tag still shows one page: 45 works at 20 per page
            // gives ceil(2.25) = 3, and 0 works gives 0, which becomes 1.
            if ((mPagecount = ((int) Math.ceil((float) mWorkPagingCount / (float) pageSize))) == 0) {
                mPagecount = 1;
            }
            tv_right.setText("" + mPagecount);
            tv_left.setText("1");
            rcPageItem.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            for (int i = 0; i < mPagecount + 1; i += 50) {
            }
            // With a single page the picker button is hidden; otherwise the grid gets a new
            // GridAdapter sized to the page count.
            if (mPagecount == 1) {
                btn_ll.setVisibility(View.GONE);
            } else {
                btn_ll.setVisibility(View.VISIBLE);
                if (pageSpacingDecoration == null) {
                    pageSpacingDecoration = new GridSpacingItemDecoration(spanCount, spacing, includeEdge);
                    rc_select_page.addItemDecoration(pageSpacingDecoration);
                }
                rc_select_page.setAdapter(new GridAdapter(getContext(), mPagecount));
            }
        } else {
            goodsPage = 1;
            if (tagWorksAdapter != null) {
                tagWorksAdapter.setWorkType(1);
            }
            getWorks(1, 1);
            mWorkPagingCount = mWorksRecommendCount;
            mPagecount = 1;
            if ((mPagecount = ((int) Math.ceil((float) mWorkPagingCount / (float) pageSize))) == 0) {
                mPagecount = 1;
            }
            tv_right.setText("" + mPagecount);
            tv_left.setText("1");
            rcPageItem.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            for (int i = 0; i < mPagecount + 1; i += 50) {
            }
            if (mPagecount == 1) {
                btn_ll.setVisibility(View.GONE);
            } else {
                btn_ll.setVisibility(View.VISIBLE);
                if (pageSpacingDecoration == null) {
                    pageSpacingDecoration = new GridSpacingItemDecoration(spanCount, spacing, includeEdge);
                    rc_select_page.addItemDecoration(pageSpacingDecoration);
                }
                rc_select_page.setAdapter(new GridAdapter(getContext(), mPagecount));
            }
        }
    }

    /**
     * Jumps straight to a page and replaces the list rather than appending to it. The list is
     * cleared down to the header and redrawn right away, so only the header shows until the works
     * response arrives. The page picker overlay is closed at the end.
     */
    public void SelectPage(int page) {
        tv_left.setText(page + "");
        showOrHideProgressDialog(true);

        if (page == 1) {
            worlsAll.clear();
            worlsAll.add(getTagHeader());
            if (workType == 0) {
                allPage = 1;
                getWorks(1, workType);
            } else {
                goodsPage = 1;
                getWorks(1, workType);
            }
        } else {
            worlsAll.clear();
            worlsAll.add(getTagHeader());
            if (workType == 0) {
                allPage = page;
                getWorks(page, workType);
            } else {
                goodsPage = page;
                getWorks(page, workType);
            }
        }
        if (tagWorksAdapter != null) {
            tagWorksAdapter.notifyDataSetChanged();
        }
        above_fl.setVisibility(View.GONE);

    }


    /**
     * Besides sending the request, this sets workType and the page counter of that type, which the
     * 120006 handler later reads to learn which page it received.
     */
    public void getWorks(int page, int type) {
        workType = type;

        ClientRes clientRes = new ClientRes();
        clientRes.tag_id = tag_id;
        clientRes.type = type + "";
        clientRes.per_num = pageSize + "";
        if (workType == 0) {
            allPage = page;
            clientRes.page = allPage + "";
        } else {
            goodsPage = page;
            clientRes.page = goodsPage + "";
        }

        // Request id 120006 routes the response to the works case in onSucceed.
        PostServer.getInstance(getContext()).netGet(120006, clientRes, "/v6/tags/workslist", this);
    }

    /**
     * Maps each "yyyy/MM/dd" day to a marker so that only the first recommended work of a day gets
     * the dated header; it is rebuilt on page 1 and kept across later pages.
     */
    private HashMap dateMap;

    @Override
    public void onSucceed(int what, Response response) {
        super.onSucceed(what, response);

        switch (what) {
            case 120003: {
                // A failed parse or a response code other than "100001" reaches the shared dialog
                // hide below; the success path hides the dialog itself and returns early.
                swipReading.e();
                try {
                    ClientReq json = (ClientReq) GsonHelp.getJsonData(response.get().toString(),
                            new TypeToken<ClientReq>() {
                            }.getType());
                    if (json.code.equals("100001")) {
                        ClientReq<TagInfoBean> result = (ClientReq<TagInfoBean>) GsonHelp.getJsonData(response.get()
                                        .toString(),
                                new TypeToken<ClientReq<TagInfoBean>>() {
                                }.getType());
                        tagInfoBean = result.data;
                        // The envelope's time field is copied onto the bean so that later code can
                        // work relative to the server's clock.
                        tagInfoBean.server_time = json.time;
                        setTagInfo();
                        showOrHideProgressDialog(false);

                        // Merges masters, daka and users into one list and gives each an is_master
                        // value: masters get "0", daka get "1", and users get "0" if their
                        // is_master is "1", "1" if they are daka only, and "2" if neither.
                        List<TagInfoPeopleBean> allMaster = new ArrayList<>();
                        List<TagInfoPeopleBean> masterlist = new ArrayList<>();
                        List<TagInfoPeopleBean> dakalist = new ArrayList<>();
                        List<TagInfoPeopleBean> userslist = new ArrayList<>();
                        for (int i = 0; i < tagInfoBean.masters.size(); i++) {
                            TagInfoPeopleBean date = new TagInfoPeopleBean();
                            date.avatar = tagInfoBean.masters.get(i).avatar;
                            date.id = tagInfoBean.masters.get(i).id + "";
                            date.name = tagInfoBean.masters.get(i).nickname + "";
                            date.is_ident = tagInfoBean.masters.get(i).is_ident + "";
                            date.ident_type = tagInfoBean.masters.get(i).ident_type;
                            date.is_master = "0";
                            masterlist.add(date);
                        }
                        for (int j = 0; j < tagInfoBean.daka.size(); j++) {
                            // A daka entry is skipped when the same id is already in the masters
                            // list.
                            if (!listUtils(masterlist, tagInfoBean.daka.get(j).id)) {
                                TagInfoPeopleBean daka = new TagInfoPeopleBean();
                                daka.avatar = tagInfoBean.daka.get(j).avatar;
                                daka.id = tagInfoBean.daka.get(j).id + "";
                                daka.name = tagInfoBean.daka.get(j).nickname + "";
                                daka.is_ident = tagInfoBean.daka.get(j).is_ident + "";
                                daka.ident_type = tagInfoBean.daka.get(j).ident_type;
                                daka.is_master = "1";
                                dakalist.add(daka);
                            }
                        }
                        for (int x = 0; x < tagInfoBean.users.size(); x++) {
                            int is_daka = tagInfoBean.users.get(x).is_daka;
                            String is_master = tagInfoBean.users.get(x).is_master;
                            TagInfoPeopleBean users = new TagInfoPeopleBean();
                            users.avatar = tagInfoBean.users.get(x).avatar;
                            users.id = tagInfoBean.users.get(x).id + "";
                            users.name = tagInfoBean.users.get(x).nickname + "";
                            users.is_ident = tagInfoBean.users.get(x).is_ident + "";
                            users.ident_type = tagInfoBean.users.get(x).ident_type;
                            if (is_master.equals("1")) {
                                users.is_master = "0";
                            } else {
                                if (is_daka == 1 && is_master.equals("0")) {
                                    users.is_master = "1";
                                } else if ((is_master.equals("0") && is_daka == 0)) {
                                    users.is_master = "2";
                                }
                            }
                            userslist.add(users);
                        }
                        allMaster.addAll(masterlist);
                        allMaster.addAll(dakalist);
                        allMaster.addAll(userslist);
                        // Collections.sort is stable, so entries with equal getIsMaster values
                        // keep their merge order, and the first entry for each id in the sorted
                        // list is the one removeDuplicateWithOrder keeps.
                        Collections.sort(allMaster, comparator);
                        List<TagInfoPeopleBean> all = removeDuplicateWithOrder(allMaster);

                        tagPeopleList = all;
                        mWorksUsedCount = tagInfoBean.tag.works_used_count;
                        mWorksRecommendCount = tagInfoBean.works_recommend_count;
                        // The page count follows whichever type is active, so a refresh while on
                        // recommended works pages by works_recommend_count.
                        if (workType == 0) {
                            mWorkPagingCount = mWorksUsedCount;
                        } else {
                            mWorkPagingCount = mWorksRecommendCount;
                        }
                        mPagecount = 1;
                        tv_left.setText("1");
                        if ((mPagecount = ((int) Math.ceil((float) mWorkPagingCount / (float) pageSize))) == 0) {
                            mPagecount = 1;
                        }
                        tv_right.setText("" + mPagecount);
                        rcPageItem.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                        for (int i = 0; i < mPagecount + 1; i += 50) {
                        }
                        if (mPagecount == 1) {
                            btn_ll.setVisibility(View.GONE);
                        } else {
                            btn_ll.setVisibility(View.VISIBLE);
                            if (pageSpacingDecoration == null) {
                                pageSpacingDecoration = new GridSpacingItemDecoration(spanCount, spacing, includeEdge);
                                rc_select_page.addItemDecoration(pageSpacingDecoration);
                            }
                            rc_select_page.setAdapter(new GridAdapter(getContext(), mPagecount));
                        }
                        // Every successful tag-info load ends by requesting page 1 of the active
                        // type, so a refresh always brings the list back to the start.
                        getWorks(1, workType);
                        return;
                    } else if (json.code.equals("100002")) {
                        ToastUtil.showToast(getContext(), json.message);

                    } else {
                        ToastUtil.showToast(getContext(), json.message);
                    }
                } catch (Exception e) {

                }
                showOrHideProgressDialog(false);
            }
            break;

            case 120006: {
                // The dialog is hidden before parsing, so it closes even if the response fails to
                // parse.
                swipReading.e();
                showOrHideProgressDialog(false);
                try {
                    ClientReq json = (ClientReq) GsonHelp.getJsonData(response.get().toString(),
                            new TypeToken<ClientReq>() {
                            }.getType());
                    if (json.code.equals("100001")) {
                        ClientReq<TagWorkListBean> result = (ClientReq<TagWorkListBean>) GsonHelp.getJsonData(
                                response.get().toString(),
                                new TypeToken<ClientReq<TagWorkListBean>>() {
                                }.getType());
                        List<Event> works = result.data.items;
                        // A total_rows value that is not a number throws here, and the catch below
                        // leaves the list untouched.
                        workCount = Integer.parseInt(result.data.total_rows);
                        // The page is read back from the counter that getWorks set for the current
                        // workType.
                        int page = workType == 0 ? allPage : goodsPage;
                        if (page == 1) {
                            worlsAll.clear();
                            worlsAll.add(getTagHeader());
                        }

                        // Only recommended works get date headers. For example, works recommended
                        // on the same day in the order A then B give A a header of that date
                        // followed by " 精选", while B gets none because the day is already in
                        // dateMap.
                        if (workType == 1) {
                            if (page == 1) {
                               if (Tools.NotNull(dateMap)) {
                                   dateMap.clear();
                                   dateMap = null;
                               }
                               dateMap = new HashMap<>();
                            }
                            for (Event event : works) {
                                // Recommend times that contain the all-zero timestamp count as
                                // never recommended and get no header.
                                if (Tools.NotNull(event.tag_recommend_time)
                                        && !event.tag_recommend_time.contains("0000-00-00 00:00:00")) {
                                    // 将每一次推荐的时间转为key value, 方便判断是否要显示精选
                                    String showDateStr = DateUtils.formatDate(DateUtils.stringToDate(event.tag_recommend_time, "yyyy-MM-dd hh:mm:ss"), "yyyy/MM/dd");
                                    if (!dateMap.containsKey(showDateStr)) {
                                        event.hasHeaderClick = 1;
                                        event.tagHandPickShowDataStr = showDateStr + " 精选";
                                        dateMap.put(showDateStr, "1");
                                    }
                                }
                            }
                        }

                        if (Tools.NotNull(works)) {
                            worlsAll.addAll(works);
                            for (int i = 0; i < works.size(); i++) {
                                // Each work records which page it came from; these are the same
                                // objects just added to worlsAll.
                                works.get(i).page = page;
                            }
                        }

                        // A short page means the end was reached, so pull-up is turned off; for
                        // example, 12 works with pageSize 20 leaves pull-down only, while exactly
                        // 20 turns on both directions.
                        if (works.size() < pageSize) {
                            is_work_load = false;
                            swipReading.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        } else {
                            is_work_load = true;
                            swipReading.setMode(PullToRefreshBase.Mode.BOTH);
                        }

                        // An empty page moves the counter of the active type back by one and shows
                        // the previous page number, so the next pull-up asks for the same page
                        // again.
                        if (works.size() < 1) {
                            if (workType == 0) {
                                allPage = allPage - 1;
                            } else {
                                goodsPage = goodsPage - 1;
                            }
                            tv_left.setText((page - 1) + "");
                        }

                        if (tagWorksAdapter == null) {
                            // The adapter is built once, with master access set when
                            // tagInfoBean.master equals "2"; on later loads the same instance is
                            // refreshed and setMaster recomputes the flag.
                            tagWorksAdapter = new TagWorksAdapter(worlsAll, getContext(), tagInfoBean.master.equals("2") ? true : false, tag_id, workType, this,tagInfoBean);
                            tagWorksAdapter.tagPeopleList = tagPeopleList;
                            tagWorksAdapter.isTagDetail = true;
                            rcTagWorks.setAdapter(tagWorksAdapter);
                        } else {
                            tagWorksAdapter.tagPeopleList = tagPeopleList;
                            tagWorksAdapter.isTagDetail = true;
                            tagWorksAdapter.setMaster(tagInfoBean.master.equals("2") ? true : false);
                            tagWorksAdapter.notifyDataSetChanged();
                        }
                        return;
                    }
                } catch (Exception e) {

                }
            }
            break;
            case 120007: {
                showOrHideProgressDialog(false);
                try {
                    ClientReq json = (ClientReq) GsonHelp.getJsonData(response.get().toString(),
                            new TypeToken<ClientReq>() {
                            }.getType());
                    if (json.code.equals("100001")) {
                        // After a successful apply the tag's master state becomes "1" and the list
                        // redraws to show it.
                        tagInfoBean.master = "1";
                        if (tagWorksAdapter != null) {
                            tagWorksAdapter.notifyDataSetChanged();
                        }
                        return;
                    } else if (json.code.equals("100002")) {
                        ToastUtil.showToast(getContext(), json.message);
                        // For response code "100002" the stored login info is reset after the
                        // message is shown.
                        Tools.resetLoginInfo(getContext());
                    } else {
                        ToastUtil.showToast(getContext(), json.message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
        }
    }

    /**
     * Orders people ascending by getIsMaster, subtracting one value from the other to get the
     * sign.
     */
    Comparator<TagInfoPeopleBean> comparator = new Comparator<TagInfoPeopleBean>() {
        @Override
        public int compare(TagInfoPeopleBean d1, TagInfoPeopleBean d2) {
            return (d1.getIsMaster() - d2.getIsMaster());
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // Releases any videos the works list may be playing when the fragment goes to the
        // background.
        Jzvd.releaseAllVideos();
    }

    @Override
    @OnClick(value = {R.id.iv_home, R.id.iv_end, R.id.btn_ll, R.id.tv_select_all, R.id.rl_apply_host,
            R.id.tv_select_recommend, R.id.rl_super_tag_active, R.id.rl_noshow, R.id.rl_zi_tag})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_home: {
                SelectPage(1);
                break;
            }
            case R.id.iv_end: {
                // Jumps to the last page, using the count from the latest tag-info load or type
                // switch.
                SelectPage(mPagecount);
                break;
            }
            case R.id.btn_ll: {
                if (mPagecount == 1) {

                } else {
                    // rc_select_page gets a GridAdapter whenever the page count is above 1, which
                    // is the only case that reaches this cast; the active page of the current type
                    // is highlighted before the overlay opens.
                    if (workType == 0) {
                        ((GridAdapter) rc_select_page.getAdapter()).setSelectNum(allPage);
                    } else {
                        ((GridAdapter) rc_select_page.getAdapter()).setSelectNum(goodsPage);
                    }
                    above_fl.setVisibility(View.VISIBLE);
                }
                break;
            }
            case R.id.tv_select_all: {//全部作品数
                allOrRecommend(0);
                break;
            }
            case R.id.tv_select_recommend: {//精选
                allOrRecommend(1);
                break;
            }
            case R.id.rl_apply_host:{
                MobclickAgent.onEvent(getContext(), "TagApplyHost");
                showApplyHost();
                break;
            }
            case R.id.rl_super_tag_active: {//达人
                MobclickAgent.onEvent(getContext(), "TagMember" );
                // Does nothing until tag info has loaded.
                if (tagInfoBean == null) break;
                Bundle bundle = new Bundle();
                bundle.putString("TAGID", tag_id);
                bundle.putString("TAG_NAME", tagInfoBean.tag.text);
                bundle.putBoolean("IS_MASTER", tagInfoBean.master.equals("2"));
                Intent intent = new Intent(getContext(), ActiveCameramanaActivity.class);
                intent.putExtra("data", bundle);
                startActivity(intent);
                break;
            }
            case R.id.rl_noshow: {
                above_fl.setVisibility(View.GONE);
                break;
            }
            case R.id.rl_zi_tag: {
                MobclickAgent.onEvent(getContext(), "TagsontagLise");
                if (tagInfoBean == null) break;
                Bundle bundle = new Bundle();
                bundle.putString("TAGID", tag_id);
                bundle.putString("TAG_NAME", tagInfoBean.tag.text);
                Intent intent = new Intent(getContext(), ZiTagActivity.class);
                intent.putExtra("data", bundle);
                startActivity(intent);
                break;
            }
            default:
                break;
        }

    }


    /**
     * Called when a work is removed so that the total from the last response stays in step.
     */
    public void delWorkCount() {
        workCount = (workCount - 1);
    }

    /**
     * 用返回的作品数据替换列表中对应位置的作品
     * @param event
     * @param index
     */
    public void reloadCurrentSelectedItemData(Event event, int index) {
        // Replaces the entry in place so that list positions stay the same; index must be inside
        // worlsAll and the adapter must already exist.
        if (Tools.NotNull(worlsAll)) {
            worlsAll.remove(index);
            worlsAll.add(index, event);
            tagWorksAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Pushes the new tag details to the hosting activity's display and to the adapter if one
     * exists, so both show the same bean.
     */
    public void setTagInfo() {
        SuperTagActivity.updateSuperTagContent(getContext(), tagInfoBean);
        if (tagWorksAdapter != null) {
            tagWorksAdapter.infoBean = tagInfoBean;
        }
    }

    /***
     *
     * GridLayout需要用到的adapter
     */
    class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Page picker grid: one cell per page, labelled from 1, with the cell equal to selectNum
         * highlighted.
         */
        private LayoutInflater mInflater;
        private int pageNum;
        /**
         * 0 highlights nothing, since cell numbers start at 1.
         */
        private int selectNum = 0;

        public GridAdapter(Context context, int date) {
            this.mInflater = LayoutInflater.from(context);
            this.pageNum = date;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvPageSelect;

            public ViewHolder(View itemView) {
                super(itemView);
                tvPageSelect = (TextView) itemView.findViewById(R.id.tv_page_select_item);
            }
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // Position 0 is page 1, so each label and page number is the position plus one.
            viewHolder.tvPageSelect.setText((position + 1) + "");
            final int tempNum = position + 1;
            if (tempNum == selectNum) {
                // Binding the selected cell also writes its number to tv_left, so the page
                // indicator follows the highlight whenever the grid redraws.
                tv_left.setText(selectNum + "");
                viewHolder.tvPageSelect.setBackgroundResource(R.drawable.page_button_single);
            } else {
                viewHolder.tvPageSelect.setBackgroundColor(Color.parseColor("#ffffff"));
            }
            viewHolder.tvPageSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Records the chosen page, loads it through SelectPage, then redraws so the
                    // highlight moves to the new cell.
                    selectNum = position + 1;
                    SelectPage(position + 1);
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_page_select, parent, false);
            RecyclerView.ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public int getItemCount() {
            return pageNum;
        }

        /**
         * Sets the highlighted page from outside, as the btn_ll handler does before opening the
         * picker, and redraws every cell.
         */
        public void setSelectNum(int num) {
            this.selectNum = num;
            notifyDataSetChanged();
        }


    }

    public void noData() {
    }
}
