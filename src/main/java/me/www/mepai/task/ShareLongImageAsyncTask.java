/*
 * Checks that an image file exists off the UI thread and, when a target platform is set, starts a
 * Umeng share of it. The file is returned either way, so onPostExecute reports failure only when
 * the path is empty or the file is missing. Every share outcome (result, error or cancel) calls
 * clean, which releases the long image bitmap and the adapter held statically in DialogUtils. The
 * progress dialog covers the task from onPreExecute to onPostExecute.
 */
package me.www.mepai.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;

import me.www.mepai.util.DialogUtils;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;

/**
 * 生成图片模块
 */
public class ShareLongImageAsyncTask extends AsyncTask<Void, Integer, File> {

    private Context context;
    private SHARE_MEDIA media;
    private String filePath;

    public ShareLongImageAsyncTask(Context context, SHARE_MEDIA media, String filePath) {
        this.context = context;
        this.media = media;
        this.filePath = filePath;
    }

    private ProgressDialog loadingDialog;

    private void showDialog() {
        if (loadingDialog == null) {
            loadingDialog = ProgressDialog.show(context, "生成中...", "请稍后...");
            Tools.showCustomProgressDialogColor(context, loadingDialog);
        } else {
            loadingDialog.show();
        }
    }

    private void stopDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }


    //分享图片文件
    @Override
    protected File doInBackground(Void... voids) {

        // An empty path returns null, which onPostExecute turns into the failure toast.
        if (Tools.isEmpty(filePath)) return null;

        File file = new File(filePath);
        if (!file.exists()) return null;

        // With a null media the file is only checked, not shared, and it is still returned as a
        // success.
        if (media != null) {
            UMImage image = new UMImage(context, file);//本地路径
            // Only QZone gets a thumbnail: a second UMImage of the same file with quality
            // compression.
            if (media == SHARE_MEDIA.QZONE) {
                UMImage thumb = new UMImage(context, file);
                thumb.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩（较为精细的缩略图）
                image.setThumb(thumb);
            }
            // context must be an Activity here, or the cast throws ClassCastException.
            new ShareAction((Activity) context).setCallback(new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    // The cleanup happens here in the share callbacks, not in onPostExecute, so
                    // the static bitmap lives until the platform reports back.
                    ShareLongImageAsyncTask.this.clean();
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    ShareLongImageAsyncTask.this.clean();
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {
                    ShareLongImageAsyncTask.this.clean();
                }
            }).setPlatform(media).withMedia(image).share();
        }

        return file;
    }

    /**
     * Recycles the static bitmap and clears it, unless it is null or already recycled, in which
     * case that reference is left as it is. The static adapter is always cleared.
     */
    private void clean() {
        //释放长图
        Bitmap bitmap = DialogUtils.bitmap;
        if (bitmap != null && !bitmap.isRecycled()) {
            DialogUtils.bitmap.recycle();
            DialogUtils.bitmap = null;
        }
        DialogUtils.deriveAdapter = null;

    }

    @Override
    protected void onPostExecute(File file) {
        // The failure toast appears before the dialog closes; a file that exists needs no message.
        if (file == null || !file.exists()) {
            ToastUtil.showToast(context, "生成图片失败");
        }
        stopDialog();
    }

    @Override
    protected void onPreExecute() {
        showDialog();
    }
}
