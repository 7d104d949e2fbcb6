/*
 * Receives the number picked in the score dialog. A positive number starts the score button's exit
 * animation and posts the score for this work to /v2/works/grade; zero or less does nothing. The
 * animation and response listeners both keep this object to reach the event and the tapped row.
 */
package me.www.mepai.adapter;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import me.www.mepai.R;
import me.www.mepai.entity.Event;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.PostServer;
import me.www.mepai.util.DialogUtils;

class ScoreSelectListener implements DialogUtils.OnSelectScoreNumberListener {
    final ScoreClickListener clickListener;
    final Event event;

    ScoreSelectListener(ScoreClickListener clickListener, Event event) {
        this.clickListener = clickListener;
        this.event = event;
    }

    @Override
    public void onSelectScoreNumber(int number) {
        if (number > 0) {
            Animation animation = AnimationUtils.loadAnimation(clickListener.adapter.mContext, R.anim.score_out);
            clickListener.viewHolder.mCWorkScoreBtnIV.startAnimation(animation);
            // The animation listener gets the same number so the label matches what was sent.
            animation.setAnimationListener(new ScoreAnimationListener(this, number));
            ClientRes clientRes = new ClientRes();
            clientRes.works_id = event.id;
            // The score is sent as a string, e.g. 7 is sent as "7".
            clientRes.score = String.valueOf(number);
            PostServer postServer = PostServer.getInstance(clickListener.adapter.mContext);
            ScoreResponseListener responseListener = new ScoreResponseListener(this, number);
            postServer.netPost(105004, clientRes, "/v2/works/grade", responseListener);
        }
    }
}
