package me.www.mepai.activity;

import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import me.www.mepai.QueryOnlyProvider;
import me.www.mepai.R;
import me.www.mepai.ServerRule;
import me.www.mepai.http.res.ResMeFans;
import server.Store;

import static me.www.mepai.ServerRule.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MatchAddressListActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    /** The phone's contacts (display name, number, photo id, contact id). */
    public static class Contacts extends QueryOnlyProvider {
        static final List<Object[]> rows = new ArrayList<Object[]>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(projection);
            for (Object[] r : rows) c.addRow(r);
            return c;
        }
    }

    private MatchAddressListActivity open(int uid, String... numbers) {
        Contacts.rows.clear();
        for (int i = 0; i < numbers.length; i++) Contacts.rows.add(new Object[]{"联系人" + i, numbers[i], 0, i + 1});
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        server.loginOld(uid);
        // as MeFansActivity opens it
        return Robolectric.buildActivity(MatchAddressListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MatchAddressListActivity.class)).setup().get();
    }

    private static List<String> friends(MatchAddressListActivity a) {
        List<String> r = new ArrayList<String>();
        ListAdapter ad = ((ListView) a.findViewById(R.id.activity_match_listview)).getAdapter();
        for (int i = 0; ad != null && i < ad.getCount(); i++) r.add(((ResMeFans.Data.Group_list) ad.getItem(i)).userInfo.user_name);
        return r;
    }

    @Test
    public void boundPhoneMatchesContactsWithUsers() throws Exception {
        final MatchAddressListActivity a = open(1, "138 0000 0002", "+8613800000004", "010-12345678");
        ServerRule.await(() -> text(a, R.id.activity_match_num).startsWith("共有"));
        assertEquals("已绑定", text(a, R.id.activity_match_bind));
        assertEquals("共有2位通讯录好友", text(a, R.id.activity_match_num));
        final ListView lv = (ListView) a.findViewById(R.id.activity_match_listview);
        ServerRule.await(() -> lv.getChildCount() == 2);
        assertEquals("[lily, Momo]", friends(a).toString());

        a.findViewById(R.id.activity_match_phone).performClick();
        assertEquals("您已绑定手机", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noMatchShowsZeroFriends() throws Exception {
        final MatchAddressListActivity a = open(1, "010-12345678");
        ServerRule.await(() -> text(a, R.id.activity_match_num).startsWith("共有"));
        assertEquals("共有0位通讯录好友", text(a, R.id.activity_match_num));
    }

    @Test
    public void unboundPhoneOpensBindingThenMatches() throws Exception {
        Store s = server.store();
        synchronized (s) {
            s.user(3).mobile = null;
        }
        final MatchAddressListActivity a = open(3, "13800000001");
        ServerRule.await(() -> "未绑定".equals(text(a, R.id.activity_match_bind)));
        assertEquals("", text(a, R.id.activity_match_num));

        a.findViewById(R.id.activity_match_phone).performClick();
        ShadowActivity sa = shadowOf(a);
        Intent bind = sa.getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());

        sa.receiveResult(bind, 2, new Intent());
        assertEquals("已绑定", text(a, R.id.activity_match_bind));
        ServerRule.await(() -> friends(a).size() == 1);
        assertEquals("共有1位通讯录好友", text(a, R.id.activity_match_num));
        assertEquals("摄影师小王", friends(a).get(0));
    }
}
