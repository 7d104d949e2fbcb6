package me.www.mepai.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import me.www.mepai.BaseActivity;

/**
 * An event's detail screen. Callers open it with a Bundle under the extra "data" holding the event
 * id as "eventId". The page itself (work lists, type and page pickers) is not in the code, so the
 * screen holds only the members its callers use.
 */
public class EventDetailsNewActivity extends BaseActivity {

    public static void startEventDetailsNewActivity(Context context, String eventId) {
        Bundle bundle = new Bundle();
        bundle.putString("eventId", eventId);
        Intent intent = new Intent(context, EventDetailsNewActivity.class);
        intent.putExtra("data", bundle);
        context.startActivity(intent);
    }

    // Reloads of the page's work lists; the lists are not in the code.
    public void getWorkData() {
    }

    public void seletPageItem(int position) {
    }

    public void getTypeWork(String categoryId, String userIdent, boolean isJudge, int index) {
    }
}
