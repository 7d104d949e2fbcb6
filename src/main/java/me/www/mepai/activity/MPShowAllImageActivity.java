/*
 * Full-screen image viewer built on a PhotoViewPager with a close image, tracking the last page
 * and the current work and image indexes. Creation, data and view setup, key and back handling and
 * finishing are each passed to OmasStub with their own constant. The static startAllImageActivity
 * takes a caller activity, a work list and two indexes. Because works is static, one list is
 * shared by every instance.
 */
package me.www.mepai.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.omes.scorpion.OmasStub;

import java.util.List;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;
import me.www.mepai.adapter.MPShowAllImageAdapter;
import me.www.mepai.view.viewpager.PhotoViewPager;

public class MPShowAllImageActivity extends BaseActivity {

    private static final String TAG = "MPShowAllImageActivity";

    @ViewInject(R.id.vp_preview)
    PhotoViewPager vp;
    @ViewInject(R.id.iv_back)
    ImageView closeImageView;

    int lastPage = 0;
    MPShowAllImageAdapter mAdapter;

    int currentWorkIndex;
    int currentImageIndex;

    /**
     * Being static, it stays reachable after any instance finishes, until it is reassigned.
     */
    private static List works;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        OmasStub.omasVoid(1117, new Object[]{this, savedInstanceState});
    }


    private void initData(){
        OmasStub.omasVoid(1113, new Object[]{this});
    }


    private void initView(){
        OmasStub.omasVoid(1114, new Object[]{this});
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return OmasStub.omasBoolean(1118, new Object[]{this, keyCode, event});
    }

    @Override
    public void onBackPressed() {
        OmasStub.omasVoid(1116, new Object[]{this});
    }

    public static void startAllImageActivity(Activity activity, List workList,
                                             int currentWorkIndex, int currentImageIndex){
        // No instance exists here, so the array starts with the caller activity rather than this.
        OmasStub.omasVoid(1115, new Object[]{activity, workList, currentWorkIndex, currentImageIndex});
    }

    private void finishScanImageActivity(){
        OmasStub.omasVoid(1112, new Object[]{this});
    }
}
