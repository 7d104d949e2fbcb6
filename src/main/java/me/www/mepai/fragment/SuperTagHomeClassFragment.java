/*
 * Lists the lessons under one tag, filtered to all lessons or recommended ones, sent as
 * is_recommend "0" or "1". getInstance stores tag_id and is_master, and initFragmentView reads
 * them, shows a progress dialog, wires the listeners and requests the first page through
 * initTagInfo. onSucceed, matched on request id 160013, merges each page into list, builds the
 * adapter lazily on the first non-empty reply and toggles the empty view. pageCount is the next
 * page to fetch; the filter switch, pull-down and the login broadcast reset it to 1, and only a
 * full page advances it.
 */
package me.www.mepai.fragment;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import me.www.mepai.BaseFragment;
import me.www.mepai.R;
import me.www.mepai.activity.ClassDetailActivity;
import me.www.mepai.adapter.TagsClasstemAdapter;
import me.www.mepai.broadcasttest.MPLoginSuccessReceiver;
import me.www.mepai.entity.TagClassBean;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;
import me.www.mepai.view.xlistview.XListView;

public class SuperTagHomeClassFragment extends BaseFragment implements
        XListView.IXListViewListener {


    /**
     * Same as the two-argument form with is_master false.
     */
    public static SuperTagHomeClassFragment getInstance(String tag_id) {
        return getInstance(tag_id, false);
    }

    public static SuperTagHomeClassFragment getInstance(String tag_id, boolean is_master) {
        SuperTagHomeClassFragment fragment = new SuperTagHomeClassFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tag_id", tag_id);
        bundle.putBoolean("is_master", is_master);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_class_recommend;
    }

    @ViewInject(R.id.xlv_lay_list_view_content)
    XListView lv;
    /**
     * The page number to request next, not a size; pagesize is the per_num and also the full-page
     * threshold.
     */
    private int pageCount = 1;
    private int pagesize = 20;
    /**
     * "0" means all lessons and "1" recommended ones. It is parsed with Integer.parseInt when the
     * adapter is built, so it must stay numeric.
     */
    private String is_recommend = "0";
    private ProgressDialog mPDialog;
    @ViewInject(R.id.tv_select_all)
    TextView tvSelectAll;
    @ViewInject(R.id.tv_select_all_line)
    TextView tvSelectAllLine;
    @ViewInject(R.id.tv_select_recommend)
    TextView tvSelectRecommend;
    @ViewInject(R.id.tvnodata)
    TextView tvNoData;
    @ViewInject(R.id.tv_select_recommend_line)
    TextView tvSelectRecommendLine;
    @ViewInject(R.id.tv_no_data)
    RelativeLayout noData;
    private TagsClasstemAdapter adapter;
    private boolean is_master;
    private String tag_id;
    /**
     * Null until the first reply with the data code; after that the adapter holds this same list,
     * so changes made in place appear after a notify.
     */
    ArrayList<TagClassBean> list;

    @Override
    public void initFragmentView(View pView) {
        ViewUtils.inject(this, pView);
        try {
            tag_id = getArguments().getString("tag_id");
            is_master = getArguments().getBoolean("is_master", false);
        } catch (Exception e) {

        }
        // The dialog is shown before the first request, and onSucceed or onFailed closes it.
        showOrHideProgressDialog(true);
        initListener();
        initTagInfo();
        //监听登录成功的广播
        registerLoginSuccessBroadCoast(new MPLoginSuccessReceiver.MPLoginSuccessInterface() {
            @Override
            public void loginSuccess() {
                // After a login the tag's lessons reload from page 1 through onRefresh.
                SuperTagHomeClassFragment.this.onRefresh();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_select_all:
                allOrRecommend(0);
                break;
            case R.id.tv_select_recommend:
                allOrRecommend(1);
                break;
        }
    }


    public void fragmentFinish() {
    }


    private void initListener() {
        lv.setPullRefreshEnable(true);
        // Load-more starts off; onSucceed turns it on only after a full page.
        lv.setPullLoadEnable(false);
        lv.setXListViewListener(this);
        tvSelectAll.setOnClickListener(this);
        tvSelectRecommend.setOnClickListener(this);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Row positions are taken as one ahead of list indices: position 3 opens list
                // index 2, and position 0 gives -1 and is ignored.
                int index = position - 1;
                if (index >= 0) {
                    ClassDetailActivity.startClassDetail(getActivity(),
                            list.get(index).id);
                }
            }
        });
    }

    private void initTagInfo() {
        // Request sent from the current state under id 160013. For example, tag "42" on page 2
        // with the recommended filter sends tag_id="42", page="2", per_num="20", is_recommend="1".
        ClientRes res = new ClientRes();
        res.tag_id = tag_id + "";
        res.page = pageCount + "";
        res.per_num = pagesize + "";
        res.is_recommend = "" + is_recommend;
        PostServer.getInstance(getContext()).netGet(
                160013,
                res, "/v5/tags/lessons", this);
    }

    @Override
    public void onFailed(int what, Response response) {
        super.onFailed(what, response);
        // A failure stops both list indicators and closes the dialog, but leaves list and
        // pageCount unchanged, so a retry asks for the same page.
        lv.stopRefresh();
        lv.stopLoadMore();
        showOrHideProgressDialog(false);
    }

    /**
     * Show creates a dialog only if none is open, so repeated calls do not stack dialogs. Hide
     * dismisses it and nulls the field so the next show builds a new one. Exceptions from either
     * path are swallowed.
     */
    private void showOrHideProgressDialog(boolean show) {
        try {
            if (show) {
                if (this.mPDialog == null) {
                    this.mPDialog = ProgressDialog.show(getContext(), "",
                            "加载中...", false, true);
                    Tools.showCustomProgressDialogColor(getContext(), mPDialog);
                }
            } else {
                if (this.mPDialog != null) {
                    this.mPDialog.dismiss();
                    this.mPDialog = null;
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 0 selects the all filter and any other value the recommended one. Both branches reset to
     * page 1, empty list, notify the old adapter so the rows disappear, swap the tab colours and
     * underline, then request again.
     */
    public void allOrRecommend(int i) {
        showOrHideProgressDialog(true);
        if (i == 0) {
            pageCount = 1;
            is_recommend = "0";
            if (Tools.NotNull(list))
                list.clear();
            if (adapter != null) adapter.notifyDataSetChanged();
            // Dropping the adapter makes onSucceed build a new one, because is_recommend is fixed
            // when an adapter is built.
            adapter = null;
            tvSelectAll.setTextColor(Color.parseColor("#ff000000"));
            tvSelectAllLine.setVisibility(View.VISIBLE);
            tvSelectRecommend.setTextColor(Color.parseColor("#ff999999"));
            tvSelectRecommendLine.setVisibility(View.INVISIBLE);
            initTagInfo();
        } else {
            // An analytics event is recorded only when switching to the recommended filter.
            MobclickAgent.onEvent(getContext(), "TagClassNB");
            pageCount = 1;
            is_recommend = "1";
            if (Tools.NotNull(list))
                list.clear();
            if (adapter != null) adapter.notifyDataSetChanged();
            adapter = null;
            tvSelectRecommend.setTextColor(Color.parseColor("#ff000000"));
            tvSelectRecommendLine.setVisibility(View.VISIBLE);
            tvSelectAll.setTextColor(Color.parseColor("#ff999999"));
            tvSelectAllLine.setVisibility(View.INVISIBLE);
            initTagInfo();
        }
    }

    @Override
    public void onSucceed(int what, Response response) {
        super.onSucceed(what, response);
        if (what == 160013) {
            try {
                lv.stopRefresh();
                lv.stopLoadMore();
                try {
                    ClientReq<List<TagClassBean>> data = GsonHelp.getJsonData(
                            response.get().toString(), new TypeToken<ClientReq<List<TagClassBean>>>() {
                            }.getType());
                    if (data.code.equals("100001")) {
                        if (list == null) {
                            list = new ArrayList<TagClassBean>();
                        }
                        // Page 1 clears the old rows first, which covers a filter switch, a
                        // pull-down and a login reload.
                        if (pageCount == 1) {
                            list.clear();
                        }
                        // With pagesize 20, a reply of 20 rows moves pageCount from 1 to 2 and
                        // turns load-more on. A reply of 5 rows leaves pageCount as it is and
                        // turns load-more off.
                        if (Tools.NotNull(data.data) && data.data.size() >= pagesize) {
                            pageCount++;
                            lv.setPullLoadEnable(true);
                        } else {
                            lv.setPullLoadEnable(false);
                        }

                        if (data.data != null)
                            list.addAll(data.data);
                        // Emptiness is checked after merging, so an empty later page still keeps
                        // the rows already shown. The text depends on the current filter.
                        if (!Tools.NotNull(list)) {
                            if (is_recommend.equals("0")) {
                                tvNoData.setText("该标签还没有课程");
                            } else {
                                tvNoData.setText("暂无加精的课程");
                            }
                            lv.setVisibility(View.GONE);
                            noData.setVisibility(View.VISIBLE);
                        } else {
                            lv.setVisibility(View.VISIBLE);
                            noData.setVisibility(View.GONE);
                            // One adapter is built per filter; later pages only notify it.
                            if (adapter == null) {
                                adapter = new TagsClasstemAdapter(list, is_master, Integer.parseInt(is_recommend), tag_id, this, getContext());
                                lv.setAdapter(adapter);
                            }
                        }
                        if (adapter != null)
                            adapter.notifyDataSetChanged();
                    } else if (data.code.equals("100002")) {
                        ToastUtil.showToast(getContext(), data.message);
                        Tools.resetLoginInfo(getContext());
                    } else {
                        // Any other code shows the empty view, but only when the first page was
                        // requested.
                        if (pageCount == 1) {
                            noData.setVisibility(View.VISIBLE);
                        }
                    }
                    showOrHideProgressDialog(false);
                } catch (Exception e) {
                    // The dialog is closed on every path, including parse failures.
                    showOrHideProgressDialog(false);
                }
            } catch (Exception e) {
                showOrHideProgressDialog(false);
            }
        }
    }

    /**
     * An existing adapter is rebuilt because is_master is fixed at construction. With no adapter
     * yet, the value is only stored and is used when onSucceed creates one.
     */
    public void setMaster(boolean is_master) {
        this.is_master = is_master;
        if (adapter != null) {
            adapter = new TagsClasstemAdapter(list, is_master, Integer.parseInt(is_recommend), tag_id, this, getContext());
            lv.setAdapter(adapter);
        }
    }

    /**
     * Shows the empty view with the current filter's message and hides the list.
     */
    public void noData() {
        if (is_recommend.equals("0")) {
            tvNoData.setText("该标签还没有课程");
        } else {
            tvNoData.setText("暂无加精的课程");
        }
        noData.setVisibility(View.VISIBLE);
        lv.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        // A pull-down refetches from page 1, and onSucceed then clears the old rows.
        pageCount = 1;
        initTagInfo();
    }

    @Override
    public void onLoadMore() {
        // Load-more requests pageCount as left by the last full page.
        initTagInfo();
    }

}
