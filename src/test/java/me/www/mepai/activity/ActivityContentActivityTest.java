package me.www.mepai.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.Arrays;
import java.util.Scanner;

import me.www.mepai.R;
import me.www.mepai.ServerRule;
import server.LocalHosts;
import server.Store;

import static me.www.mepai.ServerRule.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActivityContentActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    private ActivityContentActivity open(int uid, String id) throws Exception {
        server.loginOld(uid);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityContentActivity.class).putExtra("id", id);
        final ActivityContentActivity a = Robolectric.buildActivity(ActivityContentActivity.class, intent).setup().get();
        ServerRule.await(() -> a.findViewById(R.id.pb).getVisibility() == View.GONE
                && ((ViewPager) a.findViewById(R.id.activity_publish_view_vp)).getAdapter() != null);
        return a;
    }

    private static ListView talk(Activity a) {
        return (ListView) a.findViewById(R.id.activity_text_talk_lv);
    }

    /** The page scrolled to its end, a finger drags it on up: a load-more. */
    private static void pullUp(PullToRefreshScrollView v) {
        v.getRefreshableView().scrollTo(0, v.getRefreshableView().getChildAt(0).getHeight());
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = v.getHeight() - 10f, to = y - v.getResources().getDisplayMetrics().heightPixels / 3f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y - 40, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, to, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, to, 0));
    }

    @Test
    public void opensWorkWithItsCommentsAndLikes() throws Exception {
        final ActivityContentActivity a = open(1, "4");
        ServerRule.await(() -> talk(a).getAdapter() != null && "1".equals(text(a, R.id.item_activity_square_like)));
        assertEquals("摄影师小王", text(a, R.id.item_activity_square_name));
        assertEquals("城市夜景", text(a, R.id.activity_text_activity_name));
        assertEquals("夜景参赛作品", text(a, R.id.activity_text_content));
        assertEquals("夜景很漂亮 ", text(talk(a).getAdapter().getView(0, null, talk(a)), R.id.item_activity_text_talk_tv));
        a.findViewById(R.id.item_activity_square_like_rl).performClick();
        ListView digg = (ListView) a.findViewById(R.id.activity_text_digg_lv);
        assertEquals(View.VISIBLE, digg.getVisibility());
        assertEquals("阿杰", text(digg.getAdapter().getView(0, null, digg), R.id.item_showlist_name));
    }

    @Test
    public void addingACommentReloadsTheList() throws Exception {
        final ActivityContentActivity a = open(3, "4");
        ServerRule.await(() -> talk(a).getAdapter() != null);
        ((EditText) a.findViewById(R.id.pinglun)).setText("构图不错");
        a.findViewById(R.id.fabiao).performClick();
        ServerRule.await(() -> talk(a).getAdapter().getCount() == 2);
        assertEquals("发表评论成功", ShadowToast.getTextOfLatestToast());
        assertEquals("构图不错 ", text(talk(a).getAdapter().getView(0, null, talk(a)), R.id.item_activity_text_talk_tv));
        assertEquals("", text(a, R.id.pinglun));
    }

    @Test
    public void commentAfterLoadingMoreShowsTheFirstPageOnce() throws Exception {
        for (int i = 0; i < 11; i++) {
            Store.Comment c = new Store.Comment();
            c.id = server.store().newId();
            c.workId = 4;
            c.uid = 2;
            c.content = "评论" + i;
            c.time = Store.now();
            server.store().comments.add(c);
        }
        final ActivityContentActivity a = open(3, "4");
        ServerRule.await(() -> talk(a).getAdapter() != null && talk(a).getAdapter().getCount() == 10);
        pullUp((PullToRefreshScrollView) a.findViewById(R.id.scrollview));
        ServerRule.await(() -> talk(a).getAdapter().getCount() == 12);
        ((EditText) a.findViewById(R.id.pinglun)).setText("构图不错");
        a.findViewById(R.id.fabiao).performClick();
        ServerRule.await(() -> talk(a).getAdapter().getCount() != 12);
        assertEquals(10, talk(a).getAdapter().getCount());
        assertEquals("构图不错 ", text(talk(a).getAdapter().getView(0, null, talk(a)), R.id.item_activity_text_talk_tv));
    }

    @Test
    public void emptyCommentIsNotSent() throws Exception {
        ActivityContentActivity c = open(3, "4");
        int before = server.store().comments.size();
        c.findViewById(R.id.fabiao).performClick();
        ServerRule.settle(300);
        assertEquals("请先输入内容", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.store().comments.size());
    }

    @Test
    public void pictureOpensTheViewerAtItsPosition() throws Exception {
        ActivityContentActivity a = open(1, "4");
        ((ViewGroup) a.findViewById(R.id.activity_text_pic_lv)).getChildAt(1).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PicViewActivity.class.getName(), next.getComponent().getClassName());
        Bundle url = next.getBundleExtra("url");
        assertEquals(Arrays.asList("http://img.photoapp.example/photo/4_1.jpg", "http://img.photoapp.example/photo/4_2.jpg"), url.getStringArrayList("uri"));
        assertEquals(1, next.getIntExtra("position", -1));
    }

    @Test
    public void ownerDeletesTheWork() throws Exception {
        ActivityContentActivity a = open(1, "4");
        a.findViewById(R.id.fragment_title_next).performClick();
        ShadowAlertDialog menu = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("删除", menu.getItems()[1].toString());
        menu.clickOnItem(1);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        ServerRule.await(a::isFinishing);
        assertNull(server.store().work(4));
        assertEquals(1, shadowOf(a).getResultCode());
    }

    @Test
    public void othersCanOnlyReport() throws Exception {
        ActivityContentActivity a = open(2, "4");
        a.findViewById(R.id.fragment_title_next).performClick();
        assertEquals(1, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems().length);
    }

    @Test
    public void workWithoutCommentsAsksForOne() throws Exception {
        final ActivityContentActivity a = open(2, "6");
        ServerRule.await(() -> a.findViewById(R.id.activity_text_empty).getVisibility() == View.VISIBLE);
        assertEquals("谈谈你的感想吧^_^", text(a, R.id.activity_text_empty));
    }

    @Test
    public void emptyLikeListAnsweredAfterTheCommentsLeavesThemShown() throws Exception {
        final ActivityContentActivity a = open(1, "5");
        ServerRule.await(() -> talk(a).getAdapter() != null);
        String url = "https://www.photoapp.example/index.php?app=keyiweb&mod=SjActivity&act=actGroupDiggList2";
        a.onResponse(url, new Scanner(new URL(url + "&group_id=5&access_token=token-u1").openStream(), "UTF-8").useDelimiter("\\A").next());
        assertEquals(View.GONE, a.findViewById(R.id.activity_text_empty).getVisibility());
        assertEquals(View.VISIBLE, talk(a).getVisibility());
    }

    @Test
    public void deletedWorkSaysSo() throws Exception {
        ActivityContentActivity a = open(2, "99");
        assertEquals(View.VISIBLE, a.findViewById(R.id.error_tv).getVisibility());
        assertEquals("该作品被删除了", text(a, R.id.error_tv));
    }

    @Test
    public void requestsGoOverHttps() throws Exception {
        LocalHosts.opened().clear();
        final ActivityContentActivity a = open(1, "4");
        ServerRule.await(() -> talk(a).getAdapter() != null && "1".equals(text(a, R.id.item_activity_square_like)));
        ServerRule.assertOpenedOverHttpsOnly("www.photoapp.example/index.php?app=keyiweb&mod=SjActivity");
    }
}
