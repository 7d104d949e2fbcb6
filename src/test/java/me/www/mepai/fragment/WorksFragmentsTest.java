package me.www.mepai.fragment;

import android.app.Dialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import me.www.mepai.MPApplication;
import me.www.mepai.R;
import me.www.mepai.ServerRule;
import me.www.mepai.entity.Event;
import me.www.mepai.entity.HomeWorkRecommendBean;
import me.www.mepai.entity.MyFavoriteBean;
import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The home feeds (follow, subscribe, recommend, city, vlog), discover and my favourite works, the like action on a feed row and the score dialog. */
@RunWith(RobolectricTestRunner.class)
public class WorksFragmentsTest {
    @Rule
    public ServerRule server = new ServerRule();

    private static ListAdapter rows(ListView lv) {
        return lv.getAdapter() instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter() : null;
    }

    private static int count(ListView lv) {
        return rows(lv) == null ? -1 : rows(lv).getCount();
    }

    private static String workId(ListView lv, int i) {
        Object o = rows(lv).getItem(i);
        return o instanceof Event ? ((Event) o).id : ((HomeWorkRecommendBean.ItemsBeanX) o).works.id;
    }

    /** n more square works by uid, newer than the seeded ones. */
    private void addWorks(int uid, int n) {
        synchronized (server.store()) {
            for (int i = 0; i < n; i++) {
                Store.Work w = new Store.Work();
                w.id = 200 + i;
                w.uid = uid;
                w.title = "新作 " + i;
                w.descr = "";
                w.time = Store.now() - i;
                w.photos.add("photo/new_" + i + ".jpg");
                server.store().works.add(w);
            }
        }
    }

    @Test
    public void followFeedShowsFollowedUsersWorksPagesAndLikesARow() throws Exception {
        server.loginNew(1);
        addWorks(2, 9);
        HomeWorkFollowFragment.feedRecommendFragment = null;
        View root = WorkDetailFragmentsTest.open(HomeWorkFollowFragment.getInstance(null));
        ListView lv = root.findViewById(R.id.xlv_lay_list_view_content);
        // user 1 follows users 2 and 3: the 9 new works, then works 6, 5, 3, 2; 10 a page
        ServerRule.await(() -> count(lv) == 10);
        assertEquals("200", workId(lv, 0));
        assertEquals(2 + 1, ((RecyclerView) root.findViewById(R.id.rc_home_follow)).getAdapter().getItemCount());
        assertEquals(View.GONE, root.findViewById(R.id.rl_no_data).getVisibility());
        WorkDetailFragmentsTest.loadMore(lv).performClick();
        ServerRule.await(() -> count(lv) == 13);
        assertEquals("2", workId(lv, 12));

        // work 5 (row 10) is by user 3 and not liked by user 1
        View row = rows(lv).getView(10, null, lv);
        row.findViewById(R.id.rl_work_up_praise).performClick();
        ServerRule.await(() -> ((HomeWorkRecommendBean.ItemsBeanX) rows(lv).getItem(10)).works.is_up == 1);
        assertEquals("1", ((HomeWorkRecommendBean.ItemsBeanX) rows(lv).getItem(10)).works.up_count);
        synchronized (server.store()) {
            assertTrue(server.store().work(5).diggs.containsKey(1));
        }
    }

    @Test
    public void followFeedOfSomeoneFollowingNoAuthorShowsTheNoDataView() throws Exception {
        server.loginNew(5);
        HomeWorkFollowFragment.feedRecommendFragment = null;
        View root = WorkDetailFragmentsTest.open(HomeWorkFollowFragment.getInstance(null));
        ServerRule.await(() -> root.findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE);
        assertEquals(0, count(root.findViewById(R.id.xlv_lay_list_view_content)));
    }

    @Test
    public void subscribeFeedShowsTheFollowedTagsAndTheirWorks() throws Exception {
        server.loginNew(2);
        HomeWorkSubscribeFragment.feedRecommendFragment = null;
        View root = WorkDetailFragmentsTest.open(HomeWorkSubscribeFragment.getInstance(null));
        ListView lv = root.findViewById(R.id.xlv_lay_list_view_content);
        // user 2 follows tag 1 (北京胡同): works 1, 3 and 4
        ServerRule.await(() -> count(lv) == 3);
        assertEquals("4", workId(lv, 0));
        assertEquals(1 + 1, ((RecyclerView) root.findViewById(R.id.rc_home_subscribe)).getAdapter().getItemCount());
    }

    @Test
    public void recommendFeedLoadsTwentyThenTheNextPage() throws Exception {
        addWorks(4, 18);
        HomeWorkRecommendFragment.feedRecommendFragment = null;
        View root = WorkDetailFragmentsTest.open(HomeWorkRecommendFragment.getInstance(null));
        ListView lv = root.findViewById(R.id.xlv_lay_list_view_content);
        ServerRule.await(() -> count(lv) == 20);
        WorkDetailFragmentsTest.loadMore(lv).performClick();
        ServerRule.await(() -> count(lv) == 24);
        assertEquals("1", workId(lv, 23));
    }

