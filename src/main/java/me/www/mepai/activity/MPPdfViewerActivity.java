/*
 * PDF viewer screen that also serves as the a_2.a_3 listener. Its callbacks report progress as two
 * ints, success as a url with a destination path, or failure as an exception. Injected views hold
 * the container, the page number label and the title. Every method forwards its receiver and
 * arguments to OmasStub under a fixed selector.
 */
package me.www.mepai.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.omes.scorpion.OmasStub;

import es.voghdev.pdfviewpager.library.adapter.d_2;
import es.voghdev.pdfviewpager.library.c_2;
import es.voghdev.pdfviewpager.library.remote.a_2;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;

public class MPPdfViewerActivity extends BaseActivity implements a_2.a_3 {

    /**
     * Starts as an empty string rather than null.
     */
    private String pdfUrl = "";
    @ViewInject(R.id.pdf_rl)
    RelativeLayout pdfRl;
    c_2 remotePDFViewPager;
    d_2 adapter;
    @ViewInject(R.id.pdf_page_num)
    TextView pdfPageNum;
    @ViewInject(R.id.title_name)
    TextView tvTitle;

    public static final String MPPdfUrl = "MPPdfUrlString";
    /**
     * Null until a dialog is created.
     */
    private ProgressDialog loadingDialog;

    // Accessor called by the inner classes; looked up by name
    static void access$000(MPPdfViewerActivity activity, int i) {
        // Takes the activity and an int, which travel together in the array.
        OmasStub.omasVoid(1515, new Object[]{activity, i});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        OmasStub.omasVoid(1518, new Object[]{this, savedInstanceState});
    }

    @OnClick(R.id.title_back)
    public void onclick(View v) {
        // Bound to title_back by the xUtils annotation.
        OmasStub.omasVoid(1524, new Object[]{this, v});
    }

    @Override
    public void onBackPressed() {
        OmasStub.omasVoid(1517, new Object[]{this});
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A true result tells Android the key was consumed.
        return OmasStub.omasBoolean(1520, new Object[]{this, keyCode, event});
    }

    @Override
    protected void onStop() {
        OmasStub.omasVoid(1522, new Object[]{this});
    }

    private void changePdfPage(int i) {
        // The int page argument is passed as the second array element.
        OmasStub.omasVoid(1516, new Object[]{this, i});
    }

    @Override
    public void onSuccess(String url, String destinationPath) {
        // Passes the url together with the local path the file was written to.
        OmasStub.omasVoid(1523, new Object[]{this, url, destinationPath});
    }

    @Override
    public void onFailure(Exception e) {
        OmasStub.omasVoid(1519, new Object[]{this, e});
    }

    @Override
    public void onProgressUpdate(int progress, int total) {
        // Both counts go through as is; for example, 50 of 200 arrives as (50, 200).
        OmasStub.omasVoid(1521, new Object[]{this, progress, total});
    }
}
