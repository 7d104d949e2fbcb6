package com.ralvotro.multiphotopicker.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.ralvotro.multiphotopicker.model.ImageBucket;
import com.ralvotro.multiphotopicker.model.ImageItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Reads the device's images from the media store and groups them into albums by bucket, the album
 * with the newest image first; each album lists its images oldest first (the picker reverses them).
 */
public class ImageBucketManager {
    private static ImageBucketManager instance;
    private Context context;

    private ImageBucketManager(Context context) {
        this.context = context;
    }

    public static synchronized ImageBucketManager getInstance(Context context) {
        if (instance == null) instance = new ImageBucketManager(context.getApplicationContext());
        return instance;
    }

    public List<ImageBucket> getBucketList() {
        LinkedHashMap<String, ImageBucket> buckets = new LinkedHashMap<String, ImageBucket>();
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                columns, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String bucketId = cursor.getString(2);
                ImageBucket bucket = buckets.get(bucketId);
                if (bucket == null) {
                    bucket = new ImageBucket();
                    bucket.bucketName = cursor.getString(3);
                    buckets.put(bucketId, bucket);
                }
                ImageItem item = new ImageItem();
                item.imageId = cursor.getString(0);
                item.sourcePath = cursor.getString(1);
                item.thumbnailPath = item.sourcePath;
                bucket.imageList.add(0, item);
            }
            cursor.close();
        }
        return new ArrayList<ImageBucket>(buckets.values());
    }
}
