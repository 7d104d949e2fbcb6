/*
 * Lists activities fetched page by page from the /v6/activity endpoint in an XListView and shows a
 * progress dialog until a reply is handled. initFragmentView injects the views, builds the adapter
 * over tagData and sends the first request. Pull-to-refresh resets pageCount to 1 while load-more
 * keeps it, and both replies arrive in onSucceed under request code 121002. onSucceed saves the
 * server time, replaces or extends tagData in place, and turns load-more on only after a full
 * page. A nested view holder draws one ActivityBean as a card, and tapping the card opens the
 * event details screen.
 */
package me.www.mepai.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.ViewUtils;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import me.www.mepai.BaseFragment;
import me.www.mepai.R;
import me.www.mepai.activity.EventDetailsNewActivity;
import me.www.mepai.adapter.MyActivityAdapter2;
import me.www.mepai.entity.ActivityBean;
import me.www.mepai.enums.ActivityPublishTyepEnum;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.ActivityStateUtil;
import me.www.mepai.util.SharedSaveUtils;
import me.www.mepai.util.Tools;
import me.www.mepai.view.xlistview.XListView;

import x0.b_2;

public class HaveEventFragment extends BaseFragment implements XListView.IXListViewListener {
    private ProgressDialog mPDialog;
    MyActivityAdapter2 adapter;
    /**
     * Returns the cached instance and creates it on first use; onDestroyView clears it, so a later
     * call gets a new fragment.
     */
    public static HaveEventFragment getInstance() {
        if (haveEventFragment == null) {
            haveEventFragment = new HaveEventFragment();
        }
        return haveEventFragment;
    }

    private static HaveEventFragment haveEventFragment;

