package me.www.mepai.util;

import android.app.Activity;
import android.app.Dialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import me.www.mepai.R;
import me.www.mepai.ServerRule;
import me.www.mepai.entity.ImageFolderBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PushFeedStatusTaskTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final SharedSaveUtils saved = SharedSaveUtils.getInstance(activity);

    /** A post being written: its drafts, the publishing flag and two picked pictures. */
    @Before
    public void aDraft() {
        saved.setString(SharedSaveUtils.PUSH_CONTENT_CACHE_DATA, "清晨的胡同");
        saved.setString(SharedSaveUtils.PUSH_TAG_CACHE_DATA, "北京胡同");
        saved.setString(SharedSaveUtils.ACTIVITY_EVENT_ID, "1");
        saved.setString("me.www.mepai.tag_address", "北京");
        saved.setBoolean(SharedSaveUtils.APP_PUSHIMAGE_ING, true);
        ImageSelectObservable.getInstance().clearSelectImgs();
        ImageSelectObservable.getInstance().getSelectImages().add(new ImageFolderBean());
        ImageSelectObservable.getInstance().getSelectImages().add(new ImageFolderBean());
    }

    private boolean draftGone() {
        return "".equals(saved.getString(SharedSaveUtils.PUSH_CONTENT_CACHE_DATA, ""))
                && "".equals(saved.getString(SharedSaveUtils.PUSH_TAG_CACHE_DATA, ""))
                && "".equals(saved.getString(SharedSaveUtils.ACTIVITY_EVENT_ID, ""))
                && "".equals(saved.getString("me.www.mepai.tag_address", ""));
    }

    @Test
    public void givingUpAPostDropsItsDraftAndPictures() throws Exception {
        DialogUtils.createGiveUpDialog(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_tv_giveup).performClick();

        ServerRule.await(() -> draftGone() && ImageSelectObservable.getInstance().getSelectImages().isEmpty());
        assertFalse(saved.getBoolean(SharedSaveUtils.APP_PUSHIMAGE_ING, true));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void whilePublishingTheDraftGoesButThePicturesStay() throws Exception {
        new PushFeedStatusTask(activity, true).execute();

        ServerRule.await(this::draftGone);
        assertTrue(saved.getBoolean(SharedSaveUtils.APP_PUSHIMAGE_ING, false));
        assertEquals(2, ImageSelectObservable.getInstance().getSelectImages().size());
    }

    @Test
    public void checkingTheSizeOfAMissingPictureLeavesNoFileBehind() {
        ImageFolderBean picture = new ImageFolderBean();
        picture.path = new File(activity.getFilesDir(), "gone.jpg").getPath();
        assertTrue(picture.isBigThan100K());
        assertFalse(new File(picture.path).exists());
    }
}
