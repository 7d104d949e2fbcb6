/*
 * Runnable that captures a FanceInfoBean as val$info when it is constructed, so the task sees that
 * same bean whenever it later runs.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.entity.FanceInfoBean;

class OtherFansActivity$2 implements Runnable {
	final OtherFansActivity this$0;
	final FanceInfoBean val$info;

	OtherFansActivity$2(OtherFansActivity activity, FanceInfoBean bean) {
		this$0 = activity;
		val$info = bean;
	}

	public void run() {
		OmasStub.omasVoid(3866, new Object[]{this});
	}
}
