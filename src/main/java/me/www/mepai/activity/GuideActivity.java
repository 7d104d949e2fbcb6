/*
 * Shows a four-page swipeable guide with a matching row of dot indicators and a caption per page,
 * plus login and register buttons. initView builds one reusable ImageView per background and one
 * dot per page, and GuidePagerAdapter attaches those views and sets their backgrounds on demand.
 * onPageSelected keeps the dots and caption in step with the current page. Both buttons open
 * LoginAndRegistActivity, telling it which tab to show through the "id" extra.
 */
package me.www.mepai.activity;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import me.www.mepai.R;
import me.www.mepai.base.BaseActivity;

public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    private TextView contentView;
    private ViewPager viewPager;
    private LinearLayout dotsLayout;
    private TextView loginView, registerView;
    private GuidePagerAdapter pagerAdapter;
    private List<Integer> imageIds;
    private List<ImageView> pageViews;

    /**
     * Indexed by the selected page in onPageSelected, so it needs at least as many entries as
     * imageIds; both have four.
     */
    private String[] titles = new String[] { "拍摄漂亮的照片", "分享精彩的生活", "寻找有趣的伙伴", "与影悦一起探索" };

    @Override
    protected final void initView() {
        setContentView(R.layout.activity_guide);

        // 控件初始化
        viewPager = (ViewPager) findViewById(R.id.guide_bg);
        dotsLayout = (LinearLayout) findViewById(R.id.guide_dots);
        loginView = (TextView) findViewById(R.id.guide_login);
        registerView = (TextView) findViewById(R.id.guide_register);
        contentView = (TextView) findViewById(R.id.activity_content);
        // 设置ViewPager监听
        viewPager.setOnPageChangeListener(this);
        // 引导页背景资源数据
        imageIds = new ArrayList<>();
        imageIds.add(R.drawable.bg_guide_1);
        imageIds.add(R.drawable.bg_guide_2);
        imageIds.add(R.drawable.bg_guide_3);
        imageIds.add(R.drawable.bg_guide_4);
        // ViewPager加载View数据
        pageViews = new ArrayList<>();
        // The ImageViews are created once and reused; their backgrounds are only set when the
        // adapter instantiates each page.
        for (int i = 0; i < imageIds.size(); i++) {
            ImageView view = new ImageView(this);
            pageViews.add(view);
        }
        // 填充小圆点
        for (int i = 0; i < imageIds.size(); i++) {
            ImageView imageView = new ImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The first dot starts hollow to mark page 0 and the rest are solid, the same marking
            // onPageSelected applies later. The 5 left margin is in raw pixels because
            // LayoutParams margins are pixel values.
            if (i != 0) {
                params.leftMargin = 5;
                imageView.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_dots_solid));
            } else {
                imageView.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_dots_hollow));
            }
            dotsLayout.addView(imageView, params);
        }
        // 填充ViewPager的数据适配器
        if (pagerAdapter == null) {
            pagerAdapter = new GuidePagerAdapter();
        } else {
            pagerAdapter.notifyDataSetChanged();
        }
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    protected final void initData() {
        // 点击事件监听
        loginView.setOnClickListener(this);
        registerView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The intent is built before the switch; only loginView and registerView have this
        // listener, so one of the two extras is always set.
        Intent intent = new Intent(this, LoginAndRegistActivity.class);
        switch (view.getId()) {
        // 登录页面
        case R.id.guide_login:
            // The "id" extra selects the target tab: 0 for login, 1 for register.
            intent.putExtra("id", 0);
            break;
        // 注册页面
        case R.id.guide_register:
            intent.putExtra("id", 1);
            break;
        }
        startActivity(intent);
    }

    @Override
    public final void onPageScrollStateChanged(int position) {

    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public final void onPageSelected(int position) {
        // 更新小圆点状态
        int count = dotsLayout.getChildCount();
        // Exactly one dot is hollow after each selection: the one whose index equals position.
        for (int i = 0; i < count; i++) {
            View dotView = dotsLayout.getChildAt(i);
            if (i == position) {
                dotView.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_dots_hollow));
            } else {
                dotView.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_dots_solid));
            }
        }
        // Throws if a page index ever exceeds the titles array.
        contentView.setText(titles[position]);
    }

    // ViewPager数据适配器
    final class GuidePagerAdapter extends PagerAdapter {
        @Override
        public final int getCount() {
            return pageViews.size();
        }

        @Override
        public final boolean isViewFromObject(View view, Object object) {
            // Each page object is its ImageView, so an identity check is enough.
            return view == object;
        }

        @Override
        public final void destroyItem(ViewGroup container, int position, Object object) {
            // Removing the view on destroy detaches it from its parent, so instantiateItem can add
            // the same cached ImageView again; adding a view that still has a parent would throw.
            container.removeView((ImageView) object);
        }

        @Override
        public final Object instantiateItem(ViewGroup container, int position) {
            ImageView view = (ImageView) pageViews.get(position);
            // The background is set again each time the page is instantiated, taken from the image
            // list at the same index.
            view.setBackgroundResource(imageIds.get(position));
            container.addView(view);
            return pageViews.get(position);
        }
    }
}
