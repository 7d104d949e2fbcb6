/*
 * Screen with a back control and a switch, both bound by xUtils view injection. Creation, view
 * setup, clicks, the recommendation update and the user-data update are each passed to
 * OmasStub.omasVoid under their own constant, together with this activity and their arguments.
 */
package me.www.mepai.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.omes.scorpion.OmasStub;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;

public class MPPrivateSettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Both fields are filled by xUtils view injection and stay null until it has run for this
     * activity.
     */
    @ViewInject(R.id.title_back)
    LinearLayout back;
    @ViewInject(R.id.switch_message)
    Switch recommendSW;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        OmasStub.omasVoid(678, new Object[]{this, savedInstanceState});
    }

    private void initView(){
        OmasStub.omasVoid(674, new Object[]{this});
    }

    @Override
    public void onClick(View v) {
        OmasStub.omasVoid(677, new Object[]{this, v});
    }

    /**
     * 设置个人推荐开关
     */
    private void updateRecommend(String isOpen){
        // The switch state travels as a String, not a boolean, together with this activity.
        OmasStub.omasVoid(675, new Object[]{this, isOpen});
    }

    private void updateUserData(String result){
        OmasStub.omasVoid(676, new Object[]{this, result});
    }
}
