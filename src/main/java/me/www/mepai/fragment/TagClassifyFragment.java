/*
 * Shows a ranked tag list for one tag category, taken from the Serializable "tag_category"
 * argument that getInstance stores. Setting up the view does not start a load. Loading starts from
 * refreshTagClassifyData, either called on the instance or through pull-to-refresh. It picks one
 * of two request shapes by the category's tabId and sends it through PostServer with this fragment
 * as the callback. onSucceed then refills tagRankList, advances page for paged tabs, and
 * broadcasts the server's total tag count inside the app.
 */
package me.www.mepai.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import me.www.mepai.BaseFragment;
import me.www.mepai.R;
import me.www.mepai.adapter.TagClassifyRiseAdapter;
import me.www.mepai.entity.TagClassifyBean;
import me.www.mepai.entity.TagRankV2Bean;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.util.Tools;
import me.www.mepai.view.xlistview.XListView;

public class TagClassifyFragment extends BaseFragment implements XListView.IXListViewListener {
    private static final String TAG = TagClassifyFragment.class.getSimpleName();
    @ViewInject(R.id.no_data)
    TextView tvNoData;
    @ViewInject(R.id.xlv_lay_list_view_content)
    XListView listView;
    private TagClassifyRiseAdapter tagClassifyRiseAdapter;
    private TagClassifyBean tagClassifyBean;
    private ProgressDialog progressDialog;
    /**
     * This list instance is passed to the adapter in initUI and is never reassigned; it is only
     * cleared and refilled in place, then notifyDataSetChanged redraws it.
     */
    private List<TagRankV2Bean.TagRankBean> tagRankList = new ArrayList<>();
    /**
     * page_num is both the requested page size for paged tabs and the threshold for a full page.
     * page is the next page to request: it resets to 1 on an initial refresh or an empty list, and
     * advances only after a full page.
     */
    private int page_num = 20;
    private int page = 1;

    private void dismissDialog() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    /**
     * Puts the category under the "tag_category" key that initFragmentView reads back, so the
     * value travels in the fragment arguments rather than in a field.
     */
    public static TagClassifyFragment getInstance(TagClassifyBean tagClassifyBean) {
        TagClassifyFragment tagClassifyFragment = new TagClassifyFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("tag_category", tagClassifyBean);
        tagClassifyFragment.setArguments(bundle);

        return tagClassifyFragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_tag_classify;
    }

