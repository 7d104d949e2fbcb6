/*
 * Handles a tap on a work's score button. A user who is not logged in is sent through
 * Tools.resetLoginInfo. Scoring one's own work is refused with a toast. Otherwise the score dialog
 * opens with a ScoreSelectListener bound to this click and the work's Event.
 */
package me.www.mepai.adapter;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

import me.www.mepai.MPApplication;
import me.www.mepai.entity.Event;
import me.www.mepai.entity.HomeWorkRecommendBean;
import me.www.mepai.entity.User;
import me.www.mepai.util.DialogUtils;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;

class ScoreClickListener implements View.OnClickListener {
    final HomeWorkAdapter.WorkViewHolder viewHolder;
    private final int position;
    final HomeWorkAdapter adapter;

    ScoreClickListener(HomeWorkAdapter adapter, int position, HomeWorkAdapter.WorkViewHolder viewHolder) {
        this.adapter = adapter;
        this.position = position;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(adapter.mContext, "FeedScore");
        User user = MPApplication.getInstance().getUser_2();
        if (user == null) {
            Tools.resetLoginInfo(adapter.mContext);
            return;
        }
        // Assumes the adapter item at this position is an ItemsBeanX; position is fixed when the
        // listener is made, so it must still match the list when tapped.
        Event event = ((HomeWorkRecommendBean.ItemsBeanX) adapter.works.get(position)).works;
        // The numeric user id is turned into a string so it can be compared with the event's
        // string uid.
        if (String.valueOf(user.id).equals(event.uid)) {
            ToastUtil.showToast(adapter.mContext, "不能给自己评分");
        } else {
            DialogUtils.OnSelectScoreNumberListener listener = new ScoreSelectListener(ScoreClickListener.this, event);
            DialogUtils.showHomeScore(adapter.mContext, listener);
        }
    }
}
