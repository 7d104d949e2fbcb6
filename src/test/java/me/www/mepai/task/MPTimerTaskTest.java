package me.www.mepai.task;

import org.junit.Test;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MPTimerTaskTest {

    private static MPTimerTask.MPTimerInterface counting(final AtomicInteger runs, final CountDownLatch done) {
        return new MPTimerTask.MPTimerInterface() {
            @Override
            public void timerShouldDoSomething() {
                runs.incrementAndGet();
                done.countDown();
            }
        };
    }

    @Test
    public void runsOnceAfterItsDelayInSeconds() throws Exception {
        AtomicInteger runs = new AtomicInteger();
        CountDownLatch done = new CountDownLatch(1);
        long start = System.currentTimeMillis();
        new MPTimerTask(1).startTimer(counting(runs, done));

        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertTrue(System.currentTimeMillis() - start >= 1000);
        Thread.sleep(300);
        assertEquals(1, runs.get());
    }

    @Test
    public void aRestartReplacesThePendingRunAndCancelDropsIt() throws Exception {
        MPTimerTask timer = new MPTimerTask(1);
        AtomicInteger first = new AtomicInteger(), second = new AtomicInteger(), third = new AtomicInteger();
        CountDownLatch secondDone = new CountDownLatch(1), thirdDone = new CountDownLatch(1);
        timer.startTimer(counting(first, new CountDownLatch(1)));
        timer.startTimer(counting(second, secondDone));

        assertTrue(secondDone.await(5, TimeUnit.SECONDS));
        assertEquals(0, first.get());

        timer.startTimer(counting(third, thirdDone));
        timer.cancelTimer();
        assertFalse(thirdDone.await(1500, TimeUnit.MILLISECONDS));
    }
}
