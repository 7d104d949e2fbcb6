package me.www.mepai.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import me.www.mepai.ServerRule;
import me.www.mepai.http.res.ResInterest;
import me.www.mepai.util.DataCache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginAndRegistActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    private LoginAndRegistActivity open(int page) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginAndRegistActivity.class);
        intent.putExtra("id", page);
        return Robolectric.buildActivity(LoginAndRegistActivity.class, intent).setup().get();
    }

    private static void back(LoginAndRegistActivity activity) {
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void opensAtItsPageAndCachesInterests() throws Exception {
        LoginAndRegistActivity activity = open(1);
        assertEquals(10, activity.viewPager.getAdapter().getCount());
        assertEquals(1, activity.viewPager.getCurrentItem());

        DataCache cache = DataCache.get(activity);
        ServerRule.await(() -> cache.getAsObject("ResInterest") != null);
        ResInterest interest = (ResInterest) cache.getAsObject("ResInterest");
        assertEquals(server.store().interests.size(), interest.data.interest_list.size());
        assertEquals(server.store().interests.get(0).name, interest.data.interest_list.get(0).interest_name);
    }

    @Test
    public void backWalksToThePreviousPageThenQuickSecondBackCloses() {
        LoginAndRegistActivity activity = open(1);
        activity.viewPager.setCurrentItem(3);
        activity.setCurrentIndex(3);

        back(activity);
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertFalse(activity.isFinishing());

        back(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backOnTheLoginPageCloses() {
        LoginAndRegistActivity activity = open(0);
        back(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backOnTheRegisterPageGoesToLoginUnlessReset() {
        LoginAndRegistActivity activity = open(1);
        activity.setCurrentIndex(1);
        back(activity);
        assertEquals(0, activity.viewPager.getCurrentItem());
        assertFalse(activity.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.viewPager.setCurrentItem(1);
        activity.resetReturnIndex();
        back(activity);
        assertTrue(activity.isFinishing());
    }
}
