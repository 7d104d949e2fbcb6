/*
 * Management screen for a tag, with a back control, a title and seven RelativeLayout entries bound
 * by xUtils. It keeps the tag's name, id, description and apply text, a tag category and a
 * DialogUtils helper. It implements View.OnClickListener. Its click, key, back, lifecycle and
 * activity-result handlers each forward to OmasStub with a fixed id and an Object array that
 * begins with this.
 */
package me.www.mepai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.omes.scorpion.OmasStub;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;
import me.www.mepai.entity.TagInfoBean;
import me.www.mepai.util.DialogUtils;

public class TagHostManageActivity extends BaseActivity implements View.OnClickListener{


    @ViewInject(R.id.title_back)
    LinearLayout back;

    @ViewInject(R.id.title_name)
    TextView titleName;
    @ViewInject(R.id.rl_host_team)
    RelativeLayout rlHostTeam;
    @ViewInject(R.id.rl_tag_data)
    RelativeLayout rlTagData;
    @ViewInject(R.id.rl_tag_log)
    RelativeLayout rlTagLog;
    @ViewInject(R.id.rl_tag_start_event)
    RelativeLayout rlTagStartEvent;
    @ViewInject(R.id.rl_tag_xuzhi)
    RelativeLayout rlTagXuzhi;
    @ViewInject(R.id.rl_tag_manage_data)
    RelativeLayout rlTagManageData;
    @ViewInject(R.id.rl_tag_manage_category)
    RelativeLayout setTagCategory;

    /**
     * These four fields start as empty strings rather than null, so they are non-null before
     * anything assigns them.
     */
    private String tag_name="";
    private String tag_id="";
    private String description="";
    private String apply="";
    /**
     * This field has no initializer, so it starts null.
     */
    private TagInfoBean.TagCategory tagCategory;

    private DialogUtils mDialogUtils;

    // Gives the listener classes access to the dialog helper
    static DialogUtils dialogUtilsOf(TagHostManageActivity activity) {
        // The method is static, so a listener can pass the activity in. The stub result is cast to
        // DialogUtils, and a result of another type throws ClassCastException.
        return (DialogUtils) OmasStub.omasObject(1100, new Object[]{activity});
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        OmasStub.omasVoid(1107, new Object[]{this, savedInstanceState});
    }

    @Override
    public void onBackPressed() {
        OmasStub.omasVoid(1105, new Object[]{this});
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The boolean from the stub goes back to Android: true marks the key event as consumed,
        // and false lets default handling, such as back navigation, run.
        return OmasStub.omasBoolean(1108, new Object[]{this, keyCode, event});
    }

    @Override
    protected void onPause() {
        OmasStub.omasVoid(1109, new Object[]{this});
    }

    @Override
    protected void onResume() {
        OmasStub.omasVoid(1110, new Object[]{this});
    }

    private void initView() {
        OmasStub.omasVoid(1102, new Object[]{this});
    }

    private void showApplyHost() {
        OmasStub.omasVoid(1103, new Object[]{this});
    }

    @Override
    public void onClick(View v) {
        OmasStub.omasVoid(1106, new Object[]{this, v});
    }

    private void finishForResult() {
        OmasStub.omasVoid(1101, new Object[]{this});
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        OmasStub.omasVoid(1104, new Object[]{this, requestCode, resultCode, data});
    }
}
