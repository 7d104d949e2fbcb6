package me.www.mepai.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import me.www.mepai.R;
import me.www.mepai.ServerRule;
import me.www.mepai.http.res.ResAttentionList;
import me.www.mepai.http.res.ResFansList;
import server.LocalHosts;
import server.Store;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ShowListActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void login() {
        server.loginOld(1);
    }

    private ShowListActivity open(int from, String to, String userId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowListActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("to", to);
        intent.putExtra("user_id", userId);
        return Robolectric.buildActivity(ShowListActivity.class, intent).setup().get();
    }

    private static PullToRefreshListView list(ShowListActivity a) {
        return (PullToRefreshListView) a.findViewById(R.id.activity_showlist_listview);
    }

    private static ListAdapter adapter(ShowListActivity a) {
        return list(a).getRefreshableView().getAdapter();
    }

    private static List<String> names(ShowListActivity a) {
        List<String> r = new ArrayList<String>();
        ListAdapter ad = adapter(a);
        for (int i = 0; i < ad.getCount(); i++) {
            Object o = ad.getItem(i);
            r.add(o instanceof ResFansList.Data.Followed_list ? ((ResFansList.Data.Followed_list) o).user_name
                    : ((ResAttentionList.Data.Followed_list) o).user_name);
        }
        return r;
    }

    private static String title(ShowListActivity a) {
        return ((TextView) a.findViewById(R.id.fragment_title_tv)).getText().toString();
    }

    @Test
    public void myFollowsShowNewestFirst() throws Exception {
        final ShowListActivity a = open(1, null, null);
        assertEquals("我关注的", title(a));
        ServerRule.await(() -> adapter(a) != null && list(a).getVisibility() == View.VISIBLE);
        assertEquals("[阿杰, lily]", names(a).toString());
        assertEquals(View.GONE, a.findViewById(R.id.fragment_pb).getVisibility());
    }

    @Test
    public void anotherUsersFans() throws Exception {
        final ShowListActivity a = open(0, "other", "4");
        assertEquals("他的粉丝", title(a));
        ServerRule.await(() -> adapter(a) != null && list(a).getVisibility() == View.VISIBLE);
        assertEquals("[老周]", names(a).toString());
    }

    @Test
    public void failedRequestShowsRetryWhichReloads() throws Exception {
        final ShowListActivity a = open(0, "other", "9");
        final View retry = a.findViewById(R.id.fragment_error);
        ServerRule.await(() -> retry.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list(a).getVisibility());

        Store s = server.store();
        synchronized (s) {
            Store.User u = new Store.User();
            u.id = 9;
            u.name = "新人";
            s.users.add(u);
            s.user(2).follows.put(9, Store.now());
        }
        retry.performClick();
        ServerRule.await(() -> adapter(a) != null && list(a).getVisibility() == View.VISIBLE);
        assertEquals("[lily]", names(a).toString());
        assertEquals(View.GONE, retry.getVisibility());
    }

    @Test
    public void pullUpAppendsTheNextPage() throws Exception {
        Store s = server.store();
        synchronized (s) {
            for (int i = 10; i < 21; i++) {
                Store.User u = new Store.User();
                u.id = i;
                u.name = "u" + i;
                s.users.add(u);
                s.user(1).follows.put(i, Store.now());
            }
        }
        final ShowListActivity a = open(1, null, null);
        ServerRule.await(() -> adapter(a) != null && list(a).getVisibility() == View.VISIBLE);
        assertEquals(10, adapter(a).getCount());
        assertEquals("u20", names(a).get(0));

        ServerRule.pull(list(a), true);
        ServerRule.await(() -> adapter(a).getCount() == 13);
        assertEquals("[u11, u10, 阿杰, lily]", names(a).subList(9, 13).toString());
    }

    @Test
    public void requestsGoOverHttps() throws Exception {
        LocalHosts.opened().clear();
        final ShowListActivity a = open(1, null, null);
        ServerRule.await(() -> adapter(a) != null && list(a).getVisibility() == View.VISIBLE);
        ServerRule.assertOpenedOverHttpsOnly("www.photoapp.example/index.php");
    }
}
