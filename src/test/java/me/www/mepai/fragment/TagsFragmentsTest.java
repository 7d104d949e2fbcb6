package me.www.mepai.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import me.www.mepai.MPApplication;
import me.www.mepai.R;
import me.www.mepai.ServerRule;
import me.www.mepai.entity.ActivityBean;
import me.www.mepai.entity.HomeTabItemBean;
import me.www.mepai.entity.ReadingItemBean;
import me.www.mepai.entity.TagBean;
import me.www.mepai.entity.TagClassifyBean;
import me.www.mepai.entity.TagRankV2Bean;
import me.www.mepai.entity.TagsQuestionBean;
import server.Store;

import static org.junit.Assert.assertEquals;

/** The tag pages (works, rank, readings, questions, master apply) and the event lists, against the server. */
@RunWith(RobolectricTestRunner.class)
public class TagsFragmentsTest {
    @Rule
    public ServerRule server = new ServerRule();

    private static ListAdapter rows(View root) {
        ListView lv = root.findViewById(R.id.xlv_lay_list_view_content);
        return lv.getAdapter() == null ? null : ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter();
    }

    private static int count(View root) {
        return rows(root) == null ? -1 : rows(root).getCount();
    }

    private static HomeTagFragment tagPage(int id, String text) {
        HomeTagFragment fragment = new HomeTagFragment();
        fragment.itemBean = new HomeTabItemBean();
        fragment.itemBean.title = text;
        fragment.itemBean.tag = new TagBean();
        fragment.itemBean.tag.id = id;
        fragment.itemBean.tag.text = text;
        return fragment;
    }

    @Test
    public void aTagPageShowsItsPeopleAndWorksAndAnEmptyTagInvitesTheFirstWork() throws Exception {
        synchronized (server.store()) {
            server.store().work(2).descr = "#北京胡同# 窗边";
        }
        HomeTagFragment fragment = tagPage(1, "北京胡同");
        View root = WorkDetailFragmentsTest.open(fragment);
        fragment.refreshData();
        RecyclerView works = root.findViewById(R.id.rc_tag_works);
        ServerRule.await(() -> works.getAdapter() != null && works.getAdapter().getItemCount() == 4);
        assertEquals("3人参与", ServerRule.text(root, R.id.tv_super_tag_active_num));
        assertEquals(View.GONE, root.findViewById(R.id.rl_no_data).getVisibility());

        HomeTagFragment empty = tagPage(5, "武康路");
        View none = WorkDetailFragmentsTest.open(empty);
        empty.refreshData();
        ServerRule.await(() -> "你的作品将成为这个标签的首发作品".equals(ServerRule.text(none, R.id.tv_no_data)));
        assertEquals(View.VISIBLE, none.findViewById(R.id.rl_no_data).getVisibility());
        assertEquals(View.GONE, none.findViewById(R.id.rc_tag_works).getVisibility());
    }

    @Test
    public void theRankListsACategorysTagsAndSubscribingSticks() throws Exception {
        server.loginNew(1);
        TagClassifyFragment fragment = TagClassifyFragment.getInstance(new TagClassifyBean("1", "1", "城市"));
        View root = WorkDetailFragmentsTest.open(fragment);
        fragment.refreshTagClassifyData(true);
        ServerRule.await(() -> count(root) == 3);
        assertEquals("外滩", ((TagRankV2Bean.TagRankBean) rows(root).getItem(0)).text);
        assertEquals("北京胡同", ((TagRankV2Bean.TagRankBean) rows(root).getItem(2)).text);
        ListView lv = root.findViewById(R.id.xlv_lay_list_view_content);
        rows(root).getView(2, null, lv).findViewById(R.id.tv_tag_subscibe).performClick();
        ServerRule.await(() -> "感谢订阅，可在兴趣流查看最新动态".equals(ShadowToast.getTextOfLatestToast()));

        fragment.refreshTagClassifyData(true);
        ServerRule.settle(300);
        ServerRule.await(() -> count(root) == 3 && ((TagRankV2Bean.TagRankBean) rows(root).getItem(2)).is_followed == 1);

        MPApplication.getInstance().getUser_2().access_token = "expired";
        rows(root).getView(1, null, lv).findViewById(R.id.tv_tag_subscibe).performClick();
        ServerRule.await(() -> MPApplication.getInstance().getUser_2() == null);
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTagsReadingsArePagedAndTheEmptyPickedTabSaysSo() throws Exception {
        SuperTagHomeReadingFragment fragment = SuperTagHomeReadingFragment.getInstance("1", false);
        View root = WorkDetailFragmentsTest.open(fragment);
        ServerRule.await(() -> count(root) == 20);
        assertEquals("城市阅读 1", ((ReadingItemBean) rows(root).getItem(0)).title);
        fragment.onLoadMore();
        ServerRule.await(() -> count(root) == 22);
        fragment.onRefresh();
        ServerRule.settle(300);
        assertEquals(20, count(root));

        root.findViewById(R.id.tv_select_recommend).performClick();
        ServerRule.await(() -> root.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
        assertEquals("暂无加精的文章", ServerRule.text(root, R.id.tvnodata));
    }

    @Test
    public void theQuestionsTabListsAllOrOnlyThePickedOnes() throws Exception {
        SuperTagHomeQuestionFragment fragment = SuperTagHomeQuestionFragment.getInstance("1", true);
        View root = WorkDetailFragmentsTest.open(fragment);
        ServerRule.await(() -> count(root) == 3);
        root.findViewById(R.id.tv_select_recommend).performClick();
        ServerRule.await(() -> count(root) == 1);
        assertEquals("清晨拍胡同用什么镜头？", ((TagsQuestionBean) rows(root).getItem(0)).title);
    }

    @Test
    public void applyingToHostATagIsRefusedTheSecondTime() throws Exception {
        server.loginNew(1);
        SuperTagHomeWorkFragment fragment = SuperTagHomeWorkFragment.getInstance("2");
        View root = WorkDetailFragmentsTest.open(fragment);
        RecyclerView works = ((com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView)
                root.findViewById(R.id.rc_tag_works)).getRefreshableView();
        ServerRule.await(() -> works.getAdapter() != null && works.getAdapter().getItemCount() == 3);
        fragment.tagMasterApply();
        ServerRule.settle(300);
        fragment.tagMasterApply();
        ServerRule.await(() -> "已提交申请，请等待审核".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void pastEventsAndATagsEventsAreListed() throws Exception {
        View root = WorkDetailFragmentsTest.open(new PastEventFragment());
        ServerRule.await(() -> count(root) == 1);
        assertEquals("春日人像", ((ActivityBean) rows(root).getItem(0)).subject);

        View events = WorkDetailFragmentsTest.open(SuperTagHomeEventFragment.getInstance("1"));
        RecyclerView list = ((com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView)
                events.findViewById(R.id.list_event)).getRefreshableView();
        ServerRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, events.findViewById(R.id.tv_no_event).getVisibility());
    }

    @Test
    public void runningEventsAreListedAndNoneShowsTheNoDataView() throws Exception {
        View root = WorkDetailFragmentsTest.open(new HaveEventFragment());
        ServerRule.await(() -> count(root) == 2);
        assertEquals(View.GONE, root.findViewById(R.id.no_data).getVisibility());

        synchronized (server.store()) {
            for (Store.Event e : server.store().events) e.timeStatus = 2;
        }
        View none = WorkDetailFragmentsTest.open(new HaveEventFragment());
        ServerRule.await(() -> none.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, none.findViewById(R.id.xlv_lay_list_view_content).getVisibility());
    }
}
