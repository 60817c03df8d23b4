/*
 * Checks that AnrWatchdog calls its callback exactly once when the Robolectric main looper stops
 * processing messages, and never while the looper keeps processing them. The helper starts the
 * watchdog's thread itself and polls for a fixed wall-clock span, optionally idling the main
 * looper.
 */
package app.anr;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnrWatchdogTest {

    /** Runs a watchdog for about the given time, idling the main looper or not, and counts its alarms. */
    static int alarms(long millis, boolean mainAnswers) throws InterruptedException {
        AtomicInteger alarms = new AtomicInteger();
        AnrWatchdog watchdog = new AnrWatchdog(alarms::incrementAndGet);
        watchdog.watchdogThread.start();
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            if (mainAnswers) shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Interrupting and then joining stops the thread before the count is read, so no late
        // alarm can change the returned number.
        watchdog.watchdogThread.interrupt();
        watchdog.watchdogThread.join();
        return alarms.get();
    }

    @Test
    public void firesOnceWhenTheMainThreadStopsAnswering() throws InterruptedException {
        assertEquals(1, alarms(6500, false));
    }

    @Test
    public void staysQuietWhileTheMainThreadAnswers() throws InterruptedException {
        assertEquals(0, alarms(5500, true));
    }
}
