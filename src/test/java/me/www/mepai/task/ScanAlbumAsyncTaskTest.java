package me.www.mepai.task;

import android.app.Activity;
import android.graphics.Bitmap;

import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.uuzuche.lib_zxing.activity.b_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import me.www.mepai.ServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ScanAlbumAsyncTaskTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private String result;

    private String picture(Bitmap bitmap) throws Exception {
        File file = new File(activity.getFilesDir(), "album.png");
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file.getPath();
    }

    private void scan(String path) throws Exception {
        new ScanAlbumAsyncTask(activity, new b_2.a_2() {
            @Override
            public void onAnalyzeSuccess(Bitmap mBitmap, String text) {
                result = text;
            }

            @Override
            public void onAnalyzeFailed() {
            }
        }).execute(path);
        ServerRule.await(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theCodeInAnAlbumPictureReachesTheCaller() throws Exception {
        scan(picture(CodeUtils.createImage("https://m.photoapp.example/u/3", 240, 240, null)));

        assertEquals("https://m.photoapp.example/u/3", result);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPictureWithoutACodeSaysSo() throws Exception {
        Bitmap blank = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        blank.eraseColor(0xffffffff);
        scan(picture(blank));

        assertNull(result);
        assertEquals("请扫描米拍二维码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutAPictureItSaysNoCodeImageWasFound() throws Exception {
        scan("");

        assertNull(result);
        assertEquals("未找到有效的二维码图像", ShadowToast.getTextOfLatestToast());
    }
}
