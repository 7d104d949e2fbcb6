/*
 * Runs WeChat Pay in two steps. getPayInfo asks the server, with request 112030 on
 * /v1/system/pay-charge-wx, for a signed order for a work and an amount. payWithInfo then passes
 * the fields of that reply, as a PayInfoBean, to the WeChat SDK.
 */
package me.www.mepai.util;

import android.content.Context;

import com.lidroid.xutils.util.LogUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import me.www.mepai.BaseActivity;
import me.www.mepai.entity.PayInfoBean;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.PostServer;

public class WXPayUtil {
    public static final int WX_PAY_RESULT_CODE = 120;
    /**
     * Set only after a pay request has been sent.
     */
    public static Context ctx;
    public static void getPayInfo(BaseActivity aty, String amount, String works_id) {
        ClientRes clientRes = new ClientRes();
        clientRes.works_id = works_id;
        clientRes.device_platform  = "Android";
        clientRes.amount  = amount;
        PostServer.getInstance(aty).netGet(112030,clientRes,"/v1/system/pay-charge-wx",aty);
    }
    public static void payWithInfo(Context ctx, PayInfoBean info){
        try{
            IWXAPI msgApi = WXAPIFactory.createWXAPI(ctx, info.appid,true);
            //判断用户是否已经安装微信
            if (msgApi.isWXAppInstalled()) {

                // Runs only when WeChat is installed; otherwise a toast is shown. packageValue is
                // a fixed string, and the other fields are copied unchanged from the signed order.
                PayReq req = new PayReq();
                req.appId = info.appid;
                req.partnerId = info.partnerid;
                req.prepayId = info.prepayid;
                req.nonceStr = info.noncestr;
                req.timeStamp = info.timestamp;
                req.packageValue = "Sign=WXPay";
                req.sign = info.sign;
                msgApi.sendReq(req);
                WXPayUtil.ctx = ctx;


            } else {
                ToastUtil.showToast(ctx,"您未安装微信");
            }

        }catch(Exception e){
            // Failures are only logged, with no message to the user.
            LogUtils.d("pay service excepyion"+e.getMessage());
        }




    }


}
