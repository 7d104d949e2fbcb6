/*
 * Emoji panel listener for NotificationActivity; each selected emoji arrives as a String and is
 * passed, together with this listener, to OmasStub.omasVoid.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.view.emoji.EmojiView;

class NotificationActivity$15 implements EmojiView.EventListener {
    final NotificationActivity this$0;

    NotificationActivity$15(NotificationActivity activity) {
        this$0 = activity;
    }

    @Override
    public void onEmojiSelected(String answer) {
        OmasStub.omasVoid(1937, new Object[]{this, answer});
    }
}
