package me.www.mepai.activity;

import android.app.Activity;
import android.content.Intent;

import me.www.mepai.BaseActivity;

/**
 * Full-screen preview of the picked photos, started for a result (the publish strip uses request
 * code 8080, PublishActivity.RESULT_BACK_SETCOVER_EVENT). The page itself is not in the code.
 */
public class PreviewImageActivity extends BaseActivity {

    public static void startPreviewPhotoActivityForResult(Activity activity, int position, int requestCode,
                                                          boolean fromSelect, boolean showDelete, boolean showSetCover) {
        Intent intent = new Intent(activity, PreviewImageActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("fromSelect", fromSelect);
        intent.putExtra("showDelete", showDelete);
        intent.putExtra("showSetCover", showSetCover);
        activity.startActivityForResult(intent, requestCode);
    }
}
