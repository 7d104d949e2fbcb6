/*
 * Hosts a two-tab pager screen whose onCreate, key, back and destroy handlers, plus the public
 * classManagerfinish, each forward the receiver and arguments to OmasStub with a fixed integer, so
 * every step of screen setup and teardown runs inside those calls.
 */
package me.www.mepai.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.flyco.tablayout.SlidingTabLayout;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.omes.scorpion.OmasStub;

import java.util.ArrayList;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;

public class ClassManagerActivity extends BaseActivity {
    public static final String CLASSMANAGERACTIVITY = "ClassManagerActivity";

    @ViewInject(R.id.btn_back)
    ImageView btnBack;
    @ViewInject(R.id.stl_qa_type_tab)
    SlidingTabLayout tabLayout;
    @ViewInject(R.id.vp_qa_content)
    ViewPager viewPager;

    /**
     * Two tab titles; the fragments list starts empty and gains entries only through code run from
     * the stub calls.
     */
    String[] tabName = new String[]{"我学习的", "我授课的"};
    ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Public request code, 201 in decimal, exposed so other classes can reference the same value.
     */
    public static final int CLASSMANAGER_CODE = 0xC9;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        OmasStub.omasVoid(324, new Object[]{this, savedInstanceState});
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return OmasStub.omasBoolean(326, new Object[]{this, keyCode, event});
    }

    @Override
    public void onBackPressed() {
        OmasStub.omasVoid(323, new Object[]{this});
    }

    public void classManagerfinish() {
        OmasStub.omasVoid(322, new Object[]{this});
    }

    @Override
    protected void onDestroy() {
        OmasStub.omasVoid(325, new Object[]{this});
    }
}
