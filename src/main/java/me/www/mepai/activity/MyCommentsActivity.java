/*
 * Activity listing the user's comments in tabs over a ViewPager. It tracks which unread-comment
 * type to update and holds a LocalBroadcastManager and a BroadcastReceiver for badge updates. Its
 * lifecycle, click, network-success and helper methods each hand the activity and their arguments
 * to OmasStub under their own key. The two static access$ methods take the activity as an explicit
 * first argument instead of using this.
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
import com.omes.scorpion.OmasStub;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;

public class MyCommentsActivity extends BaseActivity {
    private final static String TAG = "MyCommentsActivity";
    /**
     * Source-type strings for unread comments, one per kind of content.
     */
    private static final String UNREAD_COMMENT_QUESTION = "question_comment";
    private static final String UNREAD_COMMENT_EDU = "lesson_comment";
    private static final String UNREAD_COMMENT_ARTICLE = "reading_comment";
    private static final String UNREAD_COMMENT_WORK = "work_comment";
    /**
     * Starts as the work value until something assigns another type.
     */
    private String updateUnreadCountType = UNREAD_COMMENT_WORK;
    private UpdateCommentsMsgBadgeReceiver mUpdateBadgeReceiver;
    private LocalBroadcastManager localBroadcastManager;
    @ViewInject(R.id.stl_comments_type_tab)
    SlidingTabLayout tabLayout;
    @ViewInject(R.id.vp_comments)
    ViewPager vp;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Same four titles as MyCollectActivity but in a different order, so a tab index does not mean
     * the same kind on both screens.
     */
    private String[] tabName = {"作品", "公开课", "论坛", "文章"};

    static void access$000(MyCommentsActivity activity) {
        OmasStub.omasVoid(1720, new Object[]{activity});
    }

    /**
     * Returns OmasStub's object result cast to String. A null passes through, while a result of
     * any other type throws ClassCastException here.
     */
    static String access$102(MyCommentsActivity activity, String type) {
        return (String) OmasStub.omasObject(1721, new Object[]{activity, type});
    }

    private void initData() {
        OmasStub.omasVoid(1722, new Object[]{this});
    }


    @com.lidroid.xutils.view.annotation.event.OnClick(R.id.ll_back)
    public void back(View view) {
        OmasStub.omasVoid(1724, new Object[]{this, view});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        OmasStub.omasVoid(1727, new Object[]{this, savedInstanceState});
    }

    @Override
    protected void onDestroy() {
        OmasStub.omasVoid(1728, new Object[]{this});
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key-handled flag is whatever OmasStub returns for this activity, code and event.
        return OmasStub.omasBoolean(1729, new Object[]{this, keyCode, event});
    }

    @Override
    public void onBackPressed() {
        OmasStub.omasVoid(1726, new Object[]{this});
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        OmasStub.omasVoid(1725, new Object[]{this, requestCode, resultCode, data});
    }

    /**
     * As a non-static inner class, each receiver instance keeps a reference to its activity.
     * onReceive forwards the receiver, context and intent.
     */
    class UpdateCommentsMsgBadgeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            OmasStub.omasVoid(3613, new Object[]{this, context, intent});
        }
    }

    /**
     * 更新评论的页签计数
     */
    private void updateCommentsCountBadge() {
        OmasStub.omasVoid(1723, new Object[]{this});
    }

    /**
     * @param type 评论的来源类型
     */
    public void updataMsgRead(String type) {
        OmasStub.omasVoid(1733, new Object[]{this, type});
    }

    @Override
    protected void onResume() {
        OmasStub.omasVoid(1731, new Object[]{this});
    }

    @Override
    protected void onPause() {
        OmasStub.omasVoid(1730, new Object[]{this});
    }


    @Override
    public void onSucceed(int what, Response response) {
        // Receives the request code and the raw, unparameterised Response, and forwards both with
        // the activity.
        OmasStub.omasVoid(1732, new Object[]{this, what, response});
    }
}
