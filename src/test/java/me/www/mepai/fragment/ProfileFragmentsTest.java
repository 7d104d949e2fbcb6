package me.www.mepai.fragment;

import android.content.DialogInterface;
import android.support.v7.app.AppCompatActivity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import me.www.mepai.MPApplication;
import me.www.mepai.R;
import me.www.mepai.ServerRule;
import me.www.mepai.entity.MyOwnTicketBean;
import me.www.mepai.entity.MyTickBean;
import me.www.mepai.entity.NoticeInfo;
import me.www.mepai.entity.WalletIncomeCostBean;
import me.www.mepai.view.MPReportResonView;
import me.www.mepai.view.MPReportView;
import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The notice lists (mentions, comments), the wallet records and the tickets of my space, from the server. */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentsTest {
    @Rule
    public ServerRule server = new ServerRule();

    private static ListView list(View root) {
        return root.findViewById(R.id.xlv_lay_list_view_content);
    }

    private static ListAdapter rows(View root) {
        ListAdapter a = list(root).getAdapter();
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : null;
    }

    private static int count(View root) {
        return rows(root) == null ? -1 : rows(root).getCount();
    }

    private static String first(View root) {
        return ((NoticeInfo) rows(root).getItem(0)).content;
    }

    @Test
    public void mentionsOfMeInWorksAndCommentsArePagedAndAUserWithoutAnyGetsTheEmptyView() throws Exception {
        server.loginNew(1);
        synchronized (server.store()) {
            for (int i = 0; i < 20; i++) {
                Store.Comment c = new Store.Comment();
                c.id = server.store().newId();
                c.workId = 3;
                c.uid = 2;
                c.content = "@摄影师小王 第" + i + "条";
                c.time = Store.now() - 100 + i;
                server.store().comments.add(c);
            }
        }
        RemindMeWorksFragment.getInstance().fragmentFinish();
        View root = WorkDetailFragmentsTest.open(RemindMeWorksFragment.getInstance());
        ServerRule.await(() -> count(root) == 20);
        assertEquals("@摄影师小王 第19条", first(root));
        View more = WorkDetailFragmentsTest.loadMore(list(root));
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        ServerRule.await(() -> count(root) == 22);
        NoticeInfo work = (NoticeInfo) rows(root).getItem(21);
        assertEquals("午后的光 @摄影师小王 来看看", work.content);
        assertEquals(17, work.type);
        assertEquals("2", work.works_id);
        assertEquals(1, ((NoticeInfo) rows(root).getItem(20)).type);
        assertEquals(View.GONE, more.getVisibility());
        RemindMeWorksFragment.getInstance().fragmentFinish();

        server.loginNew(5);
        View none = WorkDetailFragmentsTest.open(RemindMeWorksFragment.getInstance());
        ServerRule.await(() -> none.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
        RemindMeWorksFragment.getInstance().fragmentFinish();
    }

    /** Drops the notice lists' shared instances, so each test builds its own. */
    private static void finishNoticeLists() {
        RemindMeAnswerFragment.getInstance().fragmentFinish();
        RemindMeLessonFragment.getInstance().fragmentFinish();
        RemindMeArticleFragment.getInstance().fragmentFinish();
        MyEduLessonCommentsFragment.getInstance().fragmentFinish();
        MyAnswerCommentsFragment.getInstance().fragmentFinish();
        MyArticleCommentsFragment.getInstance().fragmentFinish();
    }

    @Test
    public void lessonQuestionAndReadingNoticesListWhatWasSentToMe() throws Exception {
        server.loginNew(1);
        finishNoticeLists();
        Fragment[] fragments = {RemindMeAnswerFragment.getInstance(), RemindMeLessonFragment.getInstance(), RemindMeArticleFragment.getInstance(),
                MyEduLessonCommentsFragment.getInstance(), MyAnswerCommentsFragment.getInstance(), MyArticleCommentsFragment.getInstance()};
        String[] firsts = {"@摄影师小王 这张夜景怎么拍？", "@摄影师小王 这节课讲得好", "@摄影师小王 来看这篇", "讲得很清楚", "这个回答很有用", "写得真好"};
        for (int i = 0; i < fragments.length; i++) {
            View root = WorkDetailFragmentsTest.open(fragments[i]);
            ServerRule.await(() -> count(root) == 2);
            assertEquals(firsts[i], first(root));
        }
        finishNoticeLists();
    }

    @Test
    public void walletIncomeAndExpenseShowMyRecordsAndAnEmptyWalletShowsThePanel() throws Exception {
        server.loginNew(1);
        View income = WorkDetailFragmentsTest.open(MyWalletIncomeFragment.getInstance());
        ServerRule.await(() -> count(income) == 3);
        assertEquals("lily 打赏了你的作品《清晨的胡同》", ((WalletIncomeCostBean) rows(income).getItem(0)).description);
        View cost = WorkDetailFragmentsTest.open(MyWalletCostFragment.getInstance());
        ServerRule.await(() -> count(cost) == 3);
        View withdrawn = rows(cost).getView(0, null, list(cost));
        assertEquals("提现(成功)", ServerRule.text(withdrawn, R.id.tv_content));
        assertEquals("-50.00", ServerRule.text(withdrawn, R.id.tv_money));
        assertEquals("提现(审核中)", ServerRule.text(rows(cost).getView(1, null, list(cost)), R.id.tv_content));

        server.loginNew(3);
        View none = WorkDetailFragmentsTest.open(MyWalletCostFragment.getInstance());
        ServerRule.await(() -> none.findViewById(R.id.rl_nodata).getVisibility() == View.VISIBLE);
        assertEquals("你还没有支出", ServerRule.text(none, R.id.tv_wallet_nodata));
    }

    @Test
    public void myTicketsAreTheEventsIJoinedAndTicketManageTheEventsIRun() throws Exception {
        server.loginNew(2);
        View own = WorkDetailFragmentsTest.open(MyOwnTicketFragment.getInstance());
        ServerRule.await(() -> count(own) == 1);
        MyOwnTicketBean ticket = (MyOwnTicketBean) rows(own).getItem(0);
        assertEquals("春日人像", ticket.activity.subject);
        assertEquals("春日人像", ServerRule.text(rows(own).getView(0, null, list(own)), R.id.tv_title));
        View manage = WorkDetailFragmentsTest.open(TicketManageFragment.getInstance());
        ServerRule.await(() -> count(manage) == 1);
        assertEquals("城市夜景", ((MyTickBean) rows(manage).getItem(0)).subject);

        server.loginNew(4);
        View none = WorkDetailFragmentsTest.open(MyOwnTicketFragment.getInstance());
        ServerRule.await(() -> list(none).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, none.findViewById(R.id.rl_blank).getVisibility());
    }

    @Test
    public void mySpaceShowsMyProfileAndBalanceAndTheDaysButtonChecksMeIn() throws Exception {
        server.loginNew(1);
        View root = WorkDetailFragmentsTest.open(MySpaceNewFragment.getInstance());
        ServerRule.await(() -> "摄影师小王".equals(ServerRule.text(root, R.id.space_name)) && ServerRule.text(root, R.id.tv_balance).contains("35.98"));
        assertEquals("个人简介：用镜头记录城市", ServerRule.text(root, R.id.space_des));
        root.findViewById(R.id.tv_no_days).performClick();
        ServerRule.await(() -> "1".equals(ServerRule.text(root, R.id.tv_days)));
        assertEquals(View.GONE, root.findViewById(R.id.tv_no_days).getVisibility());
    }

    @Test
    public void blockingAUserDropsTheFollowsBothWaysAndIsBlockThenSaysSo() throws Exception {
        server.loginNew(1);
        MPApplication.getInstance().initThirdCompnents();
        Robolectric.buildActivity(AppCompatActivity.class).setup();
        Boolean[] blocked = new Boolean[1];
        MPReportView.getUserIsBlock(MPApplication.getInstance().getAppTopActivity(), "2", (uid, block) -> blocked[0] = block);
        ServerRule.await(() -> blocked[0] != null);
        assertEquals(false, blocked[0]);
        MPReportView.blockOrCancelBlock("2", false);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ServerRule.await(() -> "拉黑成功".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (server.store()) {
            assertFalse(server.store().user(1).follows.containsKey(2));
            assertFalse(server.store().user(2).follows.containsKey(1));
        }
        blocked[0] = null;
        MPReportView.getUserIsBlock(MPApplication.getInstance().getAppTopActivity(), "2", (uid, block) -> blocked[0] = block);
        ServerRule.await(() -> blocked[0] != null);
        assertEquals(true, blocked[0]);
    }

    @Test
    public void aReportWithAChosenReasonIsTakenOnceAndRefusedTheSecondTime() throws Exception {
        server.loginNew(1);
        MPApplication.getInstance().initThirdCompnents();
        Robolectric.buildActivity(AppCompatActivity.class).setup();
        for (String toast : new String[]{"举报成功", "操作失败"}) {
            PopupWindow[] shown = new PopupWindow[1];
            MPReportResonView.getReportReason("1", "4");
            ServerRule.await(() -> (shown[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null && shown[0].isShowing());
            View form = shown[0].getContentView();
            form.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            form.layout(0, 0, 720, 1280);
            RecyclerView reasons = form.findViewById(R.id.rc_reason);
            assertEquals("广告骚扰", ServerRule.text(reasons.getChildAt(1), R.id.tv_title));
            reasons.getChildAt(1).findViewById(R.id.tv_title).performClick();
            form.findViewById(R.id.tv_submit).performClick();
            ServerRule.await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        }
    }

    @Test
    public void tappingTheQuotedCommentOfALessonMentionRepliesToItsAuthor() throws Exception {
        server.loginNew(1);
        RemindMeLessonFragment.getInstance().fragmentFinish();
        View root = WorkDetailFragmentsTest.open(RemindMeLessonFragment.getInstance());
        ServerRule.await(() -> count(root) == 2);
        View row = rows(root).getView(1, null, list(root));
        assertEquals("Momo:", ServerRule.text(row, R.id.textview_origin_name));
        row.findViewById(R.id.linearlayout_origin).performClick();
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_home_comment).getVisibility());
        assertEquals("回复@Momo ", ((TextView) root.findViewById(R.id.et_input_comment)).getHint().toString());
        RemindMeLessonFragment.getInstance().fragmentFinish();
    }

    @Test
    public void aLessonReplyLeftUnsentIsBackWhenTheBoxOpensAgain() throws Exception {
        server.loginNew(1);
        RemindMeLessonFragment.getInstance().fragmentFinish();
        View root = WorkDetailFragmentsTest.open(RemindMeLessonFragment.getInstance());
        ServerRule.await(() -> count(root) == 2);
        View origin = rows(root).getView(1, null, list(root)).findViewById(R.id.linearlayout_origin);
        origin.performClick();
        EditText input = root.findViewById(R.id.et_input_comment);
        input.setText("下次再说");
        origin.performClick();
        assertEquals(View.GONE, root.findViewById(R.id.ll_home_comment).getVisibility());
        origin.performClick();
        assertEquals("下次再说", input.getText().toString());
        RemindMeLessonFragment.getInstance().fragmentFinish();
    }

    /** Opens the reply box on the second notice, types the draft, closes the box and opens it again: the box's text. */
    private static String draftAfterReopeningTheBox(View root, String draft) {
        View cell = rows(root).getView(1, null, list(root)).findViewById(R.id.relativelayout_mycomments_cell);
        EditText input = root.findViewById(R.id.et_input_comment);
        cell.performClick();
        input.setText(draft);
        cell.performClick();
        cell.performClick();
        return input.getText().toString();
    }

    @Test
    public void aReplyLeftUnsentOnAnAnswerMentionIsBackWhenTheBoxOpensAgain() throws Exception {
        server.loginNew(1);
        RemindMeAnswerFragment.getInstance().fragmentFinish();
        View root = WorkDetailFragmentsTest.open(RemindMeAnswerFragment.getInstance());
        ServerRule.await(() -> count(root) == 2);
        assertEquals("稍后回答", draftAfterReopeningTheBox(root, "稍后回答"));
        RemindMeAnswerFragment.getInstance().fragmentFinish();
    }

    @Test
    public void aReplyLeftUnsentOnAWorkMentionIsBackWhenTheBoxOpensAgain() throws Exception {
        server.loginNew(1);
        RemindMeWorksFragment.getInstance().fragmentFinish();
        View root = WorkDetailFragmentsTest.open(RemindMeWorksFragment.getInstance());
        ServerRule.await(() -> count(root) == 2);
        assertEquals(17, ((NoticeInfo) rows(root).getItem(1)).type);
        assertEquals("晚点回复", draftAfterReopeningTheBox(root, "晚点回复"));
        RemindMeWorksFragment.getInstance().fragmentFinish();
    }

    @Test
    public void aDraftTypedAfterASentReplyIsKept() throws Exception {
        server.loginNew(1);
        RemindMeWorksFragment.getInstance().fragmentFinish();
        View root = WorkDetailFragmentsTest.open(RemindMeWorksFragment.getInstance());
        ServerRule.await(() -> count(root) == 2);
        View cell = rows(root).getView(0, null, list(root)).findViewById(R.id.relativelayout_mycomments_cell);
        EditText input = root.findViewById(R.id.et_input_comment);
        cell.performClick();
        input.setText("谢谢");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        ServerRule.await(() -> "回复成功!".equals(ShadowToast.getTextOfLatestToast()));
        cell.performClick();
        input.setText("还想说");
        cell.performClick();
        cell.performClick();
        assertEquals("还想说", input.getText().toString());
        RemindMeWorksFragment.getInstance().fragmentFinish();
    }

    @Test
    public void anExpiredLoginOnTheWalletLogsOut() throws Exception {
        server.loginNew(1).access_token = "expired";
        WorkDetailFragmentsTest.open(MyWalletIncomeFragment.getInstance());
        ServerRule.await(() -> MPApplication.getInstance().getUser_2() == null);
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
    }
}