    List<ActivityBean> data = new ArrayList<>();
    /**
     * Backing list given to MyActivityAdapter2; onSucceed changes it in place so the adapter sees
     * every change.
     */
    List<ActivityBean> tagData = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_event;
    }

    @Override
    public void onClick(View v) {
    }

    private TextView mNodata;
    private XListView mListView;

    private void initView(View view) {
        mNodata = (TextView) view.findViewById(R.id.no_data);
        mListView = (XListView) view.findViewById(R.id.xlv_lay_list_view_content);
        mListView.setPullRefreshEnable(true);
        // Load-more starts off; onSucceed switches it on only when a page comes back full.
        mListView.setPullLoadEnable(false);
        mListView.setXListViewListener(this);

        adapter = new MyActivityAdapter2(tagData);
        mListView.setAdapter(adapter);
    }

    /**
     * Keeps at most one dialog: showing is skipped while one exists, and hiding drops the
     * reference so the next show creates a new one. Exceptions, such as a missing context after
     * detach, are swallowed.
     */
    private void showOrHideProgressDialog(boolean isShow) {
        try {
            if (isShow) {
                if (mPDialog == null) {
                    mPDialog = ProgressDialog.show(getContext(), "", "加载中...", false, true);
                    Tools.showCustomProgressDialogColor(getContext(), mPDialog);
                }
            } else {
                if (mPDialog != null) {
                    mPDialog.dismiss();
                    mPDialog = null;
                }
            }
        } catch (Exception exception) {

        }
    }

    /**
     * Page to request next; onSucceed moves it forward only after a full page.
     */
    private int pageCount = 1;
    private int mType;
    private int pageSize = 20;

    /**
     * Builds the query from pageCount and pageSize; the reply is handled later in onSucceed.
     */
    public void initData(int type) {
        ClientRes res = new ClientRes();
        res.page = pageCount + "";
        res.per_num = pageSize + "";
        PostServer.getInstance(getContext()).netGet(121002, res, "/v6/activity", this);
    }

    @Override
    public void initFragmentView(View view) {
        ViewUtils.inject(this, view);
        // The dialog opens before the request is sent, and onSucceed closes it for success codes,
        // error codes and exceptions alike.
        showOrHideProgressDialog(true);
        initView(view);
        initData(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        haveEventFragment = null;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onLoadMore() {
        initData(1);

    }

    @Override
    public void onRefresh() {
        pageCount = 1;
        initData(0);
    }

    @Override
    public void onSucceed(int what, Response response) {
        super.onSucceed(what, response);
        if (what == 121002) {
            try {
                // Both list indicators are stopped first, so neither spinner keeps running
                // whatever happens below.
                mListView.stopRefresh();
                mListView.stopLoadMore();
                ClientReq clientReq = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq<List<ActivityBean>>>() {
                }.getType());
                if (clientReq.code.equals("100001")) {
                    // Stores the server-supplied time under the key Time in shared preferences
                    // before the list is handled.
                    SharedSaveUtils.getInstance(getContext()).setString("Time", clientReq.time);/*时间*/
                    List<ActivityBean> list = (List<ActivityBean>) clientReq.data;
                    showOrHideProgressDialog(false);
                    if (tagData == null) {
                        tagData = new ArrayList<>();
                    }
                    // Page 1 means the first load or a pull-to-refresh, so the old entries are
                    // dropped before new ones are added.
                    if (pageCount == 1) {
                        tagData.clear();
                    }
                    // With pageSize 20, a reply of 20 items enables load-more and moves pageCount
                    // from 1 to 2; 19 or fewer items disable it and leave pageCount unchanged. A
                    // null list throws here, and the catch only hides the dialog.
                    if (pageSize <= list.size()) {
                        mListView.setPullLoadEnable(true);
                        pageCount++;
                    } else {
                        mListView.setPullLoadEnable(false);
                    }
                    tagData.addAll(list);
                    // If the combined list fails the helper's check, the list view is hidden and
                    // the no-data label is shown instead.
                    if (Tools.NotNull(tagData)) {
                        if (adapter == null) {
                            adapter = new MyActivityAdapter2(tagData);
                            mListView.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        mListView.setVisibility(View.GONE);
                        mNodata.setVisibility(View.VISIBLE);
                    }
                    showOrHideProgressDialog(false);
                } else {
                    showOrHideProgressDialog(false);
                }
            } catch (Exception e) {
                // A parse or cast failure is printed and only closes the dialog; the list keeps
                // its previous content.
                new StringBuilder().append("onSucceed: ").append(e.toString());
                e.printStackTrace();
                showOrHideProgressDialog(false);
            }
        }

    }

    /**
     * Builds and fills one activity card for a banner. createView must run before onBind on the
     * same instance, because onBind uses the views that createView stores in fields.
     */
    public static class BannerPaddingViewHolder implements b_2<ActivityBean> {
        private CardView mCardView;
        private ImageView img;
        private TextView type;
        private TextView end_time;
        private TextView num_img;
        private TextView num_persion;
        private TextView join;

        @Override
        public View createView(Context context) {
            // Inflated without a parent, so the banner supplies the layout parameters when it
            // attaches the view.
            View inflate = LayoutInflater.from(context).inflate(R.layout.banner_item_padding, null);
            itemPanelLayout = (RelativeLayout) inflate.findViewById(R.id.item_my_activity_panel);/*主体内容*/
            mCardView = (CardView) inflate.findViewById(R.id.ll_reading_list_item);/*整个界面*/
            img = (ImageView) inflate.findViewById(R.id.item_act_img);/*背景*/
            type = (TextView) inflate.findViewById(R.id.item_act_type);/*名字*/
            end_time = (TextView) inflate.findViewById(R.id.item_act_end_time);/*时间*/
            num_img = (TextView) inflate.findViewById(R.id.item_act_num_img);/*图片*/
            num_persion = (TextView) inflate.findViewById(R.id.item_act_num_persion);
            join = (TextView) inflate.findViewById(R.id.item_act_join);

            return inflate;
        }

        @Override
        public void onBind(final Context context, int position, final ActivityBean data) {
            num_img.setText(data.pic_count);
            num_persion.setText(data.join_count);
            type.setText(data.subject);
            // The join button and the end-time text depend on the activity's state and are set by
            // ActivityStateUtil.
            ActivityStateUtil.setActivityState(context, join, end_time, data, ActivityPublishTyepEnum.ActivityPublishTyepEnumList);
            // The image address is built from the CDN host, the bean's cover path and a fixed size
            // suffix.
            GlideApp.with(context).load("https://cdn.example" + data.cover + "!1080w.jpg").into(img);
            // A new listener is set on every bind, so a tap always opens the activity bound at
            // that moment; it logs an ActivityDetails analytics event first.
            mCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MobclickAgent.onEvent(context, "ActivityDetails");
                    EventDetailsNewActivity.startEventDetailsNewActivity(context, data.id);
                }
            });
        }

        private RelativeLayout itemPanelLayout;
    }
}
