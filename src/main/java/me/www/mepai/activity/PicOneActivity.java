package me.www.mepai.activity;

import android.app.Activity;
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

@ContentView(R.layout.activity_picone)
public class PicOneActivity extends PicBaseActivity implements View.OnClickListener {
    @ViewInject(R.id.title_back)
    LinearLayout backIv;
    @ViewInject(R.id.title_name)
    TextView titleNameTv;
    @ViewInject(R.id.tv_pic_add)
    TextView conAdd;
    @ViewInject(R.id.title_right_tv)
    TextView mOKTv;
    @ViewInject(R.id.iv1)
    ImageView iv1;

    /**
     * selectList, imageShowWidth and imageShowHeight are kept for the life of the activity. Both
     * sizes start at 0 until assigned.
     */
    List<ImageFolderBean> selectList;
    private int imageShowWidth=0;
    private int imageShowHeight=0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        OmasStub.omasVoid(3025, new Object[]{this, savedInstanceState});
        
    }

    /**
     * Because this method is static there is no this, so the array holds only the calling
     * activity.
     */
    public static void createPicOneActivity(Activity activity) {
        OmasStub.omasVoid(3020, new Object[]{activity});
        
    }

    /**
     * initVeiw and initData each forward only this, under ids 3022 and 3021.
     */
    private void initVeiw() {
        OmasStub.omasVoid(3022, new Object[]{this});
        
    }

    private void initData() {
        OmasStub.omasVoid(3021, new Object[]{this});
        
    }

    @Override
    public void onBackPressed() {
        OmasStub.omasVoid(3023, new Object[]{this});
        
    }

    @Override
    public void onClick(View v) {
        OmasStub.omasVoid(3024, new Object[]{this, v});
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return OmasStub.omasBoolean(3026, new Object[]{this, keyCode, event});
    }
}
