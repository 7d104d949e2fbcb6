package me.www.mepai.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.opensource.imagecrop.CropImageActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;

import me.www.mepai.R;
import me.www.mepai.ServerRule;
import server.LocalHosts;
import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ModifyInfoActivityTest {
    @Rule
    public ServerRule server = new ServerRule();
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";
    private ModifyInfoActivity a;

    @Before
    public void open() {
        server.loginOld(1);
        a = Robolectric.buildActivity(ModifyInfoActivity.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private Store.User me() {
        return server.store().user(1);
    }

    private void saveNickname(String name) {
        a.findViewById(R.id.activity_modify_name).performClick();
        ((EditText) a.findViewById(R.id.activity_modify_edit)).setText(name);
        a.findViewById(R.id.activity_modify_nickname_ok).performClick();
    }

    @Test
    public void renamesTheUser() throws Exception {
        assertEquals("基本信息", text(R.id.fragment_title_tv));
        assertEquals("摄影师小王", text(R.id.activity_modify_nickname_tv));
        assertEquals("用镜头记录城市", text(R.id.activity_modify_intro_tv));
        saveNickname("小王同学");
        ServerRule.await(() -> "小王同学".equals(text(R.id.activity_modify_nickname_tv)));
        assertEquals("昵称修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("小王同学", me().name);
        assertEquals(View.GONE, a.findViewById(R.id.activity_modify_edit_name).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.activity_modify_name).getVisibility());
    }

    @Test
    public void aTakenNicknameShowsTheServersMessage() throws Exception {
        saveNickname("lily");
        ServerRule.await(() -> a.findViewById(R.id.activity_modify_nickname_ok).isEnabled());
        assertEquals("该昵称已被使用", ShadowToast.getTextOfLatestToast());
        assertEquals("摄影师小王", me().name);
        assertEquals("摄影师小王", text(R.id.activity_modify_nickname_tv));
    }

    @Test
    public void emptyOrTooLongNicknameIsNotSent() throws Exception {
        saveNickname(" ");
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        saveNickname("一二三四五六七八九十一二三四五六");
        assertEquals("已经超出了2个字啦!!!", ShadowToast.getTextOfLatestToast());
        ServerRule.settle(300);
        assertEquals("摄影师小王", me().name);
        assertTrue(a.findViewById(R.id.activity_modify_nickname_ok).isEnabled());
    }

    @Test
    public void savesTheIntro() throws Exception {
        a.findViewById(R.id.activity_modify_intro).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.activity_modify_edit_intro).getVisibility());
        ((EditText) a.findViewById(R.id.activity_modify_intro_edit)).setText("只拍黑白");
        a.findViewById(R.id.activity_modify_intro_ok).performClick();
        assertEquals("只拍黑白", text(R.id.activity_modify_intro_tv));
        ServerRule.await(() -> a.findViewById(R.id.activity_modify_intro).getVisibility() == View.VISIBLE);
        assertEquals("修改个性简介成功", ShadowToast.getTextOfLatestToast());
        assertEquals("只拍黑白", me().descr);
        assertEquals(View.GONE, a.findViewById(R.id.activity_modify_edit_intro).getVisibility());
    }

    @Test
    public void anEmptyTooLongOrFailedIntroIsNotSaved() throws Exception {
        String before = me().descr;
        a.findViewById(R.id.activity_modify_intro).performClick();
        EditText edit = (EditText) a.findViewById(R.id.activity_modify_intro_edit);
        View ok = a.findViewById(R.id.activity_modify_intro_ok);
        edit.setText(" ");
        ok.performClick();
        assertEquals("请输入您的简介", ShadowToast.getTextOfLatestToast());
        edit.setText(new String(new char[71]).replace('\0', '字'));
        ok.performClick();
        assertEquals("已经超出了1个字啦!!!", ShadowToast.getTextOfLatestToast());
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        closed.close();
        LocalHosts.install(closed.getLocalPort());
        edit.setText("只拍黑白");
        ok.performClick();
        assertFalse(ok.isEnabled());
        ServerRule.await(ok::isEnabled);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("ConnectException"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.activity_modify_edit_intro).getVisibility());
        assertEquals(before, me().descr);
    }

    /** What the crop screen does on OK: writes the picture to the output it was given. */
    private void cropped(ShadowActivity.IntentForResult crop) throws Exception {
        Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        FileOutputStream out = new FileOutputStream(output.getPath());
        out.write(android.util.Base64.decode(PNG, 0));
        out.close();
        shadowOf(a).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().setData(output));
    }

    @Test
    public void albumPictureIsCroppedAndUploadedAsTheAvatar() throws Exception {
        a.findViewById(R.id.activity_modify_header_iv).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.choose_photo).performClick();
        assertFalse(dialog.isShowing());
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());

        Uri chosen = Uri.parse("content://media/external/images/media/7");
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(chosen));
        ShadowActivity.IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(chosen, crop.intent.getData());
        assertEquals(1, crop.intent.getIntExtra("aspectX", 0));
        assertEquals(1, crop.intent.getIntExtra("aspectY", 0));
        assertEquals(900, crop.intent.getIntExtra("outputX", 0));
        assertEquals(900, crop.intent.getIntExtra("outputY", 0));
        assertTrue(crop.intent.getBooleanExtra("scale", false));
        Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(new File(Environment.getExternalStorageDirectory(), "imagess.jpg").getPath(), output.getPath());

        cropped(crop);
        ImageView header = (ImageView) a.findViewById(R.id.activity_modify_header_iv);
        assertTrue(header.getDrawable() instanceof BitmapDrawable);

        a.findViewById(R.id.fragment_title_next).performClick();
        ServerRule.await(a::isFinishing);
        assertEquals("提交成功,请手动刷新", ShadowToast.getTextOfLatestToast());
        Store.Attach attach = server.store().attaches.get(server.store().attaches.size() - 1);
        assertEquals("upload/" + attach.id + ".jpg", me().avatar);
        assertTrue(attach.bytes.length > 0);
    }

    @Test
    public void cameraPictureGoesToTheCropToo() {
        a.findViewById(R.id.activity_modify_header_iv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.choose_photograph).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri photo = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        shadowOf(a).receiveResult(capture.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(photo, crop.intent.getData());
    }

    @Test
    public void aFailedUploadSaysSoAndLetsTheUserRetry() throws Exception {
        a.findViewById(R.id.activity_modify_header_iv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.choose_photograph).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).receiveResult(capture.intent, Activity.RESULT_OK, null);
        cropped(shadowOf(a).getNextStartedActivityForResult());
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        closed.close();
        LocalHosts.install(closed.getLocalPort());
        a.findViewById(R.id.fragment_title_next).performClick();
        final Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        ServerRule.await(() -> "提交失败,请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(progress.isShowing());
        assertFalse(a.isFinishing());
    }

    @Test
    public void cancelClosesTheDialogAndDoneWithoutANewPictureJustCloses() throws Exception {
        a.findViewById(R.id.activity_modify_header_iv).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.choose_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(null, shadowOf(a).getNextStartedActivity());
        String avatar = me().avatar;
        a.findViewById(R.id.fragment_title_next).performClick();
        assertTrue(a.isFinishing());
        ServerRule.settle(300);
        assertEquals(avatar, me().avatar);
    }
}
