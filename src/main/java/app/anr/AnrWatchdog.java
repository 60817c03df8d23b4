/*
 * Watches the main thread for stalls. A background thread clears a shared AtomicBoolean, posts
 * markResponded to the main looper, sleeps one interval and then checks whether the flag was set.
 * Each unset check counts as a missed interval, and the fourth miss in a row notifies the listener
 * unless a debugger is attached. A set flag resets the count, so the next pass posts a fresh
 * marker.
 */
package app.anr;

import android.os.Debug;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class AnrWatchdog {

    public static final long intervalMs = TimeUnit.SECONDS.toMillis(1);

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final AnrListener listener;
    public final Thread watchdogThread = new WatchdogThread();
    public final AtomicBoolean responded = new AtomicBoolean();
    public final Runnable markResponded = new Runnable() {
        @Override
        public void run() {
            responded.set(true);
        }
    };

    public AnrWatchdog(AnrListener listener) {
        this.listener = listener;
    }

    /** Called when main as been stalled for at least 4 reporting intervals. */
    public interface AnrListener {
        void onAnrDetected();
    }

    public class WatchdogThread extends Thread {

        @Override
        public void run() {
            int missedIntervals = 0;
            while (!isInterrupted()) {
                // Posting only while the count is zero means a stalled main queue holds at most
                // one marker at a time.
                if (missedIntervals == 0) {
                    // Post a marker to the main thread if we haven't resposed recently.
                    responded.set(false);
                    mainHandler.post(markResponded);
                }
                try {
                    Thread.sleep(intervalMs);
                } catch (InterruptedException e) {
                    return;
                }
                if (!responded.get()) {
                    missedIntervals++;
                    // Testing for exactly 4 fires once per stall, because later misses push the
                    // count past 4 without firing again. If a debugger is attached at that moment,
                    // continue skips the call and that stall is never reported.
                    if (missedIntervals == 4) {
                        // We haven't responded in at least 4 reporting intervals. Fire!
                        if (Debug.isDebuggerConnected()) {
                            continue;
                        }
                        listener.onAnrDetected();
                    }
                } else {
                    missedIntervals = 0;
                }
            }
        }
    }

}
