package me.www.mepai.interfaces;

/**
 * Told by MPLaHeiReceiver that a user was blocked (true) or unblocked (false).
 */
public interface MPLaHeiListener {
    void userBlockOrUnBlock(String uid, Boolean isBlock);
}
