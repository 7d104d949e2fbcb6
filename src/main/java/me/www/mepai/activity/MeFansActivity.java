package me.www.mepai.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import me.www.mepai.R;
import me.www.mepai.adapter.FragmentAdapter;
import me.www.mepai.factory.FragmentFactory;
import me.www.mepai.base.BaseActivity;
import me.www.mepai.base.BaseFragment;
import me.www.mepai.http.res.ResUserInfo;

public class MeFansActivity extends BaseActivity {

    private ArrayList<String> emojiList;

    private TextView recommendTab;
    private TextView findTab;
    private TextView topRightText;

    private ViewPager viewPager;

    private RelativeLayout searchLayout;
    private ImageView topLeftIcon, topRightIcon;
    private TextView titleText;

    public ResUserInfo userInfo;


    @Override
    protected final void initView() {
        setContentView(R.layout.fragment_mefans);
        userInfo = (ResUserInfo) aCache.getAsObject("ResUserInfo");
        emojiList = getIntent().getStringArrayListExtra("emoList");

        topLeftIcon = (ImageView) findViewById(R.id.view_top_left);
        titleText = (TextView) findViewById(R.id.view_top_middle);
        topRightIcon = (ImageView) findViewById(R.id.view_top_right);
        topRightText = (TextView) findViewById(R.id.view_top_right_talk);

        topLeftIcon.setVisibility(View.GONE);
        titleText.setText("米饭");
        titleText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        topRightIcon.setVisibility(View.VISIBLE);
        topRightIcon.setImageResource(R.drawable.sele_bg_fragment_mifans_qunzhu);
        topRightIcon.clearAnimation();
        topRightText.setVisibility(View.GONE);

        searchLayout = (RelativeLayout) findViewById(R.id.fragment_mefans_serach);
        findTab = (TextView) findViewById(R.id.fragment_mefans_find);
        recommendTab = (TextView) findViewById(R.id.fragment_mefans_recommend);

        viewPager = (ViewPager) findViewById(R.id.fragment_mefans_vp);
        List<BaseFragment> list = new ArrayList<>();
        list.add(FragmentFactory.createFragment(40));
        list.add(FragmentFactory.createFragment(41));
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), list));

        selectTab(0);
    }


    /**
     * 获得通过 Intent 传入的 emoList 列表
     */
    public final ArrayList<String> getEmojiList() {
        return emojiList;
    }


    /**
     * 设置点击与翻页监听
     */
    @Override
    protected final void initData() {
        topRightIcon.setOnClickListener(this);
        searchLayout.setOnClickListener(this);
        recommendTab.setOnClickListener(this);
        findTab.setOnClickListener(this);
        titleText.setOnClickListener(this);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public final void onPageSelected(int position) {
                selectTab(position);
            }

            @Override
            public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }


            @Override
            public final void onPageScrollStateChanged(int state) {
            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_mefans_serach:
                startActivity(new Intent(context, SearchActivity.class));
                break;
            case R.id.fragment_mefans_find:
                viewPager.setCurrentItem(0);
                break;
            case R.id.fragment_mefans_recommend:
                viewPager.setCurrentItem(1);
                break;
            case R.id.view_top_right:
                //跳转至查找通信录好友界面
                startActivity(new Intent(context, MatchAddressListActivity.class));
                break;
        }
    }


    protected final void selectTab(int position) {
        if (position == 0) {
            findTab.setTextColor(this.getResources().getColor(R.color.white));
            findTab.setBackgroundColor(this.getResources().getColor(R.color.login_green));
            recommendTab.setTextColor(this.getResources().getColor(R.color.black));
            recommendTab.setBackgroundColor(Color.TRANSPARENT);
        } else if (position == 1) {
            recommendTab.setTextColor(this.getResources().getColor(R.color.white));
            recommendTab.setBackgroundColor(this.getResources().getColor(R.color.login_green));
            findTab.setTextColor(this.getResources().getColor(R.color.black));
            findTab.setBackgroundColor(Color.TRANSPARENT);
        }
    }


}
