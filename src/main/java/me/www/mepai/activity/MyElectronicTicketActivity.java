/*
 * Activity for electronic tickets, split into two tabs shown by a sliding tab strip over a
 * ViewPager. It also has a notice text and a tappable layout for opening a link. It keeps a
 * SpaceBean field and answers both the success and the failure network callbacks. Every method
 * passes the activity and its arguments to OmasStub under its own key.
 */
package me.www.mepai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.omes.scorpion.OmasStub;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;
import me.www.mepai.entity.SpaceBean;

public class MyElectronicTicketActivity extends BaseActivity {
    public static String TAG = "MyElectronicTicketActivity";
    @ViewInject(R.id.stl_comments_type_tab)
    SlidingTabLayout tabLayout;
    @ViewInject(R.id.vp_comments)
    ViewPager vp;
    @ViewInject(R.id.tv_notice)
    TextView tvNotice;
    @ViewInject(R.id.rl_open_url)
    RelativeLayout rlOpenUrl;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private String[] tabName = {"我拥有的", "我组织的"};
    private SpaceBean spaceBean;
    /**
     * Public, static and not final, so any class can reassign this key string.
     */
    public static String USER_KEY = "USER_KEY";

    /**
     * Static bridge that takes the activity explicitly and forwards it with the int. changeNotice
     * also takes an int but goes to OmasStub under a different key.
     */
    static void access$000(MyElectronicTicketActivity activity, int i) {
        OmasStub.omasVoid(917, new Object[]{activity, i});
    }

    /**
     * Forwards its int together with the activity.
     */
    private void changeNotice(int i) {
        OmasStub.omasVoid(918, new Object[]{this, i});
    }


    private void initData() {
        OmasStub.omasVoid(919, new Object[]{this});
    }

    @com.lidroid.xutils.view.annotation.event.OnClick(R.id.ll_back)
    public void back(View view) {
        OmasStub.omasVoid(920, new Object[]{this, view});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        OmasStub.omasVoid(923, new Object[]{this, savedInstanceState});
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return OmasStub.omasBoolean(925, new Object[]{this, keyCode, event});
    }

    @Override
    public void onBackPressed() {
        OmasStub.omasVoid(922, new Object[]{this});
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        OmasStub.omasVoid(921, new Object[]{this, requestCode, resultCode, data});
    }


    @Override
    public void onSucceed(int what, Response response) {
        OmasStub.omasVoid(926, new Object[]{this, what, response});
    }

    @Override
    public void onFailed(int what, Response response) {
        // Failure counterpart of onSucceed; it receives the same request code and raw Response and
        // forwards them under its own key.
        OmasStub.omasVoid(924, new Object[]{this, what, response});
    }

}