    @Test
    public void cityFeedPagesTheCitysWorksAndAnEmptyCityShowsTheAddressPrompt() throws Exception {
        addWorks(3, 20);
        HomeWorkCityFragment.feedRecommendFragment = null;
        HomeWorkCityFragment fragment = HomeWorkCityFragment.getInstance(null);
        View root = WorkDetailFragmentsTest.open(fragment);
        ListView lv = root.findViewById(R.id.xlv_lay_list_view_content);
        // 北京: 26 works, 20 with the header, then the last 6; a short page ends paging
        ServerRule.await(() -> count(lv) == 20);
        assertEquals(View.VISIBLE, root.findViewById(R.id.rl_tag).getVisibility());
        View more = WorkDetailFragmentsTest.loadMore(lv);
        more.performClick();
        ServerRule.await(() -> count(lv) == 26);
        assertEquals(View.GONE, more.getVisibility());

        // 上海's users have no works
        fragment.onClick(root.findViewById(R.id.tv_address));
        View pop = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView provinces = pop.findViewById(R.id.lv_province);
        ServerRule.await(() -> provinces.getAdapter().getCount() == 4);
        provinces.performItemClick(null, 2, 2);
        ListView cities = pop.findViewById(R.id.lv_city);
        ServerRule.await(() -> cities.getAdapter().getCount() == 2);
        cities.performItemClick(null, 1, 1);
        pop.findViewById(R.id.tv_selected).performClick();
        ServerRule.await(() -> root.findViewById(R.id.rl_address).getVisibility() == View.VISIBLE);
        assertEquals(0, count(lv));
    }

    @Test
    public void vlogFeedListsTheVideoWorks() throws Exception {
        HomeVLogFragment fragment = new HomeVLogFragment();
        View root = WorkDetailFragmentsTest.open(fragment);
        fragment.refreshData();
        ListView lv = root.findViewById(R.id.xlv_lay_list_view_content);
        ServerRule.await(() -> count(lv) == 3);
        assertEquals("1", ((Event) rows(lv).getItem(0)).source_type);
    }

    @Test
    public void discoverShowsTagCategoriesAndRecommendedQuestions() throws Exception {
        View root = WorkDetailFragmentsTest.open(new HomeFindFragment());
        ListView lv = root.findViewById(R.id.rv_fragment_content);
        ServerRule.await(() -> count(lv) > 0);
        // the recommended masters (user 1) as one cell, then the tag categories of 北京 and 上海
        assertEquals(1 + 2, ((RecyclerView) root.findViewById(R.id.rc_tags)).getAdapter().getItemCount());
        assertEquals(View.GONE, root.findViewById(R.id.tv_nodata).getVisibility());
    }

    @Test
    public void favouriteWorksAreListedAndOneIsRemoved() throws Exception {
        server.loginNew(1);
        MyWorkFavoriteFragment.getInstance().fragmentFinish();
        MyWorkFavoriteFragment fragment = MyWorkFavoriteFragment.getInstance();
        View root = WorkDetailFragmentsTest.open(fragment);
        RecyclerView rv = ((PullToRefreshRecyclerView) root.findViewById(R.id.fav_content)).getRefreshableView();
        // newest first: works 6, 3, 2
        ServerRule.await(() -> rv.getAdapter().getItemCount() == 3);
        RecyclerView.ViewHolder h = rv.getAdapter().createViewHolder(rv, rv.getAdapter().getItemViewType(1));
        rv.getAdapter().bindViewHolder(h, 1);
        h.itemView.findViewById(R.id.fav_works_cancel_fav).performClick();
        ServerRule.await(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, rv.getAdapter().getItemCount());
        fragment.refreshData();
        ServerRule.settle(500);
        assertEquals(2, rv.getAdapter().getItemCount());
        fragment.fragmentFinish();
    }

    @Test
    public void cancellingTwoFavouritesBeforeTheFirstAnswerRemovesThoseTwo() throws Exception {
        server.loginNew(1);
        MyWorkFavoriteFragment.getInstance().fragmentFinish();
        MyWorkFavoriteFragment fragment = MyWorkFavoriteFragment.getInstance();
        View root = WorkDetailFragmentsTest.open(fragment);
        RecyclerView rv = ((PullToRefreshRecyclerView) root.findViewById(R.id.fav_content)).getRefreshableView();
        ServerRule.await(() -> rv.getAdapter().getItemCount() == 3);
        for (int i = 0; i < 2; i++) {
            RecyclerView.ViewHolder h = rv.getAdapter().createViewHolder(rv, rv.getAdapter().getItemViewType(i));
            rv.getAdapter().bindViewHolder(h, i);
            h.itemView.findViewById(R.id.fav_works_cancel_fav).performClick();
        }
        ServerRule.await(() -> rv.getAdapter().getItemCount() == 1);
        List<MyFavoriteBean> left = org.robolectric.util.ReflectionHelpers.getField(fragment, "data");
        assertEquals("2", left.get(0).id);
        fragment.fragmentFinish();
    }

