/*
 * Shows one of three notification lists (mentions of the user, comments, likes) in a
 * pull-to-refresh list, with the tab chosen by the "from" intent extra. initView picks the tab,
 * shows any cached first page right away, then always asks the server for fresh data. initData
 * wires the two refresh gestures, which reset or advance the page before calling requestData.
 * onResponse parses each reply by endpoint, caches first pages and hands them to the matching show
 * method, which replaces or appends rows according to loadingMore. tabType, page and loadingMore
 * are shared between the request path and the response path.
 */
package me.www.mepai.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.www.mepai.R;
import me.www.mepai.adapter.AtMeAdapter;
import me.www.mepai.adapter.LikeAdapter;
import me.www.mepai.adapter.TalkAdapter;
import me.www.mepai.base.BaseActivity;
import me.www.mepai.util.CacheUtil;
import me.www.mepai.http.ResponseListener;
import me.www.mepai.http.res.ResMessageAtMe;
import me.www.mepai.http.res.ResMessageLikeMe;
import me.www.mepai.http.res.ResMessageTalkMe;
import me.www.mepai.http.res.ResUserInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息页面，包括：@我，评论，喜欢
 */
public class MessageActivity extends BaseActivity implements ResponseListener {

    private PullToRefreshListView refreshList;
    private RelativeLayout backLayout;
    private TextView titleText;
    private int tabType = 0;// 0 : atMe   1:talk  2:Like
    private ResUserInfo userInfo;
    /**
     * Sent as the "limit" parameter on every request.
     */
    private int pageLimit = 5;
    /**
     * Page number sent to the server. It starts at 1, is reset to 1 on refresh and is incremented
     * by one on each load-more.
     */
    private int page = 1;
    /**
     * True while the last request was a load-more. The show methods then append instead of
     * replacing, and onResponse skips caching so the cache always holds a first page.
     */
    private boolean loadingMore;
    /**
     * Each backing list is handed to its adapter once and then changed in place, so
     * notifyDataSetChanged picks up the new rows.
     */
    private List<ResMessageTalkMe.Data.Comment_me_list> talkList = new ArrayList<>();
    private List<ResMessageLikeMe.Data.Comment_me_list> likeList = new ArrayList<>();
    List<ResMessageAtMe.Data.At_me_list> atMeList = new ArrayList<>();
    private TalkAdapter talkAdapter;
    private LikeAdapter likeAdapter;
    private AtMeAdapter atMeAdapter;
    /**
     * Emoji list passed to every adapter. It comes from the intent if present, otherwise from
     * CacheUtil.
     */
    private ArrayList<String> emoList;
    private TextView errorText;
    private ProgressBar progressBar;

    @Override
    protected final void initView() {
        setContentView(R.layout.activity_message);
        // Cached login info. Its user name forms the cache keys and its access token goes into
        // every request.
        userInfo = (ResUserInfo) aCache.getAsObject("ResUserInfo");
        refreshList = (PullToRefreshListView) findViewById(R.id.activity_message_lv);
        backLayout = (RelativeLayout) findViewById(R.id.fragment_back_rl);
        titleText = (TextView) findViewById(R.id.fragment_title_tv);
        errorText = (TextView) findViewById(R.id.activity_message_error);
        progressBar = (ProgressBar) findViewById(R.id.pb);
        emoList = getIntent().getStringArrayListExtra("emoList");
        if (emoList == null) {
            emoList = (ArrayList<String>) CacheUtil.getEmoList(context);
        }
        Intent intent = getIntent();
        String from = intent.getStringExtra("from");
        // The cache key is the user name followed by the endpoint URL, the same key onResponse
        // writes. If "from" matches none of the three values, tabType stays 0 and the mentions
        // list is requested without a cached preview.
        if ("me".equals(from)) {
            tabType = 0;
            ResMessageAtMe res = (ResMessageAtMe) aCache.getAsObject(userInfo.data.user_name + "https://www.photoapp.example/index.php?app=keyiweb&mod=SjUserCenter&act=at_me_list");
            if (res != null) {
                // The spinner is hidden only when cached data can be shown. Otherwise it stays
                // until onResponse or onErrorResponse hides it.
                progressBar.setVisibility(View.GONE);
                showAtMeList(res);
            }
        } else if ("like".equals(from)) {
            tabType = 2;
            ResMessageLikeMe resLikeMe = (ResMessageLikeMe) aCache.getAsObject(userInfo.data.user_name + "https://www.photoapp.example/index.php?app=keyiweb&mod=SjUserCenter&act=digg_me_list");
            if (resLikeMe != null) {
                progressBar.setVisibility(View.GONE);
                showLikeList(resLikeMe);
            }
        } else if ("comment".equals(from)) {
            tabType = 1;
            ResMessageTalkMe resTalk = (ResMessageTalkMe) aCache.getAsObject(userInfo.data.user_name + "https://www.photoapp.example/index.php?app=keyiweb&mod=SjUserCenter&act=comment_me_list");
            if (resTalk != null) {
                progressBar.setVisibility(View.GONE);
                showTalkList(resTalk);
            }
        }
        // Runs even after a cached page was shown, so the cached rows are replaced once the reply
        // arrives.
        requestData();
    }

