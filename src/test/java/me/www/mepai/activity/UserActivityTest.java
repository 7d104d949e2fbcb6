package me.www.mepai.activity;

import android.content.Intent;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import me.www.mepai.ServerRule;
import me.www.mepai.fragment.HomeFragment;
import me.www.mepai.fragment.UserFragment;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UserActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void login() {
        server.loginOld(1);
    }

    private UserActivity open(String user, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserActivity.class);
        intent.putExtra("user", user);
        if (name != null) intent.putExtra("name", name);
        return Robolectric.buildActivity(UserActivity.class, intent).setup().get();
    }

    @Test
    public void anotherUserGetsTheUserPage() {
        UserActivity a = open("2", null);
        assertTrue(a.getSupportFragmentManager().findFragmentByTag("USER") instanceof UserFragment);
        assertNull(a.getSupportFragmentManager().findFragmentByTag("HOME"));
    }

    @Test
    public void ownIdOrOwnNameGetsTheHomePage() {
        assertTrue(open("1", null).getSupportFragmentManager().findFragmentByTag("HOME") instanceof HomeFragment);
        assertTrue(open(null, "摄影师小王").getSupportFragmentManager().findFragmentByTag("HOME") instanceof HomeFragment);
    }
}
