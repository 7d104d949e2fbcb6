package me.www.mepai;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import me.www.mepai.activity.SplashActivity;
import me.www.mepai.application.MyApplication;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void appStartsAndLauncherOpens() {
        assertSame(RuntimeEnvironment.getApplication(), MyApplication.getInstance());
        assertSame(RuntimeEnvironment.getApplication(), MPApplication.getInstance());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNotNull(splash.getWindow().getDecorView());
    }
}
