package me.www.mepai.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import me.www.mepai.R;
import me.www.mepai.ServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LabelActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    private LabelActivity open(String label) {
        server.loginOld(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LabelActivity.class);
        intent.putExtra("label", label);
        return Robolectric.buildActivity(LabelActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheTagAndItsTwoPages() {
        LabelActivity a = open("#风光#");
        assertEquals("标签", ((TextView) a.findViewById(R.id.fragment_title_tv)).getText().toString());
        assertEquals("#风光#", ((TextView) a.findViewById(R.id.activity_label_title)).getText().toString());
        assertEquals("风光", a.label);
        ViewPager pager = (ViewPager) a.findViewById(R.id.activity_label_vp);
        assertEquals(2, pager.getAdapter().getCount());
        a.fansTextView.performClick();
        assertEquals(1, pager.getCurrentItem());
        a.workTextView.performClick();
        assertEquals(0, pager.getCurrentItem());
        a.findViewById(R.id.fragment_back_rl).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void aLabelWithoutHashesIsTakenWhole() {
        assertEquals("人像", open("人像").label);
    }
}
