/*
 * Work settings screen holding a work id and a score-display flag, with a switch and a back image.
 * Clicks, keys, lifecycle, the server request and the network success and failure callbacks each
 * forward to OmasStub with their arguments, and the network callbacks box the request code what.
 * lastStatus and the loading dialog are private state that the shown Java never touches directly;
 * they are reached only through the OmasStub-backed methods and helpers.
 */
package me.www.mepai.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.omes.scorpion.OmasStub;
import com.yanzhenjie.nohttp.rest.Response;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;

/**
 * Des: 作品设置
 */
public class MPWorkSetingActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(R.id.btn_ranking_back)
    ImageView back;

    @ViewInject(R.id.mp_sw_score)
    Switch scoreSw;

    // 作品id
    private String workId;
    // 是否显示积分
    private int workShowScore;
    private ProgressDialog loadingDialog;
    private boolean lastStatus;
    public static final String MP_WORK_ID_KEY = "MP_WORK_ID_KEY";
    public static final String MP_WORK_SHOW_SCORE_KEY = "MP_WORK_SHOW_SCORE_KEY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        OmasStub.omasVoid(2730, new Object[]{this, savedInstanceState});
    }

    @Override
    public void onBackPressed() {
        OmasStub.omasVoid(2728, new Object[]{this});
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return OmasStub.omasBoolean(2732, new Object[]{this, new Integer(keyCode), event});
    }

    @Override
    public void onClick(View view) {
        OmasStub.omasVoid(2729, new Object[]{this, view});
    }

    private void requestServer() {
        OmasStub.omasVoid(2727, new Object[]{this});
    }

    @Override
    public void onSucceed(int what, Response response) {
        OmasStub.omasVoid(2733, new Object[]{this, new Integer(what), response});
    }

    @Override
    public void onFailed(int what, Response response) {
        OmasStub.omasVoid(2731, new Object[]{this, new Integer(what), response});
    }

    /**
     * Takes the activity and a boolean, boxed into a Boolean, and returns the boolean that
     * OmasStub gives back.
     */
    static boolean access$002(MPWorkSetingActivity activity, boolean value) {
        return OmasStub.omasBoolean(2725, new Object[]{activity, new Boolean(value)});
    }

    static void access$100(MPWorkSetingActivity activity) {
        OmasStub.omasVoid(2726, new Object[]{activity});
    }
}
