/*
 * Runnable tied to an InfoActivity$12 listener. run() hands only this to OmasStub, which reaches
 * its data through parent.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

 class InfoActivity$12$1 implements Runnable {
    final InfoActivity$12 parent;

     InfoActivity$12$1(InfoActivity$12 infoActivity_12) {
        parent = infoActivity_12;
    }

    @Override
    public void run() {
        OmasStub.omasVoid(1703, new Object[]{this});
    }
}
