package me.www.mepai.util;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import com.luck.picture.lib.tools.ScreenUtils;

import me.www.mepai.R;
import me.www.mepai.ServerRule;
import me.www.mepai.interfaces.ICheckDialogBtnClickListener;
import server.Store;

import static org.junit.Assert.assertEquals;

/** The share card that NotificationAdapter opens for a work (DialogUtils.showNotificationShare). */
@RunWith(RobolectricTestRunner.class)
public class DialogUtilsNotificationShareTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void wideCoverKeepsItsAspectRatio() throws Exception {
        server.loginNew(1);
        Store s = server.store();
        Store.Attach a = new Store.Attach();
        a.id = 9901;
        a.ext = ".png";
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(400, 200, BufferedImage.TYPE_INT_RGB), "png", png);
        a.bytes = png.toByteArray();
        Store.Work w;
        synchronized (s) {
            s.attaches.add(a);
            w = s.works.get(0);
            w.photos.set(0, "upload/9901.png");
        }
        Activity ac = Robolectric.buildActivity(Activity.class).setup().get();
        DialogUtils.showNotificationShare(ac, new ICheckDialogBtnClickListener() {
            public void onConfirm(int position, String value) {
            }

            public void onCancel() {
            }
        }, "" + w.id);
        final ImageView cover = ShadowDialog.getLatestDialog().findViewById(R.id.rl_cover);
        ServerRule.await(() -> cover.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) cover.getDrawable()).getBitmap().getWidth() == 400);
        int width = ScreenUtils.getScreenWidth(ac) - Tools.convertDpToPixel(30, ac);
        assertEquals(Math.round(width * 0.5f), cover.getLayoutParams().height);
    }
}
