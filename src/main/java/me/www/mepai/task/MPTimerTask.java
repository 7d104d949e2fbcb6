/*
 * Runs a callback once, after a delay of timeForSchecule seconds, on a new Timer thread. Each
 * startTimer call first throws away any timer still pending, so only the latest callback fires.
 * cancelTimer drops both the Timer and the TimerTask.
 */
package me.www.mepai.task;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 定时模块（一次性执行）
 */
public class MPTimerTask {
    private Timer timer;
    private TimerTask timerTask;
    /**
     * The value is read only when startTimer schedules, so a change affects later starts only; the
     * default of 15 gives a delay of 15 * 1000 = 15000 ms.
     */
    public int timeForSchecule = 15; //延迟15s

    public interface MPTimerInterface {
        void timerShouldDoSomething();
    }

    public MPTimerTask() {
    }

    public MPTimerTask(int timeForSchecule) {
        this.timeForSchecule = timeForSchecule;
    }

    private void cancelTimerObject() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void cancelTimerTaskObject() {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    //取消计时器(delay的timertast可用cancel直接取消，若用timer.schedule(timerTask, timeForSchecule * 1000, 1000);则timertast需要同时取消)
    public void cancelTimer() {
        cancelTimerObject();
        cancelTimerTaskObject();
    }


    //启动计时器
    public void startTimer(final MPTimerInterface timerInterface) {
        // Cancelling first makes a second start replace the pending run rather than add another
        // one.
        cancelTimerObject();
        cancelTimerTaskObject();

        timerTask = new TimerTask() {
            public void run() {
                // This runs on the Timer's background thread, not on the UI thread.
                if (timerInterface != null)
                    timerInterface.timerShouldDoSomething();
            }
        };

        timer = new Timer();
        timer.schedule(timerTask, timeForSchecule * 1000);
    }


}
