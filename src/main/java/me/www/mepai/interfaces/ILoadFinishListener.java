package me.www.mepai.interfaces;

/**
 * Told when a page's load has finished.
 */
public interface ILoadFinishListener {
    void onLoadFinish(int what);
}
