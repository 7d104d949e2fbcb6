// Stand-in for yedaxia richeditor's image loader (not served; obfuscated name kept): loads an image block's picture.
package io.github.yedaxia.richeditor;

import android.net.Uri;
import android.widget.ImageView;

public interface a_2 {
    void loadIntoImageView(ImageView imageView, Uri uri);
}
