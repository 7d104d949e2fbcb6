package me.www.mepai.fragment;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import me.www.mepai.MPApplication;
import me.www.mepai.R;
import me.www.mepai.ServerRule;
import me.www.mepai.entity.NoticeInfo;
import server.Store;

import static org.junit.Assert.assertEquals;

/** 我的评论 (MyWorkCommentsFragment): comments on my works, replying to one, the error answers. */
@RunWith(RobolectricTestRunner.class)
public class MyCommentsFragmentsTest {
    @Rule
    public ServerRule server = new ServerRule();
    private MyWorkCommentsFragment fragment;

    @Before
    public void setUp() {
        MyWorkCommentsFragment.getInstance().fragmentFinish();
        fragment = MyWorkCommentsFragment.getInstance();
    }

    @After
    public void tearDown() {
        fragment.fragmentFinish();
    }

    private static ListAdapter rows(View root) {
        return ((HeaderViewListAdapter) ((ListView) root.findViewById(R.id.xlv_lay_list_view_content)).getAdapter()).getWrappedAdapter();
    }

    private static int count(View root) {
        return ((ListView) root.findViewById(R.id.xlv_lay_list_view_content)).getAdapter() == null ? -1 : rows(root).getCount();
    }

    @Test
    public void commentsOnMyWorksAreListedAndATappedOneGetsAReply() throws Exception {
        server.loginNew(1);
        View root = WorkDetailFragmentsTest.open(fragment);
        ServerRule.await(() -> count(root) == 3);
        assertEquals("夜景很漂亮", ((NoticeInfo) rows(root).getItem(0)).content);
        assertEquals(View.GONE, root.findViewById(R.id.tv_no_data).getVisibility());
        ListView lv = root.findViewById(R.id.xlv_lay_list_view_content);
        View row = rows(root).getView(0, null, lv);
        assertEquals(View.GONE, row.findViewById(R.id.linearlayout_origin).getVisibility());

        row.findViewById(R.id.relativelayout_mycomments_cell).performClick();
        EditText input = root.findViewById(R.id.et_input_comment);
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_home_comment).getVisibility());
        assertEquals("回复@lily ", input.getHint().toString());
        input.setText("谢谢");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals(View.GONE, root.findViewById(R.id.ll_home_comment).getVisibility());
        ServerRule.await(() -> "回复成功".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (server.store()) {
            Store.Comment sent = server.store().comments.get(server.store().comments.size() - 1);
            assertEquals("回复@lily 谢谢", sent.content);
            assertEquals(4, sent.workId);
            assertEquals(3, sent.toCommentId);
            assertEquals(1, sent.uid);
        }
    }

    @Test
    public void aReplyToAReplyQuotesTheOriginalAndNoCommentsShowTheEmptyView() throws Exception {
        server.loginNew(2);
        synchronized (server.store()) {
            Store.Comment c = new Store.Comment();
            c.id = server.store().newId();
            c.workId = 1;
            c.uid = 1;
            c.toUid = 2;
            c.toCommentId = 1;
            c.content = "谢谢喜欢";
            c.time = Store.now();
            server.store().comments.add(c);
        }
        View root = WorkDetailFragmentsTest.open(fragment);
        ServerRule.await(() -> count(root) == 2);
        assertEquals("光线不错", ((NoticeInfo) rows(root).getItem(1)).content);
        View row = rows(root).getView(0, null, (ListView) root.findViewById(R.id.xlv_lay_list_view_content));
        assertEquals(View.VISIBLE, row.findViewById(R.id.linearlayout_origin).getVisibility());
        assertEquals("lily:", ((TextView) row.findViewById(R.id.textview_origin_name)).getText().toString());
        assertEquals("拍得真好", ((TextView) row.findViewById(R.id.textview_origin_content)).getText().toString());
        assertEquals("谢谢喜欢", ((TextView) row.findViewById(R.id.item_comments_content)).getText().toString());

        fragment.fragmentFinish();
        fragment = MyWorkCommentsFragment.getInstance();
        server.loginNew(5);
        View none = WorkDetailFragmentsTest.open(fragment);
        ServerRule.await(() -> none.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
    }

    @Test
    public void anExpiredLoginLogsOut() throws Exception {
        server.loginNew(1).access_token = "expired";
        WorkDetailFragmentsTest.open(fragment);
        ServerRule.await(() -> MPApplication.getInstance().getUser_2() == null);
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
    }
}
