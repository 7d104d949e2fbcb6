/*
 * Shows the posts for one tag: the tag comes from the launching intent's "label" extra, and two
 * factory-built fragments sit in a ViewPager under a pair of tab labels. initView must run before
 * initData, because initData attaches listeners to the views and fields that initView looks up. A
 * quarter-screen-wide indicator line under the tabs is moved by page-scroll callbacks. A cached
 * label list is loaded into labelList on a worker thread. The network listener callbacks do
 * nothing here.
 */
package me.www.mepai.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.www.mepai.R;
import me.www.mepai.adapter.FragmentAdapter;
import me.www.mepai.factory.FragmentFactory;
import me.www.mepai.base.BaseActivity;
import me.www.mepai.base.BaseFragment;
import me.www.mepai.util.CacheUtil;
import me.www.mepai.http.ResponseListener;
import me.www.mepai.http.res.ResUserInfo;

public class LabelActivity extends BaseActivity implements ResponseListener {
	public TextView workTextView;
	public TextView fansTextView;
    private ViewPager viewPager;
    private View indicatorLine;
    private int padding = 16;
    private int pageIndex = 1;
    private int screenWidth;
    public ResUserInfo userInfo;
    public String label;
    public ArrayList<String> labelList;
    
	@Override
	protected final void initView() {
		setContentView(R.layout.activity_label);
		// The cached user profile may be null if nothing was stored under "ResUserInfo"; it is
		// only kept in a field here.
		userInfo = (ResUserInfo) aCache.getAsObject("ResUserInfo");
		// labelList is assigned on a pool thread, so it can still be null while the UI is being
		// built; shutdown() lets the queued task finish and then releases the pool's threads.
		ExecutorService threadPool = Executors.newFixedThreadPool(5);
		Runnable runnable = new Runnable() {

			@Override
			public void run() {
				labelList = (ArrayList<String>) CacheUtil.getEmoList(context);
			}
		};
		threadPool.execute(runnable);
		threadPool.shutdown();
		((TextView)findViewById(R.id.fragment_title_tv)).setText("标签");
		((RelativeLayout) findViewById(R.id.fragment_back_rl)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		Intent intent = getIntent();
		String title = intent.getStringExtra("label");
		((TextView)findViewById(R.id.activity_label_title)).setText(title);
		// Only the text after the first '#' is used when the title splits into two parts, e.g.
		// "#travel#" gives ["", "travel"] and label "travel"; a title without '#', e.g. "travel",
		// is used whole.
		String[] strings = title.split("#");
		if(strings.length == 2){
			label = strings[1];
		}else{
			label = strings[0];
		}
		workTextView = (TextView) findViewById(R.id.activity_label_work);
		fansTextView = (TextView) findViewById(R.id.activity_label_fans);
		viewPager = (ViewPager) findViewById(R.id.activity_label_vp);
		indicatorLine = findViewById(R.id.activity_label_line);

		// 获得屏幕的宽度
		DisplayMetrics d = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(d);
		screenWidth = d.widthPixels;

		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) indicatorLine
				.getLayoutParams();
		// With a 1080 px screen the line is 270 px wide and starts 135 px in, the centre of a
		// quarter-width slot for the first tab.
		layoutParams.width = screenWidth / 4;
		layoutParams.leftMargin = screenWidth / 4 / 2;
		indicatorLine.setLayoutParams(layoutParams);
		List<BaseFragment> fragmentList = new ArrayList<BaseFragment>();

		// Page 0 is the fragment for factory id 30 and page 1 for id 31; onClick maps the work tab
		// to 0 and the fans tab to 1 by this order.
		fragmentList.add(FragmentFactory.createFragment(30));
		fragmentList.add(FragmentFactory.createFragment(31));
		FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
		viewPager.setAdapter(adapter);
	}

	@Override
	protected final void initData() {
		fansTextView.setOnClickListener(this);
		workTextView.setOnClickListener(this);
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {}
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) indicatorLine
						.getLayoutParams();
				// The margin moves linearly by screenWidth/8*5 per page (integer division first);
				// for 1080 px, position 1 with offset 0 gives 675 px.
				layoutParams.leftMargin = (int) ((position + positionOffset)
						* (screenWidth / 4 / 2 * 5));
				// At page 0 the formula gives 0, so the margin is clamped back to the starting 135
				// px (for 1080 px) instead of touching the edge.
				if (layoutParams.leftMargin < (screenWidth / 8)) {
					layoutParams.leftMargin = (screenWidth / 4 / 2);
				}
				indicatorLine.setLayoutParams(layoutParams);
			}
			@Override
			public void onPageScrollStateChanged(int state) {}
		});
	}

	@Override
	public void onClick(View v) {
		// Only the two tab labels register this activity as their click listener, so other ids
		// fall through the switch.
		switch (v.getId()) {
		case R.id.activity_label_work:
			viewPager.setCurrentItem(0);
			break;
		case R.id.activity_label_fans:
			viewPager.setCurrentItem(1);
			break;
		}
	}

	@Override
	public void onResponse(String url, String data) {
	}

	@Override
	public void onErrorResponse(String url, VolleyError error) {
	}
	
	
    @Override
    public void onResume() {
            super.onResume();
            MobclickAgent.onResume(this);
    }
    
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
