/*
 * Shows a paged list of a tag's posts from "/v5/tags/questions" in an XListView, with two tabs:
 * all posts and recommended posts. initFragmentView reads the fragment arguments, wires the
 * listeners and sends the first request. Each request goes through initTagInfo. onSucceed merges
 * the reply into the shared list, builds the adapter when none exists and decides whether
 * pull-to-load stays on. pageCount, is_recommend, list, adapter and mPDialog are shared by the
 * request, tab-switch and reply code. A tab switch or a login broadcast restarts at page 1.
 * GridAdapter and smoothMoveToPosition drive a separate RecyclerView of page numbers.
 */
package me.www.mepai.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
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
import me.www.mepai.adapter.EventSelectPageAdapter;
import me.www.mepai.adapter.TagsQuestiontemAdapter;
import me.www.mepai.broadcasttest.MPLoginSuccessReceiver;
import me.www.mepai.entity.TagsQuestionBean;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;
import me.www.mepai.view.xlistview.XListView;

/**
 * As the XListView listener, pull-to-refresh calls onRefresh and pull-to-load calls onLoadMore.
 */
public class SuperTagHomeQuestionFragment extends BaseFragment implements XListView.IXListViewListener {
    /**
     * Rows shown by the adapter. The list stays null until the first successful reply creates it.
     * The item click handler indexes into it.
     */
    ArrayList<TagsQuestionBean> list;

    /**
     * GridAdapter
     */
    private GridAdapter mGridAdapter;
    private EventSelectPageAdapter mEventSelectPageAdapter;
    private TextView calculateTextView;
    private TextView mCalculateTextView;
    private LinearLayout mLlShowAll;
    private LinearLayout mLlWebData;
    private int mWorkCount;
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
     * Non-null only while a dialog is showing. showOrHideProgressDialog uses this as its "showing"
     * flag, so repeated show calls never stack dialogs.
     */
    private ProgressDialog mPDialog;

    /**
     * 是否是主持人
     */
    private boolean is_master;
    @ViewInject(R.id.rc_select_page)
    RecyclerView rc_select_page;
    @ViewInject(R.id.tv_select_all)
    TextView tvSelectAll;

    @ViewInject(R.id.tv_select_recommend)
    TextView tvSelectRecommend;

    @ViewInject(R.id.tv_select_all_line)
    TextView tvSelectAllLine;

    @ViewInject(R.id.tv_select_recommend_line)
    TextView tvSelectRecommendLine;
    @ViewInject(R.id.tv_left)
    TextView tv_left;
    @ViewInject(R.id.tv_right)
    TextView tv_right;


    /**
     * tv_no_data
     */
    @ViewInject(R.id.tv_no_data)
    RelativeLayout noData;

    @ViewInject(R.id.tvnodata)
    TextView tvNoData;

    @ViewInject(R.id.xlv_lay_list_view_content)
    XListView lv;

    private TagsQuestiontemAdapter adapter;

    /**
     * 是否是推荐的文章 0 全部 1 推荐
     */
    private String is_recommend = "0";

    /**
     * 页数
     */
    private int mPagecount = 0;
    /**
     * 每页显示数
     */
    private int pageSize = 10;
    /**
     * 分页的RecyclerView
     */
    @ViewInject(R.id.rc_page_item)
    RecyclerView rcPageItem;

    /**
     * 作品的页数
     */
    private int workPageCount = 1;
    @ViewInject(R.id.rl_noshow)
    RelativeLayout rl_noshow;
    @ViewInject(R.id.btn_ll)
    RelativeLayout btn_ll;
    @ViewInject(R.id.above_fl)
    RelativeLayout above_fl;
    int spanCount = 3;

    int spacing = 5;

    /**
     * Same as the two-argument form with isMaster set to false.
     */
    public static SuperTagHomeQuestionFragment getInstance(String tagId) {
        return getInstance(tagId, false);
    }

    /**
     * The bundle keys "tag_id" and "is_master" must match the keys initFragmentView reads back.
     */
    public static SuperTagHomeQuestionFragment getInstance(String tagId, boolean isMaster) {
        SuperTagHomeQuestionFragment exam = new SuperTagHomeQuestionFragment();
        Bundle b = new Bundle();
        b.putString("tag_id", tagId);
        b.putBoolean("is_master", isMaster);
        exam.setArguments(b);
        return exam;
    }

