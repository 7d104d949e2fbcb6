package me.www.mepai.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

import me.www.mepai.R;
import me.www.mepai.ServerRule;
import me.www.mepai.util.KeyConst;
import server.LocalHosts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CityTagActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    /** As HomeWorkCityFragment opens it: city name, then city id. */
    private CityTagActivity open(String cityName, String cityId) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        CityTagActivity.startCityTagActivity(from, cityName, cityId);
        return Robolectric.buildActivity(CityTagActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    @Test
    public void showsTheCitysTagsAndOpensOne() throws Exception {
        server.loginNew(1);
        CityTagActivity a = open("北京", "110100");
        ServerRule.await(() -> a.list.size() > 0);
        assertEquals("北京/全部摄影", ((TextView) a.findViewById(R.id.title_name)).getText().toString());
        assertEquals(3, a.list.size());
        assertEquals(KeyConst.WITHOUTDATA, a.lv.getTag());
        View row = a.lv.getAdapter().getView(a.lv.getHeaderViewsCount() + 1, null, a.lv);
        assertEquals("798艺术区", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("26条内容", ((TextView) row.findViewById(R.id.tv_count)).getText().toString());

        a.lv.performItemClick(row, a.lv.getHeaderViewsCount() + 1, 1);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SuperTagActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getBundleExtra("data").getString("TAGID"));
    }

    @Test
    public void failedRequestShowsTheToastAndKeepsTheListEmpty() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            LocalHosts.install(socket.getLocalPort());
        }
        CityTagActivity a = open("北京", "110100");
        ServerRule.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("无法链接到服务器，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertTrue(a.list.isEmpty());
        assertEquals(View.GONE, a.noData.getVisibility());
    }
}
