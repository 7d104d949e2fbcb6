/*
 * Screen that turns a tag's info and a list of events into a Bitmap and offers share, save and
 * quit buttons. Its fields hold the xUtils-bound containers and name, date and QR-code views, plus
 * the tag info, the event list, a progress dialog and an image counter. Each method body is one
 * OmasStub call with a fixed id and an Object array starting with this. Filling data, loading
 * images, building the bitmap and sharing to a Umeng SHARE_MEDIA target all run inside those
 * calls.
 */
package me.www.mepai.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.omes.scorpion.OmasStub;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;
import me.www.mepai.entity.Event;
import me.www.mepai.entity.TagInfoBean;

public class TagHandPickShareActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 存储标签集锦容器
     */
    public final static String TAG_EVENT_LIST_STRING = "TAG_EVENT_LIST";
    /**
     * 存储标签信息容器
     */
    public final static String TAG_INFO_STRING = "TAG_INFO";

    @ViewInject(R.id.top_notice_rl)
    RelativeLayout topRl;

    @ViewInject(R.id.tag_share_long_pic_container)
    LinearLayout llShareContainer;

    @ViewInject(R.id.tag_share_work_container)
    LinearLayout llWorkContainer;


    @ViewInject(R.id.tag_share_name)
    TextView tvTagName;

    @ViewInject(R.id.tag_share_date)
    TextView tvDate;

    @ViewInject(R.id.tag_share_qrcode)
    ImageView ivQRCode;

    @ViewInject(R.id.tag_share_btn_container)
    LinearLayout llShareBtnContainer;

    //标签信息
    private TagInfoBean tagInfo;

    //精彩集锦图
    private List<Event> events;

    //图片下载进度条
    private ProgressDialog mMPDialog;

    private int imgCount = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        OmasStub.omasVoid(687, new Object[]{this, savedInstanceState});
    }

    private void fillData() {
        OmasStub.omasVoid(681, new Object[]{this});
    }


    /**
     * xUtils sends clicks on the seven listed ids here. Because the class also implements
     * View.OnClickListener, this same method can also be set directly as a view's listener.
     */
    @OnClick({R.id.tag_share_sina,R.id.tag_share_wx_moments,R.id.tag_share_wx,R.id.tag_share_qq,R.id.tag_share_qzone,R.id.tag_share_save,R.id.tag_share_quit})
    @Override
    public void onClick(View v) {
        OmasStub.omasVoid(686, new Object[]{this, v});
    }

    private Bitmap createBitmap() {
        // The stub's Object result is cast to Bitmap: a result of another type throws
        // ClassCastException, while null passes through unchanged.
        return (Bitmap) OmasStub.omasObject(680, new Object[]{this});
    }

    private void shareWithMedia(SHARE_MEDIA media) {
        OmasStub.omasVoid(682, new Object[]{this, media});
    }


    /**
     * 展示或消失进度条
     * @param show false：取消进度条； true：显示进度条
     */
    private void showOrHideProgressDialog(boolean show) {
        OmasStub.omasVoid(683, new Object[]{this, show});
    }

    /** 图片全部加载完毕
     * @param callback  true->全部加载完毕
     */
    public void finishLoadImage(boolean callback){
        OmasStub.omasVoid(684, new Object[]{this, callback});
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards both ints, autoboxed, and the Intent, which may be null, after this.
        OmasStub.omasVoid(685, new Object[]{this, requestCode, resultCode, data});
    }
}
