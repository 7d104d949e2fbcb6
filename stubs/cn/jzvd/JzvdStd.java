package cn.jzvd;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the customised standard player of the JiaoZi video player (see Jzvd): it keeps the
 * work's id, type, size text and orientation that the lists hand it.
 */
public class JzvdStd extends Jzvd {
    public boolean isVertical;
    public String videoSize;
    public String objectType;
    public String objectId;

    public JzvdStd(Context context) {
        super(context);
    }

    public JzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setV(boolean vertical) {
        isVertical = vertical;
    }

    public void setVideoSize(String size) {
        videoSize = size;
    }

    public void setObjectType(String type) {
        objectType = type;
    }

    public void setObjectId(String id) {
        objectId = id;
    }
}
