/*
 * Shows third-party login icons plus a terms row with a tappable agreement checkbox and links to
 * the privacy and usage pages. Icon taps go to an MPOtherLoginInterface supplied through the
 * constructor or the public field, and are dropped while none is set. Agreement state lives in two
 * flags. The checkbox here toggles one, and updateCheckBoxState records the one-key login screen's
 * checkbox in the other. isCheckAgreement picks between them based on isOneKeyLogin, which callers
 * set directly.
 */
package me.www.mepai.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import me.www.mepai.R;
import me.www.mepai.activity.MPPrivateSettingActivity;
import me.www.mepai.activity.WebActivity;
import me.www.mepai.util.Tools;

public class MPOtherLoginView extends RelativeLayout {

    private RelativeLayout otherLoginRl;
    private ImageView      wechatIv;
    private ImageView      weiboIv;
    private ImageView      qqIv;
    /**
     * Mirrors the agreement checkbox on the one-key login screen; it changes only through
     * updateCheckBoxState and is read only when isOneKeyLogin is true.
     */
    private boolean        isOneKeyLoginChecked = false;   // 是否选中一键登录中的checkBox
    private ImageView      protocolCheckBox;               // 协议checkbox
    /**
     * Toggled by taps on protocolCheckBox; it starts false, so the agreement counts as unchecked
     * until the user taps once.
     */
    private boolean        isAgreeProtocol      = false;   // 是否同意协议
    private LinearLayout   bottomProtocolLL;               // 协议内容容器
    private TextView       userProtocolTv;                 // 使用协议
    private TextView       privacyTv;                      // 隐私政策
    private TextView       tvSetting;
    public  Context        customContext;
    public  MPOtherLoginInterface otherLoginCallBack  ;
    /**
     * Selects which flag isCheckAgreement returns; nothing inside this class assigns it.
     */
    public  boolean        isOneKeyLogin;

    public MPOtherLoginView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Binds every child view and wires their listeners.
     */
    private void init(Context context)
    {
        customContext = context;
        // Inflates into this view itself, so the findViewById calls below search the inflated
        // children.
        RelativeLayout.inflate(context, R.layout.mp_other_login_view_layout, this);
        this.otherLoginRl   = findViewById(R.id.rl_container);
        this.wechatIv       = findViewById(R.id.iv_login_wx_btn);
        this.weiboIv        = findViewById(R.id.iv_login_wb_btn);
        this.qqIv           = findViewById(R.id.iv_login_qq_btn);
        this.protocolCheckBox  = findViewById(R.id.agreement_check_box);
        this.userProtocolTv    = findViewById(R.id.tv_xieyi);
        this.privacyTv         = findViewById(R.id.tv_privacy);
        this.bottomProtocolLL  = findViewById(R.id.btn_login_bottom_content);
        this.tvSetting         = findViewById(R.id.tv_setting);
        initLisener();
    }

    /**
     * 初始化功能
     */
    private void initLisener()
    {
        protocolCheckBox.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image is chosen from the old value before the flip: tapping while false
                // shows the selected image and then sets the flag to true.
                if (isAgreeProtocol) {
                    protocolCheckBox.setImageResource(R.mipmap.agreement_unselected);
                }
                else
                {
                    protocolCheckBox.setImageResource(R.mipmap.agreement_selected);
                }

                isAgreeProtocol = !isAgreeProtocol;
            } // end onClick
        });

        // An empty listener still makes the container clickable, so taps on its blank area are
        // consumed here instead of reaching views behind it.
        otherLoginRl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        wechatIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no callback assigned, the tap does nothing; the Weibo and QQ icons below
                // follow the same rule.
                if(Tools.NotNull(otherLoginCallBack))otherLoginCallBack.mpOtherLoginWechatLogin(MPOtherLoginView.this);
            }
        });

        weiboIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(Tools.NotNull(otherLoginCallBack))otherLoginCallBack.mpOtherLoginWeiboLogin(MPOtherLoginView.this);
            }
        });

        qqIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(Tools.NotNull(otherLoginCallBack))otherLoginCallBack.mpOtherLoginQQLogin(MPOtherLoginView.this);
            }
        });

        // 隐私政策页面
        privacyTv.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Title and URL travel inside a Bundle stored under the extra key data, not as
                // separate top-level extras.
                Bundle bundle = new Bundle();
                bundle.putString("title_name", "隐私政策");
                String url = "https://www.photoapp.example/mp/privacy.html";
                bundle.putString("url_name", url);
                // The intent is built from customContext, not getContext(). Every constructor
                // assigns customContext through init.
                Intent intent = new Intent(customContext, WebActivity.class);
                intent.putExtra("data", bundle);
                customContext.startActivity(intent);
            }
        });

        // 用户使用协议
        userProtocolTv.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                bundle.putString("title_name", "使用协议");
                String url = "https://www.photoapp.example/mp/service.html";
                bundle.putString("url_name", url);
                Intent intent = new Intent(customContext, WebActivity.class);
                intent.putExtra("data", bundle);
                customContext.startActivity(intent);
            }
        });

        // 设置
        tvSetting.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view)
            {
                Intent intent = new Intent(getContext(), MPPrivateSettingActivity.class);
                getContext().startActivity(intent);
            }
        });
    }

    /**
     * Hides the whole terms row, checkbox included, so isAgreeProtocol can no longer change and
     * keeps its current value, which is false unless it was tapped before.
     */
    public void hiddenProtocol()
    {
        bottomProtocolLL.setVisibility(GONE);
    }

    /**
     * 检查协议是否勾选 @return true为勾选 false为未勾选
     */
    public boolean isCheckAgreement()
    {
        // In one-key mode this view's own checkbox is ignored: with isOneKeyLogin true and
        // updateCheckBoxState(true) called, the result is true even while isAgreeProtocol is
        // false.
        if (isOneKeyLogin) {
            return isOneKeyLoginChecked;
        }
        else
        {
            return isAgreeProtocol;
        }
    }

    /**
     * 一键登录勾选checkBox需要更新选中状态
     *
     * @param isCheckAgreement 是否勾选
     */
    public void updateCheckBoxState(boolean isCheckAgreement)
    {
        // Only stores the flag; protocolCheckBox's image is left as it is.
        isOneKeyLoginChecked = isCheckAgreement;
    }

    public MPOtherLoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MPOtherLoginView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Sets the callback before init, so it is in place as soon as the listeners are attached; the
     * other constructors leave otherLoginCallBack null until a caller assigns it.
     */
    public MPOtherLoginView(Context context, MPOtherLoginInterface callBack)
    {
        super(context);
        customContext     = context;
        otherLoginCallBack = callBack;
        init(context);
    }

    /**
     * Each method receives the tapped view, so one handler can serve several instances.
     */
    public interface  MPOtherLoginInterface
    {
        void mpOtherLoginWechatLogin(MPOtherLoginView view);
        void mpOtherLoginWeiboLogin(MPOtherLoginView view);
        void mpOtherLoginQQLogin(MPOtherLoginView view);
    }
}
