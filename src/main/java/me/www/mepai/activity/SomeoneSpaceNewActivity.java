package me.www.mepai.activity;

import android.content.Context;
import android.content.Intent;

import me.www.mepai.BaseActivity;
import me.www.mepai.entity.Event;

/**
 * A user's space. Callers open it with the extra "uid" (and "nickName"); the page itself is not in
 * the code, so the screen holds only what its callers use.
 */
public class SomeoneSpaceNewActivity extends BaseActivity {

    public static void startSomeoneSpaceNewActivity(Context context, String uid, String nickName, String sn) {
        Intent intent = new Intent(context, SomeoneSpaceNewActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("nickName", nickName);
        intent.putExtra("sn", sn);
        context.startActivity(intent);
    }

    // A work's comment dialog and comment count belong to the page, which is not in the code.
    public void showDialog(Event work) {
    }

    public void deleteCommentCount() {
    }
}
