/*
 * Shows up to three role icons (host, model and signed photographer) for any object that
 * implements MPHostModelIconShowInterface. showHostAndModelWithUser sets each icon from its
 * matching method and hides all three for null input. Tapping the sign icon opens a web page
 * through WebActivity, using the context the view was built with.
 */
package me.www.mepai.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import me.www.mepai.R;
import me.www.mepai.activity.WebActivity;
import me.www.mepai.util.Tools;

public class MPHostModelIconView extends LinearLayout {
    private ImageView ivHost, ivModel,ivSign;
    public MPHostModelIconView(Context context) {
        super(context);
        init(context);
    }

    public MPHostModelIconView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MPHostModelIconView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = 21)
    public MPHostModelIconView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * The context is captured as final so that the sign icon's click listener can open the web
     * page with it.
     */
    private void init(final Context context) {
        inflate(context, R.layout.mp_host_model_icon_view, this);
        ivHost = (ImageView) findViewById(R.id.iv_icon_host);
        ivModel = (ImageView) findViewById(R.id.iv_icon_model);
        ivSign = (ImageView) findViewById(R.id.iv_icon_sign);
        ivSign.setOnClickListener(new OnClickListener() {
            @Override            public void onClick(View v) {
                WebActivity.startWebActivity(context,"","https://m.app-host.example/mp/sign?type=1",false,true);
            }
        });
    }

    /**
     * Implemented by data objects that can report which role icons apply; each method drives
     * exactly one icon.
     */
    public interface MPHostModelIconShowInterface {
        boolean isHost();
        boolean isModel();
        boolean isSignPhotographer();
    }

    /**
     * Every call sets all three icons explicitly, so a reused view never keeps an icon left over
     * from earlier data.
     */
    public void showHostAndModelWithUser(MPHostModelIconShowInterface work) {
        if (Tools.NotNull(work)) {
            if (work.isHost()) {
                ivHost.setVisibility(VISIBLE);
            } else {
                ivHost.setVisibility(GONE);
            }
            if (work.isModel()) {
                ivModel.setVisibility(VISIBLE);
            } else {
                ivModel.setVisibility(GONE);
            }
            if (work.isSignPhotographer()) {
                ivSign.setVisibility(VISIBLE);
            } else {
                ivSign.setVisibility(GONE);
            }
        } else {
            ivHost.setVisibility(GONE);
            ivModel.setVisibility(GONE);
            ivSign.setVisibility(GONE);
        }
    }
}
