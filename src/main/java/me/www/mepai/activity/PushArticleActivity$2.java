/*
 * TimerTask holding a PushArticleActivity; each run executes on the scheduling Timer's own thread,
 * not the UI thread, and passes only this to OmasStub.omasVoid.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import java.util.TimerTask;

class PushArticleActivity$2 extends TimerTask {
    final PushArticleActivity activity;

    PushArticleActivity$2(PushArticleActivity pushArticleActivity) {
        activity = pushArticleActivity;
    }

    public void run() {
        OmasStub.omasVoid(2489, new Object[]{this});
    }
}
