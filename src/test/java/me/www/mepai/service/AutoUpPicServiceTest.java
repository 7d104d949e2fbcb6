package me.www.mepai.service;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.www.mepai.ServerRule;
import me.www.mepai.bean.UpPicBean;
import me.www.mepai.util.DataCache;
import me.www.mepai.util.PrefsHelper;
import server.LocalHosts;
import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AutoUpPicServiceTest {
    @Rule
    public ServerRule server = new ServerRule();

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> statuses = new ArrayList<String>();

    private String picture(String name) throws Exception {
        File file = new File(app.getFilesDir(), name);
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file.getPath();
    }

    /** Queues the upload the way the publish screen leaves it, listens like MainActivity, starts the service. */
    private void upload(UpPicBean bean) throws Exception {
        bean.access_token = server.store().tokenOf(1);
        bean.content = "周末的光";
        bean.picList = new ArrayList<String>(Arrays.asList(picture("a.png"), picture("b.png")));
        DataCache.get(app).put("UpPicBean", bean);
        new PrefsHelper(app).putBoolean("isUpFinish", false);
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                statuses.add(intent.getStringExtra("message"));
            }
        }, new IntentFilter("upPic"));
        Robolectric.buildService(AutoUpPicService.class, new Intent(app, AutoUpPicService.class)).create().startCommand(0, 1);
        ServerRule.await(() -> statuses.size() == 2);
    }

    private Store.Work newestWork() {
        Store store = server.store();
        synchronized (store) {
            return store.works.get(store.works.size() - 1);
        }
    }

    @Test
    public void uploadsEachPictureThenPostsTheWork() throws Exception {
        UpPicBean bean = new UpPicBean();
        bean.title = "胡同";
        upload(bean);

        assertEquals(Arrays.asList("正在上传", "上传成功"), statuses);
        assertTrue(new PrefsHelper(app).getBoolean("isUpFinish", false));
        Store.Work work = newestWork();
        assertEquals(1, work.uid);
        assertEquals(0, work.actId);
        assertEquals("胡同", work.title);
        assertEquals("周末的光", work.descr);
        assertEquals(2, work.photos.size());
        assertTrue(server.store().attaches.get(0).bytes.length > 0);
    }

    @Test
    public void anEventsWorkGoesToTheEvent() throws Exception {
        UpPicBean bean = new UpPicBean();
        bean.isActivity = true;
        bean.activity_id = "1";
        upload(bean);

        assertEquals("上传成功", statuses.get(1));
        Store.Work work = newestWork();
        assertEquals(1, work.actId);
        assertEquals(2, work.photos.size());
    }

    @Test
    public void aRefusedPostSaysTheUploadFailed() throws Exception {
        UpPicBean bean = new UpPicBean();
        bean.isActivity = true;
        bean.activity_id = "999"; // an event deleted meanwhile: the post is answered with status 0
        upload(bean);

        assertEquals(Arrays.asList("正在上传", "上传失败"), statuses);
    }

    @Test
    public void aFailedRequestSaysSoAndLeavesTheUploadUnfinished() throws Exception {
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        System.setProperty(LocalHosts.PORT_PROPERTY, String.valueOf(closed.getLocalPort()));
        upload(new UpPicBean());

        assertEquals(Arrays.asList("正在上传", "上传失败"), statuses);
        assertFalse(new PrefsHelper(app).getBoolean("isUpFinish", true));
    }
}
