package me.www.mepai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import me.www.mepai.R;
import me.www.mepai.ServerRule;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PicViewActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    /** As ContentAdapter opens it: the work's pictures under "url"/"uri" and the tapped one's position. */
    @Test
    public void opensAtTheTappedPictureAndShowsItOnceLoaded() throws Exception {
        server.loginOld(1);
        ArrayList<String> uri = new ArrayList<String>();
        for (int i = 1; i <= 4; i++) uri.add("http://img.photoapp.example/photo/p" + i + ".jpg");
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("uri", uri);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PicViewActivity.class);
        intent.putExtra("url", bundle);
        intent.putExtra("position", 2);
        PicViewActivity a = Robolectric.buildActivity(PicViewActivity.class, intent).setup().get();
        final ViewPager pager = (ViewPager) a.findViewById(R.id.vp);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
        ServerRule.await(() -> ((ImageView) pager.findViewWithTag(2)).getDrawable() != null
                && ((ImageView) pager.findViewWithTag(1)).getDrawable() != null
                && ((ImageView) pager.findViewWithTag(3)).getDrawable() != null);
    }
}
