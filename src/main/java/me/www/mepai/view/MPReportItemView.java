/*
 * Panel for one work with lahei and jubao actions, a close icon and a tappable background. Close,
 * background, lahei and jubao taps are forwarded to an MPReportItemInterface. A lahei tap also
 * reveals the confirmation panel rlLahei unless isBlock is set, and tvThink hides that panel
 * again. isBlock and itemCallBack are public fields that callers keep current.
 */
package me.www.mepai.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import me.www.mepai.R;
import me.www.mepai.util.Tools;

/**
 * 单个作品举报拉黑control
 */
class MPReportItemView extends RelativeLayout {

    private RelativeLayout       bgRl;                // 背景,点击背景消失
    public  RelativeLayout       rlLahei;
    private RelativeLayout       laheiRl;
    private RelativeLayout       jubaoRl;
    private ImageView            closeIv;
    public  TextView             laheiTitle;
    public  TextView             laheiDesc;
    public  MPReportItemInterface itemCallBack;
    /**
     * Read at each lahei tap; when true, the confirmation panel stays hidden.
     */
    public  boolean              isBlock;          // 是否拉黑
    public  TextView             tvThink;          // 让我想想
    public  TextView             tvLahei;


    /**
     * Leaves itemCallBack null, so close and background taps do nothing until a caller assigns it.
     */
    public MPReportItemView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context)
    {
        // 填充布局
        RelativeLayout.inflate(context, R.layout.item_mp_report_view, this);

        // 绑定id
        bgRl = findViewById(R.id.mp_jubao_bg);
        laheiRl = findViewById(R.id.mp_lahei_rl);
        jubaoRl = findViewById(R.id.mp_jubao_rl);
        closeIv = findViewById(R.id.mp_jubao_close);
        laheiTitle = findViewById(R.id.mp_lahei_text);
        laheiDesc = findViewById(R.id.mp_lahei_desc);
        rlLahei = findViewById(R.id.rl_lahei);
        tvThink = findViewById(R.id.tv_think);
        tvLahei = findViewById(R.id.tv_lahei);

        // Only hides the confirmation panel; no callback runs.
        tvThink.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                rlLahei.setVisibility(GONE);
            }
        });
        // 点击背景,消失界面
        bgRl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view)
            {
                if (Tools.NotNull(itemCallBack)) {
                    itemCallBack.reportItemClose();
                }
            }
        });

        // 点击关闭按钮
        closeIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 关闭界面
                if (Tools.NotNull(itemCallBack)) {
                    itemCallBack.reportItemClose();
                }
            }
        });

        // 点击拉黑
        laheiRl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs on every tap, whether or not the confirmation panel is shown
                // afterwards.
                itemCallBack.reportItemLaHei();
                if (!isBlock)
                {
                    rlLahei.setVisibility(VISIBLE);
                }
            }
        });

        jubaoRl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                itemCallBack.reportItemJuBao();
            }
        });
    }

    public MPReportItemView(Context context, MPReportItemInterface itemInterface) {
        super(context);
        // Assigned before initView, though the listeners read itemCallBack only when tapped.
        itemCallBack = itemInterface;
        initView(context);
    }

}
