package com.example.provinceselector;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import me.www.mepai.R;
import me.www.mepai.ServerRule;
import me.www.mepai.activity.ChatActivity;
import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContactsActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void seed() {
        Store s = server.store();
        synchronized (s) {
            s.user(1).follows.put(4, Store.now());
            s.user(1).follows.put(5, Store.now());
        }
        server.loginOld(1);
    }

    private ContactsActivity open(String from) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContactsActivity.class);
        intent.putExtra("from", from);
        return Robolectric.buildActivity(ContactsActivity.class, intent).setup().get();
    }

    private static ListView list(ContactsActivity a) {
        return (ListView) a.findViewById(R.id.country_lvcountry);
    }

    private static List<String> names(ContactsActivity a) {
        List<String> r = new ArrayList<String>();
        ListAdapter ad = list(a).getAdapter();
        for (int i = 0; ad != null && i < ad.getCount(); i++) r.add(((SortModel) ad.getItem(i)).getName());
        return r;
    }

    private static ContactsActivity loaded(final ContactsActivity a, final int count) throws Exception {
        ServerRule.await(() -> names(a).size() == count);
        return a;
    }

    private static void click(ListView lv, int position) {
        lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, position);
    }

    @Test
    public void pickedNameGoesBackToThePublisher() throws Exception {
        ContactsActivity a = loaded(open("PublishActivity"), 4);
        assertEquals("[阿杰, 老周, lily, Momo]", names(a).toString());
        click(list(a), 1);
        ShadowActivity sa = shadowOf(a);
        assertEquals(1, sa.getResultCode());
        assertEquals("老周", sa.getResultIntent().getStringExtra("name"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void fromMessagesOpensTheChat() throws Exception {
        ContactsActivity a = loaded(open("MessageFragment"), 4);
        click(list(a), 2);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("lily", next.getStringExtra("name"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void filterBoxMatchesNameOrPinyinAndClears() throws Exception {
        ContactsActivity a = loaded(open("PublishActivity"), 4);
        ClearEditText filter = (ClearEditText) a.findViewById(R.id.filter_edit);
        filter.setText("l");
        assertEquals("[老周, lily]", names(a).toString());
        filter.setText("阿");
        assertEquals("[阿杰]", names(a).toString());

        float x = filter.getWidth() - filter.getPaddingRight() - 1;
        long t = SystemClock.uptimeMillis();
        filter.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 1, 0));
        assertEquals("", filter.getText().toString());
        assertEquals(4, names(a).size());
    }

    @Test
    public void sideBarLetterScrollsToItsFirstContact() throws Exception {
        Store s = server.store();
        synchronized (s) {
            for (int i = 10; i < 25; i++) {
                Store.User u = new Store.User();
                u.id = i;
                u.name = "张" + i;
                s.users.add(u);
                s.user(1).follows.put(i, Store.now());
            }
        }
        ContactsActivity a = loaded(open("PublishActivity"), 19);
        assertEquals("Momo", names(a).get(3));
        SideBar bar = (SideBar) a.findViewById(R.id.sidrbar);
        assertEquals(list(a).getHeight(), bar.getHeight());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.dialog).getVisibility());
        float y = bar.getHeight() * 25.5f / 27;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, y, 0));
        ServerRule.settle(0);
        assertEquals(4, list(a).getFirstVisiblePosition());
        assertEquals("Z", ((TextView) a.findViewById(R.id.dialog)).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.dialog).getVisibility());
    }

    @Test
    public void reopeningShowsTheCachedListAtOnce() throws Exception {
        loaded(open("PublishActivity"), 4);
        assertEquals(4, names(open("PublishActivity")).size());
    }
}
