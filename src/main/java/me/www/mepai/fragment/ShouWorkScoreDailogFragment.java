package me.www.mepai.fragment;

import android.app.Activity;
import android.support.v4.app.DialogFragment;

import com.google.gson.reflect.TypeToken;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

import me.www.mepai.MPApplication;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.util.DialogUtils;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;

/**
 * Scores a work: opens the app's score dialog on the screen in front, sends the chosen score
 * (/v2/works/grade, as the work lists do) and tells the listener when the score is taken.
 */
public class ShouWorkScoreDailogFragment extends DialogFragment {
    public static final String MP_WORKSCORE_DAILOG_FRAGMENT_DEFAULT_TAG = "MP_WORKSCORE_DAILOG_FRAGMENT_DEFAULT_TAG";

    public interface WorkScoreDailogStateListener {
        void showIsDiss();

        void scoreSucess(int workScroe, String workScroeString);
    }

    public static void workScoreTypeShow(final String worksId, String nickname, String tag, final WorkScoreDailogStateListener listener) {
        final Activity activity = MPApplication.getInstance().getAppTopActivity();
        if (activity == null) return;
        DialogUtils.showHomeScore(activity, new DialogUtils.OnSelectScoreNumberListener() {
            @Override
            public void onSelectScoreNumber(final int number) {
                listener.showIsDiss();
                if (number <= 0) return;
                ClientRes res = new ClientRes();
                res.works_id = worksId;
                res.score = String.valueOf(number);
                PostServer.getInstance(activity).netPost(105004, res, "/v2/works/grade", new OnResponseListener() {
                    @Override
                    public void onStart(int what) {
                    }

                    @Override
                    public void onSucceed(int what, Response response) {
                        try {
                            ClientReq req = GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                            }.getType());
                            if ("100001".equals(req.code)) {
                                listener.scoreSucess(number, "评分成功");
                            } else {
                                ToastUtil.showToast(activity, req.message);
                                if ("100002".equals(req.code)) Tools.resetLoginInfo(activity);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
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
        });
    }
}
