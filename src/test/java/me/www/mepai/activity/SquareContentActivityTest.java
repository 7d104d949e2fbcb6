package me.www.mepai.activity;

import android.app.Activity;
import android.content.Intent;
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

import me.www.mepai.R;
import me.www.mepai.ServerRule;
import server.LocalHosts;
import server.Store;

import static me.www.mepai.ServerRule.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SquareContentActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    private SquareContentActivity open(int uid, String id, String table) throws Exception {
        server.loginOld(uid);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SquareContentActivity.class)
                .putExtra("id", id).putExtra("table", table);
        final SquareContentActivity a = Robolectric.buildActivity(SquareContentActivity.class, intent).setup().get();
        ServerRule.await(() -> a.findViewById(R.id.pb).getVisibility() == View.GONE
                && ((ViewPager) a.findViewById(R.id.activity_publish_view_vp)).getAdapter() != null);
        return a;
    }

    private static ListView talk(Activity a) {
        return (ListView) a.findViewById(R.id.activity_text_talk_lv);
    }

    @Test
    public void opensPostWithItsCommentsAndLikes() throws Exception {
        final SquareContentActivity a = open(2, "1", "squgrouppic");
        ServerRule.await(() -> talk(a).getAdapter() != null && "2".equals(text(a, R.id.item_activity_square_like)));
        assertEquals("摄影师小王", text(a, R.id.item_activity_square_name));
        assertEquals("早起的收获 #城市#", text(a, R.id.activity_text_content));
        assertEquals(3, ((ViewGroup) a.findViewById(R.id.activity_text_pic_lv)).getChildCount());
        assertEquals(2, talk(a).getAdapter().getCount());
        assertEquals("阿杰", text(talk(a).getAdapter().getView(0, null, talk(a)), R.id.item_activity_square_name));
        a.findViewById(R.id.item_activity_square_like_rl).performClick();
        ListView digg = (ListView) a.findViewById(R.id.activity_text_digg_lv);
        assertEquals(View.VISIBLE, digg.getVisibility());
        assertEquals(2, digg.getAdapter().getCount());
        a.findViewById(R.id.item_activity_square_header).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(UserActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("user"));
    }

    @Test
    public void pullingDownOnTheLikeTabShowsNewLikes() throws Exception {
        final SquareContentActivity a = open(2, "1", "squgrouppic");
        ServerRule.await(() -> "2".equals(text(a, R.id.item_activity_square_like)));
        a.findViewById(R.id.item_activity_square_like_rl).performClick();
        synchronized (server.store()) {
            server.store().work(1).diggs.put(5, Store.now());
        }
        View scroll = a.findViewById(R.id.scrollview);
        long t = SystemClock.uptimeMillis();
        scroll.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        scroll.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 400, 0));
        scroll.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 400, 0));
        ServerRule.await(() -> "3".equals(text(a, R.id.item_activity_square_like)));
        ListView digg = (ListView) a.findViewById(R.id.activity_text_digg_lv);
        assertEquals(3, digg.getAdapter().getCount());
        assertEquals("老周", text(digg.getAdapter().getView(0, null, digg), R.id.item_showlist_name));
    }

    /** Ten more comments by user 4 on work 1, so its list has a second page. */
    private void addTenComments() {
        synchronized (server.store()) {
            for (int i = 0; i < 10; i++) {
                Store.Comment c = new Store.Comment();
                c.id = 100 + i;
                c.workId = 1;
                c.uid = 4;
                c.content = "评论" + i;
                server.store().comments.add(c);
            }
        }
    }

    @Test
    public void pullingUpLoadsOlderCommentsUntilTheLastPage() throws Exception {
        addTenComments();
        final SquareContentActivity a = open(2, "1", "squgrouppic");
        ServerRule.await(() -> talk(a).getAdapter() != null);
        assertEquals(10, talk(a).getAdapter().getCount());
        pullUp(a);
        ServerRule.await(() -> talk(a).getAdapter().getCount() == 12);
        assertEquals("拍得真好 ", text(talk(a).getAdapter().getView(11, null, talk(a)), R.id.item_activity_text_talk_tv));
        pullUp(a);
        assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void commentAfterLoadingOlderOnesShowsTheFirstPageOnce() throws Exception {
        addTenComments();
        final SquareContentActivity a = open(2, "1", "squgrouppic");
        ServerRule.await(() -> talk(a).getAdapter() != null);
        pullUp(a);
        ServerRule.await(() -> talk(a).getAdapter().getCount() == 12);
        ((EditText) a.findViewById(R.id.pinglun)).setText("又来看了");
        a.findViewById(R.id.fabiao).performClick();
        ServerRule.await(() -> talk(a).getAdapter().getCount() != 12);
        assertEquals(10, talk(a).getAdapter().getCount());
        assertEquals("又来看了 ", text(talk(a).getAdapter().getView(0, null, talk(a)), R.id.item_activity_text_talk_tv));
    }

    private static void pullUp(SquareContentActivity a) throws Exception {
        PullToRefreshScrollView scroll = (PullToRefreshScrollView) a.findViewById(R.id.scrollview);
        ServerRule.settle(0);
        scroll.getRefreshableView().scrollTo(0, scroll.getRefreshableView().getChildAt(0).getHeight());
        long t = SystemClock.uptimeMillis();
        scroll.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, scroll.getHeight() - 10, 0));
        scroll.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 10, 0));
        scroll.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    @Test
    public void addingACommentReloadsTheList() throws Exception {
        final SquareContentActivity a = open(4, "1", "squgrouppic");
        ServerRule.await(() -> talk(a).getAdapter() != null);
        ((EditText) a.findViewById(R.id.pinglun)).setText("胡同的光真好");
        a.findViewById(R.id.fabiao).performClick();
        ServerRule.await(() -> talk(a).getAdapter().getCount() == 3);
        assertEquals("发表评论成功", ShadowToast.getTextOfLatestToast());
        assertEquals("Momo", text(talk(a).getAdapter().getView(0, null, talk(a)), R.id.item_activity_square_name));
    }

    @Test
    public void postWithoutCommentsOrLikesShowsHints() throws Exception {
        final SquareContentActivity a = open(2, "3", "squgrouppic");
        ServerRule.await(() -> a.findViewById(R.id.activity_text_empty).getVisibility() == View.VISIBLE);
        assertEquals("谈谈你的感想吧^_^", text(a, R.id.activity_text_empty));
        a.findViewById(R.id.item_activity_square_like_rl).performClick();
        assertEquals("欣赏就点喜欢吧^_^", text(a, R.id.activity_text_empty));
    }

    @Test
    public void ownerDeletesThePost() throws Exception {
        SquareContentActivity a = open(1, "1", "squgrouppic");
        a.findViewById(R.id.fragment_title_next).performClick();
        ShadowAlertDialog menu = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("删除", menu.getItems()[1].toString());
        menu.clickOnItem(1);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        ServerRule.await(a::isFinishing);
        assertNull(server.store().work(1));
    }

    @Test
    public void postStillUploadingSaysSo() throws Exception {
        SquareContentActivity a = open(1, null, "");
        assertEquals(View.VISIBLE, a.findViewById(R.id.error_tv).getVisibility());
        assertEquals("该作品正在上传中,请稍后", text(a, R.id.error_tv));
    }

    @Test
    public void commentOnAPostStillUploadingIsNotSent() throws Exception {
        SquareContentActivity a = open(1, null, "");
        ((EditText) a.findViewById(R.id.pinglun)).setText("好看");
        a.findViewById(R.id.fabiao).performClick();
        assertTrue(a.findViewById(R.id.fabiao).isEnabled());
        assertFalse(a.isFinishing());
    }

    @Test
    public void deletedPostSaysSo() throws Exception {
        SquareContentActivity a = open(2, "99", "squgrouppic");
        assertEquals(View.VISIBLE, a.findViewById(R.id.error_tv).getVisibility());
        assertEquals("该作品被删除了", text(a, R.id.error_tv));
    }

    @Test
    public void requestsGoOverHttps() throws Exception {
        LocalHosts.opened().clear();
        final SquareContentActivity a = open(2, "1", "squgrouppic");
        ServerRule.await(() -> talk(a).getAdapter() != null && "2".equals(text(a, R.id.item_activity_square_like)));
        ServerRule.assertOpenedOverHttpsOnly("www.photo-app.example/index.php");
    }
}
