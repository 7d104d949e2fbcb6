/*
 * Screen with a title bar and a RecyclerView for a tag's host team, keeping the tag id, the tag
 * name, an apply string and a DialogUtils helper. Three static helpers take the activity as an
 * argument so the separate listener and dialog classes can reach it. Each of those helpers, like
 * every instance method here, is a single OmasStub call with a fixed id and an Object array.
 */
package me.www.mepai.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.omes.scorpion.OmasStub;
import com.yanzhenjie.nohttp.rest.Response;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;
import me.www.mepai.util.DialogUtils;

public class TagHostTeamActivity extends BaseActivity {

    @ViewInject(R.id.title_back)
    LinearLayout back;
    @ViewInject(R.id.title_right_tv)
    ImageView tvTitleRight;
    @ViewInject(R.id.title_name)
    TextView titleName;
    @ViewInject(R.id.rc_tag_host_manage)
    RecyclerView rcTagHostManage;

    private String tag_id;
    private String tag_name;
    /**
     * Only apply starts as a non-null empty string; tag_id and tag_name start null.
     */
    private String apply = "";

    private DialogUtils mDialogUtils;

    // Accessors for the listener classes
    static void runAction(TagHostTeamActivity activity) {
        OmasStub.omasVoid(428, new Object[]{activity});
    }

    static DialogUtils dialogUtilsOf(TagHostTeamActivity activity) {
        return (DialogUtils) OmasStub.omasObject(429, new Object[]{activity});
    }

    static String textOf(TagHostTeamActivity activity) {
        // The result is cast to String: null passes through, and a non-String result throws
        // ClassCastException.
        return (String) OmasStub.omasObject(430, new Object[]{activity});
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        OmasStub.omasVoid(434, new Object[]{this, savedInstanceState});
    }

    @Override
    protected void onResume() {
        OmasStub.omasVoid(436, new Object[]{this});
    }

    private void initView() {
        OmasStub.omasVoid(432, new Object[]{this});
    }

    private void showApplyHost() {
        OmasStub.omasVoid(433, new Object[]{this});
    }

    private void initData() {
        OmasStub.omasVoid(431, new Object[]{this});
    }



    @Override
    protected void onPause() {
        OmasStub.omasVoid(435, new Object[]{this});
    }

    @Override
    public void onSucceed(int what, Response response) {
        // Forwards the request code what, autoboxed, and the Response after this.
        OmasStub.omasVoid(437, new Object[]{this, what, response});
    }

    public void showDialog() {
        OmasStub.omasVoid(439, new Object[]{this});
    }

    public void quit() {
        OmasStub.omasVoid(438, new Object[]{this});
    }
}
