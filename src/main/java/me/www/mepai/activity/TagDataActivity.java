/*
 * Holds the views and two string fields of a screen whose layout ids name ranks and tag data, with
 * xUtils binding each annotated field from its id. Each lifecycle callback, both private setup
 * methods and the network success callback is one call to OmasStub.omasVoid. Each call passes a
 * fixed numeric id and an Object array whose first element is this, followed by that method's
 * arguments. The shown code imposes no call order beyond Android's own lifecycle.
 */
package me.www.mepai.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.omes.scorpion.OmasStub;
import com.yanzhenjie.nohttp.rest.Response;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;

/**
 * 微标签数据
 */
public class TagDataActivity extends BaseActivity {
    /**
     * 标签要标题
     */
    @ViewInject(R.id.title_name)
    TextView titleTextView;
    /**
     * 返回按钮
     */
    @ViewInject(R.id.title_back)
    LinearLayout back;

    @ViewInject(R.id.iv_up_1)
    ImageView ivUp1;
    @ViewInject(R.id.tv_rank_1)
    TextView tvRank1;
    @ViewInject(R.id.tv_rank_2)
    TextView tvRank2;
    @ViewInject(R.id.tv_tag_data_1)
    TextView tvTagData1;
    @ViewInject(R.id.tv_tag_data_2)
    TextView tvTagData2;
    @ViewInject(R.id.tv_tag_data_3)
    TextView tvTagData3;
    @ViewInject(R.id.tv_tag_data_num_1)
    TextView tvTagDataNum1;
    @ViewInject(R.id.tv_tag_data_num_2)
    TextView tvTagDataNum2;
    @ViewInject(R.id.tv_tag_data_num_3)
    TextView tvTagDataNum3;
    
    /**
     * Both strings start null until something assigns them, so any reader must allow for null.
     */
    private String tag_id;
    private String tag_name;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        OmasStub.omasVoid(168, new Object[]{this, savedInstanceState});
    }


    @Override
    protected void onResume() {
        OmasStub.omasVoid(170, new Object[]{this});
    }

    /**
     * 初始化view
     */
    private void initView() {
        OmasStub.omasVoid(167, new Object[]{this});
    }

    /**
     * 初始化数据
     */
    private void iniData() {
        OmasStub.omasVoid(166, new Object[]{this});
    }


    @Override
    public void onSucceed(int what, Response response) {
        // Passes the what code, autoboxed, and the Response after this, in that order.
        OmasStub.omasVoid(171, new Object[]{this, what, response});
    }

    @Override
    protected void onPause() {
        OmasStub.omasVoid(169, new Object[]{this});
    }
}
