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

@ContentView(R.layout.activity_picnine)
public class PicNineActivity extends PicBaseActivity implements View.OnClickListener,PicMoveUtil.OnClickMorePic {

    @ViewInject(R.id.title_back)
    LinearLayout backIv;
    @ViewInject(R.id.title_name)
    TextView titleNameTv;
    @ViewInject(R.id.tv_pic_add)
    TextView conAdd;
    @ViewInject(R.id.title_right_tv)
    TextView mOKTv;

    /**
     * Nine ImageView fields, iv1 to iv9, each bound to the layout id of the same name. A field
     * stays null if its id is absent.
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
    @ViewInject(R.id.iv8)
    ImageView iv8;
    @ViewInject(R.id.iv9)
    ImageView iv9;

    /**
     * No initializer, so both are null until assigned.
     */
    private PicMoveUtil moveUtil;
    private List<ImageView> imageViewList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        OmasStub.omasVoid(3628, new Object[]{this, savedInstanceState});
        
    }

    /**
     * 初始化布局
     */
    private void initView(){
        OmasStub.omasVoid(3625, new Object[]{this});
        
    }
    @Override
    public void onClick(View v) {
        OmasStub.omasVoid(3627, new Object[]{this, v});
    }

    @Override
    public void onBackPressed() {
        OmasStub.omasVoid(3626, new Object[]{this});
        
    }

    /**
     * The ImageFolderBean list from PicMoveUtil is handed on as the same reference, under id 3630.
     */
    @Override
    public void swap(List<ImageFolderBean> selectPicPathList) {
        OmasStub.omasVoid(3630, new Object[]{this, selectPicPathList});
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return OmasStub.omasBoolean(3629, new Object[]{this, keyCode, event});
    }
}
