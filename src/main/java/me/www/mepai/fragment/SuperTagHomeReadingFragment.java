/*
 * Shows a paged list of a tag's articles from "/v5/tags/readings" in an XListView, with two tabs:
 * all articles and recommended articles. initFragmentView reads the arguments, wires the listeners
 * and sends the first request through initTagInfo. onSucceed merges each reply into the shared
 * list, builds the adapter when none exists and turns pull-to-load on only after a full page.
 * pageCount, is_recommend, list, adapter and mPDialog are shared by the request, tab-switch and
 * reply code. A tab switch or a login broadcast restarts at page 1.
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
import me.www.mepai.activity.ReadingDetailActivity;
import me.www.mepai.adapter.TagsReadingtemAdapter;
import me.www.mepai.broadcasttest.MPLoginSuccessReceiver;
import me.www.mepai.entity.ReadingItemBean;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;
import me.www.mepai.view.xlistview.XListView;

public class SuperTagHomeReadingFragment extends BaseFragment implements XListView.IXListViewListener {
    /**
     * Rows shown by the adapter. The list stays null until the first successful reply creates it.
     * The item click handler indexes into it.
     */
    ArrayList<ReadingItemBean> list;

    /**
     * tag-id
     */
    private String tag_id;

    /**
     * 页数
     */
    private int pageCount = 1;
    /**
     * 每页的个数
     */
    private int pagesize = 20;
    /**
     * Non-null only while a dialog is showing, so repeated show calls never stack dialogs.
     */
    private ProgressDialog mPDialog;

    /**
     * 是否是主持人
     */
    private boolean is_master;
    @ViewInject(R.id.tv_select_all)
    TextView tvSelectAll;

    @ViewInject(R.id.tv_select_recommend)
    TextView tvSelectRecommend;

    @ViewInject(R.id.tv_select_all_line)
    TextView tvSelectAllLine;

    @ViewInject(R.id.tv_select_recommend_line)
    TextView tvSelectRecommendLine;

    /**
     * tv_no_data
     */
    @ViewInject(R.id.tv_no_data)
    RelativeLayout noData;

    @ViewInject(R.id.tvnodata)
    TextView tvNoData;

    @ViewInject(R.id.xlv_lay_list_view_content)
    XListView lv;

    private TagsReadingtemAdapter adapter;

    /**
     * 是否是推荐的文章 0 全部 1 推荐
     */
    private String is_recommend = "0";

    public static SuperTagHomeReadingFragment getInstance(String tagId) {
        return getInstance(tagId, false);
    }

    /**
     * The bundle keys must match the keys initFragmentView reads back.
     */
    public static SuperTagHomeReadingFragment getInstance(String tagId, boolean isMaster) {
        SuperTagHomeReadingFragment exam = new SuperTagHomeReadingFragment();
        Bundle b = new Bundle();
        b.putString("tag_id", tagId);
        b.putBoolean("is_master", isMaster);
        exam.setArguments(b);
        return exam;
    }

    private void initListener() {
        lv.setPullRefreshEnable(true);
        // Pull-to-load stays off until onSucceed sees a full page.
        lv.setPullLoadEnable(false);
        lv.setXListViewListener(this);
        tvSelectAll.setOnClickListener(this);
        tvSelectRecommend.setOnClickListener(this);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // Positions are shifted down by one before indexing list. Position 0 opens
                // nothing, and position 1 opens list entry 0.
                int postion = position - 1;
                if (postion >= 0) {
                    ReadingDetailActivity.startReadingDetailActivity(getActivity(), list.get(postion).id);
                }
            }
        });
    }

    /**
     * 文章的接口方法
     */
    private void initTagInfo() {
        ClientRes creq = new ClientRes();
        creq.tag_id = "" + tag_id;
        // pageCount is the next page to ask for. It is reset to 1 by onRefresh and tab switches
        // and advanced only in onSucceed. per_num (20) is also the full-page threshold there.
        creq.page = "" + pageCount;
        creq.per_num = "" + pagesize;
        creq.is_recommend = is_recommend;
        // 160008 is matched against what in onSucceed.
        PostServer.getInstance(getContext()).netGet(160008, creq, "/v5/tags/readings", this);
    }

    private void showOrHideProgressDialog(boolean isShow) {
        // Dialog errors are swallowed, so callers never fail because of the dialog.
        try {
            if (isShow) {
                if (mPDialog == null) {
                    mPDialog = ProgressDialog.show(getContext(), "", "加载中...", false,
                            true);
                    Tools.showCustomProgressDialogColor(getContext(), mPDialog);
                }
            } else {
                if (mPDialog != null) {
                    mPDialog.dismiss();
                    mPDialog = null;
                }
            }
        } catch (Exception e) {
        }
    }

    public void fragmentFinish() {
    }

    @Override
    public void initFragmentView(View mContainView) {
        // Injection must run before initListener, which uses the injected views.
        ViewUtils.inject(this, mContainView);
        try {
            // With no arguments the exception is swallowed, leaving tag_id null and is_master
            // false.
            tag_id = getArguments().getString("tag_id");
            is_master = getArguments().getBoolean("is_master", false);
        } catch (Exception e) {
        }
        initListener();
        initTagInfo();
        // After a login broadcast, the list reloads from page 1.
        registerLoginSuccessBroadCoast(new MPLoginSuccessReceiver.MPLoginSuccessInterface() {
            @Override
            public void loginSuccess() {
                onRefresh();
            }
        });

    }

    @Override
    public int getLayoutResId() {
        // The same layout as the post list, so the same view ids are injected.
        return R.layout.fragment_class_recommend;
    }

    @Override
    public void onRefresh() {
        // pageCount 1 makes onSucceed clear the list, so the refresh replaces the rows.
        pageCount = 1;
        initTagInfo();
    }


    @Override
    public void onLoadMore() {
        // pageCount was already advanced by onSucceed after the last full page. Example: 20 items
        // make it 2, so this asks for page 2.
        initTagInfo();
    }

    /**
     * 切换全部 / 加精
     *
     * @param isAllOrRecommend 0 全部 其他 加精
     */
    public void allOrRecommend(int isAllOrRecommend) {
        // The dialog is hidden by onSucceed or onFailed.
        showOrHideProgressDialog(true);
        if (isAllOrRecommend == 0) {
            pageCount = 1;
            is_recommend = "0";
            // The cleared list is pushed to the old adapter before it is dropped. A null adapter
            // makes onSucceed build a new one with the new is_recommend value.
            if (Tools.NotNull(list)) {
                list.clear();
                if (adapter != null) adapter.notifyDataSetChanged();
            }
            adapter = null;
            tvSelectAll.setTextColor(Color.parseColor("#ff000000"));
            tvSelectAllLine.setVisibility(View.VISIBLE);
            tvSelectRecommend.setTextColor(Color.parseColor("#ff999999"));
            tvSelectRecommendLine.setVisibility(View.INVISIBLE);
            initTagInfo();
        } else {
            // Logged only for the recommended tab.
            MobclickAgent.onEvent(getContext(),"TagArticleNB");
            pageCount = 1;
            is_recommend = "1";
            if (Tools.NotNull(list)) {
                list.clear();
                if (adapter != null) adapter.notifyDataSetChanged();
            }
            adapter = null;
            tvSelectRecommend.setTextColor(Color.parseColor("#ff000000"));
            tvSelectRecommendLine.setVisibility(View.VISIBLE);
            tvSelectAll.setTextColor(Color.parseColor("#ff999999"));
            tvSelectAllLine.setVisibility(View.INVISIBLE);
            initTagInfo();

        }
    }

    /**
     * 无数据直接显示暂无数据
     */
    public void noData() {
        // For the recommended tab, this text differs from the one onSucceed sets for an empty
        // reply.
        if (is_recommend.equals("0")) {
            tvNoData.setText("该标签还没有文章");
        } else {
            tvNoData.setText("第一篇爆款文就看你的了");
        }
        noData.setVisibility(View.VISIBLE);
        lv.setVisibility(View.GONE);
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
            default:
                break;
        }
    }

    /**
     * 网络成功的
     *
     * @param what
     * @param response
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onSucceed(int what, Response response) {
        super.onSucceed(what, response);
        if (what == 160008) {
            try {
                lv.stopRefresh();
                lv.stopLoadMore();
                ClientReq clientReq;
                try {
                    // The TypeToken keeps the element type, so data parses as a list of
                    // ReadingItemBean.
                    clientReq = (ClientReq<List<ReadingItemBean>>) GsonHelp.getJsonData(response.get().toString(),
                            new TypeToken<ClientReq<List<ReadingItemBean>>>() {
                            }.getType());
                    // "100001" takes the success path. "100002" shows the server message and
                    // resets the saved login info.
                    if (clientReq.code.equals("100001")) {
                        if (list == null) {
                            list = new ArrayList<ReadingItemBean>();
                        }
                        if (pageCount == 1) {
                            list.clear();
                        }
                        // Example: 20 items move pageCount from 1 to 2 and enable pull-to-load. 19
                        // items disable it.
                        if (Tools.NotNull((List) clientReq.data) && ((List) clientReq.data).size() >= pagesize) {
                            pageCount++;
                            lv.setPullLoadEnable(true);
                        } else {
                            lv.setPullLoadEnable(false);
                        }
                        // A null data field adds nothing, so the list is shown as empty.
                        if (clientReq.data != null) {
                            list.addAll((List<ReadingItemBean>) clientReq.data);
                        }
                        if (Tools.NotNull(list)) {
                            lv.setVisibility(View.VISIBLE);
                            noData.setVisibility(View.GONE);
                            // Built once per tab. Later replies only notify it below.
                            if (adapter == null) {
                                adapter = new TagsReadingtemAdapter(list, is_master, Integer.parseInt(is_recommend), tag_id, this, getContext());
                                lv.setAdapter(adapter);
                            }
                        } else {
                            if (is_recommend.equals("0")) {
                                tvNoData.setText("该标签还没有文章");
                            } else {
                                tvNoData.setText("暂无加精的文章");
                            }
                            lv.setVisibility(View.GONE);
                            noData.setVisibility(View.VISIBLE);
                        }
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    } else if (clientReq.code.equals("100002")) {
                        ToastUtil.showToast(getContext(), clientReq.message);
                        Tools.resetLoginInfo(getContext());
                    } else {
                        // For other codes, the empty view appears only on page 1.
                        if (pageCount == 1) {
                            noData.setVisibility(View.VISIBLE);
                        }
                    }
                    // Both catch blocks also hide the dialog, so a parse failure doesn't leave it
                    // open.
                    showOrHideProgressDialog(false);
                } catch (Exception e) {
                    showOrHideProgressDialog(false);
                }
            } catch (Exception e) {
                showOrHideProgressDialog(false);
            }
        }
    }

    @Override
    public void onFailed(int what, Response response) {
        super.onFailed(what, response);
        // pageCount is unchanged, so the next load asks for the same page.
        lv.stopRefresh();
        lv.stopLoadMore();
        showOrHideProgressDialog(false);
    }


}
