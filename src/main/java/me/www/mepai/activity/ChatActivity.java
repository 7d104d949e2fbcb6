/*
 * Runs a one-to-one chat screen that first resolves which conversation to show and then pages
 * through its messages. The conversation is resolved from the intent in stages: with only a user
 * name, loadData asks for the user profile to get a user id; with a user id, it asks whether a
 * conversation list id exists; with a list id, it fetches message pages. Each response in
 * onResponse fills in the next missing value and calls loadData again. The createMode flag shared
 * between onClick and onResponse decides whether a sent message creates a new conversation or
 * posts into the existing one. Older pages are prepended on demand through the load-more view.
 */
package me.www.mepai.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.www.mepai.R;
import me.www.mepai.adapter.ChatMessageAdapter;
import me.www.mepai.base.BaseActivity;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.http.ResponseListener;
import me.www.mepai.http.res.ResMessageDetail;
import me.www.mepai.http.res.ResOtherUserInfo;
import me.www.mepai.http.res.ResTalkListId;
import me.www.mepai.http.res.ResUserInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatActivity extends BaseActivity implements ResponseListener {

    public ResUserInfo userInfo;
    private ListView listView;
    private RelativeLayout backView;
    private TextView titleView;
    private Button sendButton;
    private EditText inputEdit;
    private ProgressBar progressBar;
    private TextView loadMoreView;
    // 用户名
    private String name;
    // 聊天列表id
    private String listId;
    // 用户id
    private String userId;
    // 默认第1页
    private int page = 1;
    /**
     * Page size sent as "limit"; load-more shows again only while the server's total_page is above
     * the current page.
     */
    private int pageSize = 10;
    // 消息Response
    private ResMessageDetail messageDetail;
    // 消息List
    List<ResMessageDetail.Data.Message_detail_list> messages = new ArrayList<ResMessageDetail.Data.Message_detail_list>();
    /**
     * Created lazily on the first successful message page and reused afterwards, so later pages
     * and local sends only need notifyDataSetChanged.
     */
    private ChatMessageAdapter adapter;
    /**
     * Set true by the first load-more click and not reset here, so later message pages are
     * appended to the existing list instead of replacing it.
     */
    private boolean loadingMore = false;
    // 判断模式:创建聊天列表and发送消息　　和　　发送聊天内容
    private boolean createMode = true;

    @Override
    protected final void initView() {
        setContentView(R.layout.activity_chat);
        userInfo = (ResUserInfo) aCache.getAsObject("ResUserInfo");
        listView = (ListView) findViewById(R.id.activity_chat_lvs);
        backView = (RelativeLayout) findViewById(R.id.fragment_back_rl);
        titleView = (TextView) findViewById(R.id.fragment_title_tv);
        sendButton = (Button) findViewById(R.id.activity_chat_but);
        inputEdit = (EditText) findViewById(R.id.activity_chat_et);
        progressBar = (ProgressBar) findViewById(R.id.activity_chat_progress);
        loadMoreView = (TextView) findViewById(R.id.activity_chat_loadMore);

        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        listId = intent.getStringExtra("list_id");
        userId = intent.getStringExtra("id");

        titleView.setText(name);
        loadData();
    }

    /**
     * Picks the request from whichever identifier is already known, checked in order: list id,
     * then user id, then name only. Every request carries the cached access token, so userInfo
     * must have been loaded in initView first.
     */
    private void loadData() {
        Map<String, String> params = new HashMap<>();
        params.put("access_token", userInfo.data.access_token);
        if (TextUtils.isEmpty(listId)) {
            if (TextUtils.isEmpty(userId))
            {// 只有用户名时先查询用户信息
                // After the profile response sets userId, the next loadData call takes the
                // message_list_id branch instead.
                params.put("user_name", name);
                requestNet("https://www.photo-share.example/index.php?app=keyiweb&mod=SjUserCenter&act=user_profile", params, this);
            } else {
                // 是否聊天过
                params.put("uid", userId);
                requestNet("https://www.photo-share.example/index.php?app=keyiweb&mod=SjUserCenter&act=message_list_id", params, this);
            }
        } else {
            // 查询聊天消息列表
            params.put("page", "" + page);// 当前页
            params.put("limit", "" + pageSize);// 每页条目
            params.put("list_id", listId);// 聊天列表id
            // The spinner is hidden in the non-212 message_detail response branch and in
            // onErrorResponse.
            progressBar.setVisibility(ProgressBar.VISIBLE);
            requestNet("https://www.photo-share.example/index.php?app=keyiweb&mod=SjUserCenter&act=message_detail", params, this);
        }
    }

    @Override
    protected final void initData() {
        backView.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        loadMoreView.setOnClickListener(this);
        // 根据键盘的弹出与收起来判断listView的滚动到最后一个
        listView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public final void onGlobalLayout() {
                // Compares the root view height with the bottom of the visible window frame. For
                // example, a root of 1920 with r.bottom at 1100 leaves 820 hidden pixels, which
                // counts as the keyboard being up, so the list jumps to its last row.
                Rect r = new Rect();
                listView.getWindowVisibleDisplayFrame(r);

                int mainInvisibleHeight = listView.getRootView().getHeight() - r.bottom;
                if (mainInvisibleHeight > 0) {
                    if (adapter != null) {
                        // Guards both an adapter that does not exist yet and an empty list, where
                        // count - 1 would be -1.
                        if (adapter.getCount() != 0) {
                            listView.setSelection(adapter.getCount() - 1);// 滚动到最后一项
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_back_rl:
                finish();
                break;
            case R.id.activity_chat_but:
                // 检查网络是否已连接
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo;
                // networkInfo is assigned inside the short-circuit chain, so a null manager or a
                // null active network gives false without dereferencing null.
                boolean connected = connectivityManager != null
                        && (networkInfo = connectivityManager.getActiveNetworkInfo()) != null
                        && networkInfo.isConnected()
                        && networkInfo.getState() == NetworkInfo.State.CONNECTED;
                if (!connected) {
                    ToastUtil.show("亲,请检查您的网络连接是否正常");
                    return;
                } else {
                    String text = inputEdit.getText().toString().trim();
                    if (TextUtils.isEmpty(text)) {
                        ToastUtil.show("请输入聊天内容");
                    } else {
                        // In create mode the button stays disabled until the message_create
                        // response or an error re-enables it, which blocks a second create while
                        // the first is in flight.
                        sendButton.setEnabled(false);
                        String url;
                        Map<String, String> params = new HashMap<>();
                        params.put("access_token", userInfo.data.access_token);
                        params.put("content", text);
                        // Create mode addresses the recipient by user id because no list id exists
                        // yet; send mode addresses the existing conversation by list id.
                        if (createMode) {// 若不存在消息记录;即创建模式
                            // 创建聊天列表并发送消息
                            params.put("to_user_id", userId);// 消息接收方用户id
                            url = "https://www.photo-share.example/index.php?app=keyiweb&mod=SjUserCenter&act=message_create";
                        } else {
                            // 发送消息
                            params.put("list_id", listId);// 聊天列表id
                            url = "https://www.photo-share.example/index.php?app=keyiweb&mod=SjUserCenter&act=message_send";
                            // In send mode the UI is reset immediately and the message is shown
                            // locally before the request finishes; the message_send response is
                            // ignored.
                            sendButton.setEnabled(true);
                            inputEdit.setText("");
                            // 隐藏软键盘
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
                            // The chained inner-class creation is needed because Data and
                            // Message_detail_list are non-static inner classes, each requiring an
                            // enclosing instance.
                            ResMessageDetail.Data.Message_detail_list message = new ResMessageDetail().new Data().new Message_detail_list();
                            message.content = text;
                            message.send_format_time = "刚刚";
                            message.is_me_send = 1;
                            // Appending at the end puts the local message after all loaded
                            // history, matching the oldest-to-newest order of the list.
                            messages.add(message);
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                        requestNet(url, params, this);
                    }
                }
                break;
            case R.id.activity_chat_loadMore:
                // 点击加载更多,页加1
                progressBar.setVisibility(ProgressBar.VISIBLE);
                // Hiding the load-more view blocks repeat clicks until the response decides
                // whether it should reappear.
                loadMoreView.setVisibility(TextView.GONE);
                loadingMore = true;
                // page is advanced before the request; onErrorResponse steps it back if the page
                // fails to load.
                page++;
                loadData();
                break;
        }
    }

    @Override
    public void onResponse(String url, String json) {
        // Called for every response before branching on the URL.
        closeDialog();

        if (url.equals("https://www.photo-share.example/index.php?app=keyiweb&mod=SjUserCenter&act=user_profile")) {// 查询用户信息
            ResOtherUserInfo resOtherUserInfo = gson.fromJson(json, ResOtherUserInfo.class);
            // Fills in the user id from the profile so the following loadData call can look up the
            // conversation.
            userId = resOtherUserInfo.data.user_id;
            loadData();
        } else if (url.equals("https://www.photo-share.example/index.php?app=keyiweb&mod=SjUserCenter&act=message_send")) {
            // 发送消息后不做处理
        } else if (url.equals("https://www.photo-share.example/index.php?app=keyiweb&mod=SjUserCenter&act=message_create")) {
            sendButton.setEnabled(true);
            inputEdit.setText("");
            // 隐藏软键盘
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
            // After a conversation is created, loadData runs with an empty list id and a known
            // user id, so it goes through message_list_id to get the new list id and then through
            // message_detail to load the messages.
            createMode = false;
            loadData();
        } else if (url.equals("https://www.photo-share.example/index.php?app=keyiweb&mod=SjUserCenter&act=message_detail")) {
            // 消息详情列表
            try {
                JSONObject jsonObject = new JSONObject(json);
                String errorCode = jsonObject.optString("error_id");
                // An error_id of 212 here keeps the screen in create mode, so the next send goes
                // through message_create.
                if (errorCode.equals("212")) {
                    createMode = true;
                } else {
                    createMode = false;
                    progressBar.setVisibility(ProgressBar.GONE);
                    messageDetail = gson.fromJson(json, ResMessageDetail.class);
                    // 加载更多,不清空数据
                    if (!loadingMore) {
                        // On a fresh load the list is rebuilt from this page alone.
                        messages.clear();
                    }

                    // Example: with total_page 3, pages 1 and 2 show load-more and page 3 hides
                    // it.
                    if (messageDetail.data.total_page > page) {
                        loadMoreView.setVisibility(TextView.VISIBLE);
                    } else {
                        loadMoreView.setVisibility(TextView.GONE);
                    }
                    // 每页新消息在前:倒序后放到已有(更新的)消息之前
                    Collections.reverse(messageDetail.data.message_detail_list);
                    // Each page arrives newest first. Reversing it and inserting at index 0 places
                    // older history ahead of what is already shown. For example, page 1 [E, D]
                    // becomes [D, E], and page 2 [C, B] becomes [B, C], giving [B, C, D, E].
                    messages.addAll(0, messageDetail.data.message_detail_list);

                    if (adapter == null) {
                        adapter = new ChatMessageAdapter(messages, messageDetail.data.message_info, this);
                        listView.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }

                    // 默认滚动到最后一项
                    listView.setSelection(adapter.getCount() - 1);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // 判断话题开始消息详情页模式:创建还是发送
        } else if (url.equals("https://www.photo-share.example/index.php?app=keyiweb&mod=SjUserCenter&act=message_list_id")) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                String errorCode = jsonObject.optString("error_id");
                // Either error_id value means no conversation exists yet, so the first message
                // must create one with to_user_id.
                if (errorCode.equals("710") || errorCode.equals("212")) {
                    createMode = true;
                } else {
                    createMode = false;
                    ResTalkListId resTalkListId = gson.fromJson(json, ResTalkListId.class);
                    // With the list id set, the next loadData call fetches the first message page.
                    listId = resTalkListId.data.list_id;
                    loadData();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onErrorResponse(String url, VolleyError error) {
        sendButton.setEnabled(true);
        progressBar.setVisibility(ProgressBar.GONE);
        // Steps back only a failed load-more page (page above 1), so the next click retries the
        // same page; the load-more view is shown again for that retry.
        if (url.equals("https://www.photo-share.example/index.php?app=keyiweb&mod=SjUserCenter&act=message_detail") && page > 1) {
            page--;
            loadMoreView.setVisibility(TextView.VISIBLE);
        }
        ToastUtil.show("亲,请检查您的网络连接是否正常");
    }

    @Override
    public void onResume() {// 友盟
        super.onResume();
        // The page name started here is ended under the same name in onPause.
        MobclickAgent.onPageStart("ChatActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {// 友盟
        super.onPause();
        MobclickAgent.onPageEnd("ChatActivity");
        MobclickAgent.onPause(this);// 保证 onPageEnd 在onPause 之前调用,因为 onPause 中会保存信息
    }

}
