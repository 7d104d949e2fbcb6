/*
 * Receives emoji picks from an EmojiView for a WorkCommentsActivity and forwards the chosen
 * string, with this listener, to OmasStub.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.view.emoji.EmojiView;

class WorkCommentsActivity$8 implements EmojiView.EventListener {
    final WorkCommentsActivity this$0;

    WorkCommentsActivity$8(WorkCommentsActivity workcommentsactivity) {
        this$0 = workcommentsactivity;
    }

    public void onEmojiSelected(String s) {
        OmasStub.omasVoid(694, new Object[]{this, s});
    }
}
