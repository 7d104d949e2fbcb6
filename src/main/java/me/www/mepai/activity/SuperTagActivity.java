package me.www.mepai.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import me.www.mepai.BaseActivity;
import me.www.mepai.entity.TagInfoBean;

/**
 * A tag's screen. Callers open it with a Bundle under the extra "data" holding the tag id as "TAGID"
 * (and its text as "labelName"); the page itself is not in the code.
 */
public class SuperTagActivity extends BaseActivity {
    private TagInfoBean tagInfoBean;

    public static void startSuperTagActivity(Context context, String tagId, String tagText) {
        Bundle bundle = new Bundle();
        bundle.putString("TAGID", tagId);
        bundle.putString("labelName", tagText);
        Intent intent = new Intent(context, SuperTagActivity.class);
        intent.putExtra("data", bundle);
        context.startActivity(intent);
    }

    /**
     * Hands the loaded tag info to the tag screen the view lives in.
     */
    public static void updateSuperTagContent(Context context, TagInfoBean tagInfoBean) {
        if (context instanceof SuperTagActivity) {
            ((SuperTagActivity) context).tagInfoBean = tagInfoBean;
        }
    }
}
