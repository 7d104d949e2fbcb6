/*
 * Shows the user's followed accounts as a contact list sorted by pinyin, with a letter side bar
 * for jumping and a text filter. initView reads the cached user info, shows any contact list
 * cached for that user right away, then requests the follow list on a background thread.
 * onResponse turns the returned names into a bean, caches it under the same key and shows it
 * again. showContacts builds a SortModel per name, sorts the models and installs a new adapter,
 * which the side bar and filter use. A tap returns the name or opens a chat, depending on the
 * "from" extra.
 */
package com.example.provinceselector;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import me.www.mepai.R;
import me.www.mepai.activity.ChatActivity;
import me.www.mepai.base.BaseActivity;
import me.www.mepai.bean.ContactsListBean;
import me.www.mepai.http.ResponseListener;
import me.www.mepai.http.res.ResAttentionList;
import me.www.mepai.http.res.ResUserInfo;

public class ContactsActivity extends BaseActivity implements View.OnClickListener, ResponseListener {

    /**
     * Null until the first showContacts call; the side bar and filter callbacks check for this
     * before using it.
     */
    private ContactsAdapter adapter;
    private ListView listView;
    private SideBar sideBar;
    private TextView dialogText;
    private TextView titleText;
    private RelativeLayout titleBackLayout;

    private CharacterParser characterParser;

    /**
     * Full sorted contact list that the filter searches; it is replaced on each showContacts call.
     */
    private List<SortModel> sourceList;

    private PinyinComparator pinyinComparator;

    /**
     * Caller tag from the "from" extra; only the two values tested in the click handler make a tap
     * do anything.
     */
    private String from;

    private ClearEditText filterEdit;

    ResUserInfo userInfo;

    private void showContacts(ContactsListBean bean) {
        String s = "获取到的联系人的数量:" + bean.name.size();
        sourceList = buildSortModels(bean);
        Collections.sort(sourceList, pinyinComparator);
        adapter = new ContactsAdapter(ContactsActivity.this, sourceList);
        listView.setAdapter(adapter);
    }

    @Override
    public final void initView() {
        setContentView(R.layout.activity_listview_sort_main);
        from = getIntent().getStringExtra("from");
        // The cache key and request parameters below all read userInfo.data.
        this.userInfo = (ResUserInfo) aCache.getAsObject("ResUserInfo");
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        sideBar = (SideBar) findViewById(R.id.sidrbar);
        dialogText = (TextView) findViewById(R.id.dialog);
        sideBar.setTextView(dialogText);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public final void onTouchingLetterChanged(String s) {
                if (adapter != null) {
                    // The first character of the touched letter is looked up as a section; -1
                    // means no contact starts with it, so the list does not move.
                    int position = adapter.getPositionForSection(s.charAt(0));
                    if (position != -1) {
                        listView.setSelection(position);
                    }
                }
            }
        });

        listView = (ListView) findViewById(R.id.country_lvcountry);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String name;
                // From the publish screen, the name goes back as the result with code 1. From the
                // message screen, a chat opens with that name. In both cases this screen closes.
                if ("PublishActivity".equals(from)) {
                    name = ((SortModel) adapter.getItem(position)).getName();
                    Intent intent = new Intent();
                    intent.putExtra("name", name);
                    setResult(1, intent);
                    finish();
                } else if ("MessageFragment".equals(from)) {
                    name = ((SortModel) adapter.getItem(position)).getName();
                    Intent intent = new Intent(ContactsActivity.this, ChatActivity.class);
                    intent.putExtra("name", name);
                    startActivity(intent);
                    finish();
                }


            }
        });

        filterEdit = (ClearEditText) findViewById(R.id.filter_edit);
        filterEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {

            }

            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
                // nothing to filter until the contacts have been loaded
                if (sourceList == null || adapter == null) {
                    return;
                }
                String filterName = s.toString();
                List<SortModel> filterList = new ArrayList<SortModel>();
                // An empty filter restores the full list, and it is the same object, not a copy.
                if (TextUtils.isEmpty(filterName)) {
                    filterList = sourceList;
                } else {
                    filterList.clear();
                    for (SortModel sortModel : sourceList) {
                        String name = sortModel.getName();
                        // A contact matches if its name contains the typed text anywhere, or if
                        // its pinyin begins with it. Both checks are case-sensitive.
                        if (name.indexOf(filterName) != -1
                                || characterParser.getPinyin(name).startsWith(filterName)) {
                            filterList.add(sortModel);
                        }
                    }
                }
                // With an empty filter this sorts sourceList itself in place before handing it to
                // the adapter.
                Collections.sort(filterList, pinyinComparator);
                adapter.updateList(filterList);
            }

            @Override
            public final void afterTextChanged(Editable s) {

            }
        });

        titleBackLayout = (RelativeLayout) findViewById(R.id.fragment_back_rl);
        titleText = (TextView) findViewById(R.id.fragment_title_tv);
        titleText.setText("@联系人");

        titleBackLayout.setOnClickListener(this);

        // The key is the user name followed by a fixed suffix, which is the same key onResponse
        // writes, so the last fetched list shows before the network answers.
        ContactsListBean bean = (ContactsListBean) aCache.getAsObject(this.userInfo.data.user_name + "ContactsListBean");

        if (bean != null) {
            showContacts(bean);
        }

        // Asks for page 1 with a limit of 10000, so the whole follow list should come back in a
        // single page.
        new Thread(new Runnable() {
            @Override
            public final void run() {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("access_token", userInfo.data.access_token);
                params.put("user_id", userInfo.data.user_id);
                params.put("limit", "10000");
                params.put("page", "1");
                requestNet("https://www.photoapp.example/index.php?app=keyiweb&mod=SjUserCenter&act=new_follow_list", params, ContactsActivity.this);
            }
        }).start();
    }


    @Override
    protected final void initData() {

    }

    /**
     * Turns each name into a SortModel keyed by the first letter of its pinyin. Names whose pinyin
     * is empty are skipped and do not appear in the list. For example, pinyin "zhang" gives "Z",
     * and pinyin that starts with a digit gives "#".
     */
    private List<SortModel> buildSortModels(ContactsListBean bean) {
        List<SortModel> listContact = new ArrayList<SortModel>();
        for (int i = 0; i < bean.name.size(); i++) {
            SortModel sortModel = new SortModel();
            sortModel.setName(bean.name.get(i));
            String pinyin = characterParser.getPinyin(bean.name.get(i));
            if (pinyin.length() == 0) {
                continue;
            }
            String sortString = pinyin.substring(0, 1).toUpperCase();


            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }

            listContact.add(sortModel);
        }

        return listContact;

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
    public void onResponse(String response, String params) {
        // The follow list is parsed from the second callback argument as JSON.
        ResAttentionList res = this.gson.fromJson(params, ResAttentionList.class);
        List<ResAttentionList.Data.Followed_list> followedList = res.data.followed_list;
        List<String> userNames = new ArrayList<String>();
        for (int i = 0; i < followedList.size(); i++) {
            userNames.add(followedList.get(i).user_name);
        }
        ContactsListBean bean = new ContactsListBean();
        bean.name = userNames;
        // Overwrites the cached list for this user, so the next visit starts from these names.
        aCache.put(this.userInfo.data.user_name + "ContactsListBean", bean);
        showContacts(bean);

    }

    @Override
    public void onErrorResponse(String response, VolleyError error) {
        // On failure the list keeps whatever was shown from the cache, or stays empty.
        String s = "请求网络失败:" + error.getMessage();
    }
}
