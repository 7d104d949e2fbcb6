package me.www.mepai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import me.www.mepai.R;
import me.www.mepai.ServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class PhotoViewActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    private static ViewPager open(String... urls) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("uri", new ArrayList<String>(Arrays.asList(urls)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoViewActivity.class);
        intent.putExtra("url", bundle);
        return (ViewPager) Robolectric.buildActivity(PhotoViewActivity.class, intent).setup().get().findViewById(R.id.vp);
    }

    @Test
    public void onePagePerPictureAndNoneForAnEmptyList() {
        ViewPager pager = open("http://img.photoapp.example/photo/1.jpg", "http://img.photoapp.example/photo/2.jpg");
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(2, pager.getChildCount());
        assertNull(open().getAdapter());
    }
}
