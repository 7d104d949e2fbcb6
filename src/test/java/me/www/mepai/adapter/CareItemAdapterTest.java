package me.www.mepai.adapter;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import me.www.mepai.R;
import me.www.mepai.ServerRule;
import me.www.mepai.entity.FanceInfoBean;

import static org.junit.Assert.assertEquals;

/** The followed-users list (CareItemAdapter): the follow button's state from the flags, before and after a tap. */
@RunWith(RobolectricTestRunner.class)
public class CareItemAdapterTest {
    @Rule
    public ServerRule server = new ServerRule();

    private static String button(View row) {
        return ((TextView) row.findViewById(R.id.item_fans_care_right).findViewById(R.id.text_view_button)).getText().toString();
    }

    @Test
    public void unfollowedUserShowsFollowAndATapFollowsThem() throws Exception {
        server.loginNew(1);
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ListView parent = new ListView(activity);
        ArrayList<FanceInfoBean.DataBean.FanceInfo> list = new ArrayList<>();
        for (int[] f : new int[][]{{5, 0, 0}, {3, 1, 0}, {2, 1, 1}}) {
            FanceInfoBean.DataBean.FanceInfo info = new FanceInfoBean.DataBean.FanceInfo();
            info.id = "" + f[0];
            info.is_followed = f[1];
            info.is_fans = f[2];
            list.add(info);
        }
        CareItemAdapter adapter = new CareItemAdapter(list);
        View row = adapter.getView(0, null, parent);
        assertEquals("关 注", button(row));
        assertEquals("已关注", button(adapter.getView(1, null, parent)));
        assertEquals("互相关注", button(adapter.getView(2, null, parent)));
        row.findViewById(R.id.item_fans_care_right).performClick();
        ServerRule.await(() -> list.get(0).is_followed == 1);
        assertEquals("已关注", button(adapter.getView(0, row, parent)));
    }
}
