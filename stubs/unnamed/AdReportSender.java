// Stand-in for the JD ad SDK: sends tracking URLs; here they are only logged.
package unnamed;

public class AdReportSender {
    public static class Holder {
        public static final AdReportSender instance = new AdReportSender();
        public static final AdReportSender INSTANCE = instance;
    }

    public void send(String report) {
        Logger.info("[send] " + report);
    }

    public void sendUrls(String[] urls) {
        if (urls != null) {
            for (String url : urls) {
                send(url);
            }
        }
    }
}
