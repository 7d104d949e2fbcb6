/*
 * Every method here, including each callback in the nested classes, does one thing: it passes a
 * fixed integer and an array holding its receiver and then its parameters, in declared order, to
 * OmasStub, so the class itself has no branching. State is kept in fields: injected views, picker
 * dialogs, a crop file, cover and path strings, a COS service config, tag id and name, and start
 * and end times held both as longs and as strings. Every nested class is static, and all but
 * TimeSetListener keep an explicit final reference to the activity in place of an implicit outer
 * instance.
 */
package me.www.mepai.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.omes.scorpion.OmasStub;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;
import me.www.mepai.entity.Authorization;
import me.www.mepai.interfaces.IDialogBtnClickListener;
import me.www.mepai.interfaces.PermissionsCallback;
import me.www.mepai.net.ClientReq;

/**
 * 发起活动
 */

public class StartEventActivity extends BaseActivity implements View.OnClickListener {
    @ViewInject(R.id.rl_start_src)
    CardView rlStartSrc;

    @ViewInject(R.id.edittext)
    EditText edittext;

    @ViewInject(R.id.edittext_content)
    EditText edittext_content;

    @ViewInject(R.id.tv_start_time)
    TextView tvStartTime;

    @ViewInject(R.id.tv_end_time)
    TextView tvEndTime;

    @ViewInject(R.id.rl_start_time)
    RelativeLayout rlStateTime;

    @ViewInject(R.id.rl_end_time)
    RelativeLayout rlEndTime;

    @ViewInject(R.id.tv_start)
    TextView tvStart;

    @ViewInject(R.id.iv_start_src)
    ImageView ivStartSrc;

    @ViewInject(R.id.btn_ranking_back)
    ImageView backIv;

    /**
     * One date picker and two time picker dialogs, null until assigned.
     */
    private DatePickerDialog mDatePickerDialog;
    private TimePickerDialog mDialog;
    private TimePickerDialog mDialogAll;

    /**
     * Two distinct request codes, 1 and 2, so a requestCode arriving in onActivityResult can match
     * at most one of them.
     */
    private static final int PICK_PHOTO = 1;
    private static final int CROP_PHOTO = 2;

    private String mPath;
    private File mCorpCoverFile;
    private Calendar mStartcal;
    private String cover;
    private ProgressDialog loadingDialog;

    /**
     * Start and end times are each stored twice, as a long and as a string; the longs start at 0
     * and the strings at null.
     */
    private long startLongTime;
    private long mEndLongTime;
    private String startTime;
    private String mEndTime;

    /**
     * Static entry point taking a Context plus tag id and tag name, which are passed on unchanged
     * in that order.
     */
    public static void openEventActivity(Context context, String tag_id, String tag_name) {
    	OmasStub.omasVoid(712, new Object[]{context, tag_id, tag_name});
    }

    private String tag_id;
    private String tag_name;

    /**
     * savedInstanceState is null on a fresh start and non-null when the activity is recreated;
     * either way it is passed on as received.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
    	OmasStub.omasVoid(720, new Object[]{this, savedInstanceState});
    }

    private void initData() {
    	OmasStub.omasVoid(710, new Object[]{this});
    }

    private void initView() {
    	OmasStub.omasVoid(711, new Object[]{this});
    }

    @Override
    public void onClick(View v) {
    	OmasStub.omasVoid(719, new Object[]{this, v});
    }

    public void getCorpImageSaveFile() {
    	OmasStub.omasVoid(716, new Object[]{this });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    	OmasStub.omasVoid(717, new Object[]{this, requestCode, resultCode, intent});
    }


    public void startPhotoZoom(Uri uri) {
    	OmasStub.omasVoid(725, new Object[]{this, uri});
    }

    private void getImgAuth() {
    	OmasStub.omasVoid(709, new Object[]{this});
    }

    // 发起活动的逻辑部分
    public void startEvent() {
    	OmasStub.omasVoid(724, new Object[]{this});
    }

    private void selectePhoto() {
    	OmasStub.omasVoid(714, new Object[]{this});
    }


    /**
     * Tencent COS client settings; null until assigned, so anything reading it has to run after
     * that assignment.
     */
    private CosXmlServiceConfig serviceConfig;

    private String sn;
    private void createCosXml() {
    	OmasStub.omasVoid(708, new Object[]{this});
    }

