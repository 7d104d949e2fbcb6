/*
 * Ticket detail screen whose views are bound by xUtils: cover, title, type, count, time, location,
 * ticket number, QR image, check status and check-in time. loadData, fillData, the NoHttp success
 * and failure callbacks and the back click each pass their arguments to OmasStub. fillData takes a
 * MyOwnTicketBean, the same type as the bean field and as the payload in TicketDetailActivity$2's
 * TypeToken.
 */
package me.www.mepai.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.omes.scorpion.OmasStub;
import com.yanzhenjie.nohttp.rest.Response;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;
import me.www.mepai.entity.MyOwnTicketBean;

/**
 * The ticket detail.
 * <p>
 * Method bodies are dispatched through OmasStub by index.
 */
public class TicketDetailActivity extends BaseActivity {

    /**
     * Public static but not final, so any code can reassign these strings.
     */
    public static String TAG="TicketDetailActivity";

    public static String TICKETBEAN="TICKETBEAN";

    private MyOwnTicketBean bean;

    @ViewInject(R.id.iv_cover)
    ImageView ivCover;

    @ViewInject(R.id.tv_title)
    TextView tvTitle;

    @ViewInject(R.id.tv_type)
    TextView tvType;

    @ViewInject(R.id.tv_count)
    TextView tvCount;

    @ViewInject(R.id.tv_time)
    TextView tvTime;

    /**
     * Named tvAddress but bound to R.id.tv_location.
     */
    @ViewInject(R.id.tv_location)
    TextView tvAddress;

    @ViewInject(R.id.tv_ticket_num)
    TextView tvTicketNum;

    @ViewInject(R.id.iv_erweima)
    ImageView ivQrCode;

    @ViewInject(R.id.iv_check_status)
    ImageView ivCheckStatus;

    @ViewInject(R.id.sv_container)
    ScrollView svContainer;

    @ViewInject(R.id.tv_checkin_time)
    TextView tvCheckInTime;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        OmasStub.omasVoid(1422, new Object[]{this, savedInstanceState});
    }

    private void loadData(){
        OmasStub.omasVoid(1420, new Object[]{this});
    }

    /**
     * Takes the ticket to show as a parameter rather than reading the bean field.
     */
    private void fillData(MyOwnTicketBean ticketBean){
        OmasStub.omasVoid(1419, new Object[]{this, ticketBean});
    }

    @Override
    public void onSucceed(int what, Response response) {
        OmasStub.omasVoid(1424, new Object[]{this, what, response});
    }

    /**
     * Failed requests get their own handler here, separate from onSucceed, and receive the same
     * request id and response.
     */
    @Override
    public void onFailed(int what,Response response) {
        OmasStub.omasVoid(1423, new Object[]{this, what, response});
    }

    @OnClick({R.id.title_back})
    public void back(View view){
        OmasStub.omasVoid(1421, new Object[]{this, view});
    }

}
