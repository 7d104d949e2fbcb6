/*
 * A web page screen whose lifecycle callbacks, click, context menu, key and back handling, cookie
 * helpers and sharing routine all hand their receiver and arguments to OmasStub under a fixed
 * integer index, so no method body here holds its own logic. The package-private static helpers
 * take the activity as an explicit argument, so code outside an instance method can reach it. The
 * three view fields are bound from layout ids by xUtils ViewInject.
 */
package me.www.mepai.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.omes.scorpion.OmasStub;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;
import me.www.mepai.entity.User;

/**
 * Method bodies are executed by the protected OmasStub runtime, addressed by index.
 */
public class YearbookActivity extends BaseActivity{

    private static final String TAG = "YearbookActivity";

    public static final String URL_NAME = "url_name";
    public static final String TITLE_NAME = "title_name";


    /**
     * Filled by xUtils from the given layout id, so it stays null until that binding has run.
     */
    @ViewInject(R.id.shared_linelayout)
    LinearLayout sharedLinearLayout;

    @ViewInject(R.id.wv_content)
    WebView webView;

    @ViewInject(R.id.title_name)
    TextView tvTitle;

    private String urlString;
    private ProgressDialog mProgressDialog;

    private boolean isGoHome;


    /**
     * Takes no arguments, so the index alone selects the result; the Object returned is cast to
     * String and would throw ClassCastException if it were another type.
     */
    static String accessText() {
        return (String) OmasStub.omasObject(829, new Object[0]);
    }

    static void accessAction(YearbookActivity activity) {
        OmasStub.omasVoid(830, new Object[]{activity});
    }

    /**
     * The activity is the only argument, and the result is cast to ProgressDialog the same way.
     */
    static ProgressDialog accessProgressDialog(YearbookActivity activity) {
        return (ProgressDialog) OmasStub.omasObject(831, new Object[]{activity});
    }

    /**
     * savedInstanceState is passed on even when it is null, as on a first launch.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        OmasStub.omasVoid(838, new Object[]{this, savedInstanceState});
    }


    /**
     * The caller's Context and url go into the argument array in that order.
     */
    public static void startYearbookActivity(Context context,String url){
        OmasStub.omasVoid(835, new Object[]{context, url});
    }


    /**
     * The two annotation values are raw resource ids, and the clicked View is passed on with this.
     */
    @OnClick({2131298124, 2131297946})
    public void onclick(View view) {
        OmasStub.omasVoid(843, new Object[]{this, view});
    }

    private void sharedYearbook(){
        OmasStub.omasVoid(834, new Object[]{this});
    }


    @Override
    protected void onDestroy() {
        OmasStub.omasVoid(840, new Object[]{this});
    }



    @Override
    protected void onPause() {
        OmasStub.omasVoid(842, new Object[]{this});
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        OmasStub.omasVoid(839, new Object[]{this, menu, v, menuInfo});
    }


    private boolean syncCookie(String url, User t) {
        return OmasStub.omasBoolean(836, new Object[]{this, url, t});
    }

    private String getDomain(String url) {
        return (String) OmasStub.omasObject(832, new Object[]{this, url});
    }

    private void removeCookie() {
        OmasStub.omasVoid(833, new Object[]{this});
    }

    /**
     * keyCode is autoboxed to Integer in the array; the returned boolean tells Android whether the
     * key was consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return OmasStub.omasBoolean(841, new Object[]{this, keyCode, event});
    }

    @Override
    public void onBackPressed() {
        OmasStub.omasVoid(837, new Object[]{this});
    }
}
