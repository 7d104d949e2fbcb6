// Stand-in for Umeng share's BaseMediaObject (library not served): what a share carries, with its
// title, description and thumbnail.
package com.umeng.socialize.media;

public abstract class BaseMediaObject {
    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
