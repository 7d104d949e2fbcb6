package me.www.mepai.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.omes.scorpion.OmasStub;

import me.www.mepai.R;
import me.www.mepai.adapter.DragRecycleViewAdapter;

@ContentView(R.layout.activity_picmore)
public class PicMoreActivity extends PicBaseActivity implements View.OnClickListener,DragRecycleViewAdapter.OnStartDragListener{

    @ViewInject(R.id.title_back)
    LinearLayout backIv;
    @ViewInject(R.id.title_name)
    TextView titleNameTv;
    @ViewInject(R.id.tv_pic_add)
    TextView conAdd;
    @ViewInject(R.id.title_right_tv)
    TextView mOKTv;
    @ViewInject(R.id.cardList)
    RecyclerView recyclerView;
    /**
     * itemAdapter and mItemTouchHelper have no initializer and are null until set. ItemTouchHelper
     * is the support-library class that drives drag and swipe on a RecyclerView once it is
     * attached to one.
     */
    private DragRecycleViewAdapter itemAdapter;
    private ItemTouchHelper mItemTouchHelper;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        OmasStub.omasVoid(2211, new Object[]{this, savedInstanceState});
        
    }

    /**
     * 初始化布局
     */
    private void initView(){
        OmasStub.omasVoid(2208, new Object[]{this});
        
    }
    @Override
    public void onClick(View v) {
        OmasStub.omasVoid(2210, new Object[]{this, v});
    }

    @Override
    public void onBackPressed() {
        OmasStub.omasVoid(2209, new Object[]{this});
        
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return OmasStub.omasBoolean(2212, new Object[]{this, keyCode, event});
    }

    /**
     * The view holder supplied by the adapter is passed on unchanged under id 2213.
     */
    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        OmasStub.omasVoid(2213, new Object[]{this, viewHolder});
    }
}
