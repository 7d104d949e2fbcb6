/*
 * Jzvd play-status listener for one activity; play start and pause forward only the handler
 * itself, under indexes 3495 and 3494.
 */
package me.www.mepai.activity;

import cn.jzvd.Jzvd;

import com.omes.scorpion.OmasStub;

class VideoPlayStatusHandler implements Jzvd.VideoPlayStatusListener {
	final ClassDetailActivity activity;

	VideoPlayStatusHandler(ClassDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPlayStart() {
		OmasStub.omasVoid(3495, new Object[]{this});
	}

	@Override
	public void onPlayPause() {
		OmasStub.omasVoid(3494, new Object[]{this});
	}
}
