/*
 * Resets the publish state on a background thread. It records whether a push is in progress, drops
 * the saved address history and the publish draft caches, and when not pushing also clears the
 * selected images and saved bitmaps. Callers start it with execute(), and the task returns no
 * result.
 */
package me.www.mepai.util;

import android.content.Context;
import android.os.AsyncTask;

public class PushFeedStatusTask extends AsyncTask<Void, Integer, Integer> {
    private Context context;
    /**
     * Unboxed by !isPush in doInBackground, so it must not be null.
     */
    private Boolean isPush;

    public PushFeedStatusTask(Context context, Boolean isPush) {
        this.context = context;
        this.isPush = isPush;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected Integer doInBackground(Void... params) {
        SharedSaveUtils.getInstance(context).setBoolean("app_push_image_ing", isPush);
        // Removing this key empties the address history that SaveLocation loads in its
        // constructor.
        SharedSaveUtils.getInstance(context).delete("me.www.mepai.tag_address");
        SharedSaveUtils.getInstance(context).delete("mepai_push_content_cache_data",
                "mepai_push_tag_cache_data",
                "mepai_push_tags_cache_data",
                "mepai_push_events_cache_data",
                "mepai_push_location_cache_data",
                "ActivityEventID",
                "ActivityTagID",
                "ActivityCategeroyID");
        if (!isPush) {
            ImageSelectObservable.getInstance().clearFolderImages();
            ImageSelectObservable.getInstance().clearSelectImgs();
            BitmapUtils.clearSaveList();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Integer result) {
    }
}
