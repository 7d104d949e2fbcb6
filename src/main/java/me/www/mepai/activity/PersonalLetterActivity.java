/*
 * Screen with a title bar, a SwipeRefreshLayout and a popup window holding a ListView. Its
 * lifecycle, key, back and click methods each forward themselves and their arguments to OmasStub
 * under a fixed id. The private initView, initListener and initPopMenuAction helpers work the same
 * way. onClick serves both as the @OnClick handler for the back view and as this activity's
 * View.OnClickListener.
 */
package me.www.mepai.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.omes.scorpion.OmasStub;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;

public class PersonalLetterActivity extends BaseActivity implements View.OnClickListener{

    @ViewInject(R.id.title_name)
    TextView title;
    @ViewInject(R.id.title_right_tv)
    TextView right;
    @ViewInject(R.id.title_back)
    LinearLayout back;
    @ViewInject(R.id.swip_im_session_list)
    SwipeRefreshLayout swipRefresh;
    /**
     * Base view, list and popup used for the conversation menu; none has an initializer, so each
     * is null until assigned.
     */
    private View mBaseView;
    private ListView mConversationPopList;
    private PopupWindow mConversationPopWindow;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        OmasStub.omasVoid(2628, new Object[]{this, savedInstanceState});
    }

    private void initView(){
        OmasStub.omasVoid(2625, new Object[]{this});
    }

    private void initListener() {
        OmasStub.omasVoid(2623, new Object[]{this});
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A true result tells Android the key event was consumed.
        return OmasStub.omasBoolean(2629, new Object[]{this, keyCode, event});
    }

    @Override
    public void onBackPressed() {
        OmasStub.omasVoid(2626, new Object[]{this});
    }

    @Override
    protected void onResume() {
        OmasStub.omasVoid(2630, new Object[]{this});
    }

    private void initPopMenuAction() {
        OmasStub.omasVoid(2624, new Object[]{this});
    }

    @Override
    @OnClick(R.id.title_back)
    public void onClick(View v) {
        OmasStub.omasVoid(2627, new Object[]{this, v});
    }
}
