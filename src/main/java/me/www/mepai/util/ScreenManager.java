/*
 * Tracks open activities in a process-wide singleton so that code can finish them in bulk.
 * pushActivity records every activity except the login screens in activityStack, and also records
 * the publish-flow screens (preview, publish and the Pic* pages) in activityFeedStack. The pop
 * methods finish activities and remove them from these stacks. Callers push on creation and pop on
 * exit, because the stacks change only through these calls or through the stack returned by
 * getAllActivitys.
 */
package me.www.mepai.util;

import android.app.Activity;
import android.content.Intent;

import java.util.Stack;

import me.www.mepai.activity.HomeActivity;
import me.www.mepai.activity.LoginActivity;
import me.www.mepai.activity.OtherLoginActivity;
import me.www.mepai.activity.PicEightActivity;
import me.www.mepai.activity.PicFiveActivity;
import me.www.mepai.activity.PicFourActivity;
import me.www.mepai.activity.PicMoreActivity;
import me.www.mepai.activity.PicNineActivity;
import me.www.mepai.activity.PicOneActivity;
import me.www.mepai.activity.PicSevenActivity;
import me.www.mepai.activity.PicSixActivity;
import me.www.mepai.activity.PicThreeActivity;
import me.www.mepai.activity.PicTwoActivity;
import me.www.mepai.activity.PreviewImageActivity;
import me.www.mepai.activity.PublishActivity;

public class ScreenManager {

    /**
     * Lazily created by getScreenManager; only that accessor is synchronized, and the stacks
     * themselves are not.
     */
    private static ScreenManager sm;
    /**
     * Every tracked activity in push order, with the most recent on top.
     */
    private Stack<Activity> activityStack = new Stack<Activity>();
    /**
     * Subset of activityStack holding only publish-flow screens, so that flow can be closed
     * without touching other screens.
     */
    private Stack<Activity> activityFeedStack = new Stack<Activity>();

    public static synchronized ScreenManager getScreenManager() {
        if (sm == null) {
            sm = new ScreenManager();
        }
        return sm;
    }

    /**
     * Forgets all tracked activities without finishing them.
     */
    public void cleanActivity() {
        if (activityStack != null && !activityStack.isEmpty()) {
            activityStack.clear();
        }
        if (activityFeedStack != null && !activityFeedStack.isEmpty()) {
            activityFeedStack.clear();
        }
    }

    public Activity currentActivity() {
        Activity activity = null;
        if (activityStack != null && !activityStack.isEmpty()) {
            activity = activityStack.lastElement();
        }
        return activity;
    }

    public Activity currentFeedActivity() {
        Activity activity = null;
        if (activityFeedStack != null && !activityFeedStack.isEmpty()) {
            activity = activityFeedStack.lastElement();
        }
        return activity;
    }

    /**
     * Oldest tracked activity, or null when none is tracked.
     */
    public Activity firstActivity() {
        Activity activity = null;
        if (activityStack != null && !activityStack.isEmpty()) {
            activity = activityStack.firstElement();
        }
        return activity;
    }

    public int getActivitySize() {
        int index = 0;
        if (activityStack != null && !activityStack.isEmpty()) {
            index = activityStack.size();
        }
        return index;
    }

    /**
     * Finishes a non-null activity, then removes it from the feed stack if it is a publish-flow
     * screen, and from the main stack.
     */
    public void popActivity(Activity activity) {
        if (activity != null) {
            activity.finish();
        }
        if (activity instanceof PreviewImageActivity || activity instanceof PublishActivity ||
                activity instanceof PicOneActivity || activity instanceof PicTwoActivity ||
                activity instanceof PicThreeActivity || activity instanceof PicFourActivity ||
                activity instanceof PicFiveActivity || activity instanceof PicSixActivity ||
                activity instanceof PicSevenActivity || activity instanceof PicEightActivity ||
                activity instanceof PicNineActivity || activity instanceof PicMoreActivity) {
            if (activityFeedStack != null || !activityFeedStack.isEmpty()) {
                activityFeedStack.remove(activity);
            }
        }
        if (activityStack != null && !activityStack.isEmpty()) {
            activityStack.remove(activity);
        }

    }

    /**
     * Sets RESULT_OK with intent as the result data before finishing; like the overload below, it
     * removes the activity from the main stack only.
     */
    public void popActivityForRequestCode(Activity activity, Intent intent) {
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
        if (activityStack != null && !activityStack.isEmpty()) {
            activityStack.remove(activity);
        }
    }

    /**
     * Repeatedly finishes the top activity; the loop ends because each popActivity removes the top
     * until currentActivity returns null.
     */
    public void popAllActivity() {
        if (activityStack != null && !activityStack.isEmpty()) {
            while (true) {
                Activity activity = currentActivity();
                if (null == activity) {
                    break;
                }
                popActivity(activity);
            }
        }
    }

    /**
     * Closes publish-flow screens from the newest down, stopping when the feed stack is empty or a
     * HomeActivity is on top.
     */
    public void popAllFeedPush() {
        if (activityFeedStack != null && !activityFeedStack.isEmpty()) {
            while (activityFeedStack.size() != 0) {
                Activity activity = currentFeedActivity();
                if (activity instanceof HomeActivity) {
                    break;
                }
                popActivity(activity);
            }
        }
    }

    /**
     * Finishes activities from the top down but always leaves at least one, and stops early at a
     * HomeActivity. E.g. a stack of Home, A, B ends as Home after finishing B and then A.
     */
    public void popAllWithoutHome() {
        if (activityStack != null && !activityStack.isEmpty()) {
            while (activityStack.size() != 1) {
                Activity activity = currentActivity();
                if (null == activity || activity instanceof HomeActivity) {
                    break;
                }
                popActivity(activity);
            }
        }
    }

    /**
     * Same as popAllWithoutHome, except that the screen it stops at is a LoginActivity.
     */
    public void popAllWithoutLogin() {
        if (activityStack != null && !activityStack.isEmpty()) {
            while (activityStack.size() != 1) {
                Activity activity = currentActivity();
                if (null == activity || activity instanceof LoginActivity) {
                    break;
                }
                popActivity(activity);
            }
        }
    }

    public void pushActivity(Activity activity) {
        // Both login screens return before being recorded on either stack.
        if (activity instanceof LoginActivity) {
            return;
        }
        if (activity instanceof OtherLoginActivity) {
            return;
        }
        if (activity instanceof PreviewImageActivity || activity instanceof PublishActivity ||
                activity instanceof PicOneActivity || activity instanceof PicTwoActivity ||
                activity instanceof PicThreeActivity || activity instanceof PicFourActivity ||
                activity instanceof PicFiveActivity || activity instanceof PicSixActivity ||
                activity instanceof PicSevenActivity || activity instanceof PicEightActivity ||
                activity instanceof PicNineActivity || activity instanceof PicMoreActivity) {
            activityFeedStack.add(activity);
        }
        activityStack.add(activity);
    }

    /**
     * Reports RESULT_OK with no data, finishes the activity and removes it from the main stack
     * only; the feed stack is left unchanged.
     */
    public void popActivityForRequestCode(Activity activity) {
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
        if (activityStack != null && !activityStack.isEmpty()) {
            activityStack.remove(activity);
        }
    }


    /**
     * Returns the live stack rather than a copy, so changes made by callers alter what this
     * manager tracks.
     */
    public Stack<Activity> getAllActivitys() {
        return activityStack;
    }


}
