/*
 * Callbacks for the close, lahei and jubao actions of MPReportItemView.
 */
package me.www.mepai.view;

/**
 * 举报item
 */
interface MPReportItemInterface {
    void reportItemClose();
    void reportItemLaHei();
    void reportItemJuBao();
}
