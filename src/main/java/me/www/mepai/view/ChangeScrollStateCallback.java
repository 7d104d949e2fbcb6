/*
 * Callback that receives a scroll state value through change.
 */
package me.www.mepai.view;

public interface ChangeScrollStateCallback {
    public void change(int scrollState);
}
