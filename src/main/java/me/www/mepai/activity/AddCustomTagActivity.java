/*
 * Screen logic on top of BaseActivity that holds tag lists, two flow-layout adapters and injected
 * views, while every method body hands its work to OmasStub. Each method packs the receiver and
 * then its arguments into an Object array, boxing int and boolean parameters, and calls omasVoid,
 * omasObject or omasBoolean with a fixed integer id. Object results are cast to the declared
 * return type. The fields are the state that those delegated calls share.
 */
package me.www.mepai.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.omes.scorpion.OmasStub;
import com.yanzhenjie.nohttp.rest.Response;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;
import me.www.mepai.entity.TagBean;
import me.www.mepai.net.ClientRes;

public class AddCustomTagActivity extends BaseActivity {
    private String TAG = AddCustomTagActivity.class.getSimpleName();
    /**
     * Starts false; no code shown here changes it.
     */
    private boolean isEdit = false;
    /**
     * 0x65 is 101 in decimal. Being static final with a constant value, it is inlined into the
     * code of any class that reads it.
     */
    public final static int AddCustomTagCode = 0x65;
    /**
     * Not final, so any code can reassign it at runtime; its initial value is the same text as its
     * name.
     */
    public static String SET_TAGS = "SET_TAGS";
    ArrayList<TagBean> recommendArr = new ArrayList<TagBean>();
    ArrayList<TagBean> tagArr = new ArrayList<TagBean>();
    ArrayList<TagBean> originTagArr = new ArrayList<TagBean>();
    /**
     * Only the references are final: these lists are never replaced, but their contents can still
     * change.
     */
    final ArrayList<TagBean> addList = new ArrayList<TagBean>();
    final ArrayList<TagBean> deleteList =  new ArrayList<TagBean>();

    TagAdapter<TagBean> mRecommendAdapter;
    TagAdapter<TagBean> mCustomAdapter;
    @ViewInject(R.id.et_add_tag)
    EditText edText;
    @ViewInject(R.id.rl_no_customTag)
    RelativeLayout rlNoCustomTag;
    @ViewInject(R.id.ll_recommend_container)
    LinearLayout llRecommendContainer;
    @ViewInject(R.id.edit_notice_tv)
    TextView editNoticeTV;
    @ViewInject(R.id.rl_edit)
    RelativeLayout rlEdit;
    @ViewInject(R.id.recommend_tag_flow_layout)
    TagFlowLayout recommendTagFlowLayout;
    @ViewInject(R.id.cutom_tag_flow_layout)
    TagFlowLayout customTagFlowLayout;
    @ViewInject(R.id.edit_tv)
    TextView editTV;

    LayoutInflater mInflater;
    private ProgressDialog mPDialog;

    /**
     * These static helpers take the activity as an explicit first parameter and forward it
     * unchanged, so callers need only an instance and not access to the private methods.
     */
    static void access$000(AddCustomTagActivity activity) {
        OmasStub.omasVoid(2452, new Object[] { activity });
    }

    /**
     * The cast throws ClassCastException if the delegated call returns anything other than a
     * RelativeLayout or null.
     */
    static RelativeLayout access$100(AddCustomTagActivity activity, TagBean tagBean, int position) {
        return (RelativeLayout) OmasStub.omasObject(2453, new Object[] { activity, tagBean, Integer.valueOf(position) });
    }

    /**
     * The lists are raw ArrayList, so their element types are not checked here.
     */
    static void access$200(AddCustomTagActivity activity, ArrayList arr, ArrayList arr1, int tsType) {
        OmasStub.omasVoid(2454, new Object[] { activity, arr, arr1, Integer.valueOf(tsType) });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        OmasStub.omasVoid(2470, new Object[] { this, savedInstanceState });
    }

    private void loadRecommendTag(){
        OmasStub.omasVoid(2462, new Object[] { this });
    }

    private void initView(){
        OmasStub.omasVoid(2461, new Object[] { this });
    }

    /**
     * The boolean comes straight from omasBoolean, after the flag has been boxed into the argument
     * array.
     */
    private boolean editTag(boolean ibEdit){
        return OmasStub.omasBoolean(2458, new Object[] { this, Boolean.valueOf(ibEdit) });
    }

    private void initTagView(){
        OmasStub.omasVoid(2460, new Object[] { this });
    }

    @Override
    public void onSucceed(int what, Response response) {
        OmasStub.omasVoid(2472, new Object[] { this, Integer.valueOf(what), response });
    }

    private ClientRes resForArr(ArrayList<TagBean> arr){
        return (ClientRes) OmasStub.omasObject(2463, new Object[] { this, arr });
    }

    private void successOperateTag(){
        OmasStub.omasVoid(2465, new Object[] { this });
    }

    private TagBean arrContainTag(TagBean bean, ArrayList<TagBean> arr){
        return (TagBean) OmasStub.omasObject(2456, new Object[] { this, bean, arr });
    }

    private RelativeLayout viewWithTag(final TagBean tagBean,final int position){
        return (RelativeLayout) OmasStub.omasObject(2467, new Object[] { this, tagBean, Integer.valueOf(position) });
    }

    private void showOrHideProgressDialog(boolean ibShow){
        OmasStub.omasVoid(2464, new Object[] { this, Boolean.valueOf(ibShow) });
    }

    /**
     * xUtils routes clicks on both ids to this one method, and the view argument tells which one
     * fired.
     */
    @OnClick({R.id.edit_notice_tv , R.id.edit_tv})
    public void onClick(View view){
        OmasStub.omasVoid(2469, new Object[] { this, view });
    }

    private void tagDetail(TagBean tagBean){
        OmasStub.omasVoid(2466, new Object[] { this, tagBean });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Under the Android key contract, returning true marks the key event as consumed and false
        // lets normal handling continue.
        return OmasStub.omasBoolean(2471, new Object[] { this, Integer.valueOf(keyCode), event });
    }

    @Override
    public void onBackPressed() {
        OmasStub.omasVoid(2468, new Object[] { this });
    }

    private void editTagWithArr(ArrayList<TagBean>arr, ArrayList<TagBean>arr1,int tsType){
        OmasStub.omasVoid(2459, new Object[] { this, arr, arr1, Integer.valueOf(tsType) });
    }

    private void addTagWithArr(){
        OmasStub.omasVoid(2455, new Object[] { this });
    }

    private void delteTagWithArr(){
        OmasStub.omasVoid(2457, new Object[] { this });
    }
}
