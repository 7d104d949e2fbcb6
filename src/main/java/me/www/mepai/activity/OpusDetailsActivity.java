package me.www.mepai.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import me.www.mepai.BaseActivity;
import me.www.mepai.entity.Event;

/**
 * A work's detail screen. Callers open it with a Bundle under the extra "data" holding the work id
 * as "eventId". The page itself (comment bar, comment lists) is not in the code, so the screen holds
 * only the members its callers use.
 */
public class OpusDetailsActivity extends BaseActivity {
    private String longImagePath;

    public static void startOpusDetailActivity(Context context, String eventId) {
        Bundle bundle = new Bundle();
        bundle.putString("eventId", eventId);
        Intent intent = new Intent(context, OpusDetailsActivity.class);
        intent.putExtra("data", bundle);
        context.startActivity(intent);
    }

    /**
     * Opens the work for a result; the bundle also carries the work itself ("event") and its list
     * position ("position").
     */
    public static void startOpusDetailActivityForResult(Activity activity, int requestCode, Event event, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("eventId", event.id);
        bundle.putSerializable("event", event);
        bundle.putInt("position", position);
        Intent intent = new Intent(activity, OpusDetailsActivity.class);
        intent.putExtra("data", bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Keeps the path of the long image saved for sharing.
     */
    public void saveLongImagePath(String path) {
        longImagePath = path;
    }

    // The comment bar and the comment lists belong to the page, which is not in the code.
    public void goneLLComment() {
    }

    public void showDialog(int position, Event work) {
    }

    public void showCommentEditInput(String target, String commentId, boolean reply) {
    }

    public void removeComment() {
    }

    public void removeHeaderComment(Event.EventCommentBean comment) {
    }

    public void deleteCommentCountitem() {
    }
}
