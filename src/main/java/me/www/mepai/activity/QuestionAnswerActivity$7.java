/*
 * Emoji panel listener: each selected symbol string goes to OmasStub with this listener, and
 * through it the activity.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.view.emoji.EmojiView;

class QuestionAnswerActivity$7 implements EmojiView.EventListener {
    final QuestionAnswerActivity activity;

    QuestionAnswerActivity$7(QuestionAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEmojiSelected(String symbol) {
        OmasStub.omasVoid(2115, new Object[]{this,  symbol});
    }
}
