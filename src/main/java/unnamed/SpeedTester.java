package unnamed;

import fr.bmartel.speedtest.SpeedTestReport;
import fr.bmartel.speedtest.SpeedTestSocket;
import fr.bmartel.speedtest.inter.ISpeedTestListener;
import fr.bmartel.speedtest.model.SpeedTestError;

/**
 * A download speed test over jspeedtest: it fetches one file and reports the transfer rate as it
 * goes and at the end. startDownload returns at once; the listener hears from jspeedtest's threads.
 */
public class SpeedTester {

    public int timeout = 10000;
    public SpeedTestListener listener;

    /** Socket timeout in milliseconds: a download that stalls this long fails. */
    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setListener(SpeedTestListener listener) {
        this.listener = listener;
    }

    /** reportInterval: milliseconds between progress reports. */
    public void startDownload(String url, int reportInterval) {
        final SpeedTestSocket socket = new SpeedTestSocket();
        socket.setSocketTimeout(timeout);
        socket.addSpeedTestListener(new ISpeedTestListener() {
            @Override
            public void onCompletion(SpeedTestReport report) {
                if (listener != null) {
                    listener.onCompletion(new SpeedTestResult(report.getTransferRateBit()));
                }
            }

            @Override
            public void onProgress(float percent, SpeedTestReport report) {
                if (listener != null) {
                    listener.onProgress(percent, new SpeedTestResult(report.getTransferRateBit()));
                }
            }

            @Override
            public void onError(SpeedTestError speedTestError, String errorMessage) {
                if (listener != null) {
                    listener.onError(speedTestError, errorMessage);
                }
            }
        });
        socket.startDownload(url, reportInterval);
    }
}
