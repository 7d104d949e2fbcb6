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
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ConfigActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void showsTheFourSettingsPagesAndBackCloses() {
        server.loginOld(1);
        ConfigActivity a = Robolectric.buildActivity(ConfigActivity.class).setup().get();
        assertEquals("设置", ((TextView) a.findViewById(R.id.fragment_title_tv)).getText().toString());
        ViewPager pager = (ViewPager) a.findViewById(R.id.activity_config_vp);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        a.findViewById(R.id.fragment_back_rl).performClick();
        assertTrue(a.isFinishing());
    }
}
