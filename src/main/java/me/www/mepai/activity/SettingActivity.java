/*
 * Activity with title, clear and version text views, plus two AsyncTask inner classes,
 * SizeCacheTask and ClearCacheTask, that each keep the Context they are built with. Each task
 * declares doInBackground and onPostExecute twice: the raw Object overrides that AsyncTask calls,
 * and typed String or Integer overloads. Every body, in the activity and the tasks alike, hands
 * its receiver and arguments to OmasStub under an integer id and returns that call's result cast
 * to the declared type.
 */
package me.www.mepai.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.omes.scorpion.OmasStub;
import com.yanzhenjie.nohttp.rest.Response;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;

public class SettingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Private Bundle field, separate from the savedInstanceState passed to onCreate.
     */
    private Bundle bundle;

    @ViewInject(R.id.title_name)
    TextView title;

    @ViewInject(R.id.set_clear)
    TextView clear;
    @ViewInject(R.id.set_version)
    TextView tvVersion;

    /**
     * Static starter taking the launching Activity.
     */
    public static void startSettingActivity(Activity activity) {
        OmasStub.omasVoid(2084, new Object[]{activity});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        OmasStub.omasVoid(2087, new Object[]{this, savedInstanceState});
    }

    private void initData() {
        OmasStub.omasVoid(2081, new Object[]{this});
    }

    private void initListener() {
        OmasStub.omasVoid(2082, new Object[]{this});
    }

    /**
     * 清除缓存
     */
    private void clearCache() {
        OmasStub.omasVoid(2080, new Object[]{this});
    }

    private void initView() {
        OmasStub.omasVoid(2083, new Object[]{this});
    }

    @Override
    public void onClick(View v) {
        OmasStub.omasVoid(2086, new Object[]{this, v});
    }

    /**
     * @typeName:SizeCacheTask
     * @className:SettingActivity
     * @description:获取应用缓存的AsyncTask
     */
    class SizeCacheTask extends AsyncTask {

        /**
         * Context supplied at construction and held for the task's life.
         */
        private Context context;

        SizeCacheTask(Context context) {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            // AsyncTask runs onPreExecute on the UI thread before doInBackground.
            OmasStub.omasVoid(360, new Object[]{this});
        }

        /**
         * Because the task extends raw AsyncTask, this Object[] method is the override run on the
         * background thread.
         */
        @Override
        protected Object doInBackground(Object[] params) {
            return (Object) OmasStub.omasObject(356, new Object[]{this, params});
        }

        /**
         * A Void... overload returning String, which AsyncTask itself does not invoke.
         */
        protected String doInBackground(Void... params) {
            return (String) OmasStub.omasObject(357, new Object[]{this, params});
        }

        /**
         * AsyncTask delivers the background result to this Object override on the UI thread.
         */
        @Override
        protected void onPostExecute(Object result) {
            OmasStub.omasVoid(358, new Object[]{this, result});
        }

        /**
         * String overload, reached only by a direct call.
         */
        protected void onPostExecute(String result) {
            OmasStub.omasVoid(359, new Object[]{this, result});
        }

    }

    /**
     * @typeName:ClearCacheTask
     * @className:SettingActivity
     * @description:清除应用缓存的AsyncTask
     */
    class ClearCacheTask extends AsyncTask {

        /**
         * ClearCacheTask alone has a ProgressDialog field besides its Context.
         */
        private ProgressDialog dialog;
        private Context context;

        ClearCacheTask(Context context) {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before the background work starts.
            OmasStub.omasVoid(2557, new Object[]{this});
        }


        /**
         * Integer-typed overload; the Object[] method after it is the one AsyncTask calls.
         */
        protected Integer doInBackground(Void... params) {
            return (Integer) OmasStub.omasObject(2553, new Object[]{this, params});
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return (Object) OmasStub.omasObject(2554, new Object[]{this, params});
        }

        protected void onPostExecute(Integer result) {
            OmasStub.omasVoid(2555, new Object[]{this, result});
        }

        /**
         * The Object override is the one AsyncTask calls on the UI thread with the background
         * result.
         */
        @Override
        protected void onPostExecute(Object result) {
            OmasStub.omasVoid(2556, new Object[]{this, result});
        }

    }

    /**
     * Success and failure callbacks both receive a request code and a NoHttp Response.
     */
    @Override
    public void onSucceed(int what, Response response) {
        OmasStub.omasVoid(2090, new Object[]{this, what, response});
    }

    @Override
    public void onFailed(int what, Response response) {
        OmasStub.omasVoid(2088, new Object[]{this, what, response});
    }

    /**
     * A true result tells Android the key event was handled.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return OmasStub.omasBoolean(2089, new Object[]{this, keyCode, event});
    }

    @Override
    public void onBackPressed() {
        OmasStub.omasVoid(2085, new Object[]{this});
    }

}
