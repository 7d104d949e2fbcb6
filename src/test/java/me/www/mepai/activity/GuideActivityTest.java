package me.www.mepai.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import me.www.mepai.R;
import me.www.mepai.ServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void loginAndRegisterOpenTheirPage() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();

        guide.findViewById(R.id.guide_login).performClick();
        Intent login = shadowOf(guide).getNextStartedActivity();
        assertEquals(LoginAndRegistActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(0, login.getIntExtra("id", -1));

        guide.findViewById(R.id.guide_register).performClick();
        Intent register = shadowOf(guide).getNextStartedActivity();
        assertEquals(LoginAndRegistActivity.class.getName(), register.getComponent().getClassName());
        assertEquals(1, register.getIntExtra("id", -1));
    }

    @Test
    public void pagingChangesTitleAndDot() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.guide_bg);
        LinearLayout dots = (LinearLayout) guide.findViewById(R.id.guide_dots);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(4, dots.getChildCount());

        pager.setCurrentItem(2);
        assertEquals("寻找有趣的伙伴", ((TextView) guide.findViewById(R.id.activity_content)).getText().toString());
        assertEquals(dots.getChildAt(0).getBackground().getConstantState(),
                dots.getChildAt(1).getBackground().getConstantState());
        assertNotSame(dots.getChildAt(2).getBackground().getConstantState(),
                dots.getChildAt(1).getBackground().getConstantState());
    }
}
