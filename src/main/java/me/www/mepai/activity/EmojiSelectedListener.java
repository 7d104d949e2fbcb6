/*
 * EmojiView listener for one activity that forwards each selected path string, with itself, to
 * OmasStub under index 2158.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.view.emoji.EmojiView;

class EmojiSelectedListener implements EmojiView.EventListener {
	final ClassDetailActivity activity;

	EmojiSelectedListener(ClassDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onEmojiSelected(String path) {
		OmasStub.omasVoid(2158, new Object[]{this, path});
	}
}
