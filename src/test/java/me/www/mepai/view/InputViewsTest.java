package me.www.mepai.view;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import me.www.mepai.R;
import me.www.mepai.activity.WebActivity;
import me.www.mepai.util.EmojiHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InputViewsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private void add(RelativeLayout parent, View child, int id) {
        child.setId(id);
        parent.addView(child);
    }

    @Test
    public void lastEmojiPageCanBeShown() {
        FaceRelativeLayout face = new FaceRelativeLayout(activity, null);
        ViewPager pager = new ViewPager(activity);
        add(face, pager, R.id.vp_contains);
        add(face, new RelativeLayout(activity), R.id.rl_input);
        add(face, new ImageButton(activity), R.id.btn_face);
        add(face, new EditText(activity), R.id.et_sendmessage);
        add(face, new LinearLayout(activity), R.id.iv_image);
        add(face, new LinearLayout(activity), R.id.ll_facechoose);
        face.onFinishInflate();

        int last = EmojiHelper.getInstance().getEmojiPages(activity).size();
        pager.setCurrentItem(last);
        assertEquals(last, pager.getCurrentItem());
        assertEquals(last - 1, face.currentPage);
    }

    @Test
    public void loginViewBuiltWithCallbackWiresItsButtons() {
        final MPOtherLoginView[] tapped = new MPOtherLoginView[1];
        MPOtherLoginView view = new MPOtherLoginView(activity, new MPOtherLoginView.MPOtherLoginInterface() {
            public void mpOtherLoginWechatLogin(MPOtherLoginView v) { tapped[0] = v; }
            public void mpOtherLoginWeiboLogin(MPOtherLoginView v) { }
            public void mpOtherLoginQQLogin(MPOtherLoginView v) { }
        });
        view.findViewById(R.id.iv_login_wx_btn).performClick();
        assertSame(view, tapped[0]);

        view.findViewById(R.id.tv_privacy).performClick();
        assertEquals(WebActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
