/*
 * Handles the server's reply to a score post. The body is parsed twice: first as a bare ClientReq
 * to read its code, then on success as ClientReq<MPScoreResult> to read the new total and flame.
 * On success it updates the shared Event and redraws the list; an expired login resets login info.
 * Any other code or any exception reverts is_score and shows the score button again. The start,
 * failure and finish callbacks do nothing.
 */
package me.www.mepai.adapter;

import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

import me.www.mepai.entity.MPScoreResult;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;

class ScoreResponseListener implements OnResponseListener {
    private final ScoreSelectListener selectListener;
    private final int number;

    ScoreResponseListener(ScoreSelectListener selectListener, int number) {
        this.selectListener = selectListener;
        this.number = number;
    }

    @Override
    public void onStart(int what) {
    }

    @Override
    public void onSucceed(int what, Response response) {
        try {
            String jsonString = response.get().toString();
            CommonResponseType commonResponseType = new CommonResponseType(ScoreResponseListener.this);
            // Only the envelope is parsed here, so the code can be checked before the typed result
            // is read.
            ClientReq dataReq = (ClientReq) GsonHelp.getJsonData(jsonString, commonResponseType.getType());
            // "100001": success, "100002": login no longer valid
            if (dataReq.code.equals("100001")) {
                ScoreResultType type = new ScoreResultType(ScoreResponseListener.this);
                ClientReq<MPScoreResult> result = (ClientReq<MPScoreResult>) GsonHelp.getJsonData(response.get().toString(), type.getType());
                MobclickAgent.onEvent(selectListener.clickListener.adapter.mContext, "ClickPlayScoreSucceed");
                ToastUtil.showToast(selectListener.clickListener.adapter.mContext, "评分成功");
                // score_count is stored as a string: a missing count counts as 0, so null becomes
                // "1" and "4" becomes "5". A non-numeric count throws and ends in the outer
                // rollback.
                int score_count = 0;
                if (Tools.NotNull(selectListener.event.score_count)) {
                    score_count = Integer.valueOf(selectListener.event.score_count);
                }
                selectListener.event.score_count = "" + (score_count + 1);
                selectListener.event.total_score = result.data.score;
                selectListener.event.flame = result.data.flame;
                // Records the user's own score as a string, e.g. 7 becomes "7".
                selectListener.event.my_scored = "" + number;
                selectListener.event.is_score = 1;
                // UI update errors are caught here, so they are only printed and do not undo the
                // score that succeeded.
                try {
                    selectListener.clickListener.adapter.updateScoreCount(selectListener.event,
                            selectListener.clickListener.viewHolder);
                    selectListener.clickListener.adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (dataReq.code.equals("100002")) {
                ToastUtil.showToast(selectListener.clickListener.adapter.mContext, dataReq.message);
                Tools.resetLoginInfo(selectListener.clickListener.adapter.mContext);
            } else {
                // Undoes what the animation set: is_score back to 0 and the score button visible
                // again.
                selectListener.event.is_score = 0;
                selectListener.clickListener.viewHolder.mCWorkScoreBtnIV.setVisibility(View.VISIBLE);
                selectListener.clickListener.adapter.notifyDataSetChanged();
                ToastUtil.showToast(selectListener.clickListener.adapter.mContext, dataReq.message);
            }
        } catch (Exception e) {
            // Parse or field errors take the same rollback as a failure code, but without a toast.
            selectListener.event.is_score = 0;
            selectListener.clickListener.viewHolder.mCWorkScoreBtnIV.setVisibility(View.VISIBLE);
            selectListener.clickListener.adapter.notifyDataSetChanged();
            e.printStackTrace();
        }
    }

    @Override
    public void onFailed(int what, Response response) {
    }

    @Override
    public void onFinish(int what) {
    }
}
