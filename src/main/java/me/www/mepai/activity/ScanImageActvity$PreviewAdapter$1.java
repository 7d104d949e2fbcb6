/*
 * Runnable that holds the adapter and an Event captured when it is created; run passes only this
 * runnable to OmasStub.omasVoid, so the event is reachable only through the runnable.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.entity.Event;

class ScanImageActvity$PreviewAdapter$1 implements Runnable {
    final ScanImageActvity.PreviewAdapter this$1;
    final Event val$workData;

    ScanImageActvity$PreviewAdapter$1(ScanImageActvity.PreviewAdapter adapter, Event workData) {
        this$1 = adapter;
        val$workData = workData;
    }

    @Override
    public void run() {
        OmasStub.omasVoid(2598, new Object[]{this});
    }
}
