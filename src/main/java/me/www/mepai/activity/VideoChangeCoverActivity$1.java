/*
 * Dialog key listener for VideoChangeCoverActivity. onKey hands the dialog, key code and event to
 * OmasStub.omasBoolean and returns its result, and Android treats true as the key being consumed.
 */
package me.www.mepai.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.omes.scorpion.OmasStub;

class VideoChangeCoverActivity$1 implements DialogInterface.OnKeyListener {
    final VideoChangeCoverActivity this$0;

    VideoChangeCoverActivity$1(VideoChangeCoverActivity videochangecoveractivity) {
        this$0 = videochangecoveractivity;
    }

    @Override
    public boolean onKey(DialogInterface dialoginterface, int i, KeyEvent keyevent) {
        return OmasStub.omasBoolean(1378, new Object[]{this, dialoginterface, i, keyevent});
    }
}
