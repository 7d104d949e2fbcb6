package me.www.mepai.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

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
import me.www.mepai.http.res.ResMessageAtMe;
import me.www.mepai.http.res.ResMessageLikeMe;
import me.www.mepai.http.res.ResMessageTalkMe;
import server.Store;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    private MessageActivity open(String from) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class);
        intent.putExtra("from", from);
        return Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
    }

    private static PullToRefreshListView list(MessageActivity a) {
        return (PullToRefreshListView) a.findViewById(R.id.activity_message_lv);
    }

    private static ListAdapter adapter(MessageActivity a) {
        return list(a).getRefreshableView().getAdapter();
    }

    private static String title(MessageActivity a) {
        return ((TextView) a.findViewById(R.id.fragment_title_tv)).getText().toString();
    }

    private static List<String> contents(MessageActivity a) {
        List<String> r = new ArrayList<String>();
        ListAdapter ad = adapter(a);
        for (int i = 0; i < ad.getCount(); i++) {
            Object o = ad.getItem(i);
            if (o instanceof ResMessageAtMe.Data.At_me_list) r.add(((ResMessageAtMe.Data.At_me_list) o).user_info.user_name + ":" + ((ResMessageAtMe.Data.At_me_list) o).content);
            if (o instanceof ResMessageTalkMe.Data.Comment_me_list) r.add(((ResMessageTalkMe.Data.Comment_me_list) o).user_info.user_name + ":" + ((ResMessageTalkMe.Data.Comment_me_list) o).content);
            if (o instanceof ResMessageLikeMe.Data.Comment_me_list) r.add(((ResMessageLikeMe.Data.Comment_me_list) o).user_info.user_name + ":" + ((ResMessageLikeMe.Data.Comment_me_list) o).content);
        }
        return r;
    }

    @Test
    public void atMeListShowsWhoMentionedMe() throws Exception {
        server.loginOld(1);
        final MessageActivity a = open("me");
        ServerRule.await(() -> adapter(a) != null);
        assertEquals("@我的", title(a));
        assertEquals(1, adapter(a).getCount());
        assertEquals("阿杰:@摄影师小王 这是什么镜头？", contents(a).get(0));
        assertEquals(View.GONE, a.findViewById(R.id.activity_message_error).getVisibility());
    }

    @Test
    public void commentAndLikeListsNewestFirst() throws Exception {
        server.loginOld(1);
        final MessageActivity c = open("comment");
        ServerRule.await(() -> adapter(c) != null);
        assertEquals("评论", title(c));
        assertEquals("[lily:夜景很漂亮, 阿杰:@摄影师小王 这是什么镜头？, lily:拍得真好]", contents(c).toString());

        final MessageActivity l = open("like");
        ServerRule.await(() -> adapter(l) != null);
        assertEquals("喜欢", title(l));
        assertEquals(3, adapter(l).getCount());
        assertEquals("阿杰:赞了你的作品", contents(l).get(0));
    }

    @Test
    public void nothingYetShowsTheEmptyText() throws Exception {
        server.loginOld(5);
        final MessageActivity a = open("comment");
        ServerRule.await(() -> a.findViewById(R.id.activity_message_error).getVisibility() == View.VISIBLE);
        assertEquals(null, adapter(a));
    }

    @Test
    public void pullUpAppendsTheNextPage() throws Exception {
        Store s = server.store();
        synchronized (s) {
            for (int i = 0; i < 4; i++) s.comments.add(comment(s, 20 + i, "评论" + i));
        }
        server.loginOld(1);
        final MessageActivity a = open("comment");
        ServerRule.await(() -> adapter(a) != null);
        assertEquals(5, adapter(a).getCount());
        ServerRule.pull(list(a), true);
        ServerRule.await(() -> adapter(a).getCount() == 7);
        assertEquals("lily:拍得真好", contents(a).get(6));
    }

    @Test
    public void reopeningShowsTheCachedListAtOnce() throws Exception {
        server.loginOld(1);
        final MessageActivity first = open("like");
        ServerRule.await(() -> adapter(first) != null);
        MessageActivity again = open("like");
        assertEquals(3, adapter(again).getCount());
        assertEquals(View.GONE, again.findViewById(R.id.pb).getVisibility());
    }

    private static Store.Comment comment(Store s, int id, String text) {
        Store.Comment c = new Store.Comment();
        c.id = id;
        c.workId = 1;
        c.uid = 4;
        c.toUid = 1;
        c.content = text;
        c.time = Store.now() + id;
        return c;
    }
}
