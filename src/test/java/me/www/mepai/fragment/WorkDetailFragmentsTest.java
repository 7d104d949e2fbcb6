package me.www.mepai.fragment;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import me.www.mepai.R;
import me.www.mepai.ServerRule;
import me.www.mepai.entity.Event;
import server.Store;

import static org.junit.Assert.assertEquals;

/** The work detail's comment and like tabs: lists from the server, paging, the empty text. */
@RunWith(RobolectricTestRunner.class)
public class WorkDetailFragmentsTest {
    @Rule
    public ServerRule server = new ServerRule();

    static View open(Fragment fragment) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    static ListAdapter rows(View root) {
        return ((HeaderViewListAdapter) ((ListView) root.findViewById(R.id.fragment_xlistview_content)).getAdapter()).getWrappedAdapter();
    }

    static View loadMore(ListView lv) {
        return ((ViewGroup) lv.getAdapter().getView(lv.getAdapter().getCount() - 1, null, lv)).getChildAt(0);
    }

    @Test
    public void commentsOfAWorkArePagedFromTheServer() throws Exception {
        server.loginNew(1);
        synchronized (server.store()) {
            for (int i = 0; i < 23; i++) {
                Store.Comment c = new Store.Comment();
                c.id = server.store().newId();
                c.workId = 1;
                c.uid = 4;
                c.content = "第" + i + "条";
                c.time = Store.now();
                server.store().comments.add(c);
            }
        }
        View root = open(new WorkDetailCommentFragment("1"));
        ServerRule.await(() -> rows(root).getCount() == 20);
        ListView lv = root.findViewById(R.id.fragment_xlistview_content);
        assertEquals("拍得真好", ((Event.EventCommentBean) rows(root).getItem(0)).content);
        assertEquals("lily", ((TextView) rows(root).getView(0, null, lv).findViewById(R.id.tv_item_event_details_comment_nick_name)).getText().toString());
        assertEquals(View.VISIBLE, loadMore(lv).getVisibility());
        loadMore(lv).performClick();
        ServerRule.await(() -> rows(root).getCount() == 25);
        assertEquals("第22条", ((Event.EventCommentBean) rows(root).getItem(24)).content);
        assertEquals(View.GONE, loadMore(lv).getVisibility());
    }

    @Test
    public void aWorkWithoutCommentsShowsTheInvitation() throws Exception {
        View root = open(new WorkDetailCommentFragment("3"));
        TextView none = root.findViewById(R.id.textview_nodata);
        ServerRule.await(() -> none.getText().toString().equals("\n\n迫不及待听你要说啥！\n\n"));
        assertEquals(View.VISIBLE, none.getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.fragment_xlistview_content).getVisibility());
    }

    @Test
    public void commentsAndLikersOfTheWorkComeBackWhenTheHostIsRecreated() throws Exception {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new WorkDetailCommentFragment("1"), "comments")
                .add(android.R.id.content, new WorkDetailLikeFragment("1"), "likers").commitNow();
        host.recreate();
        View root = host.get().getSupportFragmentManager().findFragmentByTag("comments").getView();
        View likers = host.get().getSupportFragmentManager().findFragmentByTag("likers").getView();
        ServerRule.await(() -> rows(root).getCount() > 0 && rows(likers).getCount() == 2);
        assertEquals("拍得真好", ((Event.EventCommentBean) rows(root).getItem(0)).content);
    }

    @Test
    public void likersOfAWorkAreListedAndNoneShowsTheHint() throws Exception {
        View root = open(new WorkDetailLikeFragment("1"));
        ServerRule.await(() -> rows(root).getCount() == 2);
        ListView lv = root.findViewById(R.id.fragment_xlistview_content);
        View first = rows(root).getView(0, null, lv);
        assertEquals("阿杰", ((TextView) first.findViewById(R.id.tv_item_event_details_comment_nick_name)).getText().toString());
        assertEquals(View.INVISIBLE, first.findViewById(R.id.tv_item_event_details_comment_time).getVisibility());
        assertEquals(View.GONE, loadMore(lv).getVisibility());

        View none = open(new WorkDetailLikeFragment("3"));
        TextView hint = none.findViewById(R.id.textview_nodata);
        ServerRule.await(() -> hint.getText().toString().equals("\n\n喜欢就表示一个嘛\n\n"));
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertEquals(View.GONE, none.findViewById(R.id.fragment_xlistview_content).getVisibility());
    }

    @Test
    public void aFirstLikeShowsTheListAfterTheHint() throws Exception {
        WorkDetailLikeFragment fragment = new WorkDetailLikeFragment("3");
        View root = open(fragment);
        TextView hint = root.findViewById(R.id.textview_nodata);
        ServerRule.await(() -> hint.getVisibility() == View.VISIBLE);
        synchronized (server.store()) {
            server.store().work(3).diggs.put(2, Store.now());
        }
        fragment.cleanData();
        fragment.loadRefreshData();
        ServerRule.await(() -> rows(root).getCount() == 1);
        assertEquals(View.GONE, hint.getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.fragment_xlistview_content).getVisibility());
    }
}
