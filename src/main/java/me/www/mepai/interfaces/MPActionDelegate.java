package me.www.mepai.interfaces;

/**
 * An action run when a dialog button is pressed.
 */
public interface MPActionDelegate {
    void mpaction();
}
