/*
 * Shows one user's follow list or fan list in a pull-to-refresh list, chosen by the "from" extra,
 * and pages through the server 10 entries at a time. initView picks the list type and the user,
 * loads any cached first page into the adapter, then requests page 1. initData wires the list's
 * two refresh callbacks, which either request page 1 again or request the next page. onResponse
 * parses each reply, caches it when it is page 1 and passes it to showList, which clears or
 * appends to the backing list depending on the shared isRefreshing flag. The first reply or error
 * switches which of the progress bar, list and error button is visible.
 */
package me.www.mepai.activity;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import java.util.Map;

import me.www.mepai.R;
import me.www.mepai.adapter.AttentionListAdapter;
import me.www.mepai.adapter.FansListAdapter;
import me.www.mepai.application.MyApplication;
import me.www.mepai.base.BaseActivity;
import me.www.mepai.http.ResponseListener;
import me.www.mepai.http.res.ResAttentionList;
import me.www.mepai.http.res.ResFansList;
import me.www.mepai.http.res.ResUserInfo;

/**
 * Gets its own network replies through ResponseListener and app-wide messages through
 * MessageListener; the message listener is registered at the end of initView.
 */
public class ShowListActivity extends BaseActivity implements MyApplication.MessageListener,
        ResponseListener{
    private Button errorButton;
    private ProgressBar progressBar;
    private PullToRefreshListView listView;
    private RelativeLayout backLayout;
    private TextView titleView;
    /**
     * Value of the "to" extra; "other" picks the third-person titles, and the value is also passed
     * to both adapters.
     */
    private String target;
    private FansListAdapter fansAdapter;
    private AttentionListAdapter attentionAdapter;
    /**
     * page is the page number last requested and is reset to 1 before every first-page request;
     * pageSize is sent as the "limit" parameter.
     */
    private int pageSize = 10, page = 1 ;
    /**
     * When false, the next showList call clears the list before adding the reply's entries; when
     * true, it appends them.
     */
    private boolean isRefreshing = false;
    private List<ResFansList.Data.Followed_list> fansList = new ArrayList<>();
    private List<ResAttentionList.Data.Followed_list> attentionList = new ArrayList<>();
    /**
     * Cached logged-in user: its access token goes into every request, and its user name prefixes
     * the cache keys of both lists.
     */
    private ResUserInfo userInfo;
    /**
     * The user whose list is fetched; it comes from the "user_id" extra, or the logged-in user's
     * id when that extra is empty.
     */
    private String userId;
    /**
     * 1 selects the follow (attention) list and 0 the fan list; any other value sends no request.
     */
    private int fromType;
    @Override
    protected final void initView() {
        setContentView(R.layout.activity_showlist);
        listView = (PullToRefreshListView) findViewById(R.id.activity_showlist_listview);
        // The list stays hidden until onResponse reveals it, and the error button only appears
        // through onErrorResponse.
        listView.setVisibility(View.GONE);
        backLayout = (RelativeLayout) findViewById(R.id.fragment_back_rl);
        titleView = (TextView) findViewById(R.id.fragment_title_tv);
        progressBar = (ProgressBar) findViewById(R.id.fragment_pb);
        errorButton = (Button) findViewById(R.id.fragment_error);
        errorButton.setVisibility(View.GONE);
        userInfo = (ResUserInfo) aCache.getAsObject("ResUserInfo");
        Intent intent = getIntent();
        userId = intent.getStringExtra("user_id");
        if(TextUtils.isEmpty(userId)){
            userId = userInfo.data.user_id;
        }
        target = intent.getStringExtra("to");
        // 0粉丝关注列表 1关注列表
        fromType = intent.getIntExtra("from",1);
        if(fromType==1){
            if(target!=null && target.equals("other")){
                titleView.setText("他关注的");
            }else{
                titleView.setText("我关注的");
            }
            isRefreshing = false;
            ResAttentionList resAttentionList = (ResAttentionList)
                    aCache.getAsObject(userInfo.data.user_name+"ResAttentionList");
            if(resAttentionList!=null){
                // Fills the adapter from the cache before the network reply arrives; the later
                // page-1 reply replaces these entries because isRefreshing is false at that point.
                showList(resAttentionList,1);
            }
            page = 1;
            requestList("https://www.photoapp.example/index.php?app=keyiweb&mod=SjUserCenter&act=follow_list",page,pageSize);
        }else if(fromType==0){
            if(target!=null && target.equals("other")){
                titleView.setText("他的粉丝");
            }else{
                titleView.setText("我的粉丝");
            }
            isRefreshing = false;
            ResFansList resFansList =  (ResFansList)
                    aCache.getAsObject(userInfo.data.user_name+"ResFansList");
            if( resFansList!=null){
                showList(resFansList,0);
            }
            page = 1;
            requestList("https://www.photoapp.example/index.php?app=keyiweb&mod=SjUserCenter&act=followed_list",page,pageSize);
        }
        // Registers this activity for app-wide messages, which are handled in onMessage.
        MyApplication.setMessageListener(this);
    }

    /**
     * Type 0 casts t to ResFansList and type 1 to ResAttentionList, so a mismatched pair fails the
     * cast. Example: a page-1 reply of 10 entries with isRefreshing false leaves 10 rows; a page-2
     * reply of 10 with isRefreshing true makes 20.
     */
    private <T>void showList(T t, int type){
        switch (type){
            //粉丝列表
            case 0:
                ResFansList resFansList = (ResFansList) t;
                if(!isRefreshing){
                    fansList.clear();
                }
                for(int i=0;i<resFansList.data.followed_list.size();i++){
                    fansList.add(resFansList.data.followed_list.get(i));
                }
                // The adapter is built once around the same list object, so later clears and adds
                // only need notifyDataSetChanged to show.
                if(fansAdapter==null){
                    fansAdapter = new FansListAdapter(fansList,ShowListActivity.this,target);
                    listView.setAdapter(fansAdapter);
                }else{
                    fansAdapter.notifyDataSetChanged();
                }
                break;
            // 关注列表
            case 1:
                ResAttentionList resAttentionList = (ResAttentionList) t;
                if(!isRefreshing){
                    attentionList.clear();
                }
                for(int i=0;i<resAttentionList.data.followed_list.size();i++){
                    attentionList.add(resAttentionList.data.followed_list.get(i));
                }
                if(attentionAdapter==null){
                    attentionAdapter = new AttentionListAdapter(attentionList,ShowListActivity.this,target);
                    listView.setAdapter(attentionAdapter);
                }else{
                    attentionAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Sends the token, user id, page size and page number as strings; the reply comes back to
     * onResponse or onErrorResponse with the same url.
     */
    private void requestList(String url,int pageNum,int pageSize){
        Map<String,String> params = new HashMap<>();
        params.put("access_token", userInfo.data.access_token);
        params.put("user_id", userId);
        params.put("limit", pageSize+"");
        params.put("page", pageNum+"");
        requestNet(url, params, this);
    }

    @Override
    protected final void initData() {
        backLayout.setOnClickListener(this);
        errorButton.setOnClickListener(this);
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        // Callback a restarts from page 1 so the reply replaces the list; callback b moves to the
        // next page and marks the reply to be appended.
        listView.setOnRefreshListener(new PullToRefreshBase.d() {
            @Override
            public final void a() {
                page = 1; isRefreshing = false;
                if(fromType==1){
                    requestList("https://www.photoapp.example/index.php?app=keyiweb&mod=SjUserCenter&act=follow_list", page, pageSize);
                }else if(fromType==0){
                    requestList("https://www.photoapp.example/index.php?app=keyiweb&mod=SjUserCenter&act=followed_list", page, pageSize);
                }
            }
            @Override
            public final void b() {
                isRefreshing = true;
                // page is raised before the request, so after page 1 the next call asks for page
                // 2.
                page++;
                if(fromType==1){
                    requestList("https://www.photoapp.example/index.php?app=keyiweb&mod=SjUserCenter&act=follow_list", page, pageSize);
                }else if(fromType==0){
                    requestList("https://www.photoapp.example/index.php?app=keyiweb&mod=SjUserCenter&act=followed_list", page, pageSize);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_back_rl:
                finish();
                break;
            case R.id.fragment_error:
                // Retry after an error starts over from page 1 and replaces the list.
                page = 1; isRefreshing = false;
                if(fromType==1){
                    requestList("https://www.photoapp.example/index.php?app=keyiweb&mod=SjUserCenter&act=follow_list", page, pageSize);
                }else if(fromType==0){
                    requestList("https://www.photoapp.example/index.php?app=keyiweb&mod=SjUserCenter&act=followed_list", page, pageSize);
                }
                errorButton.setVisibility(View.GONE);
                // Showing the progress bar again makes the next onResponse hide it and reveal the
                // list, or the next error bring the button back.
                progressBar.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onResponse(String url, String response) {
        // Only the first reply after the progress bar is shown swaps it for the list; later
        // replies leave visibility as it is.
        if (progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
        listView.o();
        // The url decides the parser: the followed_list reply fills the fan list (type 0) and the
        // follow_list reply fills the follow list (type 1).
        if("https://www.photoapp.example/index.php?app=keyiweb&mod=SjUserCenter&act=followed_list"==url){
            ResFansList resFansList = gson.fromJson(response, ResFansList.class);
            // A cur_page of "1" is cached and replaces the list; any other page appends. Example:
            // cur_page "2" sets isRefreshing true, so its entries follow the existing ones.
            if(resFansList.data.cur_page.equals("1")){
                aCache.put(userInfo.data.user_name+"ResFansList", resFansList);
                isRefreshing = false;
            }else{
                isRefreshing = true;
            }
            showList(resFansList, 0);
        }else if("https://www.photoapp.example/index.php?app=keyiweb&mod=SjUserCenter&act=follow_list"==url){
            ResAttentionList resAttentionList = gson.fromJson(response, ResAttentionList.class);
            if(resAttentionList.data.cur_page.equals("1")){
                aCache.put(userInfo.data.user_name+"ResAttentionList", resAttentionList);
                isRefreshing = false;
            }else{
                isRefreshing = true;
            }
            showList(resAttentionList, 1);
        }
    }

    @Override
    public void onErrorResponse(String url, VolleyError error) {
        listView.o();
        // The error button only replaces the progress bar when no reply has been shown yet; once
        // the list is visible, an error leaves it on screen.
        if (progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
            errorButton.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
    }



    @Override
    public final void onMessage(Message message) {
        // Message 1 removes the follow-list row at arg1; this relies on showList having already
        // created attentionAdapter with type 1.
        if (message.what == 1) {
            int position = message.arg1;
            attentionList.remove(position);
            attentionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking is paired: onPageStart here and onPageEnd in onPause use the same page
        // name.
        MobclickAgent.onPageStart("ShowListActivity");
        MobclickAgent.onResume(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ShowListActivity");
        MobclickAgent.onPause(this);
    }


}
