/*
 * Decodes an image file into a bitmap off the UI thread, then scans it on the UI thread for QR or
 * Data Matrix codes and passes the first result to the callback. A progress dialog opens in
 * onPreExecute and closes at the start of onPostExecute. If there is no path, or the file can't be
 * decoded, a not-found toast is shown; if the bitmap holds no code, a different toast is shown.
 */
package me.www.mepai.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.huawei.hms.ml.scan.HmsScanBase;
import com.uuzuche.lib_zxing.activity.b_2;

import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;

import org.apache.commons.lang3.StringUtils;

/**
 * 扫描识别模块
 */
public class ScanAlbumAsyncTask extends AsyncTask<String, Integer, Bitmap> {

    private Context context;
    private b_2.a_2 callback;

    public ScanAlbumAsyncTask(Context context, b_2.a_2 callback) {
        this.context = context;
        this.callback = callback;
    }

    private ProgressDialog loadingDialog;

    private void showDialog() {
        if (loadingDialog == null) {
            loadingDialog = ProgressDialog.show(context, "处理中...", "请稍后...");
            Tools.showCustomProgressDialogColor(context, loadingDialog);
        } else {
            loadingDialog.show();
        }
    }

    private void stopDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // The field is cleared even when it was already null, so the next showDialog builds a new
        // dialog.
        loadingDialog = null;
    }

    //读取图片文件
    @Override
    protected Bitmap doInBackground(String... strings) {
        String imagePath = null;
        // Only the first path is used. With no arguments, the path stays null and is handled like
        // an empty path.
        if (strings.length > 0) {
            imagePath = strings[0];
        }

        // An empty path skips the decode, and the not-found toast follows.
        if (StringUtils.isEmpty(imagePath)) return null;

        // decodeFile returns null for a file it can't decode, which leads to the same not-found
        // toast.
        return BitmapFactory.decodeFile(imagePath);
    }


    @Override
    protected void onPostExecute(Bitmap bitmap) {
        stopDialog();
        if (bitmap == null) {
            ToastUtil.showToast(context, "未找到有效的二维码图像");
            return;
        }
        //扫码设置
        HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator().setHmsScanTypes(
                HmsScanBase.QRCODE_SCAN_TYPE, HmsScanBase.DATAMATRIX_SCAN_TYPE).setPhotoMode(true).create();

        // The scan runs on the UI thread in photo mode, after the dialog has already closed.
        HmsScan[] hmsScans = ScanUtil.decodeWithBitmap(context, bitmap, options);
        if (hmsScans != null && hmsScans.length > 0) {
            // When several codes are found, only the first one is reported.
            HmsScan hmsScan = hmsScans[0];
            // 展示解码结果
            if (Tools.NotNull(callback))
                callback.onAnalyzeSuccess(bitmap, hmsScan.getShowResult());
        } else {
            ToastUtil.showToast(context, "请扫描米拍二维码");
        }
    }

    @Override
    protected void onPreExecute() {
        showDialog();
    }
}
