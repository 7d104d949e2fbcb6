/*
 * Emoji picker listener that forwards the selected emoji's text to OmasStub.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.view.emoji.EmojiView;

class ReadingDetailActivity$27 implements EmojiView.EventListener {
    final ReadingDetailActivity this$0;

    ReadingDetailActivity$27(ReadingDetailActivity activity) {
        this.this$0 = activity;
    }

    public void onEmojiSelected(String emojiText) {
        OmasStub.omasVoid(1463, new Object[]{this, emojiText});
    }
}