    private void postImg(Authorization authorization) {
    	OmasStub.omasVoid(713, new Object[]{this, authorization});
    }

    /**
     * The int type is boxed into the argument array like every other primitive parameter here.
     */
    private void showTimeDialog(int type){
    	OmasStub.omasVoid(715, new Object[]{this, type});
    }

    @Override
    public void onSucceed(int what, Response response) {
    	OmasStub.omasVoid(723, new Object[]{this, what, response});
    }


    /**
     * Only the listener itself is passed on for grant and denial, so the activity has to be
     * reached through the stored field.
     */
    private static class PermissionListener implements PermissionsCallback {
        private final StartEventActivity activity;

        PermissionListener(StartEventActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPermissionGranted() {
        	OmasStub.omasVoid(934, new Object[]{this});
        }

        @Override
        public void onPermissionsDenied() {
        	OmasStub.omasVoid(935, new Object[]{this});
        }
    }

    /**
     * Dates, index and the two ints are final, fixed once at construction and read later by the
     * date and time callbacks.
     */
    private static class DateSetListener implements DatePickerDialog.OnDateSetListener {
        private final StartEventActivity activity;
        private final int index;
        private final Date endDate;
        private final Date startDate;
        private final int hour;
        private final int second;

        DateSetListener(
                StartEventActivity activity, int index, Date endDate, Date startDate, int hour,
                int second) {
            this.activity = activity;
            this.index = index;
            this.endDate = endDate;
            this.startDate = startDate;
            this.hour = hour;
            this.second = second;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        	OmasStub.omasVoid(3862, new Object[]{this, view, year, month, dayOfMonth});
        }
    }

    /**
     * Wraps a DateSetListener so a chosen time can be combined with the activity, dates and index
     * stored there.
     */
    private static class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
        private final DateSetListener dateListener;

        TimeSetListener(DateSetListener dateListener) {
            this.dateListener = dateListener;
        }

        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        	OmasStub.omasVoid(1920, new Object[]{this, view, hourOfDay, minute});
        }
    }

    private static class DialogClickListener implements IDialogBtnClickListener {
        private final StartEventActivity activity;

        DialogClickListener(StartEventActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onConfirm(int dialogFlag) {
        	OmasStub.omasVoid(1426, new Object[]{this, dialogFlag});
        }

        @Override
        public void onCancel() {
        	OmasStub.omasVoid(1425, new Object[]{this});
        }
    }

    /**
     * Subclassing Gson's TypeToken records the type argument in the generic superclass, so
     * ClientReq<Authorization> below keeps its Authorization parameter despite erasure; A and B
     * both capture plain ClientReq.
     */
    private static class ClientReqTypeTokenA extends TypeToken<ClientReq> {
        private final StartEventActivity activity;

        ClientReqTypeTokenA(StartEventActivity activity) {
            this.activity = activity;
        }
    }

    private static class ClientReqTypeTokenB extends TypeToken<ClientReq> {
        private final StartEventActivity activity;

        ClientReqTypeTokenB(StartEventActivity activity) {
            this.activity = activity;
        }
    }

    private static class AuthorizationTypeToken extends TypeToken<ClientReq<Authorization>> {
        private final StartEventActivity activity;

        AuthorizationTypeToken(StartEventActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * srcPath is fixed per instance, so each upload request needs its own listener holding the
     * local file it sent.
     */
    private static class UploadListener implements CosXmlResultListener{
        private final StartEventActivity activity;
        private final String srcPath;

        UploadListener(StartEventActivity activity, String srcPath) {
            this.activity = activity;
            this.srcPath = srcPath;
        }

        @Override
        public void onSuccess(CosXmlRequest cosXmlRequest, CosXmlResult cosXmlResult) {
        	OmasStub.omasVoid(1713, new Object[]{this, cosXmlRequest, cosXmlResult});
        }

        @Override
        public void onFail(CosXmlRequest cosXmlRequest, CosXmlClientException e, CosXmlServiceException e1) {
        	OmasStub.omasVoid(1712, new Object[]{this, cosXmlRequest, e, e1});
        }
    }

    @Override
    protected void onStop() {
    	OmasStub.omasVoid(722, new Object[]{this});
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	return OmasStub.omasBoolean(721, new Object[]{this, keyCode, event});
    }


    @Override
    public void onBackPressed() {
    	OmasStub.omasVoid(718, new Object[]{this});
    }
}
