package me.www.mepai.provider;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MepaiFileProviderTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** FileProvider keeps each authority's roots in a static cache; each test has its own app folders. */
    @Before
    public void forgetRootsOfEarlierTests() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    private File file(File dir, String name, String text) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        FileWriter out = new FileWriter(file);
        out.write(text);
        out.close();
        return file;
    }

    private String read(Uri uri) throws Exception {
        BufferedReader in = new BufferedReader(new InputStreamReader(app.getContentResolver().openInputStream(uri)));
        try {
            return in.readLine();
        } finally {
            in.close();
        }
    }

    @Test
    public void aDownloadedFileIsSharedReadOnlyThroughTheAppsContentUri() throws Exception {
        File apk = file(new File(Environment.getExternalStorageDirectory(), "MyDemo"), "PhotoApp.apk", "apk-bytes");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        MepaiFileProviderHelper.setIntentDataAndType(app, intent, "application/vnd.android.package-archive", apk, false);

        Uri uri = intent.getData();
        assertEquals("content", uri.getScheme());
        assertEquals("me.www.mepai.mepai.fileprovider", uri.getAuthority());
        assertEquals("application/vnd.android.package-archive", intent.getType());
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals(0, intent.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        assertEquals("apk-bytes", read(uri));
    }

    @Test
    public void aCacheFileCanBeWrittenWhenWriteIsAsked() throws Exception {
        File crop = file(app.getCacheDir(), "crop.jpg", "old");
        Intent intent = new Intent("com.android.camera.action.CROP");
        Uri uri = MepaiFileProviderHelper.getPermissionsUriForFile(app, intent, crop, true);

        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);
        OutputStream out = app.getContentResolver().openOutputStream(uri);
        out.write("new".getBytes());
        out.close();
        assertEquals("new", read(Uri.fromFile(crop)));
    }
}
