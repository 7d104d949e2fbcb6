package com.ralvotro.multiphotopicker.view;

import android.content.Intent;
import android.text.format.Formatter;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvotro.multiphotopicker.model.ImageBucket;
import com.ralvotro.multiphotopicker.model.ImageItem;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import me.www.mepai.DevicePhotos;
import me.www.mepai.R;
import me.www.mepai.ServerRule;
import me.www.mepai.activity.PublishActivity;
import me.www.mepai.util.DataCache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ImageChooseActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    private List<File> photos;

    /** Oldest first: Screenshots 1 and Camera 2, 3, 4. */
    @Before
    public void seedAlbums() throws IOException {
        photos = DevicePhotos.install();
    }

    private String sizeOf(int... ids) {
        long sum = 0;
        for (int i : ids) sum += photos.get(i - 1).length();
        return Formatter.formatFileSize(RuntimeEnvironment.getApplication(), sum);
    }

    private static Intent albumPicked(int canAdd, int row) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageBucketChooseActivity.class);
        intent.putExtra("can_add_image_size", canAdd);
        ImageBucketChooseActivity buckets = Robolectric.buildActivity(ImageBucketChooseActivity.class, intent).setup().get();
        ListView list = (ListView) buckets.findViewById(R.id.listview);
        list.performItemClick(list.getChildAt(row), row, row);
        assertTrue(buckets.isFinishing());
        shadowOf(buckets).getNextStartedActivityForResult();
        return shadowOf(buckets).getNextStartedActivity();
    }

    private static List<String> ids(List<ImageItem> items) {
        List<String> r = new ArrayList<String>();
        for (ImageItem i : items) r.add(i.imageId);
        return r;
    }

    @Test
    public void picksPhotosFromAnAlbumAndHandsThemToPublishing() {
        server.loginOld(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageBucketChooseActivity.class);
        intent.putExtra("can_add_image_size", 2);
        ImageBucketChooseActivity buckets = Robolectric.buildActivity(ImageBucketChooseActivity.class, intent).setup().get();
        ListView list = (ListView) buckets.findViewById(R.id.listview);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Camera", ((ImageBucket) list.getAdapter().getItem(0)).bucketName);
        assertEquals("Screenshots", ((ImageBucket) list.getAdapter().getItem(1)).bucketName);
        buckets.findViewById(R.id.action).performClick();
        assertEquals(PublishActivity.class.getName(), shadowOf(buckets).getNextStartedActivity().getComponent().getClassName());

        Intent chosen = albumPicked(2, 0);
        assertEquals(ImageChooseActivity.class.getName(), chosen.getComponent().getClassName());
        assertEquals("Camera", chosen.getStringExtra("buck_name"));
        assertEquals(2, chosen.getIntExtra("can_add_image_size", 0));

        ImageChooseActivity a = Robolectric.buildActivity(ImageChooseActivity.class, chosen).setup().get();
        assertEquals("Camera", ((TextView) a.findViewById(R.id.title)).getText().toString());
        GridView grid = (GridView) a.findViewById(R.id.gridview);
        assertEquals(3, grid.getNumColumns());
        List<ImageItem> shown = new ArrayList<ImageItem>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) shown.add((ImageItem) grid.getAdapter().getItem(i));
        assertEquals(Arrays.asList("4", "3", "2"), ids(shown));
        Button next = (Button) a.findViewById(R.id.finish_btn);
        assertEquals("下一步(0/2)", next.getText().toString());

        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 2, 2);
        assertEquals("下一步(2/2)", next.getText().toString());
        assertEquals(sizeOf(2, 4), ((TextView) a.findViewById(R.id.sum)).getText().toString());
        grid.performItemClick(null, 1, 1);
        assertEquals("最多选择9张图片", ShadowToast.getTextOfLatestToast());
        assertFalse(shown.get(1).isSelected);
        grid.performItemClick(null, 0, 0);
        assertEquals("下一步(1/2)", next.getText().toString());
        assertEquals(sizeOf(2), ((TextView) a.findViewById(R.id.sum)).getText().toString());

        next.performClick();
        assertEquals(PublishActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
        List<ImageItem> handed = (List<ImageItem>) DataCache.get(a).getAsObject("IntentConstants.EXTRA_IMAGE_LIST");
        assertEquals(Collections.singletonList("2"), ids(handed));
    }

    @Test
    public void previewKeepsOnlyThePhotosItSendsBack() {
        ImageChooseActivity a = Robolectric.buildActivity(ImageChooseActivity.class, albumPicked(9, 0)).setup().get();
        Button preview = (Button) a.findViewById(R.id.yulan);
        preview.performClick();
        assertEquals(null, shadowOf(a).getNextStartedActivity());
        GridView grid = (GridView) a.findViewById(R.id.gridview);
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 1, 1);
        preview.performClick();
        ShadowActivity.IntentForResult zoom = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(ImageZoomActivity.class.getName(), zoom.intent.getComponent().getClassName());
        assertEquals(11, zoom.requestCode);
        assertEquals(0, zoom.intent.getIntExtra("current_img_position", -1));
        ImageItem kept = new ImageItem();
        kept.imageId = "3";
        ArrayList<ImageItem> back = new ArrayList<ImageItem>(Collections.singletonList(kept));
        shadowOf(a).receiveResult(zoom.intent, 11, new Intent().putExtra("mDataList", back));
        assertFalse(((ImageItem) grid.getAdapter().getItem(0)).isSelected);
        assertTrue(((ImageItem) grid.getAdapter().getItem(1)).isSelected);
        assertEquals(sizeOf(3), ((TextView) a.findViewById(R.id.sum)).getText().toString());
    }

    private static List<String> previewed(ImageChooseActivity a) {
        a.findViewById(R.id.yulan).performClick();
        ShadowActivity.IntentForResult zoom = shadowOf(a).getNextStartedActivityForResult();
        List<String> r = ids((List<ImageItem>) zoom.intent.getExtras().get("image_list"));
        shadowOf(a).receiveResult(zoom.intent, 11, new Intent().putExtra("mDataList", new ArrayList<ImageItem>()));
        return r;
    }

    @Test
    public void aLaterPreviewHoldsOnlyWhatIsStillPicked() {
        ImageChooseActivity a = Robolectric.buildActivity(ImageChooseActivity.class, albumPicked(9, 0)).setup().get();
        GridView grid = (GridView) a.findViewById(R.id.gridview);
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 1, 1);
        a.findViewById(R.id.yulan).performClick();
        ShadowActivity.IntentForResult zoom = shadowOf(a).getNextStartedActivityForResult();
        ImageItem kept = new ImageItem();
        kept.imageId = "3";
        shadowOf(a).receiveResult(zoom.intent, 11, new Intent().putExtra("mDataList", new ArrayList<ImageItem>(Collections.singletonList(kept))));
        grid.performItemClick(null, 1, 1);
        grid.performItemClick(null, 2, 2);
        assertEquals(Collections.singletonList("2"), previewed(a));
        grid.performItemClick(null, 0, 0);
        assertEquals(Collections.singletonList("4"), previewed(a));
    }

    @Test
    public void backAndTheAlbumButtonGoToTheAlbumList() {
        ImageChooseActivity a = Robolectric.buildActivity(ImageChooseActivity.class, albumPicked(9, 1)).setup().get();
        assertEquals("Screenshots", ((TextView) a.findViewById(R.id.title)).getText().toString());
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(ImageBucketChooseActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
        ImageChooseActivity b = Robolectric.buildActivity(ImageChooseActivity.class).setup().get();
        assertEquals("请选择", ((TextView) b.findViewById(R.id.title)).getText().toString());
        b.findViewById(R.id.action).performClick();
        assertEquals(ImageBucketChooseActivity.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
    }
}
