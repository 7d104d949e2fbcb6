package me.www.mepai.interfaces;

/**
 * Actions of the app's local broadcasts, for the classes that send or receive them.
 */
public interface MPBroadCastAction {
}
