package cn.jzvd;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Stand-in for the app's customised build of the JiaoZi video player (a player, which can't be had
 * here): no video is decoded. The start button toggles between playing and paused and tells the
 * play-status listener.
 */
public class Jzvd extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PLAYING = 3;
    public static final int CURRENT_STATE_PAUSE = 5;

    public interface VideoPlayStatusListener {
        void onPlayStart();

        void onPlayPause();
    }

    private static Jzvd current;
    public int currentState = CURRENT_STATE_NORMAL;
    public int positionInList = -1;
    public ImageView startButton;
    public ImageView thumbImageView;
    public JZDataSource jzDataSource;
    private VideoPlayStatusListener videoPlayStatusListener;

    public Jzvd(Context context) {
        this(context, null);
    }

    public Jzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        startButton.setOnClickListener(v -> {
            if (currentState == CURRENT_STATE_PLAYING) {
                pauseVideo();
            } else {
                startVideo();
            }
        });
    }

    public void setUp(JZDataSource dataSource, int screen) {
        jzDataSource = dataSource;
        currentState = CURRENT_STATE_NORMAL;
    }

    public void setVideoPlayStatusListener(VideoPlayStatusListener listener) {
        videoPlayStatusListener = listener;
    }

    public void startVideo() {
        if (current != null && current != this) {
            current.pauseVideo();
        }
        current = this;
        currentState = CURRENT_STATE_PLAYING;
        startButton.setImageResource(android.R.drawable.ic_media_pause);
        if (videoPlayStatusListener != null) {
            videoPlayStatusListener.onPlayStart();
        }
    }

    void pauseVideo() {
        currentState = CURRENT_STATE_PAUSE;
        startButton.setImageResource(android.R.drawable.ic_media_play);
        if (videoPlayStatusListener != null) {
            videoPlayStatusListener.onPlayPause();
        }
    }

    public static void releaseAllVideos() {
        if (current != null) {
            current.currentState = CURRENT_STATE_NORMAL;
            current = null;
        }
    }
}
