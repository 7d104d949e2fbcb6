package me.www.mepai.adapter;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import me.www.mepai.R;
import me.www.mepai.ServerRule;
import me.www.mepai.entity.HomeWorkRecommendBean;

import static me.www.mepai.ServerRule.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The home feed's rows (HomeWorkAdapter): row types, what a work row shows, follow and like taps. */
@RunWith(RobolectricTestRunner.class)
public class HomeAdaptersTest {
    @Rule
    public ServerRule server = new ServerRule();
    private Activity activity;
    private ListView parent;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        parent = new ListView(activity);
    }

    static HomeWorkRecommendBean.ItemsBeanX work(String id, String uid, int photos, String more) {
        StringBuilder details = new StringBuilder();
        for (int i = 0; i < photos; i++) {
            details.append(i == 0 ? "" : ",").append("{\"id\":\"").append(i).append("\",\"works_id\":\"").append(id)
                    .append("\",\"src\":\"/w/").append(i).append(".jpg\",\"w\":\"1080\",\"h\":\"1920\"}");
        }
        return new Gson().fromJson("{\"id\":\"" + id + "\",\"type\":\"works\",\"works\":{\"id\":\"" + id + "\",\"uid\":\"" + uid
                + "\",\"source_type\":\"0\",\"title\":\"t" + id + "\",\"up_count\":\"0\",\"comment_count\":\"0\",\"score_count\":\"0\","
                + "\"user\":{\"id\":\"" + uid + "\",\"nickname\":\"n" + uid + "\",\"avatar\":\"/a.jpg\"},\"details\":[" + details + "]"
                + more + "}}", HomeWorkRecommendBean.ItemsBeanX.class);
    }

    static HomeWorkRecommendBean.ItemsBeanX reading(String id, String uid, String upCount) {
        return new Gson().fromJson("{\"id\":\"r" + id + "\",\"type\":\"reading\",\"reading\":{\"id\":\"" + id + "\",\"uid\":\"" + uid
                + "\",\"title\":\"reading " + id + "\",\"up_count\":\"" + upCount + "\",\"comment_count\":\"0\",\"is_up\":0,"
                + "\"user\":{\"id\":\"" + uid + "\",\"nickname\":\"n" + uid + "\",\"avatar\":\"/a.jpg\",\"is_followed\":\"0\"}}}",
                HomeWorkRecommendBean.ItemsBeanX.class);
    }

    private static String button(View row) {
        return text(row.findViewById(R.id.btn_item_home_list_follow), R.id.text_view_button);
    }

    @Test
    public void rowTypesAndWhatAPhotoRowShows() {
        server.loginNew(1);
        List<HomeWorkRecommendBean.ItemsBeanX> items = new ArrayList<>();
        items.add(work("11", "2", 12, ",\"comment_count\":\"12345\",\"score_count\":\"3\",\"is_score\":1,\"my_scored\":\"8\""));
        items.add(reading("1", "2", "0"));
        items.add(work("12", "2", 1, ",\"source_type\":\"1\""));
        items.add(new Gson().fromJson("{\"type\":\"Bu_Ad_Type\"}", HomeWorkRecommendBean.ItemsBeanX.class));
        items.add(work("13", "1", 9, ",\"score_count\":\"12\",\"up_count\":\"3\""));
        items.add(work("14", "3", 1, ",\"isBlockUser\":true"));
        HomeWorkAdapter adapter = new HomeWorkAdapter(items, activity, null);
        assertEquals(0, adapter.getItemViewType(0));
        assertEquals(1, adapter.getItemViewType(1));
        assertEquals(2, adapter.getItemViewType(2));
        assertEquals(3, adapter.getItemViewType(3));

        View other = adapter.getView(0, null, parent);
        assertEquals(View.VISIBLE, other.findViewById(R.id.tv_look_all).getVisibility());
        assertEquals("全部12张照片", text(other, R.id.tv_look_all));
        assertEquals("1.2万", text(other, R.id.tv_home_comment_count));
        assertEquals(View.GONE, other.findViewById(R.id.hc_work_up_tv).getVisibility());
        assertEquals("3人已评", text(other, R.id.hc_work_score_people));
        assertEquals("我的评分:8", text(other, R.id.hc_is_score));
        assertEquals(View.GONE, other.findViewById(R.id.hc_work_score_btn).getVisibility());
        assertEquals(View.VISIBLE, other.findViewById(R.id.btn_item_home_list_follow).getVisibility());

        View own = adapter.getView(4, null, parent);
        assertEquals(View.GONE, own.findViewById(R.id.tv_look_all).getVisibility());
        assertEquals(View.GONE, own.findViewById(R.id.tv_home_comment_count).getVisibility());
        assertEquals("3", text(own, R.id.hc_work_up_tv));
        assertEquals(View.INVISIBLE, own.findViewById(R.id.btn_item_home_list_follow).getVisibility());
        assertEquals(View.GONE, own.findViewById(R.id.hc_work_score_btn).getVisibility());
        assertEquals("12人已评", text(own, R.id.hc_is_score));

        View blocked = adapter.getView(5, own, parent);
        assertEquals(View.GONE, blocked.findViewById(R.id.ll_root_container).getVisibility());
        assertEquals(View.VISIBLE, adapter.getView(0, blocked, parent).findViewById(R.id.ll_root_container).getVisibility());
    }

    @Test
    public void followFromAReadingRowMarksEveryRowOfThatAuthor() throws Exception {
        server.loginNew(1);
        List<HomeWorkRecommendBean.ItemsBeanX> items = new ArrayList<>();
        items.add(reading("1", "5", "0"));
        items.add(work("11", "5", 1, ""));
        items.add(work("12", "3", 1, ""));
        HomeWorkAdapter adapter = new HomeWorkAdapter(items, activity, null);
        View row = adapter.getView(0, null, parent);
        assertEquals(View.VISIBLE, row.findViewById(R.id.btn_item_home_list_follow).getVisibility());
        row.findViewById(R.id.btn_item_home_list_follow).performClick();
        ServerRule.await(() -> "1".equals(items.get(0).reading.user.is_followed));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", items.get(1).works.is_followed);
        assertEquals(null, items.get(2).works.is_followed);
        synchronized (server.store()) {
            assertTrue(server.store().user(1).follows.containsKey(5));
        }
        assertEquals(View.INVISIBLE, adapter.getView(1, null, parent).findViewById(R.id.btn_item_home_list_follow).getVisibility());
    }

    @Test
    public void likeOnAReadingRowTogglesItsCount() throws Exception {
        server.loginNew(1);
        List<HomeWorkRecommendBean.ItemsBeanX> items = new ArrayList<>();
        items.add(reading("2", "3", "0"));
        View row = new HomeWorkAdapter(items, activity, null).getView(0, null, parent);
        assertEquals("", text(row, R.id.tv_like));
        row.findViewById(R.id.iv_like).performClick();
        ServerRule.await(() -> items.get(0).reading.is_up == 1);
        assertEquals("1", text(row, R.id.tv_like));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        row.findViewById(R.id.iv_like).performClick();
        ServerRule.await(() -> items.get(0).reading.is_up == 0);
        assertEquals("", text(row, R.id.tv_like));
        synchronized (server.store()) {
            assertFalse(server.store().readings.get(1).ups.contains(1));
        }
    }

    @Test
    public void likeOnAWorkRowSendsTheWorkId() throws Exception {
        server.loginNew(1);
        List<HomeWorkRecommendBean.ItemsBeanX> items = new ArrayList<>();
        items.add(work("3", "3", 1, ""));
        items.get(0).id = "feed7";
        new HomeWorkAdapter(items, activity, null).getView(0, null, parent).findViewById(R.id.rl_work_up_praise).performClick();
        ServerRule.await(() -> items.get(0).works.is_up == 1);
        assertEquals("1", items.get(0).works.up_count);
        synchronized (server.store()) {
            assertTrue(server.store().work(3).diggs.containsKey(1));
        }
    }

    @Test
    public void cityFeedCollapsesABlockedAuthorsWorkAndShowsTheNextInItsView() {
        server.loginNew(1);
        List<me.www.mepai.entity.Event> items = new ArrayList<>();
        items.add(work("3", "3", 1, ",\"isBlockUser\":true").works);
        items.add(work("2", "2", 1, "").works);
        HomeRecommendWorkAdapter adapter = new HomeRecommendWorkAdapter(items, activity, (me.www.mepai.fragment.HomeWorkFragment) null);
        View row = adapter.getView(0, null, parent);
        assertEquals(View.GONE, row.getVisibility());
        View next = adapter.getView(1, row, parent);
        assertEquals(View.VISIBLE, next.getVisibility());
        assertEquals(View.VISIBLE, next.findViewById(R.id.ll_root_container).getVisibility());
    }

    @Test
    public void likingOwnWorkIsRefusedAndNoLoginLogsOut() {
        server.loginNew(1);
        List<HomeWorkRecommendBean.ItemsBeanX> items = new ArrayList<>();
        items.add(work("13", "1", 1, ""));
        items.add(work("11", "2", 1, ""));
        HomeWorkAdapter adapter = new HomeWorkAdapter(items, activity, null);
        adapter.getView(0, null, parent).findViewById(R.id.rl_work_up_praise).performClick();
        assertEquals("不能给自己点赞", ShadowToast.getTextOfLatestToast());
        me.www.mepai.MPApplication.getInstance().setUser(null);
        adapter.getView(1, null, parent).findViewById(R.id.btn_item_home_list_follow).performClick();
        assertTrue(me.www.mepai.util.SharedSaveUtils.getInstance(activity).getBoolean("app_relogin", false));
    }
}
