package me.www.mepai.task;

import android.app.Activity;
import android.graphics.Bitmap;

import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import me.www.mepai.ServerRule;
import me.www.mepai.util.DialogUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ShareLongImageAsyncTaskTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final Bitmap longImage = Bitmap.createBitmap(60, 400, Bitmap.Config.ARGB_8888);

    @After
    public void tearDown() {
        DialogUtils.bitmap = null;
    }

    private void share(String path) throws Exception {
        DialogUtils.bitmap = longImage;
        new ShareLongImageAsyncTask(activity, SHARE_MEDIA.WEIXIN, path).execute();
        ServerRule.await(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theLongImageIsSharedAndThenReleased() throws Exception {
        File file = new File(activity.getCacheDir(), "long.jpg");
        FileOutputStream out = new FileOutputStream(file);
        longImage.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        share(file.getPath());

        ServerRule.await(() -> DialogUtils.bitmap == null);
        assertTrue(longImage.isRecycled());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMissingImageSaysGeneratingFailed() throws Exception {
        share(new File(activity.getCacheDir(), "gone.jpg").getPath());

        assertEquals("生成图片失败", ShadowToast.getTextOfLatestToast());
        assertSame(longImage, DialogUtils.bitmap);
        assertFalse(longImage.isRecycled());
    }
}
