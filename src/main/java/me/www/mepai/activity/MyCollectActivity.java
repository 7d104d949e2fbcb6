/*
 * Activity for the user's collected items, with a sliding tab strip above a ViewPager and a
 * Fragment list for its pages. Every lifecycle, key, result and click method passes the activity
 * and its arguments to OmasStub under a distinct integer key. So what the screen does on create,
 * resume, pause, back or destroy comes entirely from those calls.
 */
package me.www.mepai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.omes.scorpion.OmasStub;

import java.util.ArrayList;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;

public class MyCollectActivity extends BaseActivity {
    /**
     * Filled by xUtils view injection from the layout id; it stays null until that injection runs.
     */
    @ViewInject(R.id.stl_comments_type_tab)
    SlidingTabLayout tabLayout;
    @ViewInject(R.id.vp_comments)
    ViewPager viewPager;
    /**
     * Four tab titles, kept in the order listed here.
     */
    String[] tabName = {"作品", "文章", "公开课", "论坛"};

    ArrayList<Fragment> fragments = new ArrayList<>();


    @com.lidroid.xutils.view.annotation.event.OnClick(R.id.ll_back)
    public void back(View view) {
        OmasStub.omasVoid(1889, new Object[]{this, view});
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        OmasStub.omasVoid(1892, new Object[]{this, savedInstanceState});
    }


    @Override
    protected void onDestroy() {
        OmasStub.omasVoid(1893, new Object[]{this});
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The boolean comes straight from OmasStub; by Android's rule, true marks the key as
        // handled and stops further dispatch.
        return OmasStub.omasBoolean(1894, new Object[]{this, keyCode, event});
    }

    @Override
    public void onBackPressed() {
        OmasStub.omasVoid(1891, new Object[]{this});
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        OmasStub.omasVoid(1890, new Object[]{this, requestCode, resultCode, data});
    }

    @Override
    protected void onResume() {
        OmasStub.omasVoid(1896, new Object[]{this});
    }

    @Override
    protected void onPause() {
        OmasStub.omasVoid(1895, new Object[]{this});
    }
}
