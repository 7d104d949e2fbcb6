package me.www.mepai.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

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
import java.util.Scanner;

import me.www.mepai.R;
import me.www.mepai.ServerRule;
import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TextContentActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    private TextContentActivity open(int uid, String id, String table) throws Exception {
        server.loginOld(uid);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TextContentActivity.class)
                .putExtra("id", id).putExtra("table", table);
        final TextContentActivity a = Robolectric.buildActivity(TextContentActivity.class, intent).setup().get();
        ServerRule.await(() -> a.findViewById(R.id.pb).getVisibility() == View.GONE
                && ((ViewPager) a.findViewById(R.id.activity_publish_view_vp)).getAdapter() != null);
        return a;
    }

    private static ListAdapter list(TextContentActivity a) {
        ListView lv = ((PullToRefreshListView) a.findViewById(R.id.listview)).getRefreshableView();
        return lv.getAdapter();
    }

    /** The text of a view in the list's row at position. */
    private static String row(TextContentActivity a, int position, int id) {
        return ((TextView) list(a).getView(position, null, null).findViewById(id)).getText().toString();
    }

    @Test
    public void opensSquarePostWithPicturesAndComments() throws Exception {
        final TextContentActivity a = open(2, "1", "squgrouppic");
        ServerRule.await(() -> list(a) != null && list(a).getCount() == 7 && "2".equals(row(a, 4, R.id.item_activity_square_like)));
        assertEquals("摄影师小王", row(a, 0, R.id.item_activity_square_name));
        assertEquals("早起的收获 #城市#", row(a, 0, R.id.activity_text_content));
        assertEquals(View.GONE, list(a).getView(0, null, null).findViewById(R.id.item_activity_square_activity).getVisibility());
        assertEquals("@摄影师小王 这是什么镜头？", row(a, 5, R.id.item_activity_text_talk_tv));
        list(a).getView(2, null, null).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PicViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("position", -1));
    }

    @Test
    public void opensEventWorkWithItsEvent() throws Exception {
        final TextContentActivity a = open(2, "4", "activitygrouppic");
        ServerRule.await(() -> list(a) != null && list(a).getCount() == 5);
        assertEquals("城市夜景", row(a, 0, R.id.activity_text_activity_name));
        assertEquals(View.VISIBLE, list(a).getView(0, null, null).findViewById(R.id.item_activity_square_activity).getVisibility());
        assertEquals("夜景很漂亮", row(a, 4, R.id.item_activity_text_talk_tv));
    }

    @Test
    public void likeTabListsTheLikers() throws Exception {
        final TextContentActivity a = open(2, "1", "squgrouppic");
        ServerRule.await(() -> list(a) != null && list(a).getCount() == 7 && "2".equals(row(a, 4, R.id.item_activity_square_like)));
        list(a).getView(4, null, null).findViewById(R.id.item_activity_square_like_rl).performClick();
        assertEquals("阿杰", row(a, 5, R.id.item_showlist_name));
        assertEquals("lily", row(a, 6, R.id.item_showlist_name));
    }

    @Test
    public void pullingDownOnTheLikeTabShowsNewLikes() throws Exception {
        final TextContentActivity a = open(2, "1", "squgrouppic");
        ServerRule.await(() -> list(a) != null && list(a).getCount() == 7 && "2".equals(row(a, 4, R.id.item_activity_square_like)));
        list(a).getView(4, null, null).findViewById(R.id.item_activity_square_like_rl).performClick();
        synchronized (server.store()) {
            server.store().work(1).diggs.put(5, Store.now());
        }
        ServerRule.pull((PullToRefreshListView) a.findViewById(R.id.listview), false);
        ServerRule.await(() -> list(a).getCount() == 8);
        assertEquals("老周", row(a, 5, R.id.item_showlist_name));
    }

    @Test
    public void commentOnEventWorkIsSentAndListed() throws Exception {
        final TextContentActivity a = open(5, "4", "activitygrouppic");
        ServerRule.await(() -> list(a) != null && list(a).getCount() == 5);
        ((EditText) a.findViewById(R.id.pinglun)).setText("参赛加油");
        a.findViewById(R.id.fabiao).performClick();
        ServerRule.await(() -> list(a).getCount() == 6);
        assertEquals("发表评论成功", ShadowToast.getTextOfLatestToast());
        assertEquals("参赛加油", row(a, 4, R.id.item_activity_text_talk_tv));
        assertEquals(5, server.store().comments.get(server.store().comments.size() - 1).uid);
    }

    @Test
    public void postWithLikesButNoCommentsAsksForAComment() throws Exception {
        synchronized (server.store()) {
            server.store().work(3).diggs.put(2, 1714528800L);
        }
        final TextContentActivity a = open(4, "3", "squgrouppic");
        ServerRule.await(() -> list(a) != null && "谈谈你的感想吧^_^".equals(row(a, 2, R.id.item_text_content_loading_text)));
        String url = "https://www.photoshare.example/index.php?app=keyiweb&mod=SjSqu&act=digg_squ_list";
        a.onResponse(url, new Scanner(new URL(url + "&group_id=3&access_token=token-u4").openStream(), "UTF-8").useDelimiter("\\A").next());
        assertEquals("1", row(a, 2, R.id.item_activity_square_like));
        assertEquals(View.VISIBLE, list(a).getView(2, null, null).findViewById(R.id.item_text_content_loading_text).getVisibility());
    }

    @Test
    public void ownerDeletesThePost() throws Exception {
        TextContentActivity a = open(3, "3", "squgrouppic");
        a.findViewById(R.id.fragment_title_next).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        ServerRule.await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(server.store().work(3));
    }

    @Test
    public void postStillUploadingSaysSo() throws Exception {
        TextContentActivity a = open(1, null, null);
        assertEquals("该作品正在上传中,请稍后", ((TextView) a.findViewById(R.id.error_tv)).getText().toString());
    }

    @Test
    public void deletedPostSaysSo() throws Exception {
        TextContentActivity a = open(1, "99", "squgrouppic");
        assertEquals(View.VISIBLE, a.findViewById(R.id.error_tv).getVisibility());
        assertEquals("该作品被删除了", ((TextView) a.findViewById(R.id.error_tv)).getText().toString());
    }
}
