/*
 * Image grid selection screen laid out from activity_photogridview, with a RecyclerView backed by
 * an ImageGridAdapter; the activity is also its own Handler callback, click listener, item-click
 * listener and Observer. Each lifecycle, message, click, item, result and update method, and both
 * static starters, pass the receiver and their arguments to OmasStub under a fixed integer
 * selector. Fields hold the adapter, a single-pick flag that defaults to false, a file name, a
 * fromScan flag and a Handler.
 */
package me.www.mepai.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.omes.scorpion.OmasStub;

import java.util.Observable;
import java.util.Observer;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;
import me.www.mepai.adapter.ImageGridAdapter;
import me.www.mepai.interfaces.OnRecyclerViewClickListener;

@ContentView(R.layout.activity_photogridview)
public class PushArticleImageSelectActivity extends BaseActivity implements Handler.Callback, View.OnClickListener,
        OnRecyclerViewClickListener, Observer {
    //RECycelerView布局
    @ViewInject(R.id.lv_photo_folder)
    RecyclerView recyclerView;
    @ViewInject(R.id.title_back)
    LinearLayout backIv;
    @ViewInject(R.id.tv_photo_enter)
    RelativeLayout enterTv;
    @ViewInject(R.id.Rl_photo_operation)
    RelativeLayout rlOperation;
    @ViewInject(R.id.title_name)
    TextView titleNameTv;
    @ViewInject(R.id.tv_photo_scan)
    TextView previewTv;
    @ViewInject(R.id.title_right_tv)
    TextView mOKTv;
    @ViewInject(R.id.tv_select)
    TextView selectTv;

    private ImageGridAdapter mAdapter;

    /**
     * Final instance fields rather than statics, so each activity instance holds its own copy of
     * the values 10 and 11.
     */
    private final int REQUEST_PREVIEW_PHOTO = 10;
    private final int MSG_PHOTO = 11;
    /**
     * 是否选择一张图片就结束,默认非单选
     */
    private boolean mIsSelectSingleImge = false;


    private String fileName;
    private boolean fromScan = false;
    /**
     * Null until created; handleMessage is only invoked if a Handler is built with this activity
     * as its Handler.Callback.
     */
    private Handler mHandler;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Marked for API level M and above, like initView; lint flags calls below that level, but
        // nothing here checks the level at runtime.
        OmasStub.omasVoid(1288, new Object[]{this, savedInstanceState});
    }

    private void initData() {
        OmasStub.omasVoid(1280, new Object[]{this});
    }

    /**
     * 初始化
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initView() {
        OmasStub.omasVoid(1281, new Object[]{this});
    }

    public static void startImageSelectActivity(Activity activity, String childName, String fileName, boolean singlePick, boolean fromScan, int requestCode) {
        // Takes a child name, a file name, a single-pick flag, a fromScan flag and a request code;
        // the booleans and the int are boxed for the array.
        OmasStub.omasVoid(1282, new Object[]{activity, childName, fileName, Boolean.valueOf(singlePick), Boolean.valueOf(fromScan), Integer.valueOf(requestCode)});
    }

    public static void startImageSelectActivity(Activity activity, boolean fromScan, boolean showCamera, int requestCode) {
        // Takes no names but adds a showCamera flag; its argument order is fromScan, then
        // showCamera, then requestCode.
        OmasStub.omasVoid(1283, new Object[]{activity, Boolean.valueOf(fromScan), Boolean.valueOf(showCamera), Integer.valueOf(requestCode)});
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returning true tells Handler the message was handled; false lets Handler's own
        // handleMessage run as well.
        return OmasStub.omasBoolean(1284, new Object[]{this, msg});
    }

    @Override
    protected void onResume() {
        OmasStub.omasVoid(1294, new Object[]{this});
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // keyCode is boxed explicitly; the result tells Android whether the key was consumed.
        return OmasStub.omasBoolean(1292, new Object[]{this, Integer.valueOf(keyCode), event});
    }

    @Override
    public void onBackPressed() {
        OmasStub.omasVoid(1286, new Object[]{this});
    }

    @Override
    public void onClick(View v) {
        OmasStub.omasVoid(1287, new Object[]{this, v});
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position and the clicked view are forwarded unchanged, with position boxed to
        // Integer.
        OmasStub.omasVoid(1290, new Object[]{this, view, Integer.valueOf(position)});
    }

    @Override
    public void onItemLongClick(View view, int position) {
        OmasStub.omasVoid(1291, new Object[]{this, view, Integer.valueOf(position)});
    }

    @Override
    protected void onPause() {
        OmasStub.omasVoid(1293, new Object[]{this});
    }

    @Override
    protected void onDestroy() {
        OmasStub.omasVoid(1289, new Object[]{this});
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // data can be null when the started screen ends without a result, and it is forwarded as
        // is.
        OmasStub.omasVoid(1285, new Object[]{this, Integer.valueOf(requestCode), Integer.valueOf(resultCode), data});
    }

    @Override
    public void update(Observable o, Object arg) {
        // Observable's notifyObservers only calls this after setChanged; arg is whatever was
        // passed to notifyObservers and may be null.
        OmasStub.omasVoid(1295, new Object[]{this, o, arg});
    }
}
