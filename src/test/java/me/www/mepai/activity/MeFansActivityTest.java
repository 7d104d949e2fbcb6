package me.www.mepai.activity;

import android.support.v4.view.ViewPager;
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
public class MeFansActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void tabsPageAndButtonsOpenSearchAndContactMatching() {
        server.loginOld(1);
        MeFansActivity a = Robolectric.buildActivity(MeFansActivity.class).setup().get();
        ViewPager pager = (ViewPager) a.findViewById(R.id.fragment_mefans_vp);
        TextView find = (TextView) a.findViewById(R.id.fragment_mefans_find);
        TextView recommend = (TextView) a.findViewById(R.id.fragment_mefans_recommend);
        assertEquals("米饭", ((TextView) a.findViewById(R.id.view_top_middle)).getText().toString());
        assertEquals(2, pager.getAdapter().getCount());
        int white = a.getResources().getColor(R.color.white), black = a.getResources().getColor(R.color.black);
        assertEquals(white, find.getCurrentTextColor());
        assertEquals(black, recommend.getCurrentTextColor());

        recommend.performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(white, recommend.getCurrentTextColor());
        assertEquals(black, find.getCurrentTextColor());
        find.performClick();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(white, find.getCurrentTextColor());

        a.findViewById(R.id.fragment_mefans_serach).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.view_top_right).performClick();
        assertEquals(MatchAddressListActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
