package me.www.mepai.activity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import me.www.mepai.R;
import me.www.mepai.ServerRule;
import me.www.mepai.view.MyViewPager;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BindPhoneActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    /** As MatchAddressListActivity opens it (for a result, no extras): the two binding pages and the cached user. */
    @Test
    public void opensWithTheBindingPagesForTheLoggedInUser() {
        server.loginOld(2);
        BindPhoneActivity a = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        assertEquals(2, ((MyViewPager) a.findViewById(R.id.activity_bind_phone_vp)).getAdapter().getCount());
        assertEquals("2", a.userInfo.data.user_id);
    }
}
