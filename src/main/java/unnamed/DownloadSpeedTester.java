package unnamed;

import fr.bmartel.speedtest.model.SpeedTestError;

/**
 * Downloads the test file of one speed-test server (its address ends with '/') and keeps the
 * readings for polling; speeds in Mb/s (2^20 bits per second). A failed download finishes with a
 * final speed of 0.
 */
public class DownloadSpeedTester {

    /** The file each speed-test server offers under its address. */
    public static final String FILE_NAME = "random2000x2000.jpg";
    public static final int TIMEOUT_MILLIS = 30000;
    public static final int REPORT_INTERVAL_MILLIS = 100;
    public static final double BITS_PER_MEGABIT = 1048576.0;

    public final String host;
    public volatile boolean finished = false;
    public volatile double instantSpeed = 0;
    public volatile double finalSpeed = 0;

    public DownloadSpeedTester(String host) {
        this.host = host;
    }

    public void start() {
        SpeedTester tester = new SpeedTester();
        tester.setTimeout(TIMEOUT_MILLIS);
        tester.setListener(new SpeedTestListener() {
            @Override
            public void onProgress(float percent, SpeedTestResult speedResult) {
                instantSpeed = speedResult.getSpeed().doubleValue() / BITS_PER_MEGABIT;
            }

            @Override
            public void onCompletion(SpeedTestResult speedResult) {
                finalSpeed = speedResult.getSpeed().doubleValue() / BITS_PER_MEGABIT;
                instantSpeed = finalSpeed;
                finished = true;
            }

            @Override
            public void onError(SpeedTestError speedTestError, String errorMessage) {
                Logger2.log("DownloadSpeedTester", "onError: " + speedTestError + " " + errorMessage);
                finalSpeed = 0;
                finished = true;
            }
        });
        tester.startDownload(host + FILE_NAME, REPORT_INTERVAL_MILLIS);
    }

    public boolean isFinished() {
        return finished;
    }

    public double getInstantSpeed() {
        return instantSpeed;
    }

    public double getFinalSpeed() {
        return finalSpeed;
    }
}
