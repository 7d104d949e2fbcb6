// Stand-in for yedaxia richeditor's upload engine (not served; obfuscated names kept): uploads an image block's
// picture and reports back to the editor through a_2.
package io.github.yedaxia.richeditor;

import android.net.Uri;

public interface c_2 {
    void uploadImage(Uri uri, a_2 listener);

    void cancelUpload(Uri uri);

    /** Upload callback. */
    interface a_2 {
        void onUploadProgress(Uri uri, int progress);

        void onUploadSuccess(Uri uri, String serverUrl);

        void onUploadFail(Uri uri, String error);
    }
}
