/*
 * QR code scanning screen built on an HMS RemoteView placed in a FrameLayout. A second callback,
 * analyzeCallback, reports either a failure or a Bitmap with a result string. Scan results come in
 * as HmsScan arrays, and the static access methods let this package's helper classes reach the
 * activity; access$300 takes that same array type. Each lifecycle stage, from onCreate through
 * onDestroy, plus saving state, activity results, back, key and click handling, is forwarded to
 * OmasStub under its own index. Screen width and height start at 0 and is_tick starts false.
 */
package me.www.mepai.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.ml.scan.HmsScan;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.omes.scorpion.OmasStub;
import com.uuzuche.lib_zxing.activity.a_2;
import com.uuzuche.lib_zxing.activity.b_2;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;
import me.www.mepai.entity.MyTickBean;

/**
 * 二维码扫描
 * <p>
 * Method bodies are dispatched through OmasStub by index.
 */

public class TickScanCaptureActivity extends BaseActivity {

    @ViewInject(R.id.tv_title)
    TextView tvTitle;

    @ViewInject(R.id.title_right_tv)
    TextView rightTextView;

    @ViewInject(R.id.title_name)
    TextView titleTextView;

    /**
     * Public constants for other classes: request code 1012 and the strings BEAN and TICK.
     */
    public static final int REQUEST_CODE = 1012;
    public static final String BEAN = "BEAN";
    public static final String TICK = "TICK";

    /**
     * Private request value 1, distinct from REQUEST_CODE's 1012.
     */
    private static final int PICK_PHOTO = 1;

    private boolean is_tick = false;

    private RemoteView remoteView;
    private FrameLayout frameLayout;
    /**
     * Package-private and null until assigned.
     */
    MyTickBean bean;

    // 宽度
    private int mScreenWidth = 0;
    // 高度
    private int mScreenHeight = 0;

    /**
     * Holds a Bundle reference, null until assigned.
     */
    private Bundle startBundle;

    private a_2 captureFragment;

    /**
     * Static entry points taking only the activity; each forwards it under a different index.
     */
    static void access$000(TickScanCaptureActivity activity) {
        OmasStub.omasVoid(451, new Object[]{activity});
    }

    static void access$100(TickScanCaptureActivity activity) {
        OmasStub.omasVoid(452, new Object[]{activity});
    }

    static void access$200(TickScanCaptureActivity activity) {
        OmasStub.omasVoid(453, new Object[]{activity});
    }

    /**
     * Takes the same HmsScan[] that TickScanCaptureActivity$4.onResult receives.
     */
    static void access$300(TickScanCaptureActivity activity, HmsScan[] scans) {
        OmasStub.omasVoid(454, new Object[]{activity, scans});
    }

    @Override
    protected void onCreate(Bundle arg0) {
        // arg0 is the saved-state Bundle, which is null on a first launch.
        OmasStub.omasVoid(463, new Object[]{this, arg0});
    }

    private void initRemoteView(){
        OmasStub.omasVoid(455, new Object[]{this});
    }

    private void initView() {
        OmasStub.omasVoid(456, new Object[]{this});
    }

    //解析识别结果。
    private void scanResult(HmsScan[] obj){
        OmasStub.omasVoid(457, new Object[]{this, obj});
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Android calls this before the activity may be destroyed and recreated; anything written
        // to outState comes back in onCreate's Bundle.
        OmasStub.omasVoid(468, new Object[]{this, outState});
    }

    /**
     * Android calls onStart, onResume, onPause, onStop and onDestroy in that order, and each has
     * its own index so the work for each stage stays separate.
     */
    @Override
    protected void onStart() {
        OmasStub.omasVoid(469, new Object[]{this});
    }

    @Override
    protected void onResume() {
        OmasStub.omasVoid(467, new Object[]{this});
    }

    @Override
    protected void onPause() {
        OmasStub.omasVoid(466, new Object[]{this});
    }

    @Override
    protected void onStop() {
        OmasStub.omasVoid(470, new Object[]{this});
    }

    @Override
    protected void onDestroy() {
        OmasStub.omasVoid(464, new Object[]{this});
    }

    @Override
    protected void initHasPermissionData() {
        OmasStub.omasVoid(460, new Object[]{this});
    }

    /**
     * Anonymous callback: failure carries no data, success carries a Bitmap and result string.
     * Each passes the callback itself, not the activity, as the first argument.
     */
    b_2.a_2 analyzeCallback = new b_2.a_2() {
        @Override
        public void onAnalyzeFailed() {
            OmasStub.omasVoid(2619, new Object[]{this});
        }

        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            OmasStub.omasVoid(2620, new Object[]{this, mBitmap, result});
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // All three values are forwarded as given; data can be null, for example when the started
        // activity returns without setting a result.
        OmasStub.omasVoid(461, new Object[]{this, requestCode, resultCode, data});
    }

    @OnClick({R.id.title_back})
    public void back(View v){
        OmasStub.omasVoid(459, new Object[]{this, v});
    }

    private void selectePhoto(){
        OmasStub.omasVoid(458, new Object[]{this});
    }

    @Override
    public void onBackPressed() {
        OmasStub.omasVoid(462, new Object[]{this});
    }

    /**
     * The returned boolean tells Android whether the key was consumed; false lets default handling
     * such as back navigation go ahead.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return OmasStub.omasBoolean(465, new Object[]{this, keyCode, event});
    }
}
