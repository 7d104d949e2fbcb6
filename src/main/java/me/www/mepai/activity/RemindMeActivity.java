/*
 * Activity with a SlidingTabLayout, a ViewPager, a list of fragments, four tab labels, a
 * LocalBroadcastManager and a badge-update receiver, plus a string naming an unread type. Every
 * method, including the nested receiver's onReceive and two static accessors for nested classes,
 * passes its own object and any arguments to OmasStub under a fixed id, so setup, registration and
 * badge updates happen in those calls. The four UNREAD_AT_* keys are private constants, and the
 * type string starts as UNREAD_AT_WORK.
 */
package me.www.mepai.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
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

public class RemindMeActivity extends BaseActivity {

    private static final String TAG = "RemindMeActivity";
    private static final String UNREAD_AT_ARTICLE = "reading_at";
    private static final String UNREAD_AT_EDU = "lesson_at";
    private static final String UNREAD_AT_QUESTION = "question_at";
    private static final String UNREAD_AT_WORK = "work_at";
    @ViewInject(R.id.stl_qa_type_tab)
    SlidingTabLayout tabLayout;
    @ViewInject(R.id.vp_comments)
    ViewPager vp;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Four tab labels held in a non-final array.
     */
    private String[] tabName = {"作品", "公开课", "论坛", "文章"};
    private UpdateAtMsgBadgeReceiver mUpdateBadgeReceiver;
    private LocalBroadcastManager localBroadcastManager;
    /**
     * Starts as UNREAD_AT_WORK before any update changes it.
     */
    private String updateUnreadCountType = UNREAD_AT_WORK;

    // accessors used by the inner classes
    static void access$000(RemindMeActivity activity) {
        OmasStub.omasVoid(1384, new Object[] { activity });
    }

    static String access$102(RemindMeActivity activity, String value) {
        // Passes the activity and a new string under id 1385 and returns the String that it
        // yields.
        return (String) OmasStub.omasObject(1385, new Object[] { activity, value });
    }

    /**
     * 初始化data
     */
    private void initData() {
        OmasStub.omasVoid(1386, new Object[] { this });
    }


    private void updateAtCountBadge() {
        OmasStub.omasVoid(1387, new Object[] { this });
    }

    @OnClick(R.id.tv_left_menu)
    public void back(View view) {
        OmasStub.omasVoid(1388, new Object[] { this, view });
    }

    @Override
    public void onBackPressed() {
        OmasStub.omasVoid(1389, new Object[] { this });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        OmasStub.omasVoid(1390, new Object[] { this, savedInstanceState });
    }

    @Override
    protected void onDestroy() {
        OmasStub.omasVoid(1391, new Object[] { this });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Android reads a true return from onKeyDown as the key being consumed. The value comes
        // from omasBoolean.
        return OmasStub.omasBoolean(1392, new Object[] { this, Integer.valueOf(keyCode), event });
    }

    @Override
    protected void onPause() {
        OmasStub.omasVoid(1393, new Object[] { this });
    }

    @Override
    protected void onResume() {
        OmasStub.omasVoid(1394, new Object[] { this });
    }

    @Override
    public void onSucceed(int what, Response response) {
        OmasStub.omasVoid(1395, new Object[] { this, Integer.valueOf(what), response });
    }

    public void updataMsgRead(String type) {
        // Public, so code outside the class can pass an unread type string under id 1396.
        OmasStub.omasVoid(1396, new Object[] { this, type });
    }


    /**
     * Non-static inner class, so each receiver keeps a reference to its RemindMeActivity.
     * onReceive passes the receiver, context and intent under id 1867.
     */
    class UpdateAtMsgBadgeReceiver extends BroadcastReceiver {


        @Override
        public void onReceive(Context context, Intent intent) {
            OmasStub.omasVoid(1867, new Object[] { this, context, intent });
        }
    }
}
