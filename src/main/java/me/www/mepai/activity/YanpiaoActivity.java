package me.www.mepai.activity;

import android.content.Context;
import android.content.Intent;

import me.www.mepai.BaseActivity;

/**
 * Ticket check screen for one ticket; callers open it with the ticket's id and subject. The page
 * itself is not in the code.
 */
public class YanpiaoActivity extends BaseActivity {

    public static void startYanpiao(Context context, String id, String subject) {
        Intent intent = new Intent(context, YanpiaoActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("subject", subject);
        context.startActivity(intent);
    }
}
