/*
 * Starts a SpeedTester download of the speed-test file with a 30 s socket timeout and a progress
 * report every second. It turns each BigDecimal bits-per-second reading into a long for its own
 * Listener. Callbacks arrive on the tester's threads, so a listener that updates views must switch
 * threads itself.
 */
package unnamed;

import fr.bmartel.speedtest.model.SpeedTestError;

/** Runs one download speed test on the speed-test file and reports speeds in bits per second. */
public class SpeedTestManager {

    /**
     * Passed to setTimeout as the socket timeout: a download that stalls this long fails.
     */
    public static final int TIMEOUT_MILLIS = 30000;
    public static final int REPORT_INTERVAL_MILLIS = 1000;

    /** Heard from the test's threads. */
    public interface Listener {
        void onProgress(long speed);

        void onFinalSpeed(long speed);

        void onError();
    }

    public static void start(final Listener listener) {
        SpeedTester tester = new SpeedTester();
        tester.setTimeout(TIMEOUT_MILLIS);
        tester.setListener(new SpeedTestListener() {
            @Override
            public void onProgress(float percent, SpeedTestResult speedResult) {
                // longValue drops the fraction, so 1234567.89 bit/s becomes 1234567.
                listener.onProgress(speedResult.getSpeed().longValue());
            }

            @Override
            public void onCompletion(SpeedTestResult speedResult) {
                listener.onFinalSpeed(speedResult.getSpeed().longValue());
            }

            @Override
            public void onError(SpeedTestError speedTestError, String errorMessage) {
                // The error type and message are only logged; the listener learns nothing about
                // the cause.
                Logger2.log("SpeedTestManager", "onError: " + speedTestError + " " + errorMessage);
                listener.onError();
            }
        });
        tester.startDownload(ApiUrls.speedTestFileUrl(), REPORT_INTERVAL_MILLIS);
    }
}
