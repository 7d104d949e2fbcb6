/*
 * Fetches the current flame value of a work from the server and announces it through a local
 * broadcast, so that open screens can update. The static call needs no instance, and it does not
 * touch the ranzhiStr or workID fields.
 */
package me.www.mepai.entity;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.google.gson.reflect.TypeToken;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.Serializable;

import me.www.mepai.MPApplication;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.util.Tools;

public class MPUpdateRanZhiBean implements Serializable {
    public String ranzhiStr;

    public static void getLastedRanzhi(String workID){
        // A workID that Tools.NotNull rejects ends the call without sending any request.
        if (Tools.NotNull(workID)){
            //从服务器获取最新的 燃值 再发送广播通知更新，免得不同步
            ClientRes res=new ClientRes();
            res.works_id=workID;
            // Sends a GET to /v1/works/flame with works_id, tagged with request code 160091. Only
            // onSucceed does any work, so when the request fails no listener hears about it.
            PostServer.getInstance(MPApplication.getInstance().getmContext())
                    .netGet(160091, res, "/v1/works/flame", new OnResponseListener() {
                        @Override
                        public void onStart(int what) {

                        }

                        @Override
                        public void onSucceed(int what, Response response) {
                            try {
                                String result=response.get().toString();
                                ClientReq MainDataReq = (ClientReq) GsonHelp.getJsonData(result,
                                        new TypeToken<ClientReq>(){}.getType());
                                // A reply is broadcast only when its code is 100001 and its data
                                // is present; a null code or bad JSON throws, and the empty catch
                                // drops the exception.
                                if (MainDataReq.code.equals("100001")) {
                                    if (Tools.NotNull(MainDataReq.data)){
                                        // Receivers registered with LocalBroadcastManager for this
                                        // action get the work id and the flame value as strings,
                                        // under workID and ranzhi.
                                        Intent intent=new Intent("me.mepai.me.user.update.ranzhi.intent.action.receiver");
                                        intent.putExtra("workID",workID);
                                        intent.putExtra("ranzhi",String.valueOf(MainDataReq.data));
                                        LocalBroadcastManager.getInstance(MPApplication.getInstance().getmContext()).sendBroadcast(intent);
                                    }
                                }
                            }catch (Exception e){

                            }
                        }

                        @Override
                        public void onFailed(int what, Response response) {

                        }

                        @Override
                        public void onFinish(int what) {

                        }
                    });
        }
    }

    public String workID;
}
