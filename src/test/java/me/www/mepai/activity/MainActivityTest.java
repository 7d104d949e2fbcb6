package me.www.mepai.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import me.www.mepai.R;
import me.www.mepai.ServerRule;
import me.www.mepai.application.MyApplication;
import me.www.mepai.bean.UpPicBean;
import me.www.mepai.fragment.SquareFragment;
import me.www.mepai.http.res.ResMessage;
import me.www.mepai.http.res.ResSquare;
import me.www.mepai.service.AutoReceiveMsgSerice;
import me.www.mepai.util.DataCache;
import me.www.mepai.util.PrefsHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    private MainActivity open(String style) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        if (style != null) {
            intent.putExtra("style", style);
        }
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static void back(MainActivity main) {
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void opensOnTheSquareTabAndTabsPage() {
        server.loginOld(1);
        MainActivity main = open(null);
        assertEquals(4, main.mViewPager.getAdapter().getCount());
        assertEquals(1, main.mViewPager.getCurrentItem());
        assertTrue(((RadioButton) main.findViewById(R.id.rb_square)).isChecked());
        Intent service = shadowOf(main).getNextStartedService();
        assertEquals(AutoReceiveMsgSerice.class.getName(), service.getComponent().getClassName());

        ((RadioButton) main.findViewById(R.id.rb_me)).setChecked(true);
        assertEquals(3, main.mViewPager.getCurrentItem());
        main.findViewById(R.id.activity_iv).performClick();
        assertEquals(PublishActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void styleExtraPicksTheTab() {
        server.loginOld(1);
        MainActivity fans = open("newFans");
        assertEquals(3, fans.mViewPager.getCurrentItem());
        assertTrue(((RadioButton) fans.findViewById(R.id.rb_me)).isChecked());
        assertTrue(((RadioButton) fans.findViewById(R.id.rb_me)).getCurrentTextColor()
                != ((RadioButton) fans.findViewById(R.id.rb_msg)).getCurrentTextColor());

        MainActivity message = open("newMessage");
        assertEquals(2, message.mViewPager.getCurrentItem());
        assertTrue(((RadioButton) message.findViewById(R.id.rb_msg)).isChecked());
    }

    @Test
    public void withoutLoginGoesToGuide() {
        DataCache.get(RuntimeEnvironment.getApplication()).put("ResUserInfo", null);
        MainActivity main = open(null);
        assertEquals(GuideActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void upPicBroadcastPutsTheUploadAtTheTopOfTheSquare() {
        server.loginOld(2);
        MainActivity main = open("newFans");
        UpPicBean bean = new UpPicBean();
        bean.title = "晚霞";
        bean.content = "江边";
        bean.picList = new ArrayList<>(Arrays.asList("/sdcard/a.jpg", "/sdcard/b.jpg"));
        Intent intent = new Intent("upPic");
        intent.putExtra("message", "正在上传");
        intent.putExtra("upPicBean", bean);
        main.sendBroadcast(intent);
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertEquals(1, main.mViewPager.getCurrentItem());
        ResSquare.Data.FeedList feed = ((SquareFragment) ((me.www.mepai.adapter.FragmentAdapter) main.mViewPager.getAdapter())
                .getFragment(1)).getFeedList().get(0);
        assertTrue(feed.isUpPic);
        assertEquals("晚霞", feed.source.title);
        assertEquals(2, feed.source.dataList.size());
        assertEquals(server.store().user(2).name, feed.userInfo.user_name);

        intent.putExtra("message", "上传成功");
        main.sendBroadcast(intent);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("上传成功,请稍后刷新", feed.publish_time);
    }

    @Test
    public void backDuringUploadAsksBeforeGivingUp() {
        server.loginOld(1);
        MainActivity main = open(null);
        new PrefsHelper(main).putBoolean("isUpFinish", false);
        main.findViewById(R.id.activity_iv).performClick();
        assertEquals("正在上传中,请稍后再继续上传", ShadowToast.getTextOfLatestToast());

        back(main);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dialog_publish_giveup_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        back(main);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_publish_giveup_ok).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void backTwiceLeaves() {
        server.loginOld(1);
        MainActivity main = open(null);
        back(main);
        assertEquals("再次点击返回键将退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        back(main);
        assertTrue(main.isFinishing());
    }

    @Test
    public void pollingShowsTheNewCountsOnTheTabs() throws Exception {
        server.loginOld(1);
        MainActivity main = open(null);
        ServiceController<AutoReceiveMsgSerice> service = Robolectric.buildService(AutoReceiveMsgSerice.class).create();
        TextView messages = (TextView) main.findViewById(R.id.view_bottom_message);
        TextView fans = (TextView) main.findViewById(R.id.view_bottom_me);
        ServerRule.await(() -> main.data != null);
        service.destroy();

        int expected = main.data.new_at + main.data.new_comment + Integer.parseInt(main.data.new_digg) + main.data.new_message;
        assertTrue(expected > 0);
        assertEquals(View.VISIBLE, messages.getVisibility());
        assertEquals("" + expected, messages.getText().toString());
        assertEquals(main.data.new_followed == 0 ? View.GONE : View.VISIBLE, fans.getVisibility());
    }

    /** One answer of the polling service, as AutoReceiveMsgSerice hands it to the main handler. */
    private static void polled(int comments, int followers) {
        ResMessage.Data data = new ResMessage().new Data();
        data.new_comment = comments;
        data.new_followed = followers;
        data.new_digg = "0";
        Message message = Message.obtain();
        message.what = 101;
        message.obj = data;
        MyApplication.getMainHandler().sendMessage(message);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newCountsAreBroadcastOnlyWhenTheyChange() {
        server.loginOld(1);
        MainActivity main = open(null);
        final int[] heard = {0};
        main.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard[0]++;
            }
        }, new IntentFilter("message"));

        polled(2, 1);
        polled(2, 1);
        assertEquals(1, heard[0]);
        polled(3, 1);
        assertEquals(2, heard[0]);
        polled(0, 0);
        assertEquals(2, heard[0]);
    }
}
