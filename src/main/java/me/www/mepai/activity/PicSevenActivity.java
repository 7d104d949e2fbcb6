package me.www.mepai.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.omes.scorpion.OmasStub;

import java.util.List;

import me.www.mepai.R;
import me.www.mepai.entity.ImageFolderBean;
import me.www.mepai.util.PicMoveUtil;

@ContentView(R.layout.activity_picseven)
public class PicSevenActivity extends PicBaseActivity implements View.OnClickListener,PicMoveUtil.OnClickMorePic {

    @ViewInject(R.id.title_back)
    LinearLayout backIv;
    @ViewInject(R.id.title_name)
    TextView titleNameTv;
    @ViewInject(R.id.tv_pic_add)
    TextView conAdd;
    @ViewInject(R.id.title_right_tv)
    TextView mOKTv;

    /**
     * Slots iv1 to iv7 map to layout ids of the same names. A field whose id is missing stays
     * null.
     */
    @ViewInject(R.id.iv1)
    ImageView iv1;
    @ViewInject(R.id.iv2)
    ImageView iv2;
    @ViewInject(R.id.iv3)
    ImageView iv3;
    @ViewInject(R.id.iv4)
    ImageView iv4;
    @ViewInject(R.id.iv5)
    ImageView iv5;
    @ViewInject(R.id.iv6)
    ImageView iv6;
    @ViewInject(R.id.iv7)
    ImageView iv7;

    /**
     * Both fields lack an initializer and are null until assigned.
     */
    private PicMoveUtil moveUtil;
    private List<ImageView> imageViewList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        OmasStub.omasVoid(1694, new Object[]{this, savedInstanceState});
        
    }

    /**
     * 初始化布局
     */
    private void initView(){
        OmasStub.omasVoid(1691, new Object[]{this});
        
    }
    @Override
    public void onClick(View v) {
        OmasStub.omasVoid(1693, new Object[]{this, v});
    }

    @Override
    public void onBackPressed() {
        OmasStub.omasVoid(1692, new Object[]{this});
        
    }

    /**
     * swap passes its ImageFolderBean list as the same reference to OmasStub, under id 1696.
     */
    @Override
    public void swap(List<ImageFolderBean> selectPicPathList) {
        OmasStub.omasVoid(1696, new Object[]{this, selectPicPathList});
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return OmasStub.omasBoolean(1695, new Object[]{this, keyCode, event});
    }
}
