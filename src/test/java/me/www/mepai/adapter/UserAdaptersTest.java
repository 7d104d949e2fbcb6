package me.www.mepai.adapter;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.www.mepai.MPApplication;
import me.www.mepai.R;
import me.www.mepai.ServerRule;
import me.www.mepai.entity.FanceInfoBean;
import me.www.mepai.entity.IDoUser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Follow buttons of the user lists (search results, fans): state from the flags, taps sent to /v1/profile/focus. */
@RunWith(RobolectricTestRunner.class)
public class UserAdaptersTest {
    @Rule
    public ServerRule server = new ServerRule();
    private Activity activity;
    private ListView parent;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        parent = new ListView(activity);
    }

    private static IDoUser searched(int id, int followed, int fans) {
        IDoUser u = new IDoUser();
        u.id = id;
        u.nickname = "user" + id;
        u.avatar = "/a/" + id;
        u.is_ident = "0";
        u.is_followed = followed;
        u.is_fans = fans;
        return u;
    }

    private static String button(View row) {
        return ((TextView) row.findViewById(R.id.item_fans_care_right).findViewById(R.id.text_view_button)).getText().toString();
    }

    @Test
    public void searchUserFollowButtonFollowsTheFlagsAndTogglesOnTheServer() throws Exception {
        server.loginNew(1);
        // u1 follows 2 and 3; 4 follows u1; 5 neither
        List<IDoUser> data = new ArrayList<>(Arrays.asList(searched(5, 0, 0), searched(4, 0, 1), searched(2, 1, 1), searched(3, 1, 0)));
        SearchUserAdapter adapter = new SearchUserAdapter(activity, data);
        View[] rows = new View[4];
        for (int i = 0; i < 4; i++) rows[i] = adapter.getView(i, null, parent);
        assertEquals("关 注", button(rows[0]));
        assertEquals("关 注", button(rows[1]));
        assertEquals("互相关注", button(rows[2]));
        assertEquals("已关注", button(rows[3]));

        rows[0].findViewById(R.id.item_fans_care_right).performClick();
        ServerRule.await(() -> data.get(0).is_followed == 1);
        assertEquals("已关注", button(rows[0]));
        rows[1].findViewById(R.id.item_fans_care_right).performClick();
        ServerRule.await(() -> data.get(1).is_followed == 1);
        assertEquals("互相关注", button(rows[1]));
        rows[2].findViewById(R.id.item_fans_care_right).performClick();
        ServerRule.await(() -> data.get(2).is_followed == 0);
        assertEquals("关 注", button(rows[2]));
        synchronized (server.store()) {
            assertTrue(server.store().user(1).follows.keySet().containsAll(Arrays.asList(3, 4, 5)));
            assertFalse(server.store().user(1).follows.containsKey(2));
        }
    }

    @Test
    public void searchUserFollowWithExpiredTokenLogsOut() throws Exception {
        server.loginNew(1).access_token = "expired";
        List<IDoUser> data = new ArrayList<>(Arrays.asList(searched(5, 0, 0)));
        View row = new SearchUserAdapter(activity, data).getView(0, null, parent);
        row.findViewById(R.id.item_fans_care_right).performClick();
        ServerRule.await(() -> MPApplication.getInstance().getUser_2() == null);
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(0, data.get(0).is_followed);
        assertEquals("关 注", button(row));
    }

    @Test
    public void fansFollowBackMakesMutualAndARefusalOnlyShowsTheMessage() throws Exception {
        server.loginNew(1);
        ArrayList<FanceInfoBean.DataBean.FanceInfo> fans = new ArrayList<>();
        for (String id : new String[]{"4", "1"}) {
            FanceInfoBean.DataBean.FanceInfo f = new FanceInfoBean.DataBean.FanceInfo();
            f.id = id;
            f.nickname = "fan" + id;
            f.is_ident = "1";
            f.ident_type = 2;
            f.is_fans = 1;
            fans.add(f);
        }
        FansItemAdapter adapter = new FansItemAdapter(fans);
        View row = adapter.getView(0, null, parent);
        assertEquals(View.VISIBLE, row.findViewById(R.id.fans_level_img).getVisibility());
        assertEquals("关 注", button(row));
        row.findViewById(R.id.item_fans_care_right).performClick();
        ServerRule.await(() -> fans.get(0).is_followed == 1);
        assertEquals("互相关注", button(row));

        View self = adapter.getView(1, null, parent);
        self.findViewById(R.id.item_fans_care_right).performClick();
        ServerRule.await(() -> "不能关注自己".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, fans.get(1).is_followed);
        assertEquals("关 注", button(self));
    }

    /** Opens the mention list, opens its reply box through that view of row 1, and touches row 0. */
    private void aTouchOnAnotherRowOnlyClosesTheReplyBox(android.support.v4.app.Fragment fragment, int opener) throws Exception {
        ((AppCompatActivity) activity).getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View root = fragment.getView();
        ListView lv = root.findViewById(R.id.xlv_lay_list_view_content);
        ServerRule.await(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 4);
        android.widget.ListAdapter rows = ((android.widget.HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter();
        rows.getView(1, null, lv).findViewById(opener).performClick();
        View box = root.findViewById(R.id.ll_home_comment);
        assertEquals(View.VISIBLE, box.getVisibility());
        View other = rows.getView(0, null, lv);
        assertTrue(org.robolectric.Shadows.shadowOf(other).getOnTouchListener()
                .onTouch(other, android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0)));
        assertEquals(View.GONE, box.getVisibility());
    }

    @Test
    public void whileTheReplyBoxOfAMentionIsOpenATouchOnAnotherRowOnlyClosesIt() throws Exception {
        server.loginNew(1);
        me.www.mepai.fragment.RemindMeAnswerFragment.getInstance().fragmentFinish();
        aTouchOnAnotherRowOnlyClosesTheReplyBox(me.www.mepai.fragment.RemindMeAnswerFragment.getInstance(), R.id.relativelayout_mycomments_cell);
        me.www.mepai.fragment.RemindMeAnswerFragment.getInstance().fragmentFinish();
    }

    @Test
    public void whileTheReplyBoxOfALessonMentionIsOpenATouchOnAnotherRowOnlyClosesIt() throws Exception {
        server.loginNew(1);
        me.www.mepai.fragment.RemindMeLessonFragment.getInstance().fragmentFinish();
        aTouchOnAnotherRowOnlyClosesTheReplyBox(me.www.mepai.fragment.RemindMeLessonFragment.getInstance(), R.id.linearlayout_origin);
        me.www.mepai.fragment.RemindMeLessonFragment.getInstance().fragmentFinish();
    }
}
