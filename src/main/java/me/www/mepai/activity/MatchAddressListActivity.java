package me.www.mepai.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.android.volley.VolleyError;
import com.mob.tools.utils.UIHandler;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.www.mepai.R;
import me.www.mepai.adapter.FriendListAdapter;
import me.www.mepai.base.BaseActivity;
import me.www.mepai.util.CacheUtil;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.http.ResponseListener;
import me.www.mepai.http.res.ResIsBinding;
import me.www.mepai.http.res.ResMatchFriend;
import me.www.mepai.http.res.ResMeFans;
import me.www.mepai.http.res.ResUserInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class MatchAddressListActivity extends BaseActivity implements Handler.Callback, PlatformActionListener, ResponseListener {
    private static final String[] PHONE_PROJECTION = new String[]{ ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.PHOTO_ID, ContactsContract.CommonDataKinds.Phone.CONTACT_ID };
    private TextView titleText;
    private RelativeLayout backLayout;
    private TextView bindStatusText;
    private TextView friendCountText;
    private ListView friendListView;
    private RelativeLayout phoneLayout;
    private RelativeLayout askLayout;
    public ArrayList<String> cachedContacts;

    private ArrayList<String> phoneNumbers = new ArrayList<>();
    private boolean phoneBound = true;
    private ResUserInfo userInfo;
    List<ResMeFans.Data.Group_list> friendList = new ArrayList<>();


    @Override
    protected final void initView() {
        ShareSDK.initSDK(this);
        setContentView(R.layout.activity_matchaddresslist);
        userInfo = (ResUserInfo) aCache.getAsObject("ResUserInfo");
        ExecutorService pool = Executors.newFixedThreadPool(5);
        pool.execute(new Runnable() {
            @Override
            public final void run() {
                cachedContacts = (ArrayList<String>) CacheUtil.getEmoList(context);
            }
        });
        pool.shutdown();

        titleText = ((TextView) findViewById(R.id.fragment_title_tv));
        titleText.setText("查找好友");
        backLayout = ((RelativeLayout) findViewById(R.id.fragment_back_rl));
        bindStatusText = ((TextView) findViewById(R.id.activity_match_bind));
        friendCountText = ((TextView) findViewById(R.id.activity_match_num));
        friendListView = ((ListView) findViewById(R.id.activity_match_listview));
        phoneLayout = ((RelativeLayout) findViewById(R.id.activity_match_phone));
        askLayout = ((RelativeLayout) findViewById(R.id.activity_match_ask));

        String url = "https://www.photo-app.example/index.php?app=keyiweb&mod=SjOther&act=isBindingMoblie";
        HashMap<String, String> paramsMap1 = new HashMap<String, String>();
        paramsMap1.put("access_token", userInfo.data.access_token);
        requestNet(url, paramsMap1, this);
    }


    @Override
    protected final void initData() {
        phoneLayout.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        askLayout.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_back_rl:
                finish();
                break;
            case R.id.activity_match_phone:
                ConnectivityManager cmgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                boolean isconnect = false;
                if (cmgr != null) {
                    NetworkInfo networkInfo = cmgr.getActiveNetworkInfo();
                    if ((networkInfo != null) && (networkInfo.isConnected())) {
                        if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                            isconnect = true;
                        }
                    }
                }
                if (!isconnect) {
                    ToastUtil.show("请检查您的网络是否正常");
                    return;
                }
                if (!phoneBound) {
                    Intent intent = new Intent(MatchAddressListActivity.this, BindPhoneActivity.class);
                    startActivityForResult(intent, 1);
                } else {
                    ToastUtil.show("您已绑定手机");
                }
                break;
            case R.id.activity_match_ask:
                WechatMoments.ShareParams sp = new WechatMoments.ShareParams();
                sp.setTitle("邀请你和我一起玩光影");
                sp.setText("我在光影发布了最新的摄影作品,邀请你一起来看看.");
                sp.setImageData(BitmapFactory.decodeResource(this.getResources(), R.drawable.icon_guide_title));
                sp.setUrl("http://app.photo-app.example");
                sp.setShareType(4);
                Platform wm = ShareSDK.getPlatform(this, Wechat.NAME);
                wm.setPlatformActionListener(this);
                wm.share(sp);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == 2) {
                    onPhoneBound();
                }
                break;
        }
    }


    @Override
    public void onResponse(String url, String response) {
        if (url.equals("https://www.photo-app.example/index.php?app=keyiweb&mod=SjOther&act=isBindingMoblie")) {
            ResIsBinding resIsBinding = gson.fromJson(response, ResIsBinding.class);
            String tel = resIsBinding.data.tel;
            if (TextUtils.isEmpty(tel)) {
                bindStatusText.setText("未绑定");
                bindStatusText.setTextColor(getResources().getColor(R.color.text_gray));
                phoneBound = false;
            } else {
                ResMatchFriend cacheFriend = (ResMatchFriend) aCache.getAsObject("friend");
                if (cacheFriend != null) {
                    showFriends(cacheFriend);
                }
                onPhoneBound();
            }
        }
        if (url.equals("https://www.photo-app.example/index.php?app=keyiweb&mod=SjOther&act=phoneUserList")) {
            try {
                JSONObject json = new JSONObject(response);
                int error_id = (int) json.opt("error_id");
                if (error_id == 301) {
                    friendCountText.setText("共有0位通讯录好友");
                } else {
                    ResMatchFriend resMatchFriend = gson.fromJson(response, ResMatchFriend.class);
                    aCache.put("friend", resMatchFriend);
                    showFriends(resMatchFriend);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 标记为已绑定，并上传通讯录中的手机号码以匹配好友
     */
    private void onPhoneBound() {
        phoneBound = true;
        bindStatusText.setText("已绑定");
        bindStatusText.setTextColor(getResources().getColor(R.color.black));

        ExecutorService pool = Executors.newFixedThreadPool(1);
        pool.execute(new Runnable() {
            @Override
            public void run() {
                // android
                Cursor cursorAndroid = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, PHONE_PROJECTION, null, null, null);
                if (cursorAndroid != null) {
                    while (cursorAndroid.moveToNext()) {
                        String phoneNumber = cursorAndroid.getString(1);
                        if (!TextUtils.isEmpty(phoneNumber)) {
                            phoneNumbers.add(phoneNumber);
                        }
                    }
                    cursorAndroid.close();
                }
                // SIM 卡联系人
                Cursor cursorIOS = getContentResolver().query(Uri.parse("content://sim/adn"), null, null, null, null);
                if (cursorIOS != null) {
                    while (cursorIOS.moveToNext()) {
                        String phoneNumber = cursorIOS.getString(1);
                        if (!TextUtils.isEmpty(phoneNumber)) {
                            phoneNumbers.add(phoneNumber);
                        }
                    }
                    cursorIOS.close();
                }

                String string = phoneNumbers.toString().replace("[", "").replace("]", "");
                if (!TextUtils.isEmpty(string)) {
                    String[] strings = string.split(",");
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < strings.length; i++) {
                        String s = strings[i].replace(" ", "");
                        if (i == strings.length - 1) {
                            sb.append(s);
                        } else {
                            sb.append(s + ",");
                        }
                    }
                    String url = "https://www.photo-app.example/index.php?app=keyiweb&mod=SjOther&act=phoneUserList";
                    Map<String, String> paramsMap2 = new HashMap<String, String>();
                    paramsMap2.put("access_token", userInfo.data.access_token);
                    paramsMap2.put("phone_numbers", sb.toString());
                    requestNet(url, paramsMap2, MatchAddressListActivity.this);
                }
            }
        });
        pool.shutdown();
    }

    /**
     * 展示此好友列表
     */
    private void showFriends(final ResMatchFriend friend) {
        final int size = friend.data.group_list.size();
        friendCountText.setText("共有" + size + "位通讯录好友");

        // 在主线程填好列表再交给adapter,ListView才会显示这些行
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                friendList.clear();
                for (int i = 0; i < size; i++) {
                    ResMeFans.Data.Group_list item = (new ResMeFans()).new Data().new Group_list();
                    ResMeFans.Data.Group_list.UserInfo itemInfo = item.new UserInfo();
                    final ResMatchFriend.Data.Group_list intent = friend.data.group_list.get(i);
                    // 图片
                    int coverSize = friend.data.group_list.get(i).cover_list.size();
                    List<ResMeFans.Data.Group_list.Cover_list> items = new ArrayList<>();
                    for (int b = 0; b < coverSize; b++) {
                        ResMeFans.Data.Group_list.Cover_list coverItem = item.new Cover_list();
                        coverItem.cover_url = intent.cover_list.get(b).cover_url;
                        coverItem.group_id = intent.cover_list.get(b).groupId;
                        items.add(coverItem);
                    }
                    item.cover_list = items;
                    // 用户
                    itemInfo.descr = intent.descr;
                    itemInfo.is_follow = intent.is_follow;
                    itemInfo.is_followed = intent.is_followed;
                    itemInfo.user_avatar = intent.user_avatar;
                    itemInfo.user_id = intent.user_id;
                    itemInfo.user_name = intent.user_name;
                    item.userInfo = itemInfo;
                    friendList.add(item);
                }
            }
        });

        FriendListAdapter adapter = new FriendListAdapter(friendList, this, cachedContacts, 2);
        friendListView.setAdapter(adapter);
    }

    @Override
    public void onErrorResponse(String url, VolleyError error) {
        ToastUtil.show("网络连接异常");
        if (url.equals("https://www.photo-app.example/index.php?app=keyiweb&mod=SjOther&act=phoneUserList")) {
            ResMatchFriend cacheFriend = (ResMatchFriend) aCache.getAsObject("friend");
            if (cacheFriend != null) {
                showFriends(cacheFriend);
            }
        }
    }


    @Override
    public void onCancel(Platform platform, int action) {
        ToastUtil.show("取消了");
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        // 交由 handleMessage 在主线程提示分享失败
        throwable.printStackTrace();
        Message msg = new Message();
        msg.what = 2;
        msg.arg1 = 2;
        msg.arg2 = action;
        msg.obj = throwable;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.arg1) {
            case 1: { //分享成功
                Toast.makeText(this, "分享成功", 10000).show();
                System.out.println("分享回调成功------------");
            }
            break;
            case 2: { //分享失败
                Toast.makeText(this, "分享失败,请确认您有安装微信 ", 10000).show();
            }
            break;
            case 3: { //分享取消
                Toast.makeText(this, "分享取消", 10000).show();
            }
            break;
        }

        return false;
    }


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MatchAddressListActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MatchAddressListActivity");
        MobclickAgent.onPause(this);
    }


}
