package me.www.mepai.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import me.www.mepai.R;
import me.www.mepai.ServerRule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CityUserActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    /** As HomeWorkCityFragment opens it: city name, then city id. */
    private CityUserActivity open(String cityName, String cityId) throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        CityUserActivity.startCityUserActivity(from, cityName, cityId);
        CityUserActivity a = Robolectric.buildActivity(CityUserActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        ServerRule.await(() -> a.list.size() > 0);
        return a;
    }

    private View row(CityUserActivity a, int position) {
        return a.lv.getAdapter().getView(a.lv.getHeaderViewsCount() + position, null, a.lv);
    }

    @Test
    public void listsEveryUserOfTheCityAndOpensTheirSpace() throws Exception {
        server.loginNew(4);
        CityUserActivity a = open("北京", "110100");
        assertEquals("北京/全部用户", ((TextView) a.findViewById(R.id.title_name)).getText().toString());
        assertEquals(3, ((HeaderViewListAdapter) a.lv.getAdapter()).getWrappedAdapter().getCount());
        View row = row(a, 1);
        assertEquals("lily", ((TextView) row.findViewById(R.id.active_name)).getText().toString());

        a.lv.performItemClick(row, a.lv.getHeaderViewsCount() + 1, 1);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SomeoneSpaceNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("uid"));
    }

    @Test
    public void followButtonFollowsOnTheServer() throws Exception {
        server.loginNew(4);
        CityUserActivity a = open("北京", "110100");
        row(a, 2).findViewById(R.id.iv_active_item_add).performClick();
        ServerRule.await(() -> server.store().user(4).follows.containsKey(3));
        ServerRule.await(() -> a.list.get(2).is_followed == 1);
    }

    @Test
    public void followWithoutALoginOpensTheLoginAndSendsNothing() throws Exception {
        CityUserActivity a = open("北京", "110100");
        row(a, 2).findViewById(R.id.iv_active_item_add).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        ServerRule.settle(300);
        assertEquals(1, server.store().followers(3).size());
    }
}
