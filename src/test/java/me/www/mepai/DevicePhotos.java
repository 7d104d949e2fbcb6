package me.www.mepai;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore.Images.Media;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The device's photos, as the start and the tests stand them in (Robolectric has no media store):
 * JPEG files in external storage and the media store's image table listing them, as the picker queries it.
 */
public class DevicePhotos extends QueryOnlyProvider {
    private static final List<String> COLUMNS = Arrays.asList(Media._ID, Media.DATA, Media.BUCKET_ID, Media.BUCKET_DISPLAY_NAME);
    /** Rows {_id, _data, bucket_id, bucket_display_name}, oldest first. */
    private static final List<Object[]> rows = new ArrayList<Object[]>();

    /** Writes Pictures/Screenshots/IMG_1.jpg and DCIM/Camera/IMG_2..4.jpg (oldest first, each larger) and lists them; returns the files. */
    public static List<File> install() throws IOException {
        rows.clear();
        List<File> files = new ArrayList<File>();
        for (int i = 1; i <= 4; i++) {
            File dir = i > 1 ? new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera")
                    : new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Screenshots");
            dir.mkdirs();
            File f = new File(dir, "IMG_" + i + ".jpg");
            Bitmap bitmap = Bitmap.createBitmap(120 * i, 90 * i, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(0xff000000 | 0x3f6fbf * i);
            try (FileOutputStream out = new FileOutputStream(f)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            files.add(f);
            rows.add(new Object[]{"" + i, f.getPath(), "" + dir.getPath().toLowerCase().hashCode(), dir.getName()});
        }
        Robolectric.setupContentProvider(DevicePhotos.class, "media");
        return files;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        List<Object[]> sorted = new ArrayList<Object[]>(rows);
        if ((Media.DATE_MODIFIED + " DESC").equals(sortOrder)) Collections.reverse(sorted);
        MatrixCursor c = new MatrixCursor(projection);
        for (Object[] row : sorted) {
            Object[] out = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) out[i] = row[COLUMNS.indexOf(projection[i])];
            c.addRow(out);
        }
        return c;
    }
}
