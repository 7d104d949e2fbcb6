/*
 * Shows the settings screen, titled 设置, as a MyViewPager of four factory-built fragments that
 * opens at index 0. onAction is the navigation entry point: the value 20 closes the activity, and
 * any other value is reduced modulo 10 to a pager index. The back view also closes it.
 */
package me.www.mepai.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import me.www.mepai.R;
import me.www.mepai.adapter.FragmentAdapter;
import me.www.mepai.factory.FragmentFactory;
import me.www.mepai.base.BaseActivity;
import me.www.mepai.base.BaseFragment;
import me.www.mepai.view.MyViewPager;

public class ConfigActivity extends BaseActivity {

    public MyViewPager viewPager;
    public RelativeLayout backView;
    public TextView titleView;
    private List<BaseFragment> fragments;
    private int currentPage = -1;

    @Override
    protected final void initView() {
        setContentView(R.layout.activity_config);
        viewPager = (MyViewPager) findViewById(R.id.activity_config_vp);
        titleView = (TextView) findViewById(R.id.fragment_title_tv);
        titleView.setText("设置");
        backView = (RelativeLayout) findViewById(R.id.fragment_back_rl);
        fragments = new ArrayList<>();
        // The codes 20 to 23 land at indices 0 to 3, so onAction's page % 10 maps 21, 22 and 23 to
        // their own fragments; 20 never reaches the pager because it is handled as exit.
        fragments.add(FragmentFactory.create(20));
        fragments.add(FragmentFactory.create(21));
        fragments.add(FragmentFactory.create(22));
        fragments.add(FragmentFactory.create(23));
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        viewPager.setCurrentItem(0);
    }

    @Override
    protected final void initData() {
        backView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_back_rl:
                finish();
                break;
        }

    }

    public final void setExitPage() {
        currentPage = 20;
    }

    /**
     * Example: onAction(22) gives 22 % 10 = 2 and shows the third fragment, while onAction(20)
     * calls finish instead.
     */
    public final void onAction(int page) {
        switch (page) {
            case 20:
                finish();
                break;
            default:
                viewPager.setCurrentItem(page % 10);
                break;
        }
    }

    long lastTime = 0L;
}