    @Test
    public void favouritesWithAnExpiredTokenShowTheMessageAndHideTheList() throws Exception {
        MyWorkFavoriteFragment.getInstance().fragmentFinish();
        View root = WorkDetailFragmentsTest.open(MyWorkFavoriteFragment.getInstance());
        ServerRule.await(() -> "登录已过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, root.findViewById(R.id.fav_content).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.fac_no_data).getVisibility());
        MyWorkFavoriteFragment.getInstance().fragmentFinish();
    }

    @Test
    public void aReplyFromTheFeedCommentDialogIsSentWithOneSpaceAfterThePrefix() throws Exception {
        server.loginNew(1);
        synchronized (server.store()) {
            Store.Comment c = new Store.Comment();
            c.id = server.store().newId();
            c.workId = 1;
            c.uid = 4;
            c.content = "原评论";
            c.time = Store.now();
            server.store().comments.add(c);
        }
        HomeWorkFragment fragment = new HomeWorkFragment();
        WorkDetailFragmentsTest.open(fragment);
        Event work = new Event();
        work.id = "1";
        work.comment_count = "1";
        fragment.showDialog(work);
        ListView lv = org.robolectric.util.ReflectionHelpers.getField(fragment, "mLvComments");
        ServerRule.await(() -> count(lv) > 0);
        lv.performItemClick(null, 1, 1);
        ((android.widget.EditText) org.robolectric.util.ReflectionHelpers.getField(fragment, "etInputComment")).setText("收到");
        ((View) org.robolectric.util.ReflectionHelpers.getField(fragment, "mBtnemoji")).performClick();
        ServerRule.await(() -> { synchronized (server.store()) { return server.store().comments.stream().anyMatch(c -> c.content.endsWith("收到")); } });
        synchronized (server.store()) {
            String sent = server.store().comments.stream().filter(c -> c.content.endsWith("收到")).findFirst().get().content;
            assertTrue(sent, sent.startsWith("回复@") && sent.endsWith(" 收到") && !sent.contains("  "));
        }
    }

    @Test
    public void theFeedCommentDialogOpenedAgainForAnotherWorkListsItsComments() throws Exception {
        HomeWorkFollowFragment.feedRecommendFragment = null;
        HomeWorkRecommendFragment.feedRecommendFragment = null;
        HomeWorkCityFragment.feedRecommendFragment = null;
        HomeWorkFragment fragment = new HomeWorkFragment();
        WorkDetailFragmentsTest.open(fragment);
        Event work = new Event();
        work.id = "1";
        work.comment_count = "2";
        fragment.showDialog(work);
        ListView first = org.robolectric.util.ReflectionHelpers.getField(fragment, "mLvComments");
        ServerRule.await(() -> count(first) == 2);
        // closed by the back key, not by its close button; then opened for work 4 (one comment)
        org.robolectric.shadows.ShadowDialog.getLatestDialog().cancel();
        work = new Event();
        work.id = "4";
        work.comment_count = "1";
        fragment.showDialog(work);
        ListView second = org.robolectric.util.ReflectionHelpers.getField(fragment, "mLvComments");
        ServerRule.await(() -> count(second) == 1);
    }

    @Test
    public void theScoreDialogOpensStartsAtTheSliderAndItsScoreIsTaken() throws Exception {
        server.loginNew(1);
        MPApplication.getInstance().initThirdCompnents();
        Robolectric.buildActivity(AppCompatActivity.class).setup();
        String[] taken = new String[1];
        ShouWorkScoreDailogFragment.workScoreTypeShow("3", "", "", new ShouWorkScoreDailogFragment.WorkScoreDailogStateListener() {
            public void showIsDiss() {
            }

            public void scoreSucess(int score, String text) {
                taken[0] = score + text;
            }
        });
        Dialog d = ShadowDialog.getLatestDialog();
        SeekBar bar = d.findViewById(R.id.sb_dialog_home_score);
        assertEquals("" + bar.getProgress(), ((TextView) d.findViewById(R.id.tv_dialog_home_score_content)).getText().toString());
        bar.setProgress(75);
        d.findViewById(R.id.btn_dialog_works_score_ok).performClick();
        ServerRule.await(() -> taken[0] != null);
        assertEquals("75评分成功", taken[0]);
    }
}
