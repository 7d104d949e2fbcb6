package me.www.mepai.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.EditText;

import com.example.provinceselector.ContactsActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import me.www.mepai.R;
import me.www.mepai.ServerRule;
import me.www.mepai.bean.ChatEmoji;
import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReplyMessageActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void login() {
        server.loginOld(1);
    }

    /** A reply to lily's comment 1 on work 1, once its emoji pager (set up from a worker thread) has its pages. */
    private ReplyMessageActivity open(String workId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReplyMessageActivity.class);
        intent.putExtra("source_table", "squgrouppic");
        intent.putExtra("source_id", workId);
        intent.putExtra("to_comment_id", "1");
        intent.putExtra("to_uid", "2");
        intent.putExtra("name", "lily");
        final ReplyMessageActivity a = Robolectric.buildActivity(ReplyMessageActivity.class, intent).setup().get();
        ServerRule.await(() -> a.faceViewPager.getAdapter() != null);
        return a;
    }

    private static void send(ReplyMessageActivity a, String text) {
        ((EditText) a.findViewById(R.id.activity_replymessgae_et)).setText(text);
        a.findViewById(R.id.fragment_title_next).performClick();
    }

    private Store.Comment last() {
        synchronized (server.store()) {
            return server.store().comments.get(server.store().comments.size() - 1);
        }
    }

    @Test
    public void sendsTheReplyToTheCommentAndCloses() throws Exception {
        final ReplyMessageActivity a = open("1");
        send(a, "谢谢");
        ServerRule.await(a::isFinishing);
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
        Store.Comment c = last();
        assertEquals("回复@lily : 谢谢", c.content);
        assertEquals(1, c.workId);
        assertEquals(1, c.uid);
        assertEquals(2, c.toUid);
        assertEquals(1, c.toCommentId);
    }

    @Test
    public void emptyTextIsNotSent() throws Exception {
        ReplyMessageActivity a = open("1");
        int before = server.store().comments.size();
        send(a, "");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ServerRule.settle(300);
        assertEquals(before, server.store().comments.size());
        assertFalse(a.isFinishing());
    }

    @Test
    public void aFailedReplyKeepsTheScreenAndText() throws Exception {
        final ReplyMessageActivity a = open("999");
        send(a, "还在吗");
        final Dialog progress = ShadowDialog.getLatestDialog();
        ServerRule.await(() -> !progress.isShowing());
        assertFalse(a.isFinishing());
        assertEquals("还在吗", ((EditText) a.findViewById(R.id.activity_replymessgae_et)).getText().toString());
    }

    @Test
    public void contactsButtonInsertsTheChosenMention() throws Exception {
        ReplyMessageActivity a = open("1");
        EditText edit = (EditText) a.findViewById(R.id.activity_replymessgae_et);
        edit.setText("看看");
        edit.setSelection(2);
        a.findViewById(R.id.activity_public_actionbar_contacts).performClick();
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(ContactsActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("PublishActivity", started.intent.getStringExtra("from"));
        shadowOf(a).receiveResult(started.intent, 1, new Intent().putExtra("name", "阿杰"));
        assertEquals("看看 @阿杰 ", edit.getText().toString());
    }

    @Test
    public void facePanelOpensAndATappedEmojiGoesIntoTheText() throws Exception {
        final ReplyMessageActivity a = open("1");
        assertEquals(2, a.faceViewPager.getAdapter().getCount());
        final View panel = a.findViewById(R.id.activity_publish_view_face);
        a.findViewById(R.id.activity_public_actionbar_face).performClick();
        ServerRule.await(() -> panel.getVisibility() == View.VISIBLE);
        GridView page = (GridView) a.faceViewPager.getChildAt(0);
        View cell = page.getAdapter().getView(0, null, page);
        page.performItemClick(cell, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        String emoji = ((ChatEmoji) cell.getTag()).character;
        assertEquals(emoji, ((EditText) a.findViewById(R.id.activity_replymessgae_et)).getText().toString());
        a.findViewById(R.id.activity_public_actionbar_keybord).performClick();
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void backNeedsASecondPress() throws Exception {
        ReplyMessageActivity a = open("1");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再次点击返回键将退出此界面", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(a.isFinishing());
    }
}
