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

@ContentView(R.layout.activity_picfour)
public class PicFourActivity extends PicBaseActivity implements View.OnClickListener,PicMoveUtil.OnClickMorePic {

    @ViewInject(R.id.title_back)
    LinearLayout backIv;
    @ViewInject(R.id.title_name)
    TextView titleNameTv;
    @ViewInject(R.id.tv_pic_add)
    TextView conAdd;
    @ViewInject(R.id.title_right_tv)
    TextView mOKTv;

    /**
     * Slots iv1 to iv4 correspond one for one to the layout ids with those names. A field stays
     * null if its id is not in activity_picfour.
     */
    @ViewInject(R.id.iv1)
    ImageView iv1;
    @ViewInject(R.id.iv2)
    ImageView iv2;
    @ViewInject(R.id.iv3)
    ImageView iv3;
    @ViewInject(R.id.iv4)
    ImageView iv4;

    /**
     * These fields have no initializer and hold null until assigned.
     */
    private PicMoveUtil moveUtil;
    private List<ImageView> imageViewList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        OmasStub.omasVoid(1264, new Object[]{this, savedInstanceState});
        
    }

    /**
     * 初始化布局
     */
    private void initView(){
        OmasStub.omasVoid(1261, new Object[]{this});
        
    }
    @Override
    public void onClick(View v) {
        OmasStub.omasVoid(1263, new Object[]{this, v});
    }

    @Override
    public void onBackPressed() {
        OmasStub.omasVoid(1262, new Object[]{this});
        
    }

    /**
     * The selected ImageFolderBean list goes to OmasStub as the same reference, under id 1266.
     */
    @Override
    public void swap(List<ImageFolderBean> selectPicPathList) {
        OmasStub.omasVoid(1266, new Object[]{this, selectPicPathList});
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return OmasStub.omasBoolean(1265, new Object[]{this, keyCode, event});
    }
}
