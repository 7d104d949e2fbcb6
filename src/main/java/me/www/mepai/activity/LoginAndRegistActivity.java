/*
 * Hosts the whole sign-in and sign-up flow as ten factory-built fragment pages in one pager,
 * opening on the page given by the intent's "id" extra. The activity is a shared store for the
 * pages: values entered or chosen on earlier pages are kept in setter/getter pairs, along with an
 * agreement flag and the index of the page on screen. The Back key replays a fixed page-to-parent
 * map through navigateBack, and a second quick press closes the screen. At start an interest list
 * is requested, and the parsed reply is cached.
 */
package me.www.mepai.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

import me.www.mepai.R;
import me.www.mepai.adapter.FragmentAdapter;
import me.www.mepai.factory.FragmentFactory;
import me.www.mepai.base.BaseActivity;
import me.www.mepai.base.BaseFragment;
import me.www.mepai.http.ResponseListener;
import me.www.mepai.http.res.ResInterest;
import me.www.mepai.view.MyViewPager;

/**
 * 界面管理类（无论是注册还是登录）
 */

public class LoginAndRegistActivity extends BaseActivity implements ResponseListener {
    public int currentPage = -1;

    public RelativeLayout backLayout;
    public TextView titleView, nextView;
    public View firstView;

    public List<BaseFragment> pages;
    public MyViewPager viewPager;
    /**
     * Only returnIndex starts at -1; currentIndex keeps the int default 0, so Back closes the
     * screen until a page reports its index through setCurrentIndex.
     */
    private int currentIndex,returnIndex = -1;
    private String firstInput, secondInput, thirdInput, fourthInput;
    private boolean agreed;
    private String firstExtra, secondExtra, thirdExtra;

    @Override
    protected final void initView() {
        setContentView(R.layout.activity_loginandregist);
        backLayout = (RelativeLayout) this.findViewById(R.id.fragment_back_rl);
        titleView = (TextView) this.findViewById(R.id.fragment_title_tv);
        nextView = (TextView) this.findViewById(R.id.fragment_title_next);
        firstView = this.findViewById(R.id.view_1);

        viewPager = (MyViewPager) this.findViewById(R.id.login_vp);
        pages = new ArrayList<>();
        // The adapter position of each page equals its factory id, 0 to 9, which is the numbering
        // that navigateBack and the "id" extra rely on.
        pages.add(FragmentFactory.createFragment(0));
        pages.add(FragmentFactory.createFragment(1));
        pages.add(FragmentFactory.createFragment(2));
        pages.add(FragmentFactory.createFragment(3));
        pages.add(FragmentFactory.createFragment(4));
        pages.add(FragmentFactory.createFragment(5));
        pages.add(FragmentFactory.createFragment(6));
        pages.add(FragmentFactory.createFragment(7));
        pages.add(FragmentFactory.createFragment(8));
        pages.add(FragmentFactory.createFragment(9));
        FragmentAdapter pagerAdapter = new FragmentAdapter(getSupportFragmentManager(), pages);
        viewPager.setAdapter(pagerAdapter);
        //跳转页面
        Intent intent = getIntent();
        currentPage = intent.getIntExtra("id", -1);
        viewPager.setCurrentItem(currentPage);
        
        // The reply arrives in onResponse and is cached there, so it is not ready when initView
        // returns.
        requestNet("https://www.photoshare.example/index.php?app=keyiweb&mod=SjUser&act=interest_list", null, this);
    }

    @Override
    protected final void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }
    
    long lastBackTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean click = false;
        // A repeat count of 0 handles a held key only once, on its first event.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
        	// lastBackTime changes only when navigating, so a press at t=0 goes back a page and a
        	// press 300 ms later closes the activity; a press 600 ms later would navigate again.
        	if(System.currentTimeMillis() - lastBackTime > 500){
        		lastBackTime = System.currentTimeMillis();
        		navigateBack(currentIndex);
        	}else{
        		finish();
        	}
            click=true;
        }else{
            click = super.onKeyDown(keyCode, event);
        }
        return click;
    }

    /**
     * 控制返回按钮，让界面回退到正确的页面
     * @param currentIndex
     */
    public final void navigateBack(int currentIndex) {
    	String string = "当前页面的索引是:"+currentIndex;
    	// Page 1 returns to returnIndex, or closes the screen once resetReturnIndex has set it to
    	// 0. Pages 2, 3 and 4 go to fixed parents, 7 goes to 6 and 9 goes to 8. Pages 5, 6 and 8
    	// have no case, so Back there does nothing.
    	switch (currentIndex) {
			case 0:finish();
				break;
			case 1:
				if(returnIndex == 0){
					finish();
				}else{
					viewPager.setCurrentItem(returnIndex);
				}
				break;
			case 2:
				viewPager.setCurrentItem(0);
				break;
			case 3:
			case 4:
				viewPager.setCurrentItem(1);
				break;
			case 7:
				viewPager.setCurrentItem(6);
				break;
			case 9:
				viewPager.setCurrentItem(8);
				break;
		}
    }

    public final void setSecondInput(String secondInput) {
        this.secondInput = secondInput;
    }

    public final String getSecondInput() {
        return secondInput;
    }

    public final void setFirstInput(String firstInput) {
        this.firstInput = firstInput;
    }

    public final String getFirstInput() {
        return firstInput;
    }

    public final void setThirdInput(String thirdInput) {
        this.thirdInput = thirdInput;
    }

    public final String getThirdInput() {
        return thirdInput;
    }

    public final void setFourthInput(String fourthInput) {
        this.fourthInput = fourthInput;
    }

    public final String getFourthInput() {
        return fourthInput;
    }

    public final int getCurrentIndex() {
        return currentIndex;
    }

    public final void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    /**
     * 控制返回按钮的逻辑
     */
    public final void resetReturnIndex(){
    	// Setting 0 makes Back on page 1 finish the activity instead of paging.
    	returnIndex = 0;
    }
    
    /**
     * 设置是否同意协议
     * @param agreed 是否同意
     */
    public final void setAgreed(boolean agreed){
    	this.agreed = agreed;
    }
    /**
     * 获取是否已经同意协议
     * @return 是否已经同意注册协议，默认：false
     */
    public final boolean isAgreed(){
    	return agreed;
    }

    public final void setSecondExtra(String secondExtra) {
		this.secondExtra = secondExtra;
	}

    public final String getSecondExtra() {
    	return secondExtra;
    }

    public final void setFirstExtra(String firstExtra) {
    	this.firstExtra = firstExtra;
    }

    public final String getFirstExtra() {
    	return firstExtra;
    }

	@Override
	public void onResponse(String url, String data) {
		// The parsed interest list goes into aCache under the key "ResInterest" for other code to
		// read.
		ResInterest interest = (ResInterest) gson.fromJson(data, ResInterest.class);
		aCache.put("ResInterest",interest);
	}

	@Override
	public void onErrorResponse(String url, VolleyError error) {
		
	}

	public final void setThirdExtra(String thirdExtra) {
		this.thirdExtra = thirdExtra;
	}

	public final String getThirdExtra() {
		return thirdExtra;
	}
}
