/*
 * Activity that holds a withdrawal amount, a share URL, a generated image path and the user, with
 * injected views for the nickname, avatar, level image, QR image and amount. The static starter
 * and the lifecycle, key and click methods each forward their arguments to OmasStub under a fixed
 * key. The two static helpers let the nested listener classes call back in the same way.
 */
package me.www.mepai.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.joooonho.SelectableRoundedImageView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.omes.scorpion.OmasStub;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;
import me.www.mepai.entity.User;

/**
 * Des: 提现分享页面
 */
public class MPWalletWithdrawShareActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(R.id.tv_nickname)
    TextView tvNickname;
    @ViewInject(R.id.level_img)
    SelectableRoundedImageView levelImageView;
    @ViewInject(R.id.space_img)
    SelectableRoundedImageView avatarImageView;
    @ViewInject(R.id.rl_wallet_show)
    RelativeLayout rlShare;
    @ViewInject(R.id.wallet_share_qrcode_iv)
    SelectableRoundedImageView qrImage;
    @ViewInject(R.id.tv_money_count)
    TextView moneyCount;
    // 提现金额
    private String money;
    // 分享url
    private String shareUrl;
    // 生成图片文件
    private String filePath;
    private User user;

    public static final String WALLET_MONEY = "wallet_req_money";
    public static final String WALLET_SHARE_URL = "wallet_req_share_url";

    /**
     * Static entry point taking a Context, an amount and a URL; with no instance yet, the array
     * holds only these three values.
     */
    public static void startMPWalletWithdrawShareActivity(Context context, String money, String url) {
        OmasStub.omasVoid(2245, new Object[]{context, money, url});
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        OmasStub.omasVoid(2248, new Object[]{this, savedInstanceState});
    }

    @Override
    public void onBackPressed() {
        OmasStub.omasVoid(2246, new Object[]{this});
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // keyCode is boxed into an Integer; the boolean result decides whether Android treats the
        // key as handled.
        return OmasStub.omasBoolean(2249, new Object[]{this, new Integer(keyCode), event});
    }

    private void initView() {
        OmasStub.omasVoid(2243, new Object[]{this});
    }

    private void showShareDialog() {
        OmasStub.omasVoid(2244, new Object[]{this});
    }

    private void createDomainShareImage() {
        OmasStub.omasVoid(2242, new Object[]{this});
    }

    /**
     * xUtils binds clicks on iv_cancel here, and the activity also implements OnClickListener, so
     * this one method serves both routes.
     */
    @OnClick({R.id.iv_cancel})
    @Override
    public void onClick(View view) {
        OmasStub.omasVoid(2247, new Object[]{this, view});
    }

    static void access$000(MPWalletWithdrawShareActivity activity) {
        OmasStub.omasVoid(2240, new Object[]{activity});
    }

    static String access$100(MPWalletWithdrawShareActivity activity) {
        return (String) OmasStub.omasObject(2241, new Object[]{activity});
    }

}
