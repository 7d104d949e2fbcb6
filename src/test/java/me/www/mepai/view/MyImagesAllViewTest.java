package me.www.mepai.view;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import me.www.mepai.ServerRule;
import me.www.mepai.entity.Event;

@RunWith(RobolectricTestRunner.class)
public class MyImagesAllViewTest {
    @Rule
    public ServerRule server = new ServerRule();

    /** Its photos come from the image host that the code names outside ".example", answered here too. */
    @Test
    public void aPhotoFromTheImageHostReplacesThePlaceholder() throws Exception {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        MyImagesAllView view = new MyImagesAllView(a);
        a.setContentView(view);
        Event.DetailsBean photo = new Event.DetailsBean();
        photo.src = "/works/1.jpg";
        view.setImagesUrl(Collections.singletonList(photo));
        ImageView image = (ImageView) ((ViewGroup) view.getChildAt(0)).getChildAt(0);
        Drawable placeholder = image.getDrawable();
        ServerRule.await(() -> image.getDrawable() != placeholder);
    }
}
