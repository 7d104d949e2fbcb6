/*
 * Opens either HomeFragment or UserFragment, depending on whether the "user" or "name" extra
 * matches the cached logged-in user, and loads the emoji path list in the background. The fragment
 * is added by tag only, with no container id. Network replies are ignored, except that an error
 * closes the dialog.
 */
package me.www.mepai.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.android.volley.VolleyError;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.www.mepai.R;
import me.www.mepai.base.BaseActivity;
import me.www.mepai.fragment.HomeFragment;
import me.www.mepai.fragment.UserFragment;
import me.www.mepai.util.CacheUtil;
import me.www.mepai.http.ResponseListener;
import me.www.mepai.http.res.ResOtherUserGrid;
import me.www.mepai.http.res.ResUserInfo;

public class UserActivity extends BaseActivity implements ResponseListener {
    public ResUserInfo userInfo;
    public boolean isLoaded = false;
    public String userId;
    public List<ResOtherUserGrid.Data.FeedList> feedList = new ArrayList<>();
    /**
     * Stays null until the background task in initView has finished loading it.
     */
    public  List<String> pathList;
    private String userName;
    @Override
    protected final void initView() {
        Intent intent = getIntent();
        userId = intent.getStringExtra("user");
        userName = intent.getStringExtra("name");
        userInfo = (ResUserInfo) aCache.getAsObject("ResUserInfo");
        setContentView(R.layout.activity_user_fragment);
        // HomeFragment is chosen when the id matches the logged-in user.
        if(userInfo.data.user_id.equals(userId)){//自己 用个人主页
            HomeFragment homeFragment = new HomeFragment();
            getSupportFragmentManager().beginTransaction().add(homeFragment, "HOME").commit();
        }else{
            // When the ids differ, a non-empty name equal to the logged-in user's name still
            // chooses HomeFragment; otherwise UserFragment is used.
            if(!TextUtils.isEmpty(userName)&&userName.equals(userInfo.data.user_name)){//自己
                HomeFragment homeFragment = new HomeFragment();
                getSupportFragmentManager().beginTransaction().add(homeFragment, "HOME").commit();
            }else{
                UserFragment userFragment = new UserFragment();
                getSupportFragmentManager().beginTransaction().add(userFragment, "USER").commit();
            }
        }
        // The pool has five threads but runs only this one task; shutdown lets the task finish and
        // then frees the threads.
        ExecutorService fixedThreadPool = Executors.newFixedThreadPool(5);
        fixedThreadPool.execute(new Runnable() {
            @Override
            public final void run() {
                pathList = CacheUtil.getEmoList(context);
            }
        });
        fixedThreadPool.shutdown();
    }
    @Override
    protected final void initData() {

    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onResponse(String url, String response) {

    }

    @Override
    public void onErrorResponse(String url, VolleyError error) {
        // An error only closes the dialog, and successful replies are ignored.
        closeDialog();
    }
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
