package me.www.mepai.fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import java.lang.reflect.Field;
import me.www.mepai.R;
@RunWith(RobolectricTestRunner.class)
public class ScratchP7Test {
    @Test
    public void t() throws Exception {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        for (Field f : R.layout.class.getFields()) {
            System.out.println("LAYOUT " + f.getName());
            try { LayoutInflater.from(a).inflate(f.getInt(null), new FrameLayout(a), true); } catch (Throwable e) {}
        }
    }
}
