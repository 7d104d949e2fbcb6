/*
 * Screen showing the user's own posts in two tabs, a SlidingTabLayout over a ViewPager, with a
 * back image view. It keeps the tab titles, a fragment list and a selected position that defaults
 * to the first tab. The static entry point, creation, setup, clicks, lifecycle and key handling
 * each forward to OmasStub with a fixed integer.
 */
package me.www.mepai.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.flyco.tablayout.SlidingTabLayout;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.omes.scorpion.OmasStub;

import java.util.ArrayList;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;

public class MyQuestionActivity extends BaseActivity implements View.OnClickListener {

    // 点击条目位置的Key
    private static final String QUESTIONPOSITION = "questionPOsition";
    // 默认的选中的位置
    private int select_position = 0;

    //定义 几个Frament的名字
    String[] tabName = new String[]{
            "主题帖",
            "回帖"
    };


    @ViewInject(R.id.btn_ranking_back)
    ImageView back;

    // TabLayout
    @ViewInject(R.id.stl_qa_type_tab)
    SlidingTabLayout tabLayout;

    // 帖子
    @ViewInject(R.id.vp_question)
    ViewPager vp;

    // 定义我发布的帖子的碎片
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * 打开获取我的回复帖子
     *
     * @param currentActivity
     */
    public static void checkMyQuestionActivity(Context currentActivity, int Position) {
        // Static launcher: passes the context and the requested position to OmasStub; it takes a
        // Context rather than an Activity.
        OmasStub.omasVoid(3003, new Object[]{currentActivity, Position});
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        OmasStub.omasVoid(3008, new Object[]{this, savedInstanceState});
    }

    private void initData() {
        OmasStub.omasVoid(3004, new Object[]{this});
    }

    private void initView() {
        OmasStub.omasVoid(3005, new Object[]{this});
    }

    @Override
    public void onClick(View v) {
        // Single click handler for this activity, serving any view that has it set as its
        // listener.
        OmasStub.omasVoid(3007, new Object[]{this, v});
    }

    @Override
    protected void onDestroy() {
        OmasStub.omasVoid(3009, new Object[]{this});
    }

    @Override
    protected void onPause() {
        OmasStub.omasVoid(3011, new Object[]{this});
    }

    @Override
    protected void onResume() {
        OmasStub.omasVoid(3012, new Object[]{this});
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Whether the key is treated as handled comes from OmasStub.omasBoolean.
        return OmasStub.omasBoolean(3010, new Object[]{this, keyCode, event});
    }

    @Override
    public void onBackPressed() {
        OmasStub.omasVoid(3006, new Object[]{this});
    }
}
