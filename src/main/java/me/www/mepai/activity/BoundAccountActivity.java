/*
 * An Android activity that shows a mobile label and three linkable account rows, and drives
 * UMShareAPI authorization through one shared UMAuthListener. It parses NoHttp responses, some of
 * them into lists of BoundBean. Lifecycle, click, response and bind or unbind methods all forward
 * to OmasStub with an index, the receiver and the boxed arguments. The nested dialog listeners and
 * type tokens reach the shared loadingDialog through access$000 and access$002.
 */
package me.www.mepai.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.omes.scorpion.OmasStub;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.List;
import java.util.Map;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;
import me.www.mepai.entity.BoundBean;

// Method bodies are dispatched to the OmasStub runtime by method index.
public class BoundAccountActivity extends BaseActivity {
    private static final String TAG = "BoundAccountActivity";
    @ViewInject(R.id.ll_zhuxiao)
    LinearLayout llZhuxiao;
    @ViewInject(R.id.title_name)
    TextView title;
    @ViewInject(R.id.tv_bound_mobile)
    TextView tvMobile;

    @ViewInject(R.id.btn_bound_wb)
    LinearLayout llWB;
    @ViewInject(R.id.btn_bound_wx)
    LinearLayout llWX;
    @ViewInject(R.id.btn_bound_qq)
    LinearLayout llQQ;

    @ViewInject(R.id.tv_bound_wb)
    TextView tvWB;
    @ViewInject(R.id.tv_bound_wx)
    TextView tvWX;
    @ViewInject(R.id.tv_bound_qq)
    TextView tvQQ;

    @ViewInject(R.id.tv_cancel)
    TextView tvCancel;

    UMShareAPI umShareAPI;
    /**
     * Starts false.
     */
    boolean isWXLogin = false;
    private ProgressDialog loadingDialog;

    /**
     * Starts as an empty string rather than null, so string use before assignment does not throw
     * NullPointerException.
     */
    private String reLoginRemind_text = "";

    /**
     * Public and constant, so other classes can share this exact key string.
     */
    public static final String BIND_PHONE = "BIND_PHONE";

    // Accessors for loadingDialog used by the nested listener classes
    static ProgressDialog access$000(BoundAccountActivity activity) {
        return (ProgressDialog) OmasStub.omasObject(2491, new Object[]{activity});
    }

    static ProgressDialog access$002(BoundAccountActivity activity, ProgressDialog dialog) {
        return (ProgressDialog) OmasStub.omasObject(2492, new Object[]{activity, dialog});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        OmasStub.omasVoid(2506, new Object[]{this, savedInstanceState});
    }

    @Override
    protected void onResume() {
        OmasStub.omasVoid(2510, new Object[]{this});
    }

    @Override
    protected void onStop() {
        // Android calls onStop when the activity leaves the screen, before any onDestroy.
        OmasStub.omasVoid(2511, new Object[]{this});
    }

    @Override
    protected void onDestroy() {
        // Runs last in the lifecycle. After it, the activity should no longer be used by pending
        // callbacks.
        OmasStub.omasVoid(2507, new Object[]{this});
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return OmasStub.omasBoolean(2509, new Object[]{this, keyCode, event});
    }

    private void initData() {
        OmasStub.omasVoid(2498, new Object[]{this});
    }

    private void initView() {
        OmasStub.omasVoid(2499, new Object[]{this});
    }

    /**
     * xUtils routes clicks from views whose ids equal these literal values to this method. The
     * routing only works while the literals match the ids in the layout.
     */
    @OnClick({2131298124, 2131296396, 2131296395, 2131296393, 2131296394, 2131298202})
    public void onClick(View view) {
        OmasStub.omasVoid(2505, new Object[]{this, view});
    }

    @Override
    public void onSucceed(int what, Response response) {
        OmasStub.omasVoid(2512, new Object[]{this, what, response});
    }

    @Override
    public void onFailed(int what, Response response) {
        OmasStub.omasVoid(2508, new Object[]{this, what, response});
    }


    private void bindQQ() {
        OmasStub.omasVoid(2493, new Object[]{this});
    }


    private void bindWb() {
        OmasStub.omasVoid(2494, new Object[]{this});
    }

    private void bindWx() {
        OmasStub.omasVoid(2495, new Object[]{this});
    }

    private void unbindQQ(String value) {
        OmasStub.omasVoid(2500, new Object[]{this, value});
    }

    private void unbindWb(String value) {
        OmasStub.omasVoid(2501, new Object[]{this, value});
    }

    private void unbindWx(String value) {
        OmasStub.omasVoid(2502, new Object[]{this, value});
    }


    /**
     * Created once per instance at field initialization. Inside its methods, this is the listener
     * and not the activity.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            OmasStub.omasVoid(2096, new Object[]{this, share_media});
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // data is the platform's key-value result for the finished action, forwarded unchanged
            // with the boxed action code.
            OmasStub.omasVoid(2094, new Object[]{this, platform, action, data});
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
            OmasStub.omasVoid(2095, new Object[]{this, share_media, action, throwable});
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int action) {
            OmasStub.omasVoid(2093, new Object[]{this, share_media, action});
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded as is. data may be null when no result Intent was set.
        OmasStub.omasVoid(2503, new Object[]{this, requestCode, resultCode, data});
    }

    private void hideProgressDialog() {
        OmasStub.omasVoid(2497, new Object[]{this});
    }

    private void changeBindStatus(List<BoundBean> boundBeanList) {
        // Receives the parsed BoundBean list, for example from a ClientReq<List<BoundBean>> token.
        OmasStub.omasVoid(2496, new Object[]{this, boundBeanList});
    }

    @Override
    public void onBackPressed() {
        OmasStub.omasVoid(2504, new Object[]{this});
    }
}
