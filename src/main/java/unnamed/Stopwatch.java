package unnamed;

import android.os.SystemClock;

/**
 * A simple stopwatch used for accmulating time.
 */
public class Stopwatch {
    public long accumulatedTime = 0;
    public long startTime = 0;
    public boolean running = false;

    /**
     * Start the stopwatch.  Does nothing if the stopwatch is already running.
     */
    public void start() {
        if (!running) {
            startTime = SystemClock.elapsedRealtime();
            running = true;
        }
    }

    /**
     * Start the stopwatch so it considers the starting time to be 't'.
     * Does nothing if the stopwatch is already running.
     */
    public void startAt(long t) {
        // t must be on the elapsedRealtime() clock, or getElapsed() and stop() will compute wrong
        // spans.
        if (!running) {
            startTime = t;
            running = true;
        }
    }

    /**
     * Get the accumulated elapsed time in milliseconds.  If the stopwatch is currently
     * running then the elapsedRealtime() is used to determine the current time.
     *
     * @return The total amount of time the stopwatch has been running, in milliseconds.
     */
    public long getElapsed() {
        // A startTime of 0 means the stopwatch never started, so after startAt(0) this returns 0
        // even while running.
        if (startTime == 0) {
            return 0;
        }
        if (running) {
            long now = SystemClock.elapsedRealtime();
            return accumulatedTime + (now - startTime);
        } else {
            return accumulatedTime;
        }
    }

    /**
     * Stop the stopwatch and add the elapsed time not accounted for into the accumulator.
     */
    public void stop() {
        if (running) {
            long now = SystemClock.elapsedRealtime();
            // Runs add up across stop and start: running 300 ms, stopping, then running 200 ms
            // gives 500.
            accumulatedTime += (now - startTime);
            running = false;
        }
    }
}
