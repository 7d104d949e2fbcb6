package me.www.mepai.activity;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

import me.www.mepai.MPApplication;
import me.www.mepai.R;
import me.www.mepai.ServerRule;
import me.www.mepai.util.KeyConst;
import server.LocalHosts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CityReadingActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    /** As HomeWorkCityFragment opens it: city name, city id, the city's offline tag id. */
    private CityReadingActivity open(String cityName, String cityId) throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        CityReadingActivity.startCityReadingActivity(from, cityName, cityId, "");
        CityReadingActivity a = Robolectric.buildActivity(CityReadingActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        ServerRule.await(() -> a.list.size() > 0 || a.noData.getVisibility() == View.VISIBLE);
        return a;
    }

    private View row(CityReadingActivity a, int position) {
        return a.lv.getAdapter().getView(position + a.lv.getHeaderViewsCount(), null, a.lv);
    }

    @Test
    public void showsTheCitysReadingsPageByPage() throws Exception {
        server.loginNew(2);
        CityReadingActivity a = open("北京", "110100");
        assertEquals("北京", ((TextView) a.findViewById(R.id.title_name)).getText().toString());
        assertEquals(20, a.list.size());
        assertEquals("城市阅读 1", ((TextView) row(a, 0).findViewById(R.id.item_act_type)).getText().toString());
        assertNull(a.lv.getTag());

        a.onLoadMore();
        ServerRule.await(() -> a.list.size() == 22);
        assertEquals(KeyConst.WITHOUTDATA, a.lv.getTag());

        a.onRefresh();
        ServerRule.await(() -> a.list.size() == 20);
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() throws Exception {
        server.loginNew(2);
        CityReadingActivity a = open("北京", "110100");
        String port = System.getProperty(LocalHosts.PORT_PROPERTY);
        try (ServerSocket socket = new ServerSocket(0)) {
            LocalHosts.install(socket.getLocalPort());
        }
        a.onLoadMore();
        ServerRule.await(() -> "无法链接到服务器，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        LocalHosts.install(Integer.parseInt(port));
        a.onLoadMore();
        ServerRule.await(() -> a.list.size() == 22);
    }

    @Test
    public void likeIsSentAndCounted() throws Exception {
        server.loginNew(2);
        CityReadingActivity a = open("北京", "110100");
        View row = row(a, 0);
        row.findViewById(R.id.hc_work_up_praise).performClick();
        ServerRule.await(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.store().readings.get(0).ups.contains(2));
        assertEquals("1", ((TextView) row.findViewById(R.id.hc_work_up_tv)).getText().toString());
    }

    @Test
    public void aLikedReadingIsUnliked() throws Exception {
        synchronized (server.store()) {
            server.store().readings.get(0).ups.add(2);
        }
        server.loginNew(2);
        CityReadingActivity a = open("北京", "110100");
        View row = row(a, 0);
        assertEquals("1", ((TextView) row.findViewById(R.id.hc_work_up_tv)).getText().toString());
        row.findViewById(R.id.hc_work_up_praise).performClick();
        ServerRule.await(() -> a.list.get(0).is_up == 0);
        assertTrue(server.store().readings.get(0).ups.isEmpty());
        assertEquals("", ((TextView) row.findViewById(R.id.hc_work_up_tv)).getText().toString());
    }

    @Test
    public void likeWithExpiredTokenLogsOut() throws Exception {
        server.loginNew(2).access_token = "expired";
        CityReadingActivity a = open("北京", "110100");
        row(a, 0).findViewById(R.id.hc_work_up_praise).performClick();
        ServerRule.await(() -> MPApplication.getInstance().getUser_2() == null);
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(server.store().readings.get(0).ups.isEmpty());
    }

    @Test
    public void cityWithoutReadingsShowsTheEmptyView() throws Exception {
        CityReadingActivity a = open("广州", "440100");
        assertEquals(View.VISIBLE, a.noData.getVisibility());
        assertEquals(0, a.list.size());
    }
}
