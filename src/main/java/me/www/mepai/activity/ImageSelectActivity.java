package me.www.mepai.activity;

import android.content.Context;
import android.content.Intent;

import me.www.mepai.BaseActivity;

/**
 * The photo picker for a new work; callers open it with the extras "single" (one photo only) and
 * "fromScan". The page itself is not in the code.
 */
public class ImageSelectActivity extends BaseActivity {

    public static void startImageSelectActivity(Context context, boolean single, boolean fromScan) {
        Intent intent = new Intent(context, ImageSelectActivity.class);
        intent.putExtra("single", single);
        intent.putExtra("fromScan", fromScan);
        context.startActivity(intent);
    }
}
