package me.www.mepai.interfaces;

/**
 * Told by MPWorkScoreSettingReceiver that a work's score was hidden (true) or shown (false).
 */
public interface MPWorkSettingListener {
    void workSettingSuccess(String workId, boolean isHidden);
}
