package me.www.mepai.activity;

import android.content.Context;
import android.content.Intent;

import me.www.mepai.BaseActivity;

/**
 * The tag categories screen; callers only open it. The page itself is not in the code.
 */
public class TagClassifyActivity extends BaseActivity {

    public static void startTagClassifyActivity(Context context) {
        context.startActivity(new Intent(context, TagClassifyActivity.class));
    }
}
