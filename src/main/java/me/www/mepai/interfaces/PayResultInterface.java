package me.www.mepai.interfaces;

import android.content.Intent;

/**
 * Screens that take the result of a reward payment.
 */
public interface PayResultInterface {
    void rewardResultWithIntent(Intent intent);
}
