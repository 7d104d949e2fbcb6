package me.www.mepai.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import me.www.mepai.R;
import me.www.mepai.ServerRule;
import me.www.mepai.activity.ClassDetailActivity;
import me.www.mepai.activity.SomeoneSpaceNewActivity;
import me.www.mepai.entity.ClassDetailBean;
import me.www.mepai.entity.Event;
import me.www.mepai.entity.ReadingCommentBean;

import static me.www.mepai.ServerRule.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Comment rows of works and readings: who may delete, badges, quoted replies, the delete request. */
@RunWith(RobolectricTestRunner.class)
public class CommentAdaptersTest {
    @Rule
    public ServerRule server = new ServerRule();
    private Activity activity;
    private ListView parent;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        parent = new ListView(activity);
    }

    @Test
    public void ownWorkCommentIsDeletedAfterConfirmingAndOthersCannotBe() throws Exception {
        server.loginNew(3);
        String fiveMinutesAgo = "" + (System.currentTimeMillis() / 1000 - 300);
        List<Event.EventCommentBean> data = new ArrayList<>();
        data.add(new Gson().fromJson("{\"id\":\"1\",\"works_id\":\"1\",\"uid\":\"2\",\"content\":\"拍得真好\",\"create_time\":\"" + fiveMinutesAgo
                + "\",\"user\":{\"id\":\"2\",\"nickname\":\"lily\",\"is_ident\":1,\"ident_type\":3}}", Event.EventCommentBean.class));
        data.add(new Gson().fromJson("{\"id\":\"2\",\"works_id\":\"1\",\"uid\":\"3\",\"content\":\"什么镜头？\","
                + "\"user\":{\"id\":\"3\",\"nickname\":\"阿杰\"}}", Event.EventCommentBean.class));
        WorkDetailsCommentAdapter adapter = new WorkDetailsCommentAdapter(null, activity, data);
        View other = adapter.getView(0, null, parent);
        assertEquals("5分钟前", text(other, R.id.tv_item_event_details_comment_time));
        assertEquals(View.VISIBLE, other.findViewById(R.id.event_details_comment_level_img).getVisibility());
        assertEquals(View.GONE, other.findViewById(R.id.tv_item_event_details_comment_del).getVisibility());
        View own = adapter.getView(1, null, parent);
        assertEquals(View.INVISIBLE, own.findViewById(R.id.event_details_comment_level_img).getVisibility());
        assertEquals(View.VISIBLE, own.findViewById(R.id.tv_item_event_details_comment_del).getVisibility());

        own.findViewById(R.id.tv_item_event_details_comment_del).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ServerRule.await(() -> data.size() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", data.get(0).id);
        synchronized (server.store()) {
            assertEquals(4, server.store().comments.size());
        }
    }

    @Test
    public void readingCommentShowsBadgeQuotedReplyAndDeleteOnlyForItsAuthor() {
        server.loginNew(1);
        List<ReadingCommentBean.ItemsBean> data = new ArrayList<>();
        data.add(new Gson().fromJson("{\"id\":\"7\",\"reading_id\":\"3\",\"uid\":\"1\",\"content\":\"好文\",\"reply_nickname\":\"lily\","
                + "\"reply_content\":\"hi\",\"user\":{\"id\":\"1\",\"nickname\":\"n1\",\"is_ident\":\"1\",\"ident_type\":2}}", ReadingCommentBean.ItemsBean.class));
        data.add(new Gson().fromJson("{\"id\":\"8\",\"reading_id\":\"3\",\"uid\":\"2\",\"content\":\"同意\",\"reply_content\":\"hi\","
                + "\"user\":{\"id\":\"2\",\"nickname\":\"lily\",\"is_ident\":\"0\"}}", ReadingCommentBean.ItemsBean.class));
        data.add(new Gson().fromJson("{\"id\":\"9\",\"uid\":\"2\",\"content\":\"同意\",\"reply_content\":\"hi\","
                + "\"user\":{\"id\":\"2\",\"nickname\":\"lily\",\"is_ident\":\"0\"}}", ReadingCommentBean.ItemsBean.class));
        ReadingCommentAdapter adapter = new ReadingCommentAdapter(activity, data);
        View own = adapter.getView(0, null, parent);
        assertEquals(View.VISIBLE, own.findViewById(R.id.event_details_comment_level_img).getVisibility());
        assertEquals(View.VISIBLE, own.findViewById(R.id.iv_delete).getVisibility());
        assertEquals("lily: hi", text(own, R.id.tv_reply));
        View other = adapter.getView(1, null, parent);
        assertEquals(View.INVISIBLE, other.findViewById(R.id.event_details_comment_level_img).getVisibility());
        assertEquals(View.GONE, other.findViewById(R.id.iv_delete).getVisibility());
        assertEquals("hi", text(other, R.id.tv_reply));
        assertEquals(View.GONE, adapter.getView(2, other, parent).findViewById(R.id.tv_reply).getVisibility());
    }

    @Test
    public void classCommentQuotesTheRepliedCommentWithItsAuthorOnlyForAReply() {
        List<ClassDetailBean.CommentsBean.ItemsBean> data = new Gson().fromJson("["
                + "{\"id\":\"1\",\"content\":\"讲得好\",\"reply_id\":\"7\",\"reply_nickname\":\"lily\",\"reply_content\":\"谢谢\","
                + "\"user\":{\"id\":\"2\",\"nickname\":\"阿杰\",\"is_ident\":\"1\",\"ident_type\":2}},"
                + "{\"id\":\"2\",\"content\":\"同问\",\"reply_id\":\"0\",\"reply_nickname\":\"lily\",\"user\":{\"id\":\"3\",\"nickname\":\"n3\",\"is_ident\":\"0\"}}]",
                new TypeToken<List<ClassDetailBean.CommentsBean.ItemsBean>>() {
                }.getType());
        ClassDetailActivity host = Robolectric.buildActivity(ClassDetailActivity.class).get();
        CLasscommentListAdapter adapter = new CLasscommentListAdapter(host, data);
        RecyclerView.ViewHolder h = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(h, 0);
        assertEquals(View.VISIBLE, h.itemView.findViewById(R.id.ll_replay).getVisibility());
        assertEquals("lily :谢谢", text(h.itemView, R.id.tv_data1));
        assertEquals(View.VISIBLE, h.itemView.findViewById(R.id.avater_level_img).getVisibility());
        h.itemView.findViewById(R.id.avater).performClick();
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(SomeoneSpaceNewActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("2", open.getStringExtra("uid"));

        adapter.onBindViewHolder(h, 1);
        assertEquals(View.GONE, h.itemView.findViewById(R.id.ll_replay).getVisibility());
        assertEquals(View.GONE, h.itemView.findViewById(R.id.avater_level_img).getVisibility());
    }
}
