package me.www.mepai.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import me.www.mepai.R;
import me.www.mepai.ServerRule;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActivityContentActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    static void dump(View v, String ind) {
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        System.out.println(ind + v.getClass().getSimpleName() + " " + id + " vis=" + v.getVisibility() + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : ""));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }

    @Test
    public void explore() throws Exception {
        server.loginOld(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityContentActivity.class).putExtra("id", "4");
        ActivityContentActivity a = Robolectric.buildActivity(ActivityContentActivity.class, intent).setup().get();
        ServerRule.settle(1500);
        dump(a.getWindow().getDecorView(), "");
        ListView talk = (ListView) a.findViewById(R.id.activity_text_talk_lv);
        System.out.println("talk " + talk.getAdapter().getCount());
        dump(talk.getAdapter().getView(0, null, talk), "");
        ((EditText) a.findViewById(R.id.pinglun)).setText("好看");
        a.findViewById(R.id.fabiao).performClick();
        ServerRule.settle(1000);
        System.out.println("toast " + ShadowToast.getTextOfLatestToast() + " talk " + talk.getAdapter().getCount());
        a.findViewById(R.id.item_activity_square_like_rl).performClick();
        ListView digg = (ListView) a.findViewById(R.id.activity_text_digg_lv);
        System.out.println("digg vis " + digg.getVisibility() + " " + (digg.getAdapter() == null ? -1 : digg.getAdapter().getCount()));
        a.findViewById(R.id.fragment_title_next).performClick();
        ShadowAlertDialog d = shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog());
        System.out.println("items " + java.util.Arrays.toString(d.getItems()));
        d.clickOnItem(1);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        ServerRule.settle(1000);
        System.out.println("finished " + a.isFinishing() + " work " + server.store().work(4));
    }
}
