/*
 * Emoji picker listener that passes each selected emoji string, along with this instance, to
 * OmasStub.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.view.emoji.EmojiView;

class HomeActivity$9 implements EmojiView.EventListener {
    final HomeActivity homeActivity;

    HomeActivity$9(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onEmojiSelected(String emoji) {
        OmasStub.omasVoid(602, new Object[]{this, emoji});
    }
}