    private void initListener() {
        lv.setPullRefreshEnable(true);
        // Pull-to-load starts off. onSucceed turns it on only after a full page arrives.
        lv.setPullLoadEnable(false);
        lv.setXListViewListener(this);
        // Both tabs use this fragment's onClick, which routes to allOrRecommend.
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
     * 帖子的接口方法
     */
    private void initTagInfo() {
        ClientRes creq = new ClientRes();
        creq.tag_id = "" + tag_id;
        // pageCount is the next page to ask for. Only onRefresh and a tab switch reset it to 1,
        // and only onSucceed moves it forward. per_num is pagesize (20), which is also the
        // threshold onSucceed uses to decide whether more pages exist.
        creq.page = "" + pageCount;
        creq.per_num = "" + pagesize;
        creq.is_recommend = is_recommend;
        // 160016 comes back as the what argument of onSucceed and onFailed, which use it to pick
        // out this reply.
        PostServer.getInstance(getContext()).netGet(160016, creq, "/v5/tags/questions", this);
    }

    private void showOrHideProgressDialog(boolean isShow) {
        // Any exception from showing or dismissing the dialog is swallowed, so callers never fail
        // because of the dialog.
        try {
            if (isShow) {
                if (mPDialog == null) {
                    // With indeterminate false and cancelable true, the user can dismiss the
                    // dialog. mPDialog still holds it, so the next show call is skipped until a
                    // hide call clears the field.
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
        // Injection must run first: the @ViewInject fields are null until it does, and
        // initListener uses them.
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

    /**
     * Set by the third case of smoothMoveToPosition, which records the target it scrolled toward.
     */
    private boolean mShouldScroll;
    private int mToPosition;

    // 将RecyclerView平滑滚动到指定位置
    private void smoothMoveToPosition(RecyclerView recyclerView, final int position) {
        // 第一个可见位置
        int firstItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        // Cases are picked by the first and last visible layout positions. Example with items 10
        // to 18 visible: target 4 is before them (first case). Target 12 is inside: n = 2, and the
        // view scrolls by child 2's top, bringing it to the top. Target 30 is after them (third
        // case).
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            recyclerView.smoothScrollToPosition(position);
            int n = position - firstItem;
            if (n >= 0 && n < recyclerView.getChildCount()) {
                int top = recyclerView.getChildAt(n).getTop();
                recyclerView.smoothScrollBy(0, top);
            }
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见位置之后,最后一个可见项之前
            int n = position - firstItem;
            if (n >= 0 && n < recyclerView.getChildCount()) {
                int top = recyclerView.getChildAt(n).getTop();
                recyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            recyclerView.smoothScrollToPosition(position + 50);
            // Records the target and sets the flag once scrolling toward a point past the last
            // visible item has started.
            mToPosition = position;
            mShouldScroll = true;
            int n = position - firstItem;
            if (n >= 0 && n < recyclerView.getChildCount()) {
                int top = recyclerView.getChildAt(n).getTop();
                recyclerView.smoothScrollBy(0, top);
            }
        }
    }

    public void setMaster(boolean master) {
        is_master = master;
        // Only an existing adapter is rebuilt with the new value. With none yet, the new value is
        // used when one is built.
        if (adapter != null) {
            // is_recommend holds "0" or "1", so parseInt gives the tab as 0 or 1.
            adapter = new TagsQuestiontemAdapter(list, is_master, Integer.parseInt(is_recommend), tag_id, this, getContext());
            lv.setAdapter(adapter);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_class_recommend;
    }

    @Override
    public void onRefresh() {
        // Because pageCount is 1, onSucceed clears the list before adding the reply, so the
        // refresh replaces the rows rather than appending.
        pageCount = 1;
        initTagInfo();
    }


    @Override
    public void onLoadMore() {
        // pageCount is not advanced here, because onSucceed already did so after the last full
        // page. Example: page 1 returns 20 items, pageCount becomes 2, and this call asks for page
        // 2. If page 2 returns 7 items, pageCount stays 2 and pull-to-load turns off.
        initTagInfo();
    }

    /**
     * 切换全部 / 加精
     *
     * @param isAllOrRecommend 0 全部 其他 加精
     */
    public void allOrRecommend(int isAllOrRecommend) {
        // The dialog is shown before the request. onSucceed or onFailed hides it.
        showOrHideProgressDialog(true);
        // Any value other than 0 selects the recommended tab.
        if (isAllOrRecommend == 0) {
            pageCount = 1;
            is_recommend = "0";
            // The old adapter is notified of the cleared list before it is dropped, so the old
            // rows vanish at once. Nulling it makes onSucceed build a fresh adapter that carries
            // the new is_recommend value.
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
            // An analytics event is logged only when the recommended tab is chosen.
            MobclickAgent.onEvent(getContext(), "TagPostNB");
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
        // For the all tab, this text differs from the one onSucceed sets when a reply leaves the
        // list empty.
        if (is_recommend.equals("0")) {
            tvNoData.setText("有什么想说的一起来BB");
        } else {
            tvNoData.setText("暂无加精的帖子");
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
        // Replies with any other request id are ignored here.
        if (what == 160016) {
            try {
                lv.stopRefresh();
                lv.stopLoadMore();
                ClientReq clientReq;
                try {
                    // The TypeToken keeps the generic element type, so data parses as a list of
                    // TagsQuestionBean.
                    clientReq = (ClientReq<List<TagsQuestionBean>>) GsonHelp.getJsonData(response.get().toString(),
                            new TypeToken<ClientReq<List<TagsQuestionBean>>>() {
                            }.getType());
                    // "100001" takes the success path. "100002" shows the server message and
                    // resets the saved login info.
                    if (clientReq.code.equals("100001")) {
                        if (list == null) {
                            list = new ArrayList<TagsQuestionBean>();
                        }
                        // Page 1 replaces the rows. Later pages append to them.
                        if (pageCount == 1) {
                            list.clear();
                        }
                        // A reply of at least pagesize items means more may follow. Example: 20
                        // items move pageCount from 1 to 2 and enable pull-to-load. 19 items leave
                        // pageCount at 1 and disable it.
                        if (Tools.NotNull((List) clientReq.data) && ((List) clientReq.data).size() >= pagesize) {
                            pageCount++;
                            lv.setPullLoadEnable(true);
                        } else {
                            lv.setPullLoadEnable(false);
                        }
                        // A null data field adds nothing, so the list is shown as empty.
                        if (clientReq.data != null) {
                            list.addAll((List<TagsQuestionBean>) clientReq.data);
                        }
                        if (Tools.NotNull(list)) {
                            lv.setVisibility(View.VISIBLE);
                            noData.setVisibility(View.GONE);
                            // The adapter is built once per tab. Later replies reach it through
                            // notifyDataSetChanged below.
                            if (adapter == null) {
                                adapter = new TagsQuestiontemAdapter(list, is_master, Integer.parseInt(is_recommend), tag_id, this, getContext());
                                lv.setAdapter(adapter);
                            }
                        } else {
                            if (is_recommend.equals("0")) {
                                tvNoData.setText("该标签还没有帖子");
                            } else {
                                tvNoData.setText("暂无加精的帖子");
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
                        // For other codes, the empty view is shown only on the first page. List
                        // visibility is left as it was.
                        if (pageCount == 1) {
                            noData.setVisibility(View.VISIBLE);
                        }
                    }
                    // Every path, including both catch blocks, hides the dialog, so a reply that
                    // fails to parse doesn't leave it on screen.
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
        // pageCount is unchanged on failure, so the next load or refresh asks for the same page
        // again.
        lv.stopRefresh();
        lv.stopLoadMore();
        showOrHideProgressDialog(false);
    }


    /**
     * 内部类
     */
    class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private LayoutInflater mInflater;
        /**
         * The 1-based page number drawn with the selected background.
         */
        private int selectNum = 1;
        /**
         * The number of page buttons, returned as the item count.
         */
        private int pageNum;

        public GridAdapter(Context context, int pageNum) {
            this.mInflater = LayoutInflater.from(context);
            this.pageNum = pageNum;
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            // Labels are 1-based, so position 0 shows "1".
            viewHolder.tvPageSelect.setText("" + (position + 1));
            if ((position + 1) == selectNum) {
                viewHolder.tvPageSelect.setBackgroundResource(R.drawable.page_button_single);
            } else {
                viewHolder.tvPageSelect.setBackgroundColor(Color.parseColor("#ffffff"));
            }
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_page_select, parent, false);
            return new ViewHolder(view);
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            TextView tvPageSelect;

            public ViewHolder(View view) {
                super(view);
                tvPageSelect = (TextView) view.findViewById(R.id.tv_page_select_item);
            }
        }

        /**
         * Rebinds every item so the old and the new selection both redraw.
         */
        public void setSelectNum(int selectNum) {
            this.selectNum = selectNum;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return pageNum;
        }
    }

    public void seletPageItem(int position) {
        // Each page index maps to item position × 50. Example: index 2 scrolls to item 100.
        smoothMoveToPosition(rc_select_page, position * 50);
    }
}
