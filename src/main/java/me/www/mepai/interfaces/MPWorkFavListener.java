package me.www.mepai.interfaces;

/**
 * Told by MPWorkFavCallBack that a work's favourite state changed.
 */
public interface MPWorkFavListener {
    void workFavCallBack(String workId, String in_favorites);
}