    /**
     * Load-more starts off; onSucceed turns it on only when a paged tab receives a full page.
     */
    private void initUI() {
        if (tagClassifyBean != null && tagClassifyBean.tabId.equalsIgnoreCase("0"))
            tagClassifyRiseAdapter = new TagClassifyRiseAdapter(getContext(), tagRankList, false);
        else
            tagClassifyRiseAdapter = new TagClassifyRiseAdapter(getContext(), tagRankList, false);
        listView.setAdapter(tagClassifyRiseAdapter);

        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);
    }

    @Override
    public void initFragmentView(View view) {
        ViewUtils.inject(this, view);

        // A missing argument bundle or a value of another type is swallowed here, which leaves
        // tagClassifyBean null; refreshTagClassifyData then only shows the no-data text.
        try {
            tagClassifyBean = (TagClassifyBean) getArguments().getSerializable("tag_category");
        } catch (Exception e) {
        }

        initUI();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    /**
     * With isLoadWithoutTag (tabId "0") the query asks for 50 entries with category_id "0";
     * otherwise it asks for page_num entries of this category. Request id 120013 is the one
     * onSucceed accepts.
     */
    private void loadRiseTagRankData(boolean isLoadWithoutTag) {
        ClientRes clientRes = new ClientRes();
        if (isLoadWithoutTag) {
            clientRes.page = "" + page;
            clientRes.per_num = "50";
            clientRes.category_id = "0";
        } else {
            clientRes.per_num = "" + page_num;
            clientRes.page = "" + page;
            clientRes.category_id = tagClassifyBean.category_id;
        }
        PostServer.getInstance(getContext()).netGet(120013, clientRes, "/v2/tags/master/rank", this);
    }

    @Override
    public void onSucceed(int what, Response response) {
        super.onSucceed(what, response);
        dismissDialog();
        if (what == 120013)
            try {
                // The indicators are stopped before parsing, so they end even when a later step
                // throws into the empty catch.
                listView.stopRefresh();
                listView.stopLoadMore();
                // The body is parsed twice: first untyped, just to read code, then, only for code
                // "100001", as ClientReq<TagRankV2Bean> to get typed data.
                ClientReq jsonData = (ClientReq) GsonHelp.getJsonData(response.get().toString(),
                        new TypeToken<ClientReq>() {
                        }.getType());
                if (jsonData.code.equals("100001")) {
                    jsonData = (ClientReq) GsonHelp.getJsonData(response.get().toString(),
                            new TypeToken<ClientReq<TagRankV2Bean>>() {
                            }.getType());
                    if (Tools.NotNull(jsonData.data)) {
                        // tags_total_count is parsed as an int. A non-numeric value throws, the
                        // catch ends the method, and the list is left unchanged.
                        sendUpdateTagCountAction(Integer.valueOf(((TagRankV2Bean) jsonData.data).tags_total_count));
                        // The tabId "0" list is not paged: every response replaces the whole list,
                        // and load-more stays off.
                        if (tagClassifyBean.tabId.equalsIgnoreCase("0")) {
                            listView.setPullLoadEnable(false);
                            tagRankList.clear();
                        } else {
                            if (page == 1) tagRankList.clear();
                            // For paged tabs, a page of at least page_num tags means more may
                            // follow. Example with page_num 20: 20 tags on page 1 set page to 2
                            // and enable load-more; 13 tags leave page at 1 and disable it.
                            if (Tools.NotNull(((TagRankV2Bean) jsonData.data).tags) && ((TagRankV2Bean) jsonData.data).tags.size() >= page_num) {
                                page++;
                                listView.setPullLoadEnable(true);
                            } else
                                listView.setPullLoadEnable(false);
                        }
                        if (Tools.NotNull(((TagRankV2Bean) jsonData.data).tags))
                            tagRankList.addAll(((TagRankV2Bean) jsonData.data).tags);
                        // The no-data text follows the accumulated list, not this response, so an
                        // empty later page keeps the earlier rows visible.
                        if (Tools.NotNull(tagRankList)) tvNoData.setVisibility(View.GONE);
                        else tvNoData.setVisibility(View.VISIBLE);
                        tagClassifyRiseAdapter.notifyDataSetChanged();
                    } else tvNoData.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
            }
    }

    @Override
    public void onRefresh() {
        refreshTagClassifyData(true);
    }

    @Override
    public void onLoadMore() {
        // Load-more only requests data for paged tabs; for tabId "0", onSucceed also keeps it
        // disabled.
        if (!tagClassifyBean.tabId.equalsIgnoreCase("0"))
            refreshTagClassifyData(false);
    }

    public void refreshTagClassifyData(boolean isInit) {
        if (tagClassifyBean != null) {
            tvNoData.setVisibility(View.GONE);
            // A pull-to-refresh, or any load while the list is empty, restarts from page 1 and
            // shows the progress dialog. A load-more keeps the page that onSucceed advanced.
            if (isInit || !Tools.NotNull(tagRankList)) {
                page = 1;
                showDialog();
            }
            if (tagClassifyBean.tabId.equalsIgnoreCase("0"))
                loadRiseTagRankData(true);
            else loadRiseTagRankData(false);
        } else tvNoData.setVisibility(View.VISIBLE);
    }

    /**
     * The dialog is created and shown only while the field is null; dismissDialog dismisses it but
     * leaves the field set.
     */
    private void showDialog() {
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show(getContext(), "", "");
            Tools.showCustomProgressDialogColor(getContext(), progressDialog);
        }
    }

    /**
     * The count goes out as a local broadcast under this action string, so only receivers
     * registered with LocalBroadcastManager for the same action inside the app get it.
     */
    private void sendUpdateTagCountAction(int tags_total_count) {
        Intent updateTagCountIntent = new Intent("me.mepai.me.update.total_tag_count.intent.action.receiver");
        updateTagCountIntent.putExtra("tag_total_count", tags_total_count);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(updateTagCountIntent);
    }
}
