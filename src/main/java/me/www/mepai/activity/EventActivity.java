/*
 * Hosts a two-tab screen: a SlidingTabLayout over a ViewPager, with each page backed by a Fragment
 * in fragments and labelled from titleName. Lifecycle callbacks, the back click, joinEvent,
 * uploadWork, network success, activity results and key handling all work the same way. Each packs
 * the activity and its arguments into an Object array and hands it to OmasStub with its own fixed
 * integer key. onKeyDown returns the boolean that OmasStub.omasBoolean gives back.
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
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.omes.scorpion.OmasStub;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;
import me.www.mepai.entity.WorkEventBean;

public class EventActivity extends BaseActivity {
    /**
     * Class-wide slot typed as this activity, so other classes can read it without being handed a
     * reference.
     */
    public static EventActivity eventActivity;


    /**
     * xUtils fills these views from the layout ids in the annotations, so they stay null until
     * injection has run.
     */
    @ViewInject(R.id.st_event_tab)
    SlidingTabLayout slidingTabLayout;
    @ViewInject(R.id.vp_event_content)
    ViewPager viewPager;

    /**
     * Tab labels in display order, meaning ongoing and past.
     */
    private String[] titleName = {"进行中", "往期"};
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        OmasStub.omasVoid(1275, new Object[]{this, savedInstanceState});
    }

    /**
     * xUtils binds this method to clicks on the view with id back.
     */
    @OnClick(value = R.id.back)
    public void back(View view) {
        OmasStub.omasVoid(1271, new Object[]{this, view});
    }

    public void joinEvent(String id) {
        OmasStub.omasVoid(1272, new Object[]{this, id});
    }

    /**
     * Takes a flag and a WorkEventBean and forwards both, after the activity, in that order.
     */
    public void uploadWork(boolean yes, WorkEventBean workEventBean) {
        OmasStub.omasVoid(1279, new Object[]{this, yes, workEventBean});
    }

    @Override
    protected void onDestroy() {
        OmasStub.omasVoid(1276, new Object[]{this});
    }

    @Override
    public void onSucceed(int what, Response response) {
        OmasStub.omasVoid(1278, new Object[]{this, what, response});
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        OmasStub.omasVoid(1273, new Object[]{this, requestCode, resultCode, data});
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return OmasStub.omasBoolean(1277, new Object[]{this, keyCode, event});
    }

    @Override
    public void onBackPressed() {
        OmasStub.omasVoid(1274, new Object[]{this});
    }
}
