/*
 * Shows the current user's ticket list from /v5/profile/tickets/manage as a paged pull-to-refresh
 * list. initFragmentView injects the views, enables both pull directions and requests the first
 * page at once. onRefresh and onLoadMore reuse the same request and differ only in whether
 * pageCount is reset first. onSucceed merges each page into list, creates the adapter on the first
 * success, and switches between the list and the blank layout.
 */
package me.www.mepai.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import me.www.mepai.BaseFragment;
import me.www.mepai.R;
import me.www.mepai.adapter.MyTickListAdapter;
import me.www.mepai.entity.MyTickBean;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;
import me.www.mepai.view.xlistview.XListView;

public class TicketManageFragment extends BaseFragment implements XListView.IXListViewListener {
	
    /**
     * pageSize is both the per_num sent and the full-page threshold. pageCount is the page
     * requested next and advances only when a full page arrives.
     */
    private int pageSize = 20;
    private int pageCount = 1;
	ArrayList<MyTickBean> list;
	private MyTickListAdapter adapter;
	//  ===============================     控件 	 ===============================
	@ViewInject(R.id.xlv_lay_list_view_content)
	XListView lv;

	@ViewInject(R.id.rl_blank)
	RelativeLayout rl_blank;

	// ===============================     初始化方法 	 ===============================

	@Override
	public void initFragmentView(
			View view) {
		ViewUtils.inject(this, view);
		initView();
		initEvents();
        initData();

	}
	
	
	public static TicketManageFragment getInstance(){
		return new TicketManageFragment();
	}
	


	// ===============================    初始化控件  ===============================

	private void initView() {
		list = new ArrayList<MyTickBean>();
	}

	// ===============================    初始化监听  ===============================
    private void initEvents() {
    	lv.setPullRefreshEnable(true);
        lv.setPullLoadEnable(true);
        lv.setXListViewListener(this);
	}

	// ===============================    监听回调  ===============================
	@Override
	public void onClick(
			View v) {
		switch (v.getId()) {

		default:
			break;
		}
	}

	// ===============================    逻辑功能区  ===============================

	private void initData() {
        // Sends pageCount as page, so callers set it first: onRefresh resets it to 1, while
        // onLoadMore keeps the value onSucceed advanced. Request id 160050 routes the reply to
        // onSucceed.
        ClientRes clientRes = new ClientRes();
		clientRes.page = "" + pageCount;
        clientRes.per_num = "" + pageSize;
		PostServer.getInstance(getActivity()).netGet(160050, clientRes, "/v5/profile/tickets/manage", this);
	}

	@Override
	public void onSucceed(
			int what,
			Response response) {
		super.onSucceed(what, response);
        if(what == 160050){
        	try {
        	    lv.stopRefresh();
        	    lv.stopLoadMore();
                // Parsed untyped first to read code; only for "100001" is the body parsed again as
                // a List of MyTickBean.
                ClientReq jsonData = (ClientReq) GsonHelp.getJsonData(response.get().toString(),
                        new TypeToken<ClientReq>() {
                        }.getType());
                if (jsonData.code.equals("100001")) {
                	jsonData = (ClientReq) GsonHelp.getJsonData(response.get().toString(),
                            new TypeToken<ClientReq<List<MyTickBean>>>() {
                            }.getType());
                	if (list == null) {
                        list = new ArrayList<>();
                    }
                 // Page 1 replaces the rows; later pages append to them.
                 if (pageCount == 1) {
                        list.clear();
                    }
                    // Example with pageSize 20: 20 tickets on page 1 move pageCount to 2 and keep
                    // load-more on; 8 tickets leave pageCount at 1 and turn it off. A null data
                    // list throws here, and the catch only prints it.
                    if (((List)jsonData.data).size() >= pageSize) {
                        pageCount++;
                        lv.setPullLoadEnable(true);
                    } else {
                        lv.setPullLoadEnable(false);
                    }
					list.addAll((Collection) jsonData.data);
                    // The adapter is given list on the first successful response. Later responses
                    // change list in place and only call notifyDataSetChanged.
                    if (adapter == null) {
                        adapter = new MyTickListAdapter(getActivity(),list);
                        lv.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                	// The blank layout takes the list's place whenever no tickets have
                	// accumulated.
                	if (list.size() == 0) {
	            		lv.setVisibility(View.GONE);
	    	        	rl_blank.setVisibility(View.VISIBLE);
	            	}else{
	            		lv.setVisibility(View.VISIBLE);
	    	        	rl_blank.setVisibility(View.GONE);
	            	}
                } else if (jsonData.code.equals("100002")) {
                    ToastUtil.showToast(getActivity(), jsonData.message);
                    Tools.resetLoginInfo(getActivity());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
}
	

    public void fragmentFinish() {
    }
    
    public int getLayoutResId() {
        return R.layout.fragment_ticket_manage;
    }

	@Override
	public void onLoadMore() {
		initData();
	}

	@Override
	public void onRefresh() {
		pageCount = 1;
		initData();
	}


	@Override
	public void onFailed(int what, Response response) {
		super.onFailed(what, response);
		// Only the refresh indicator is stopped on failure.
		lv.stopRefresh();
	}
	


}
