package me.www.mepai.interfaces;

/**
 * Marks the classes that send or receive the app's local broadcasts.
 */
public interface MPBroadCastAction {
}
