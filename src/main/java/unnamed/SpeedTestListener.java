package unnamed;

import fr.bmartel.speedtest.model.SpeedTestError;

/** What a SpeedTester reports, from its own threads. */
public interface SpeedTestListener {
    /** percent of the file so far, and the speed so far. */
    void onProgress(float percent, SpeedTestResult speedResult);

    void onCompletion(SpeedTestResult speedResult);

    void onError(SpeedTestError speedTestError, String errorMessage);
}
