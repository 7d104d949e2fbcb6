/*
 * Decodes image files into downsampled, EXIF-rotated bitmaps, renders views into bitmaps, and
 * writes bitmaps or copied files as JPEGs either into the app's cache directory or into a DCIM
 * subfolder registered with the gallery. The getBitmap(path) decode flow runs a bounds-only pass,
 * a sample size from computeSize, an orientation from getDegrees, and then rotateBitmap. The cache
 * writers compress at quality 100 into files whose names are mostly random UUIDs. The two publish
 * helpers also gather EXIF fields and GPS coordinates into an Exif object, serialize it with
 * GsonHelp into a PublishImageBean along with the cached path and bitmap size, and recycle the
 * bitmap afterward. The static list is state shared between savePath, getSavePath and
 * clearSaveList.
 */
package me.www.mepai.util;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.drew.imaging.ImageMetadataReader;
import com.drew.metadata.Metadata;
import com.drew.metadata.exif.ExifSubIFDDirectory;
import com.drew.metadata.exif.GpsDirectory;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import me.www.mepai.MPApplication;
import me.www.mepai.R;
import me.www.mepai.entity.Authorization;
import me.www.mepai.entity.Exif;
import me.www.mepai.entity.ImageFolderBean;
import me.www.mepai.entity.PublishImageBean;
import me.www.mepai.net.GsonHelp;

public class BitmapUtils {
    private static final String TAG = "BitmapUtils";
    /**
     * Process-wide, created lazily by savePath and handed out as the live instance by getSavePath,
     * so getSavePath returns null until the first savePath call.
     */
    static List<String> list;

