/*
 * Displays a ranzhi value as text next to an icon, and tapping it opens MPRanZhiIntroView. The
 * value is set through setRanZhiText from a plain string, an Event or a RankBean. An Event is kept
 * so that broadcasts on a local action can later replace its text when their workID matches the
 * event id. The receiver is registered in init, unregistered on detach and registered again on the
 * next attach; a null localBroadcastManager marks the unregistered state.
 */
package me.www.mepai.view;

import android.content.Context;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v4.content.LocalBroadcastManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import me.www.mepai.MPApplication;
import me.www.mepai.R;
import me.www.mepai.broadcasttest.MPUpdateRanZhiReceiver;
import me.www.mepai.entity.Event;
import me.www.mepai.entity.MPUpdateRanZhiBean;
import me.www.mepai.entity.RankBean;
import me.www.mepai.util.Tools;

/**
 * 燃值view
 */
public class MPRanZhiScoreView extends RelativeLayout {

    private TextView scoreTextView;
    private ImageView leftIv;
    private int mpTextColor = Color.RED;            // 燃值颜色
    private float mpFontSize = 10;                  // 字体大小,默认为10
    /**
     * When false, ranzhiText leaves both text and visibility unchanged, and that includes updates
     * from broadcasts.
     */
    public  boolean   isShowValue  = true;          // 外部控制是否显示值
    private LocalBroadcastManager localBroadcastManager ;
    private MPUpdateRanZhiReceiver ranZhiReceiver;      // 更新燃值
    private int leftIconHeight = 0;                     // 左侧Icon的高度(dp)
    // 数据类型
    private Event event;
    private RankBean rankBean;

    public MPRanZhiScoreView(Context context) {
        super(context);
        init(null, 0);
    }


    public MPRanZhiScoreView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(attrs, 0);
    }

    public MPRanZhiScoreView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle)
    {
        // Attribute index 1 is read as the colour, defaulting to red, and index 0 as an integer
        // font size defaulting to 10.
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.MPRanZhiScoreView, defStyle, 0);
        mpTextColor = a.getColor(
                1,
                mpTextColor);
        mpFontSize = a.getInteger(
                0,
                10);

        RelativeLayout.inflate(getContext(), R.layout.sample_m_p_ran_zhi_score_view, this);
        scoreTextView = findViewById(R.id.ranzhi_score);
        leftIv = findViewById(R.id.ranzhi_left);

        // The one-argument setTextSize takes the value in sp.
        scoreTextView.setTextSize(mpFontSize);
        // Only an exact size of 8 shifts the text 10 dp to the left through a negative margin; any
        // other size keeps the layout's margin.
        if (mpFontSize == 8) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) scoreTextView.getLayoutParams();
            layoutParams.leftMargin = Tools.convertDpToPixel(-10,getContext()) ;
            scoreTextView.setLayoutParams(layoutParams);
        }

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the top activity, not this view's context, as the context for building
                // the popup.
                MPRanZhiIntroView.showRanZhiIntro(MPApplication.getInstance().getAppTopActivity());
            }
        });


        // On a fresh view both fields are null, so the receiver is created and registered right
        // here, before the view is ever attached.
        if (localBroadcastManager == null) {
            localBroadcastManager = LocalBroadcastManager.getInstance(MPApplication.getInstance().getmContext());
        }
        if (ranZhiReceiver ==  null) {
            ranZhiReceiver = new MPUpdateRanZhiReceiver(new MPUpdateRanZhiReceiver.MPUpdateRanZhiReceiverInterface() {
                @Override
                public void updateRanZhi(MPUpdateRanZhiBean bean) {

                    // Until an Event has been set through setRanZhiText, every broadcast is
                    // ignored. For example, an event.id of 12 and a bean.workID of 12 update the
                    // text, while a workID of 13 does not.
                    if (Tools.NotNull(event) && Tools.NotNull(event.id) &&
                            Tools.NotNull(bean) && Tools.NotNull(bean.workID)
                            && event.id.equals(bean.workID))
                    {
                        ranzhiText(bean.ranzhiStr);
                    }
                }
            });
            localBroadcastManager.registerReceiver(ranZhiReceiver, new IntentFilter("me.mepai.me.user.update.ranzhi.intent.action.receiver"));
        }
    }

    private void ranzhiText(String text)
    {
        // Text that Tools.NotNull rejects hides the whole view. Valid text makes the view visible
        // again even after an earlier hide.
        if (isShowValue) {
            if (Tools.NotNull(text))
            {
                setVisibility(VISIBLE);
                scoreTextView.setText(text);
            }else
            {
                setVisibility(GONE);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // localBroadcastManager is non-null after init, so the first attach registers nothing and
        // the registration from init stands. After a detach has cleared the manager, attaching
        // again registers the receiver once more.
        if (localBroadcastManager == null && ranZhiReceiver != null)
        {
            localBroadcastManager = LocalBroadcastManager.getInstance(MPApplication.getInstance().getmContext());
            localBroadcastManager.registerReceiver(ranZhiReceiver, new IntentFilter("me.mepai.me.user.update.ranzhi.intent.action.receiver"));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears the manager after unregistering, so a second detach does nothing.
        if (localBroadcastManager != null && ranZhiReceiver != null)
        {
            localBroadcastManager.unregisterReceiver(ranZhiReceiver);
            localBroadcastManager = null;
        }
    }

    public void setRanZhiText(Object object)
    {
        // Anything else, null included, hides the view. A later String or RankBean does not clear
        // a stored Event, so broadcasts can still match it.
        if (object instanceof String)
        {
            ranzhiText((String)object);
        }
        else if (object instanceof Event)
        {
            event = (Event)object;
            ranzhiText(event.ranZhiString());
        }else if (object instanceof RankBean)
        {
            rankBean = (RankBean)object;
            ranzhiText(rankBean.ranZhiString());
        }
        else
        {
            setVisibility(GONE);
        }
    }

    public void updateImageViewHeight(int height)
    {
        leftIconHeight = height;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) leftIv.getLayoutParams();
        // Width and height both get the converted size, keeping the icon square, while
        // leftIconHeight keeps the dp value.
        layoutParams.height = layoutParams.width = Tools.convertDpToPixel(leftIconHeight,getContext()) ;
        leftIv.setLayoutParams(layoutParams);
    }
}
