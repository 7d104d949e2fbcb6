/*
 * Hosts a two-page phone-binding flow in a MyViewPager built from two factory-made fragments,
 * after loading the cached user info and finding the shared title and back views. The phone and
 * code fields are plain holders, reached only through the public setters and getters; nothing in
 * this class reads them itself, and no click or data setup is done here.
 */
package me.www.mepai.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import me.www.mepai.R;
import me.www.mepai.adapter.FragmentAdapter;
import me.www.mepai.base.BaseActivity;
import me.www.mepai.base.BaseFragment;
import me.www.mepai.factory.FragmentFactory;
import me.www.mepai.http.res.ResUserInfo;
import me.www.mepai.view.MyViewPager;

public class BindPhoneActivity extends BaseActivity {

    public ResUserInfo userInfo;
    public RelativeLayout backView;
    public TextView titleView;
    public MyViewPager viewPager;
    private String phone;
    private String code;

    @Override
    protected final void initView() {
        setContentView(R.layout.activity_bind_phone);
        // Cached user info is read once when the view is built and kept in a public field; it is
        // not refreshed afterwards.
        userInfo = (ResUserInfo) aCache.getAsObject("ResUserInfo");

        titleView = (TextView) findViewById(R.id.fragment_title_tv);
        backView = (RelativeLayout) findViewById(R.id.fragment_back_rl);
        viewPager = (MyViewPager) findViewById(R.id.activity_bind_phone_vp);

        List<BaseFragment> fragments = new ArrayList<>();
        // List order fixes the pager index: the fragment from create(50) sits at index 0 and the
        // one from create(51) at index 1.
        fragments.add(FragmentFactory.create(50));
        fragments.add(FragmentFactory.create(51));
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
    }

    @Override
    protected final void initData() {
    }

    @Override
    public void onClick(View view) {

    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public final String getPhone() {
        return phone;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public final String getCode() {
        return code;
    }
}