    @Override
    protected final void initData() {
        backLayout.setOnClickListener(this);
        // BOTH enables pulling from the top and from the bottom, which map to a() and b() below.
        refreshList.setMode(PullToRefreshBase.Mode.BOTH);
        refreshList.setOnRefreshListener(new PullToRefreshBase.d() {
            @Override
            public final void a() {
                // a() starts over: page 1 with loadingMore false, so the reply replaces the list
                // and refreshes the cache.
                loadingMore = false;
                page = 1;
                requestData();
            }

            @Override
            public final void b() {
                // b() requests the next page. For example, after the first load page goes from 1
                // to 2 and the request sends page=2 with limit=5; the reply is appended.
                loadingMore = true;
                page++;
                requestData();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_back_rl:
                finish();
                break;
        }
    }

    @Override
    public void onResponse(String url, String response) {
        refreshList.o();
        progressBar.setVisibility(View.GONE);
        try {
            // A reply carrying error_id 301 only shows the error text. It is not parsed and the
            // list keeps its rows.
            Integer i = (Integer) new JSONObject(response).opt("error_id");
            if(301 == i){
                errorText.setVisibility(View.VISIBLE);
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (url.equals("https://www.photoapp.example/index.php?app=keyiweb&mod=SjUserCenter&act=at_me_list")) {
            String str = "@wo:" + response;
            ResMessageAtMe res = gson.fromJson(response, ResMessageAtMe.class);
            // Only first-page replies are cached, so initView can later show the first page
            // instantly.
            if (!loadingMore) {
                aCache.put(userInfo.data.user_name + url, res);
            }
            showAtMeList(res);
        } else if (url.equals("https://www.photoapp.example/index.php?app=keyiweb&mod=SjUserCenter&act=comment_me_list")) {
            ResMessageTalkMe res = gson.fromJson(response, ResMessageTalkMe.class);
            // An empty reply shows the error text only on a refresh. An empty load-more page just
            // adds nothing.
            if (res.data.comment_me_list.size() == 0 && !loadingMore) {
                errorText.setVisibility(View.VISIBLE);
            }
            if (!loadingMore) {
                aCache.put(userInfo.data.user_name + url, res);
            }
            showTalkList(res);
        } else if (url.equals("https://www.photoapp.example/index.php?app=keyiweb&mod=SjUserCenter&act=digg_me_list")) {
            try {
                // Parsing is guarded here, so a malformed like reply shows the error text instead
                // of leaving the list unchanged.
                ResMessageLikeMe res = gson.fromJson(response, ResMessageLikeMe.class);
                if (!loadingMore) {
                    aCache.put(userInfo.data.user_name + url, res);
                }
                if (res.data.comment_me_list.size() == 0 && !loadingMore) {
                    errorText.setVisibility(View.VISIBLE);
                }
                showLikeList(res);
            } catch (Exception e) {
                errorText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * On refresh the list is cleared before adding, and on load-more it is extended. The adapter
     * is created and attached on first use and only notified afterwards.
     */
    private void showTalkList(ResMessageTalkMe res) {
        if (!loadingMore) {
            talkList.clear();
        }
        talkList.addAll(res.data.comment_me_list);
        if (talkAdapter == null) {
            talkAdapter = new TalkAdapter(emoList, talkList, this);
            refreshList.setAdapter(talkAdapter);
        } else {
            talkAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same replace-or-append rule as showTalkList, applied to the like list.
     */
    private void showLikeList(ResMessageLikeMe res) {
        if (!loadingMore) {
            likeList.clear();
        }
        likeList.addAll(res.data.comment_me_list);
        if (likeAdapter == null) {
            likeAdapter = new LikeAdapter(emoList, likeList, this);
            refreshList.setAdapter(likeAdapter);
        } else {
            likeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same replace-or-append rule as showTalkList, applied to the mentions list.
     */
    private void showAtMeList(ResMessageAtMe resAtMe) {
        if (!loadingMore) {
            atMeList.clear();
        }
        atMeList.addAll(resAtMe.data.at_me_list);
        if (atMeAdapter == null) {
            atMeAdapter = new AtMeAdapter(emoList, atMeList, this);
            refreshList.setAdapter(atMeAdapter);
        } else {
            atMeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the token, limit and page parameters, then chooses the endpoint and screen title from
     * tabType. Because tabType never changes after initView, every refresh and load-more hits the
     * same endpoint.
     */
    private void requestData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("access_token", userInfo.data.access_token);
        params.put("limit", "" + pageLimit);
        params.put("page", "" + page);
        String url = "";
        switch (tabType) {
            case 0://@我的
                titleText.setText("@我的");
                url = "https://www.photoapp.example/index.php?app=keyiweb&mod=SjUserCenter&act=at_me_list";
                break;
            case 1://评论
                titleText.setText("评论");
                url = "https://www.photoapp.example/index.php?app=keyiweb&mod=SjUserCenter&act=comment_me_list";
                break;
            case 2://喜欢
                url = "https://www.photoapp.example/index.php?app=keyiweb&mod=SjUserCenter&act=digg_me_list";
                titleText.setText("喜欢");
                break;
        }
        // requestNet comes from BaseActivity. Replies come back to this activity's onResponse or
        // onErrorResponse.
        requestNet(url, params, this);
    }

    @Override
    public void onErrorResponse(String url, VolleyError error) {
        // On failure only the refresh state and spinner are cleared. The lists and the page
        // counter are left as they are.
        refreshList.o();
        progressBar.setVisibility(View.GONE);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Page start and resume here pair with page end and pause in onPause, so analytics can
        // time this screen.
        MobclickAgent.onPageStart("MessageActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MessageActivity");
        MobclickAgent.onPause(this);
    }
}
