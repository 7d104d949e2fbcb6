package me.www.mepai.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import me.www.mepai.R;
import me.www.mepai.ServerRule;
import me.www.mepai.http.res.ResMessageDetail;
import server.LocalHosts;
import server.Store;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void login() {
        server.loginOld(1);
    }

    /** As ContactsActivity opens it: only the other user's name. */
    private ChatActivity open(String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class);
        intent.putExtra("name", name);
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    private static ListAdapter adapter(ChatActivity a) {
        return ((ListView) a.findViewById(R.id.activity_chat_lvs)).getAdapter();
    }

    private static List<String> texts(ChatActivity a) {
        List<String> r = new ArrayList<String>();
        ListAdapter ad = adapter(a);
        for (int i = 0; i < ad.getCount(); i++) r.add(((ResMessageDetail.Data.Message_detail_list) ad.getItem(i)).content);
        return r;
    }

    private static void send(ChatActivity a, String text) {
        ((EditText) a.findViewById(R.id.activity_chat_et)).setText(text);
        a.findViewById(R.id.activity_chat_but).performClick();
    }

    private List<String> stored(int a, int b) {
        Store s = server.store();
        List<String> r = new ArrayList<String>();
        synchronized (s) {
            Store.MsgList l = s.listBetween(a, b);
            if (l != null) for (Store.Msg m : s.msgs) if (m.listId == l.id) r.add(m.content);
        }
        return r;
    }

    @Test
    public void opensConversationByNameAndSends() throws Exception {
        final ChatActivity a = open("lily");
        ServerRule.await(() -> adapter(a) != null);
        assertEquals("lily", ((TextView) a.findViewById(R.id.fragment_title_tv)).getText().toString());
        assertEquals(stored(1, 2), texts(a));

        send(a, "明天见");
        assertEquals("明天见", texts(a).get(3));
        assertEquals("", ((EditText) a.findViewById(R.id.activity_chat_et)).getText().toString());
        ServerRule.await(() -> stored(1, 2).contains("明天见"));
    }

    @Test
    public void firstMessageCreatesTheConversation() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class);
        intent.putExtra("name", "阿杰");
        intent.putExtra("id", "3");
        final ChatActivity a = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();

        send(a, "你好");
        ServerRule.await(() -> adapter(a) != null);
        assertEquals(stored(1, 3), texts(a));
        assertEquals(1, stored(1, 3).size());

        send(a, "在吗");
        ServerRule.await(() -> stored(1, 3).size() == 2);
    }

    @Test
    public void emptyTextIsNotSent() throws Exception {
        final ChatActivity a = open("lily");
        ServerRule.await(() -> adapter(a) != null);
        send(a, "  ");
        assertEquals("请输入聊天内容", ShadowToast.getTextOfLatestToast());
        assertEquals(3, adapter(a).getCount());
        ServerRule.settle(300);
        assertEquals(3, stored(1, 2).size());
    }

    @Test
    public void loadMoreKeepsOlderMessagesFirst() throws Exception {
        Store s = server.store();
        synchronized (s) {
            for (int i = 1; i <= 9; i++) s.send(s.list(1), i % 2 + 1, "m" + i);
        }
        final ChatActivity a = open("lily");
        ServerRule.await(() -> adapter(a) != null);
        List<String> all = stored(1, 2);
        assertEquals(all.subList(2, 12), texts(a));
        TextView more = (TextView) a.findViewById(R.id.activity_chat_loadMore);
        assertEquals(View.VISIBLE, more.getVisibility());

        more.performClick();
        ServerRule.await(() -> adapter(a).getCount() == 12);
        assertEquals(all, texts(a));
        assertEquals(View.GONE, more.getVisibility());
    }

    @Test
    public void requestsGoOverHttps() throws Exception {
        LocalHosts.opened().clear();
        final ChatActivity a = open("lily");
        ServerRule.await(() -> adapter(a) != null);
        ServerRule.assertOpenedOverHttpsOnly("www.photo-share.example/index.php");
    }
}
