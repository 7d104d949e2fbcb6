package me.www.mepai.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import me.www.mepai.activity.PublishActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import me.www.mepai.R;
import me.www.mepai.adapter.FragmentAdapter;
import me.www.mepai.application.MyApplication;
import me.www.mepai.base.BaseActivity;
import me.www.mepai.base.BaseFragment;
import me.www.mepai.bean.UpPicBean;
import me.www.mepai.factory.FragmentFactory;
import me.www.mepai.fragment.SquareFragment;
import me.www.mepai.util.CacheUtil;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.http.ResponseListener;
import me.www.mepai.http.res.ResMessage;
import me.www.mepai.http.res.ResSquare;
import me.www.mepai.http.res.ResSquare.Data;
import me.www.mepai.http.res.ResSquare.Data.FeedList;
import me.www.mepai.http.res.ResSquare.Data.FeedList.Source;
import me.www.mepai.http.res.ResSquare.Data.FeedList.Source.DataList;
import me.www.mepai.http.res.ResSquare.Data.FeedList.UserInfo;
import me.www.mepai.http.res.ResUserInfo;
import me.www.mepai.service.AutoReceiveMsgSerice;
import me.www.mepai.view.MyViewPager;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, ResponseListener {
    private RadioGroup rb_group;
    private RadioButton rb_huodong, rb_square, rb_msg, rb_me;
    public MyViewPager mViewPager;
    public ImageView rb_up;
    private FragmentAdapter adapter;
    private long exitTime;
    private Intent inten;
    public ResUserInfo userInfo;
    public TextView view_bottom_me, view_bottom_message;
    private Dialog dialogGiveUp;
    private ArrayList<String> emojiFile;
    public RelativeLayout activity_top, activity_bottom;
    private UpPicReceiveBroadCast broadCast;
    private Bundle bundle;
    private int size;

    @Override
    protected final void initView() {
        setContentView(R.layout.activity_main);
        userInfo = (ResUserInfo) aCache.getAsObject("ResUserInfo");
        if(userInfo == null){
        	 Intent intent = new Intent(MainActivity.this, GuideActivity.class);
	         startActivity(intent);
          	 finish();
        }
        rb_group = (RadioGroup) findViewById(R.id.rb_group);

        rb_huodong = (RadioButton) findViewById(R.id.rb_huodong);
        rb_square = (RadioButton) findViewById(R.id.rb_square);
        rb_msg = (RadioButton) findViewById(R.id.rb_msg);
        rb_me = (RadioButton) findViewById(R.id.rb_me);

        view_bottom_me = (TextView) findViewById(R.id.view_bottom_me);
        view_bottom_message = (TextView) findViewById(R.id.view_bottom_message);
        // 获得屏幕的宽度
        int width = this.getWindowManager().getDefaultDisplay().getWidth();

        RelativeLayout.LayoutParams layoutParams;

        int messageLayoutMargin = 20, userInfoLayoutMargin = 20;
        // 设置消息的左位置
        messageLayoutMargin = messageLayoutMargin + width / 10 * 7;
        layoutParams = (RelativeLayout.LayoutParams) view_bottom_message.getLayoutParams();
        layoutParams.leftMargin = messageLayoutMargin;
        view_bottom_message.setLayoutParams(layoutParams);
        // 设置用户
        userInfoLayoutMargin = userInfoLayoutMargin + width / 10 * 9;
        layoutParams = (RelativeLayout.LayoutParams) view_bottom_me.getLayoutParams();
        layoutParams.leftMargin = userInfoLayoutMargin;
        view_bottom_me.setLayoutParams(layoutParams);

        mViewPager = (MyViewPager) findViewById(R.id.vp);

        rb_up = (ImageView) findViewById(R.id.activity_iv);
        activity_top = (RelativeLayout) findViewById(R.id.activity_top);
        activity_bottom = (RelativeLayout) findViewById(R.id.activity_bottom);
        if (broadCast == null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("upPic");
            broadCast = new UpPicReceiveBroadCast();
            this.registerReceiver(broadCast, filter);
        }
        registerMessageCallback();

        emojiFile = (ArrayList<String>) CacheUtil.getEmoList(context);

        List<BaseFragment> fragmentList = new ArrayList<>();
        fragmentList.add(FragmentFactory.createFragment(10));
        fragmentList.add(FragmentFactory.createFragment(11));
        fragmentList.add(FragmentFactory.createFragment(12));
        fragmentList.add(FragmentFactory.createFragment(13));
        adapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
        mViewPager.setAdapter(adapter);
        rb_square.setChecked(true);
        mViewPager.setCurrentItem(1);
        String string = getIntent().getStringExtra("style");
        if (!TextUtils.isEmpty(string)) {
            if ("newFans".equals(string)) {
                mViewPager.setCurrentItem(3);
                rb_me.setChecked(true);
            } else {
                mViewPager.setCurrentItem(2);
                rb_msg.setChecked(true);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        spUtil.putBoolean("isUpFinish", true);
        if (dialogGiveUp != null && dialogGiveUp.isShowing()) {
            dialogGiveUp.dismiss();
            dialogGiveUp = null;
        }
        if (broadCast != null) {
            unregisterReceiver(broadCast);
            broadCast = null;
        }
    }

    private void registerMessageCallback() {
        final Intent successIntent = new Intent();
        successIntent.setAction("message");
        MyApplication.getInstance().setMessageListener(new MyApplication.MessageListener() {
            int messageTemp = 0, followTemp = 0;

            @Override
            public void onMessage(Message msg) {
                if (msg.what == 101) {
                    modifyUI(messageTemp, followTemp, successIntent, msg);
                    messageTemp = data.new_at + data.new_comment + Integer.valueOf(data.new_digg) + data.new_message;
                    followTemp = data.new_followed;
                }
            }
        });
    }

    public ResMessage.Data data;

    public void modifyUI(int messageTemp, int followTemp, Intent successIntent, Message msg) {
        String string;
        data = (ResMessage.Data) msg.obj;
        int newMessage = data.new_at + data.new_comment + Integer.valueOf(data.new_digg) + data.new_message;
        string = newMessage + "";
        view_bottom_message.setText(string);
        if (newMessage != 0) {
            view_bottom_message.setVisibility(View.VISIBLE);
        } else {
            view_bottom_message.setVisibility(View.GONE);
        }
        int newFollow = data.new_followed;
        if (newFollow == 0) {
            view_bottom_me.setVisibility(View.GONE);
        } else {
            view_bottom_me.setText("" + newFollow);
            view_bottom_me.setVisibility(View.VISIBLE);
        }
        if ((newMessage != 0 || newFollow != 0) &&
                (followTemp != newFollow || messageTemp != newMessage)) {
            this.sendBroadcast(successIntent);
        }
    }

    @Override
    protected final void initData() {
        rb_group.setOnCheckedChangeListener(this);
        rb_up.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_iv:
                if (spUtil.getBoolean("isUpFinish", true)) {
                    Intent intent = new Intent(this, PublishActivity.class);// 开始发布
                    startActivity(intent);
                } else {
                    ToastUtil.show("正在上传中,请稍后再继续上传");
                }

                break;
            case R.id.dialog_publish_giveup_cancel:
                dialogGiveUp.dismiss();
                break;
            case R.id.dialog_publish_giveup_ok:
                finish();
                break;
        }

    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (checkedId) {
            case R.id.rb_huodong:
                mViewPager.setCurrentItem(0);
                break;

            case R.id.rb_square:
                mViewPager.setCurrentItem(1);
                break;

            case R.id.rb_msg:
                mViewPager.setCurrentItem(2);
                break;

            case R.id.rb_me:// 个人
                mViewPager.setCurrentItem(3);
                break;
        }
        registerMessageCallback();
    }

    public void setEmoJiBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public Bundle getEmoJiBundle() {
        return this.bundle;
    }

    @Override
    public void onResponse(String url, String data) {

    }

    @Override
    public void onErrorResponse(String url, VolleyError error) {
    }

    // 设置表情缓存资料
    public void setEmoJiList(ArrayList<String> emojiFile) {
        this.emojiFile = emojiFile;
    }

    // 获取表情文件list
    public ArrayList<String> getEmoJiList() {
        return this.emojiFile;
    }

    private int activityCheckButtonStatus = -1;

    public int getActivityCheckButtonStatus() {
        return activityCheckButtonStatus;
    }

    public void setActivityCheckButtonStatus(int status) {
        this.activityCheckButtonStatus = status;
    }

    private int squCheckButtonStatus = -1;

    public int getSquCheckButtonStatus() {

        return squCheckButtonStatus;
    }

    public void setSquCheckButtonStatus(int status, String from) {
        squCheckButtonStatus = status;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isSuccssh = spUtil.getBoolean("isUpFinish", true);
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (!isSuccssh) {
                View inflate = View.inflate(context, R.layout.dialog_publish_giveup, null);

                RelativeLayout cancelLayout = (RelativeLayout) inflate.findViewById(R.id.dialog_publish_giveup_cancel);
                RelativeLayout okLayout = (RelativeLayout) inflate.findViewById(R.id.dialog_publish_giveup_ok);
                TextView dialogTitle = (TextView) inflate.findViewById(R.id.dialog_publish_giveup_title);
                dialogTitle.setText("图片正在上传，退出将取消上传，确认退出？");
                cancelLayout.setOnClickListener(this);
                okLayout.setOnClickListener(this);
                dialogGiveUp = new Dialog(context, R.style.dialog);
                dialogGiveUp.setCanceledOnTouchOutside(true);
                dialogGiveUp.setContentView(inflate);
                dialogGiveUp.setCancelable(false);
                dialogGiveUp.show();
            } else {
                if ((System.currentTimeMillis() - exitTime) > 2000) {
                    exitTime = System.currentTimeMillis();
                    ToastUtil.show("再次点击返回键将退出应用");
                } else {
                    finish();
                }
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public class UpPicReceiveBroadCast extends BroadcastReceiver {
        private FeedList upPicFeed;

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("upPic".equals(action)) {
                String status = intent.getStringExtra("message");
                UpPicBean upPicBean = (UpPicBean) intent.getSerializableExtra("upPicBean");
                rb_square.setChecked(true);
                mViewPager.setCurrentItem(1);
                Fragment fragment = adapter.getFragment(1);
                if (fragment instanceof SquareFragment) {
                    SquareFragment squareFragment = (SquareFragment) fragment;
                    List<FeedList> feedList = squareFragment.getFeedList();
                    if ("正在上传".equals(status)) {
                        upPicFeed = buildFeedList(status, upPicBean);
                        feedList.add(0, upPicFeed);
                    } else if ("上传成功".equals(status)) {
                        upPicFeed.publish_time = status + ",请稍后刷新";
                    } else if ("上传失败".equals(status)) {
                        upPicFeed.publish_time = status;
                    }
                    if (feedList.get(0).equals(upPicFeed) && squareFragment.feedAdapter != null) {
                        squareFragment.feedAdapter.notifyDataSetChanged();
                        ListView lv = (ListView) squareFragment.refreshListView.getRefreshableView();
                        lv.setSelection(0);
                    }
                }
            }
        }

        private FeedList buildFeedList(String status, UpPicBean upPicBean) {
            ResSquare resSquare = new ResSquare();
            Data data = resSquare.new Data();
            FeedList feedList = data.new FeedList();
            feedList.app_row_table = "";
            feedList.isUpPic = true;
            feedList.publish_time = status;
            Source source = feedList.new Source();
            source.content = upPicBean.content;
            source.title = upPicBean.title;
            List<DataList> mDataList = new ArrayList<>();
            List<String> picList = upPicBean.picList;
            for (int i = 0; i < picList.size(); i++) {
                DataList dataList = source.new DataList();
                String img_url = picList.get(i);
                dataList.img_url = img_url;
                dataList.isUpPic = true;
                mDataList.add(dataList);
            }
            source.dataList = mDataList;
            UserInfo info = feedList.new UserInfo();
            info.user_avatar = userInfo.data.user_avatar;
            info.user_name = userInfo.data.user_name;
            info.user_id = userInfo.data.user_id;
            feedList.userInfo = info;
            feedList.source = source;
            return feedList;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        inten = new Intent(MainActivity.this, AutoReceiveMsgSerice.class);
        startService(inten);
        MobclickAgent.onPageStart("MainActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        this.stopService(inten);
        inten = null;
        MobclickAgent.onPageEnd("MainActivity");
        MobclickAgent.onPause(this);
    }
}
