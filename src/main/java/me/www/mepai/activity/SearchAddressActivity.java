/*
 * Address search screen with two list panels, named for search and for location. Each panel has
 * its own ListView, background layout, SearchAddressAdapter and LocationBean list. The activity
 * acts as its own TextWatcher, Handler.Callback and click listener, and keeps a Handler and an
 * InputMethodManager as fields. Every method forwards this and its arguments to OmasStub under a
 * fixed index.
 */
package me.www.mepai.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.omes.scorpion.OmasStub;

import java.util.List;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;
import me.www.mepai.adapter.SearchAddressAdapter;
import me.www.mepai.entity.LocationBean;
import me.www.mepai.util.SaveLocation;
import com.example.provinceselector.ClearEditText;

@ContentView(R.layout.activity_searchaddress)
public class SearchAddressActivity extends BaseActivity implements TextWatcher, Handler.Callback, View.OnClickListener {

    @ViewInject(R.id.title_back)
    LinearLayout backIv;
    @ViewInject(R.id.et_search_address)
    ClearEditText addressEt;
    @ViewInject(R.id.lv_searchaddress)
    ListView searchListView;
    SearchAddressAdapter searchAdapter;
    @ViewInject(R.id.rv_search_bg)
    RelativeLayout searchRl;
    @ViewInject(R.id.title_right_tv)
    TextView mOKTv;
    @ViewInject(R.id.title_name)
    TextView titleNameTv;
    /**
     * Two distinct what codes, 1 and 2, so a Message's what field can tell the two kinds apart.
     */
    public static final int LOCATION_WHAT = 1;
    public static final int SEARCH_WHAT = 2;


    List<LocationBean> searchList;
    @ViewInject(R.id.lv_locationaddress)
    ListView locationListView;
    @ViewInject(R.id.rl_location_bg)
    RelativeLayout locationRl;
    SearchAddressAdapter locationAdapter;
    List<LocationBean> locationList;
    /**
     * saveLocation, handler and manager carry no injection annotation. They stay null until code
     * assigns them.
     */
    SaveLocation saveLocation;
    Handler handler;
    InputMethodManager manager;

    /**
     * Static start helper taking the calling Activity and a requestCode, both passed on to
     * OmasStub.
     */
    public static void startSearchAddressActivity(Activity activity, int requestCode) {
        OmasStub.omasVoid(2841, new Object[]{activity, requestCode});
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        OmasStub.omasVoid(2848, new Object[]{this, savedInstanceState});
    }

    /**
     * Overrides a BaseActivity hook and forwards only this.
     */
    @Override
    protected void initHasPermissionData() {
        OmasStub.omasVoid(2845, new Object[]{this});
    }

    private void initView() {
        OmasStub.omasVoid(2839, new Object[]{this});
    }

    private void search() {
        OmasStub.omasVoid(2840, new Object[]{this});
    }


    /**
     * For each edit, Android calls beforeTextChanged, then onTextChanged, then afterTextChanged.
     * The Editable here is live, so editing it would fire all three again.
     */
    @Override
    public void afterTextChanged(Editable s) {
        OmasStub.omasVoid(2842, new Object[]{this, s});
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        OmasStub.omasVoid(2843, new Object[]{this, s, start, count, after});
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        OmasStub.omasVoid(2850, new Object[]{this, s, start, before, count});
    }

    /**
     * Returning true tells the Handler the message was handled, and the Handler's own
     * handleMessage is then not called.
     */
    @Override
    public boolean handleMessage(Message msg) {
        return OmasStub.omasBoolean(2844, new Object[]{this, msg});
    }

    /**
     * Receives clicks for any view that registers this activity as its listener.
     */
    @Override
    public void onClick(View v) {
        OmasStub.omasVoid(2847, new Object[]{this, v});
    }

    @Override
    public void onBackPressed() {
        OmasStub.omasVoid(2846, new Object[]{this});
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A true result consumes the key event and stops default handling.
        return OmasStub.omasBoolean(2849, new Object[]{this, keyCode, event});
    }

}
