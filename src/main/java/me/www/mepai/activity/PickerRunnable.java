/*
 * Runnable tied to a CosUploadListener; each run passes only itself to OmasStub as 2044.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

class PickerRunnable implements Runnable {
    private final CosUploadListener listener;

    PickerRunnable(CosUploadListener cosUploadListener) {
        this.listener = cosUploadListener;
    }

    @Override public void run() {
        OmasStub.omasVoid(2044, new Object[]{this});
    }
}
