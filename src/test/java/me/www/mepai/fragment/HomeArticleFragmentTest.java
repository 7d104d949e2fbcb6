package me.www.mepai.fragment;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import me.www.mepai.MPApplication;
import me.www.mepai.R;
import me.www.mepai.ServerRule;
import me.www.mepai.entity.ReadingDetailBean;
import me.www.mepai.util.SharedSaveUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The home feed's article tab: loads when shown, pages by 10, leaves out blocked authors, follows. */
@RunWith(RobolectricTestRunner.class)
public class HomeArticleFragmentTest {
    @Rule
    public ServerRule server = new ServerRule();

    private static ListAdapter rows(ListView lv) {
        return ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter();
    }

    @Test
    public void articlesArePagedByTenAndBlockedAuthorsAreLeftOut() throws Exception {
        // reading i is by user i % 5 + 1: user 3 wrote 2, 7, 12, 17, 22
        SharedSaveUtils.getInstance(RuntimeEnvironment.getApplication()).localBlockUser("3");
        HomeArticleFragment fragment = new HomeArticleFragment();
        View root = WorkDetailFragmentsTest.open(fragment);
        ListView lv = root.findViewById(R.id.xlv_lay_list_view_content);
        fragment.refreshData();
        ServerRule.await(() -> lv.getAdapter() instanceof HeaderViewListAdapter && rows(lv).getCount() == 8);
        assertEquals("城市阅读 1", ((ReadingDetailBean) rows(lv).getItem(0)).title);
        View more = WorkDetailFragmentsTest.loadMore(lv);
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        ServerRule.await(() -> rows(lv).getCount() == 16);
        more.performClick();
        ServerRule.await(() -> rows(lv).getCount() == 20);
        assertEquals(View.GONE, more.getVisibility());

        fragment.refreshData();
        ServerRule.settle(300);
        assertEquals(20, rows(lv).getCount());

        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication())
                .sendBroadcast(new Intent("me.mepai.me.user.block.intent.action.receiver").putExtra("uid", "2").putExtra("isBlock", true));
        ServerRule.await(() -> rows(lv).getCount() == 15);
    }

    @Test
    public void aBlockBeforeTheFirstPageLeavesTheTabLoading() throws Exception {
        HomeArticleFragment fragment = new HomeArticleFragment();
        View root = WorkDetailFragmentsTest.open(fragment);
        ListView lv = root.findViewById(R.id.xlv_lay_list_view_content);
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication())
                .sendBroadcast(new Intent("me.mepai.me.user.block.intent.action.receiver").putExtra("uid", "2").putExtra("isBlock", true));
        fragment.refreshData();
        ServerRule.await(() -> lv.getAdapter() instanceof HeaderViewListAdapter && rows(lv).getCount() == 10);
    }

    @Test
    public void followingAnAuthorMarksAllTheirArticles() throws Exception {
        server.loginNew(1);
        HomeArticleFragment fragment = new HomeArticleFragment();
        View root = WorkDetailFragmentsTest.open(fragment);
        ListView lv = root.findViewById(R.id.xlv_lay_list_view_content);
        fragment.refreshData();
        ServerRule.await(() -> lv.getAdapter() instanceof HeaderViewListAdapter && rows(lv).getCount() == 10);
        // reading 4 and 9 are by user 5, whom user 1 doesn't follow
        View row = rows(lv).getView(3, null, lv);
        View follow = row.findViewById(R.id.btn_item_home_list_follow);
        assertEquals(View.VISIBLE, follow.getVisibility());
        follow.performClick();
        ServerRule.await(() -> ((ReadingDetailBean) rows(lv).getItem(8)).user.is_followed == 1);
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, rows(lv).getView(8, null, lv).findViewById(R.id.btn_item_home_list_follow).getVisibility());
        synchronized (server.store()) {
            assertTrue(server.store().user(1).follows.containsKey(5));
        }
    }
}