    /**
     * Removes only the subdirectories under the video-frame folder, each recursively; plain files
     * sitting directly in that folder are kept.
     */
    public static void clearVideoFrameImage() {
        String path = SDCardStoragePath.VIDEO_FRAME_IMAGE_PATH;
        // If the folder is missing, listFiles returns null and the loop throws; the catch absorbs
        // this and any other failure, so the method never reports an error.
        try {
            File f = new File(path);
            File[] files = f.listFiles();// 列出所有文件
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    deleteFile(files[i]);
                }
            }
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
    }

    // delete the specific file
    private static void deleteFile(File file) {
        // Depth-first, because File.delete removes a directory only when it is empty, so its
        // children must be deleted first.
        if (file.isDirectory()) {
            File files[] = file.listFiles();
            for (int i = 0; i < files.length; i++) {
                deleteFile(files[i]);
            }
            file.delete();
        } else {
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * 旋转图片
     *
     * @param srcPath 原图
     * @param degrees 旋转角度
     * @return 旋转后的图片
     */
    private static Bitmap compressImage(Bitmap srcPath, Bitmap.CompressFormat format,
                                        int degrees, int size) {
        // Only the rotation is applied here. A null input gives null through rotateBitmap, and any
        // thrown Exception is printed and also turned into null.
        try {
            return rotateBitmap(srcPath, degrees);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Picks a BitmapFactory inSampleSize from the bounds-only dimensions. Odd sides are first
     * rounded up to even, so 4001x3000 is treated as 4002x3000. The branch is chosen by the
     * short/long side ratio, which is always in (0, 1] for positive sizes.
     */
    private static int computeSize(BitmapFactory.Options options) {
        int tempWidth = options.outWidth;
        if (tempWidth % 2 == 1) {
            tempWidth += 1;
        }
        int tempHeight = options.outHeight;
        if (tempHeight % 2 == 1) {
            tempHeight += 1;
        }
        int longSide, shortSide;
        int initialSize = 1;
        if (tempWidth > tempHeight) {
            longSide = tempWidth;
            shortSide = tempHeight;
        } else {
            longSide = tempHeight;
            shortSide = tempWidth;
        }
        float sideRatio = (float) shortSide / longSide; // 短边比长边
        // 一般照片4:3
        // 一般手机照片 16:9(常规) 5:3（三星专用） 2：1（夏普 LG专用）
        // 正方形照片 1：1
        if (sideRatio <= 1 && sideRatio > 9 / 16.0) { // 即长宽比在1~9/16之间
            // Near-square through 16:9 (ratio above 0.5625). Example: 4000x3000 has ratio 0.75 and
            // long side 4000, which is under 4990, giving a sample size of 2.
            if (longSide < 1664) { // 小图 不压缩
                initialSize = 1;
            } else if (longSide < 4990) {
                initialSize = 2;
            } else if (longSide > 4990 && longSide < 10240) {
                initialSize = 4;
            } else {
                // Very large near-square images scale with the long side; 12000x9000 gives
                // 12000/1280 = 9.
                int num = longSide / 1280;
                initialSize = num != 0 ? num : 1;
            }

        } else if (sideRatio <= 9 / 16.0 && sideRatio > 0.5) {
            // 即长宽比在9/16~1/2之间
            int num = longSide / 1280;
            // Ratios from 9/16 down to just above 1/2 are sampled by the long side alone:
            // 1440x2560 has ratio exactly 0.5625, so it lands here and gives 2560/1280 = 2.
            initialSize = num != 0 ? num : 1;
        } else { // 即长宽比在1/2及以下
            // 电影 gif图片
            initialSize = (int) Math.ceil(longSide / (1280.0 / sideRatio));
        }

        return initialSize;
    }

    /**
     * 将"度 分 秒"形式的有理数经纬度转为浮点数, 南纬和西经为负
     */
    private static float convertRationalLatLonToFloat(String rationalString, String ref) {
        // Expects three space-separated rationals for degrees, minutes and seconds. For example
        // "39/1 54/1 2700/100" with ref "N" gives 39 + 54/60 + 27/3600 = 39.9075. Fewer than three
        // parts, a missing slash, or non-numeric text throws, and the caller must catch it.
        String[] parts = rationalString.split(" ");
        String[] pair = parts[0].split("/");
        double degrees = Double.parseDouble(pair[0].trim()) / Double.parseDouble(pair[1].trim());
        pair = parts[1].split("/");
        double minutes = Double.parseDouble(pair[0].trim()) / Double.parseDouble(pair[1].trim());
        pair = parts[2].split("/");
        double seconds = Double.parseDouble(pair[0].trim()) / Double.parseDouble(pair[1].trim());
        double result = degrees + minutes / 60.0 + seconds / 3600.0;
        // Only the exact strings "S" and "W" negate the value. Any other ref, including the text
        // "null", leaves it positive.
        if (ref.equals("S") || ref.equals("W")) {
            return (float) -result;
        }
        return (float) result;
    }

    /**
     * Maps the EXIF orientation tag to clockwise degrees. Only the three pure-rotation values are
     * recognised; mirrored orientations, a missing tag, or an IOException while reading all give
     * 0.
     */
    public static int getDegrees(String filePath) {
        int degree = 0;
        ExifInterface exifInterface = null;
        try {
            exifInterface = new ExifInterface(filePath);
            // 获取图片旋转角度
            int tag = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (tag) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        return degree;
    }

    /**
     * 图片转化为bitmap
     *
     * @param path 图片路径
     * @return 采样并旋转后的图片
     */
    public static Bitmap getBitmap(String path) {
        // The bounds pass must come first so that computeSize sees the full-size dimensions. The
        // second pass then decodes at that sample size, and the result is rotated upright.
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // 只获取图片尺寸，返回值为null
            options.inJustDecodeBounds = true;
            // Reset to 1 so the bounds pass reports the unsampled size. The decoder may round a
            // later non-power-of-two value down, so a computed 3 acts like 2.
            options.inSampleSize = 1;
            BitmapFactory.decodeFile(path, options);
            options.inSampleSize = computeSize(options);

            // 获取图片旋转角度
            int degrees = getDegrees(path);

            Bitmap bitmap;
            // Must be cleared again; with it still true, the second decode would return no pixels.
            options.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeFile(path, options);
            // 旋转图片
            return compressImage(bitmap, Bitmap.CompressFormat.JPEG, degrees, 5);
        } catch (Exception e) {
            // Any exception gives null. A decode that fails without throwing also ends as null,
            // because compressImage passes a null bitmap through.
            return null;
        }
    }

    /**
     * 按子控件高度之和绘制ScrollView的内容
     */
    public static Bitmap getBitmapByView(ScrollView scrollView) {
        // Requires the ScrollView's first child to be a RelativeLayout; any other type throws
        // ClassCastException. The height is the sum of that child's direct children, ignoring
        // margins and overlap, so it can differ from the real content height.
        RelativeLayout child = (RelativeLayout) scrollView.getChildAt(0);
        int height = 0;
        for (int i = 0; i < child.getChildCount(); i++) {
            height += child.getChildAt(i).getHeight();
        }
        new StringBuilder().append("实际高度:").append(height);
        new StringBuilder().append(" 高度:").append(scrollView.getHeight());
        // A summed height of 0, or a ScrollView with zero width, makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), height, Bitmap.Config.ARGB_8888);
        // Draws the whole ScrollView from its top-left corner; content past the summed height
        // falls outside the bitmap and is cut off.
        scrollView.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static Bitmap getVideoThumbnail(String uri, int width, int height, int kind) {
        Bitmap bitmap = null;
        // Grabs one frame from the video file. It may be null if the file can't be read, and
        // extractThumbnail then also returns null.
        bitmap = ThumbnailUtils.createVideoThumbnail(uri, kind);
        // Scales and centre-crops the frame to width x height. OPTIONS_RECYCLE_INPUT frees the
        // full-size frame, so only the returned bitmap is valid afterward.
        bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height,
                ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        return bitmap;

    }

    public static Bitmap rotateBitmap(Bitmap bitmap, int rotateDegree) {
        if (bitmap != null) {
            Matrix matrix = new Matrix();
            matrix.postRotate((float) rotateDegree);

            // Rotating by 90 or 270 swaps width and height. With 0 degrees on an immutable decoded
            // bitmap, the platform may return the same instance instead of a copy.
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix,
                    true);
        }
        return null;
    }

    private static void savePath(String path) {
        if (list == null)
            list = new ArrayList<String>();
        // Appends without checking for duplicates, so the same path can appear more than once.
        list.add(path);
    }

    public static List<String> getSavePath() {
        return list;
    }

    /**
     * @param filePath  图片路径
     * @param showToast 是否提示保存结果
     * @return 是否保存成功
     */
    public static synchronized boolean saveImageToDisk(Context context, String filePath, boolean showToast) {
        // A fresh UUID name under a DCIM subfolder means repeated saves never overwrite each
        // other. The method is synchronized on the class, so concurrent saves run one at a time.
        String newPath = Environment.getExternalStorageDirectory() + File.separator
                + Environment.DIRECTORY_DCIM + File.separator + "MEPAI" + File.separator
                + UUID.randomUUID().toString() + ".jpeg";
        if (SDCardUtils.copyFileToPath(filePath, newPath)) {
            try {
                File file = new File(newPath);
                // insertImage copies the file into the MediaStore under a second, independent UUID
                // title; it throws FileNotFoundException when the file can't be opened, which is
                // the only failure this catch handles.
                MediaStore.Images.Media.insertImage(
                        context.getContentResolver(), file.getAbsolutePath(),
                        UUID.randomUUID().toString() + ".jpeg",
                        null);
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(new File(newPath)));
                MPApplication.getInstance().sendBroadcast(intent);
                if (showToast) {
                    ToastUtil.showToast(context, "图片已保存");
                }
                // Runs after the MediaStore insert and the scan broadcast, so
                // SDCardUtils.deleteFile acts on newPath only once the gallery has been given the
                // image.
                SDCardUtils.deleteFile(newPath);
                return true;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                if (showToast) {
                    ToastUtil.showToast(context, "图片保存失败");
                }
                return false;
            }
        }else{
            if (showToast) {
                ToastUtil.showToast(context, "图片保存失败");
            }
            return false;
        }
    }

    /**
     * @param filePath 图片路径
     * @param isSave2Photo 是否保存到相册
     * @return 是否保存成功
     */
    public static synchronized boolean saveImageToDiskNoDeleteInFile(Context context, String filePath, boolean isSave2Photo) {
        String newPath = Environment.getExternalStorageDirectory() + File.separator
                + Environment.DIRECTORY_DCIM + File.separator + "MEPAI" + File.separator
                + UUID.randomUUID().toString() + ".jpeg";
        // The copy runs before isSave2Photo is checked. With isSave2Photo false, the file is still
        // copied but the method shows the failure toast and returns false.
        if (SDCardUtils.copyFileToPathNoDeleteInFile(filePath, newPath) && isSave2Photo) {
            try {
                File file = new File(newPath);
                MediaStore.Images.Media.insertImage(
                        context.getContentResolver(), file.getAbsolutePath(),
                        UUID.randomUUID().toString() + ".jpeg",
                        null);
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(new File(newPath)));
                MPApplication.getInstance().sendBroadcast(intent);
                ToastUtil.showToast(context, "图片已保存");
                return true;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                ToastUtil.showToast(context, "图片保存失败");
                return false;
            }
        }else{
            ToastUtil.showToast(context, "图片保存失败");
            return false;
        }
    }

    /**
     * Writes into a fixed "share" cache subfolder. A given key always maps to the same file, so
     * saving again with that key replaces it; a null or empty key falls back to a UUID.
     */
    public static synchronized String saveImageToCacheDisk(Context context, Bitmap bitmap, String key) {
        String path = null;
        if (bitmap == null) {
            return null;
        }
        if (Tools.isEmpty(key)) {
            key = UUID.randomUUID().toString();
        }
        FileOutputStream out = null;
        try {
            path = SDCardStoragePath.DEFAULT_IMAGE_CACHE_PATH + "/share" + "/" + key + ".jpeg";
            File file = new File(path);
            // The old file is removed first so that createNewFile and the stream start from an
            // empty file.
            if (file.exists()) {
                file.delete();
                file = new File(path);
            }
            File parentFile = file.getParentFile();
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            file.createNewFile();
            out = new FileOutputStream(file);

            // Quality 100 JPEG. The path is returned after this step even when compress reports
            // false.
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                out.flush();
                out.close();
            }

            return path;
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast(context, "请您检查是否授权米拍使用手机存储,或存储空间是否足够");
            return null;
        }
    }

    /**
     * 保存图片发布
     */
    public static PublishImageBean savePublishBitmap(ImageFolderBean entity,
                                                     Authorization.AuthorizationBean authSection) {
        // The bitmap is already sampled and rotated, so the recorded w/h are its size, not the
        // source's. For example, a 4000x3000 file tagged 90° samples to 2000x1500 and is stored as
        // 1500x2000.
        Bitmap bitmap = null;
        bitmap = BitmapUtils.getBitmap(entity.path); // 旋转后的图片
        if (bitmap == null) {
            return null;
        }
        PublishImageBean item = new PublishImageBean();
        FileOutputStream out = null;
        Exif exif = new Exif();
        try {
            // getExif
            Metadata metadata = ImageMetadataReader.readMetadata(new File(entity.path));
            Collection<ExifSubIFDDirectory> directories1 = metadata
                    .getDirectoriesOfType(ExifSubIFDDirectory.class);
            Collection<GpsDirectory> directories2 = metadata
                    .getDirectoriesOfType(GpsDirectory.class);
            // A separate try so that a bad or absent GPS record only leaves exif.lbs unset instead
            // of aborting the whole publish.
            try {
                // If several GPS directories exist, each one overwrites lbs and the last wins.
                for (GpsDirectory directory : directories2) {
                    String longitude = directory.getString(GpsDirectory.TAG_LONGITUDE);
                    String latitude = directory.getString(GpsDirectory.TAG_LATITUDE);
                    String longitudeRef = directory.getString(GpsDirectory.TAG_LONGITUDE_REF);
                    String latitudeRef = directory.getString(GpsDirectory.TAG_LATITUDE_REF);
                    float longitude1;
                    float latitudel;
                    // Concatenating with "" turns a missing tag into the text "null", which the
                    // converter cannot split into three parts, so it throws into the inner catch.
                    longitude1 = convertRationalLatLonToFloat("" + longitude, "" + longitudeRef);
                    latitudel = convertRationalLatLonToFloat("" + latitude, "" + latitudeRef);
                    String longitudeF = "" + longitude1;
                    String latitudeF = "" + latitudel;
                    if (Tools.NotNull(longitudeF) && Tools.NotNull(latitudeF)) {
                        exif.lbs = new HashMap<>();
                        exif.lbs.put("lng", longitudeF);
                        exif.lbs.put("lat", latitudeF);
                    }
                }
            } catch (Exception e) {

            }

            String lensModel = "";
            // The last ExifSubIFD directory's lens model wins; a missing tag yields null, which is
            // normalized to "" below.
            for (ExifSubIFDDirectory directory : directories1) {
                lensModel = directory.getString(ExifSubIFDDirectory.TAG_LENS_MODEL);
            }
            ExifInterface exifInterface = new ExifInterface(entity.path);
            String fNumber = exifInterface.getAttribute(ExifInterface.TAG_F_NUMBER); // 光圈
            // Every field is set to a non-null string, with absent or empty tags becoming "", so
            // the serialized Exif always has a value for each field.
            exif.fNumber = Tools.isEmpty(fNumber) ? "" : fNumber;
            String exposureTime = exifInterface.getAttribute(ExifInterface.TAG_EXPOSURE_TIME); // 曝光时间
            exif.exposureTime = Tools.isEmpty(exposureTime) ? "" : exposureTime;
            String exposureBiasValue = exifInterface
                    .getAttribute(ExifInterface.TAG_EXPOSURE_BIAS_VALUE); // 曝光补偿
            exif.exposureBiasValue = Tools.isEmpty(exposureBiasValue) ? "" : exposureBiasValue;
            String focalLength = exifInterface.getAttribute(ExifInterface.TAG_FOCAL_LENGTH); // 焦距
            exif.focalLength = Tools.isEmpty(focalLength) ? "" : focalLength;
            String ISO = exifInterface.getAttribute(ExifInterface.TAG_ISO); // ISO
            exif.ISO = Tools.isEmpty(ISO) ? "" : ISO;
            String model = exifInterface.getAttribute(ExifInterface.TAG_MODEL); // 相机型号
            exif.model = Tools.isEmpty(model) ? "" : model;
            exif.lensModel = Tools.isEmpty(lensModel) ? "" : lensModel;
            String make = exifInterface.getAttribute(ExifInterface.TAG_MAKE); // 相机厂商
            exif.make = Tools.isEmpty(make) ? "" : make;
            // Falls back from the original capture time to the digitized time when the former is
            // missing or empty.
            String create_time = exifInterface.getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL);
            if (Tools.isEmpty(create_time)) {
                create_time = exifInterface.getAttribute(ExifInterface.TAG_DATETIME_DIGITIZED);
            }
            exif.create_time = Tools.isEmpty(create_time) ? "" : create_time; // 时间

            // Goes straight into the cache root under a random name, so every publish produces a
            // new file.
            String imageUrl = SDCardStoragePath.DEFAULT_IMAGE_CACHE_PATH + "/" + UUID.randomUUID().toString() + ".jpeg";
            File file = new File(imageUrl);
            File parentFile = file.getParentFile();
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            file.createNewFile();
            out = new FileOutputStream(file);

            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                out.flush();
                out.close();
            }
            item.localPath = imageUrl;
            // The URL comes from the authorization section, not from the image.
            item.url = authSection.file;
            item.w = bitmap.getWidth();
            item.h = bitmap.getHeight();
            item.exif = GsonHelp.toJson(exif);
        } catch (Exception e) {
            // On failure a toast is shown and null is returned, as for a failed decode.
            ToastUtil.showToast(MPApplication.getInstance().getmContext(), "无法生成照片");
            return null;
        } finally {
            // Runs on success too, so the caller gets only the recorded path, size and EXIF; the
            // bitmap itself is freed before return.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        return item;
    }

    /**
     * 保存视频截图
     */
    public static PublishImageBean savePublishBitmap(boolean isVideo, ImageFolderBean entity,
                                                     Authorization.AuthorizationBean authSection) {
        // A path ending in "cover.jpeg" is decoded at full size with no sampling or rotation. Any
        // other path is treated as a video, and a frame is taken and cropped to the entity's w/h.
        Bitmap bitmap = null;

        if (entity.path.endsWith("cover.jpeg")) {
            bitmap = BitmapFactory.decodeFile(entity.path);
        } else {
            bitmap = BitmapUtils.getVideoThumbnail(entity.path, entity.getW(), entity.getH(),
                    MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
        }

        if (bitmap == null) {
            return null;
        }
        PublishImageBean item = new PublishImageBean();
        FileOutputStream out = null;
        Exif exif = new Exif();
        try {
            // The JPEG is written before the metadata is read, because the EXIF here is taken from
            // this freshly written cache file. Only tags present in the re-encoded file are
            // filled; the rest become "".
            String imageUrl = SDCardStoragePath.DEFAULT_IMAGE_CACHE_PATH + "/" + UUID.randomUUID().toString() + ".jpeg";
            File file = new File(imageUrl);
            File parentFile = file.getParentFile();
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            file.createNewFile();
            out = new FileOutputStream(file);
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                out.flush();
                out.close();
            }

            // getExif
            Metadata metadata = ImageMetadataReader.readMetadata(new File(imageUrl));
            Collection<ExifSubIFDDirectory> directories1 = metadata
                    .getDirectoriesOfType(ExifSubIFDDirectory.class);

            String lensModel = "";
            for (ExifSubIFDDirectory directory : directories1) {
                lensModel = directory.getString(ExifSubIFDDirectory.TAG_LENS_MODEL);
            }
            ExifInterface exifInterface = new ExifInterface(imageUrl);
            String fNumber = exifInterface.getAttribute(ExifInterface.TAG_F_NUMBER); // 光圈
            exif.fNumber = Tools.isEmpty(fNumber) ? "" : fNumber;
            String exposureTime = exifInterface.getAttribute(ExifInterface.TAG_EXPOSURE_TIME); // 曝光时间
            exif.exposureTime = Tools.isEmpty(exposureTime) ? "" : exposureTime;
            String exposureBiasValue = exifInterface
                    .getAttribute(ExifInterface.TAG_EXPOSURE_BIAS_VALUE); // 曝光补偿
            exif.exposureBiasValue = Tools.isEmpty(exposureBiasValue) ? "" : exposureBiasValue;
            String focalLength = exifInterface.getAttribute(ExifInterface.TAG_FOCAL_LENGTH); // 焦距
            exif.focalLength = Tools.isEmpty(focalLength) ? "" : focalLength;
            String ISO = exifInterface.getAttribute(ExifInterface.TAG_ISO); // ISO
            exif.ISO = Tools.isEmpty(ISO) ? "" : ISO;
            String model = exifInterface.getAttribute(ExifInterface.TAG_MODEL); // 相机型号
            exif.model = Tools.isEmpty(model) ? "" : model;
            exif.lensModel = Tools.isEmpty(lensModel) ? "" : lensModel;
            String make = exifInterface.getAttribute(ExifInterface.TAG_MAKE); // 相机厂商
            exif.make = Tools.isEmpty(make) ? "" : make;
            String create_time = exifInterface.getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL);
            if (Tools.isEmpty(create_time)) {
                create_time = exifInterface.getAttribute(ExifInterface.TAG_DATETIME_DIGITIZED);
            }
            exif.create_time = Tools.isEmpty(create_time) ? "" : create_time; // 时间


            item.localPath = imageUrl;
            item.url = authSection.file;
            item.w = bitmap.getWidth();
            item.h = bitmap.getHeight();
            item.exif = GsonHelp.toJson(exif);
        } catch (Exception e) {
            ToastUtil.showToast(MPApplication.getInstance().getmContext(), "无法生成照片");
            return null;
        } finally {
            // Recycled in every outcome, just as in the photo variant, so only the recorded fields
            // survive.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        return item;

    }

    /**
     * 获取图片信息
     *
     * @param context
     * @param uri
     * @return {宽度,高度}
     */
    public static int[] getImageSize(Context context, Uri uri) {
        // Bounds-only decode, so no pixels are allocated. If the file can't be decoded,
        // BitmapFactory leaves both sizes at -1. A URI with no scheme makes getRealPathFromUri
        // throw.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(getRealPathFromUri(context, uri), options);
        int[] size = new int[]{options.outWidth, options.outHeight};
        return size;
    }

    /**
     * 获取图片信息
     *
     * @param context
     * @param path 图片路径
     * @return {宽度,高度}
     */
    public static int[] getImageSize(Context context, String path) {
        // Same bounds-only read for a plain path; an unreadable file gives {-1, -1}.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int[] size = new int[]{options.outWidth, options.outHeight};
        return size;
    }

    /**
     * 获取公共图片目录下指定文件的uri, 文件不存在时返回null
     */
    public static Uri getImageStreamFromExternal(String imageName) {
        File picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File picture = new File(picturesDir, imageName);
        Uri uri = null;
        // Only existence is checked; a Uri is returned even if the file is not an image.
        if (picture.exists()) {
            uri = Uri.fromFile(picture);
        }
        return uri;
    }

    /**
     * @param uri
     * @description 根据uri得到绝对路径
     * @return 绝对路径
     */
    public static String getAbsoluteImagePath(Uri uri, Context context) {
        // A URI without a scheme makes startsWith throw NullPointerException; unlike the query
        // below, this is not caught.
        String scheme = uri.getScheme();
        if (scheme.startsWith("file")) {// 表示路径
            return uri.getPath();
        } else if (scheme.startsWith("content")) {// 表示内容提供器
            Cursor cursor = null;
            try {
                String[] filePathColumn = {MediaStore.MediaColumns.DATA};
                // Asks the content provider for its DATA column. A null cursor, a missing column,
                // or an empty result throws inside the try and falls through to uri.getPath(). A
                // null DATA value is returned as null, not as the fallback.
                cursor = context.getContentResolver().query(uri, filePathColumn, null, null, null);
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
                cursor.moveToFirst();
                return cursor.getString(columnIndex);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        // Reached for unknown schemes and after a failed content query; for content URIs this is
        // the URI's path segment, not a filesystem path.
        return uri.getPath();
    }

    /**
     * 保存旋转图片
     */
    public static String saveImageToCacheWithImagePath(String path, Context context, String folder) {
        String fullPath = "";
        File file = null;
        // Uses the sampled and rotated decode. If it returns null, compress throws and the catch
        // below returns "".
        Bitmap bitmap = getBitmap(path);
        // Each call gets a new UUID file inside the given cache subfolder, so callers must clean
        // up old files themselves.
        fullPath = SDCardStoragePath.DEFAULT_IMAGE_CACHE_PATH + "/" + folder + "/" + UUID.randomUUID().toString()
                + ".jpeg";
        FileOutputStream out = null;
        try {
            file = new File(fullPath);
            File parentFile = file.getParentFile();
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            file.createNewFile();
            out = new FileOutputStream(file);

            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                out.flush();
                out.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // An empty string, not null, signals failure to callers.
            return "";
        }
        return fullPath;
    }

    /**
     * @param uri
     * @description 将uri转为储存为缓存图片
     */
    public static String saveImageToCacheWithUri(Uri uri, Context context) {
        String path = null;
        // Fixed "ask" cache subfolder with a random file name.
        path = SDCardStoragePath.DEFAULT_IMAGE_CACHE_PATH + "/ask/" + UUID.randomUUID().toString() + ".jpeg";
        FileOutputStream out = null;
        try {
            // Uses the width-capped decode (720) rather than the sample-size one; a null bitmap
            // fails at compress and returns "".
            Bitmap bitmap = getBitmap(getAbsoluteImagePath(uri, context), 720);

            File file = new File(path);
            File parentFile = file.getParentFile();
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            file.createNewFile();
            out = new FileOutputStream(file);

            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                out.flush();
                out.close();
            }
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        } catch (Exception e) {
            return "";
        }
        return path;
    }

    /**
     * 清除保存的路径列表
     */
    public static void clearSaveList() {
        // Guard so a list that savePath never created is not dereferenced.
        if (!Tools.NotNull(list)) {
            return;
        }
        list.clear();
    }

    /**
     * <p>
     * 保存视频截图,并且返回一个保存到sd卡的路径
     *
     * @param key
     * @param bitmap
     * @return 保存路径, 失败时为空字符串
     */
    public static String saveVideoFrameImage(String key,
                                             Bitmap bitmap) {
        String path = "";
        FileOutputStream out = null;
        try {
            if (Util.checkFreeSpace()) {
                // The key is appended with no separator, so it must carry its own leading
                // separator and any extension. A key that includes a subfolder places the frame
                // where clearVideoFrameImage will later delete it.
                path = SDCardStoragePath.VIDEO_FRAME_IMAGE_PATH + key;
                File file = new File(path);
                // An existing file counts as a cache hit: its path is returned without rewriting,
                // even when a different bitmap is passed.
                if (file.exists()) {
                    return path;
                }
                File parentFile = file.getParentFile();
                if (!parentFile.exists()) {
                    parentFile.mkdirs();
                }
                file.createNewFile();
                out = new FileOutputStream(file);

                if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                    out.flush();
                    out.close();
                }
            }
            // When Util.checkFreeSpace refuses, path is still "" here, so nothing is written and
            // the empty string comes back.
            return path;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 保存网络原图
     *
     * @return 是否保存成功
     */
    public static synchronized boolean saveImageDownloadToDisk(Context context, Bitmap bitmap,
                                                               String name) {
        FileOutputStream out = null;
        if (bitmap == null) {
            return false;
        }
        String defaultName = UUID.randomUUID().toString();
        String suffix = ".jpeg";
        // A null or empty name falls back to a UUID. A repeated name reuses the same DCIM file,
        // and the stream overwrites it.
        if (Tools.isEmpty(name)) {
            name = defaultName;
        }
        String newPath = Environment.getExternalStorageDirectory() + File.separator
                + Environment.DIRECTORY_DCIM + File.separator + "MEPAI" + File.separator
                + name + suffix;
        try {
            File file = new File(newPath);
            File parentFile = file.getParentFile();
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            file.createNewFile();
            out = new FileOutputStream(file);

            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                out.flush();
                out.close();
            }
            // Registers the written file with the MediaStore and then triggers a media scan of the
            // same path, so the image appears in the gallery.
            MediaStore.Images.Media.insertImage(
                    context.getContentResolver(), file.getAbsolutePath(),
                    name + suffix,
                    null);
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(new File(newPath)));
            MPApplication.getInstance().sendBroadcast(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 保存视频缩略图
     *
     * @return 保存路径, 失败时为空字符串
     */
    public static synchronized String saveBitmapDownloadToDisk(Context mContext, LocalMedia entity,
                                                               String name) {
        FileOutputStream out = null;
        // The frame is cropped to the LocalMedia's width and height. A null thumbnail makes
        // compress throw, which the catch turns into "".
        Bitmap bitmap = getVideoThumbnail(entity.getPath(),
                entity.getWidth(), entity.getHeight(), MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);

        String defaultName = UUID.randomUUID().toString();
        String suffix = ".jpeg";
        if (Tools.isEmpty(name)) {
            name = defaultName;
        }
        String newPath = Environment.getExternalStorageDirectory() + File.separator
                + Environment.DIRECTORY_DCIM + File.separator + "MEPAI" + File.separator
                + name + suffix;
        try {
            File file = new File(newPath);
            File parentFile = file.getParentFile();
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            file.createNewFile();
            out = new FileOutputStream(file);

            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                out.flush();
                out.close();
            }
            MediaStore.Images.Media.insertImage(
                    mContext.getContentResolver(), file.getAbsolutePath(),
                    name + suffix,
                    null);
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(new File(newPath)));
            MPApplication.getInstance().sendBroadcast(intent);
            // Returns the DCIM file's absolute path, not the MediaStore URI from insertImage.
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 保存原图
     *
     * @param context
     * @param filePath   图片源路径
     * @param isSave2Ph 是否保存到相册
     * @return 是否保存成功
     */
    public static synchronized boolean saveCheckImageToDisk(Context context, String filePath,
                                                            boolean isSave2Ph) {
        String newPath = Environment.getExternalStorageDirectory() + File.separator
                + Environment.DIRECTORY_DCIM + File.separator + "MEPAI" + File.separator
                + UUID.randomUUID().toString() + ".jpeg";
        // Same flow as saveImageToDiskNoDeleteInFile, but with copyCheckFileToPath. The copy still
        // runs before isSave2Ph is checked.
        if (SDCardUtils.copyCheckFileToPath(filePath, newPath) && isSave2Ph) {
            try {
                File file = new File(newPath);
                MediaStore.Images.Media.insertImage(
                        context.getContentResolver(), file.getAbsolutePath(),
                        UUID.randomUUID().toString() + ".jpeg",
                        null);
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(new File(newPath)));
                MPApplication.getInstance().sendBroadcast(intent);
                ToastUtil.showToast(context, "图片已保存");
                return true;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                ToastUtil.showToast(context, "图片保存失败");
                return false;
            }
        } else {
            ToastUtil.showToast(context, "图片保存失败");
            return false;
        }
    }

    public static Bitmap createViewBitmap(View v, Context context, boolean isDrawable) {
        // UNSPECIFIED specs let the view take whatever size it wants, and layout at (0, 0) assigns
        // that size; the drawing cache needs both before it can be built.
        v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        // Picks the background colour resource painted behind the view in the cached bitmap.
        if (isDrawable) {
            v.setDrawingCacheBackgroundColor(context.getResources().getColor(R.color.color_fff8c950));
        } else {
            v.setDrawingCacheBackgroundColor(context.getResources().getColor(R.color.transparent));
        }
        v.buildDrawingCache();
        Bitmap bitmap = v.getDrawingCache();
        v.setDrawingCacheEnabled(false);

        return bitmap;
    }

    /**
     * Decodes at full resolution (inSampleSize stays 1), rotates by EXIF, and scales down only
     * when the unrotated width exceeds screenWidth; narrower images are never enlarged.
     */
    public static Bitmap getBitmap(String path, int screenWidth) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // 只获取图片尺寸，返回值为null
            options.inJustDecodeBounds = true;
            options.inSampleSize = 1;
            BitmapFactory.decodeFile(path, options);
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            int degrees = getDegrees(path);
            int w = bitmap.getWidth();
            // The factor comes from the width before rotation. For example, a 3000x4000 file
            // tagged 90° with screenWidth 720 gives sx = 0.24 and a 960x720 result.
            float sx = (float) screenWidth / (float) bitmap.getWidth();
            if (w <= screenWidth) {
                sx = 1;
            }
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            matrix.postScale(sx, sx); // 宽度超出时按宽度缩放
            bitmap = Bitmap.createBitmap(
                    bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            // A failed decode leaves bitmap null, so getWidth throws and is caught here, returning
            // null.
            return null;
        }
    }

    public static String saveImageToCacheWithUri(Uri uri, Context context, String folder) {
        String path = null;
        path = SDCardStoragePath.DEFAULT_IMAGE_CACHE_PATH + "/" +folder+ "/" + UUID.randomUUID().toString() + ".jpeg";
        FileOutputStream out = null;
        try {
            String path2 ="";
            // A URI with no scheme is treated as a raw file path. Otherwise getAbsoluteImagePath
            // is tried first, and getRealPathFromUri is consulted when the first lookup yields
            // null or empty.
            if(uri.getScheme()!=null){
                path2 = getAbsoluteImagePath(uri, context);
                if(Tools.isEmpty(path2)){
                    path2=getRealPathFromUri(context,uri);
                }
            }else{
                path2 = uri.toString();
            }
            Bitmap bitmap = getBitmap(path2, 720);
            File file = new File(path);
            File parentFile = file.getParentFile();
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            file.createNewFile();
            out = new FileOutputStream(file);

            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                out.flush();
                out.close();
                // The recycle happens only after a successful compress; on other paths the bitmap
                // is left to the garbage collector.
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Decode failures, provider errors from getRealPathFromUri, and file-creation errors
            // all end here as "".
            return "";
        }
        return path;
    }

    /**
     * Same lookup as getAbsoluteImagePath, but query errors propagate to the caller; the finally
     * only closes the cursor. A URI without a scheme throws NullPointerException.
     */
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        String scheme = contentUri.getScheme();
        if (scheme.startsWith("file")) {
            return contentUri.getPath();
        }
        if (scheme.startsWith("content")) {
            Cursor cursor = null;
            try {
                String[] proj = {MediaStore.MediaColumns.DATA};
                cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
                cursor.moveToFirst();
                return cursor.getString(column_index);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return contentUri.getPath();
    }
}
