package me.www.mepai.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import me.www.mepai.R;
import me.www.mepai.ServerRule;
import me.www.mepai.http.res.ResSquare;

import static me.www.mepai.ServerRule.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TextActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    /** A feed item of event 1's works (newest first), as a list page hands it on. */
    private ResSquare.Data.FeedList feed(int uid, int index) throws Exception {
        String token = server.loginOld(uid).data.access_token;
        InputStream in = new URL("http://www.snapfeed.example/index.php?app=keyiweb&mod=SjActivity&act=actWorks&actId=1&access_token=" + token).openStream();
        return new Gson().fromJson(new Scanner(in, "UTF-8").useDelimiter("\\A").next(), ResSquare.class).data.feedList.get(index);
    }

    /** The screen, once its emoji pager (set up from a worker thread) has its pages. */
    private TextActivity open(ResSquare.Data.FeedList feed) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TextActivity.class).putExtra("data", feed);
        final TextActivity a = Robolectric.buildActivity(TextActivity.class, intent).setup().get();
        ServerRule.await(() -> ((ViewPager) a.findViewById(R.id.activity_publish_view_vp)).getAdapter() != null);
        return a;
    }

    private TextActivity open(int uid, int index) throws Exception {
        return open(feed(uid, index));
    }

    private static ListView talk(Activity a) {
        return (ListView) a.findViewById(R.id.activity_text_talk_lv);
    }

    @Test
    public void opensThePostItWasHandedWithItsComments() throws Exception {
        final TextActivity a = open(2, 1);
        assertEquals("摄影师小王", text(a, R.id.item_activity_square_name));
        assertEquals("夜景参赛作品 ", text(a, R.id.activity_text_content));
        assertEquals(2, ((ViewGroup) a.findViewById(R.id.activity_text_pic_lv)).getChildCount());
        ServerRule.await(() -> talk(a).getAdapter() != null);
        assertEquals("夜景很漂亮 ", text(talk(a).getAdapter().getView(0, null, talk(a)), R.id.item_activity_text_talk_tv));
        a.findViewById(R.id.item_activity_square_header).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(UserActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("user"));
    }

    @Test
    public void addingACommentShowsItInTheList() throws Exception {
        final TextActivity a = open(3, 1);
        ServerRule.await(() -> talk(a).getAdapter() != null);
        ((EditText) a.findViewById(R.id.pinglun)).setText("灯光很美");
        a.findViewById(R.id.fabiao).performClick();
        ServerRule.await(() -> "2".equals(text(a, R.id.item_activity_square_talk)));
        assertEquals(2, talk(a).getAdapter().getCount());
        assertEquals("灯光很美 ", text(talk(a).getAdapter().getView(0, null, talk(a)), R.id.item_activity_text_talk_tv));
    }

    @Test
    public void likeTabListsTheLikers() throws Exception {
        final TextActivity a = open(2, 1);
        ServerRule.await(() -> talk(a).getAdapter() != null);
        ListView digg = (ListView) a.findViewById(R.id.activity_text_digg_lv);
        ServerRule.await(() -> a.findViewById(R.id.item_activity_square_like_rl).performClick() && digg.getAdapter() != null);
        assertEquals(View.VISIBLE, digg.getVisibility());
        assertEquals("阿杰", text(digg.getAdapter().getView(0, null, digg), R.id.item_showlist_name));
    }

    @Test
    public void emptyLikeListAnsweredAfterTheCommentsLeavesThemShown() throws Exception {
        final TextActivity a = open(2, 0);
        ServerRule.await(() -> talk(a).getAdapter() != null);
        String url = "https://www.snapfeed.example/index.php?app=keyiweb&mod=SjSqu&act=digg_squ_list";
        a.onResponse(url, new Scanner(new URL(url + "&group_id=5&access_token=token-u2").openStream(), "UTF-8").useDelimiter("\\A").next());
        assertEquals(View.GONE, a.findViewById(R.id.activity_text_empty).getVisibility());
    }

    @Test
    public void pictureOpensTheViewer() throws Exception {
        TextActivity a = open(2, 1);
        ((ViewGroup) a.findViewById(R.id.activity_text_pic_lv)).getChildAt(1).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PicViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://images.snapfeed.example/photo/4_2.jpg", next.getBundleExtra("url").getStringArrayList("uri").get(1));
        assertEquals(1, next.getIntExtra("position", -1));
    }

    @Test
    public void ownerDeletesThePost() throws Exception {
        TextActivity a = open(1, 1);
        a.findViewById(R.id.fragment_title_next).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        ServerRule.await(a::isFinishing);
        assertNull(server.store().work(4));
    }

    @Test
    public void postDeletedMeanwhileSaysSo() throws Exception {
        ResSquare.Data.FeedList feed = feed(2, 0);
        synchronized (server.store()) {
            server.store().deleteWork(server.store().work(5));
        }
        final TextActivity a = open(feed);
        ServerRule.await(() -> a.findViewById(R.id.error_tv).getVisibility() == View.VISIBLE);
        assertEquals("该作品被删除了", text(a, R.id.error_tv));
    }
}
