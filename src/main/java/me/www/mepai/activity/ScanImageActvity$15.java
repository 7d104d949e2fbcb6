/*
 * Emoji picker listener: each selected emoji string goes to OmasStub.omasVoid under one fixed
 * index, together with this listener.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.view.emoji.EmojiView;

class ScanImageActvity$15 implements EmojiView.EventListener {
    final ScanImageActvity this$0;

    ScanImageActvity$15(ScanImageActvity activity) {
        this$0 = activity;
    }

    @Override
    public void onEmojiSelected(String emojiChar) {
        OmasStub.omasVoid(1583, new Object[]{this, emojiChar});
    }
}
